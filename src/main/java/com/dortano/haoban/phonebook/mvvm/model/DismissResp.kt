/*
 * Immutable dismissal record; dismissDesc is its only field that may be null.
 */
package com.dortano.haoban.phonebook.mvvm.model

data class DismissResp(
    val createTime: Long,
    val dismissDesc: String?,
    val dismissReason: Int,
    val enterpriseDismissRelatedId: String,
    val enterpriseId: String,
    val status: Int,
    val updateTime: Long,
    val userId: String
)
