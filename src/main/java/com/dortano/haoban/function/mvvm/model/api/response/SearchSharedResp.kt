/*
 * Result of the shared staff search: a keyword and a nullable Staff list.
 */
package com.dortano.haoban.function.mvvm.model.api.response

data class SearchSharedResp(
    var keyword: String,
    var employeeStoreList: List<Staff>?
)
