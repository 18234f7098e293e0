package com.dortano.haoban.personalcenter.mvvm.model

import com.dortano.haoban.common.extension.ifNullOrEmpty

data class Department(
    var storeId: String? = null,
    var storeName: String? = null,
    var departmentId: String? = null,
    var departmentName: String? = null
) {
    // Store name if present, otherwise the department name
    fun getName(): String {
        // A null departmentName becomes "", so a String is always returned.
        return storeName.ifNullOrEmpty(departmentName ?: "")
    }

    // Store id if present, otherwise the department id
    fun getId(): String {
        // A null departmentId becomes "", so a String is always returned.
        return storeId.ifNullOrEmpty(departmentId ?: "")
    }
}
