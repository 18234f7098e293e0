/*
 * One entry of the shared staff search, with every field a non-null String.
 */
package com.dortano.haoban.function.mvvm.model.api.response

data class Staff(
        val employeeClerkId: String,
        val name: String,
        val phoneNumber: String,
        val headPic: String,
        val departmentName: String,
        val storeName: String
)
