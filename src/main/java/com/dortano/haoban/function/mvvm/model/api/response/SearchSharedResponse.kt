/*
 * Result of the shared contact search: a keyword and a list of SharedEntity values.
 */
package com.dortano.haoban.function.mvvm.model.api.response

import com.dortano.haoban.base.entitiy.shared.SharedEntity
import com.google.gson.annotations.SerializedName

class SearchSharedResponse {
    var keyword: String? = null

    /**
     * Reads JSON key employeeStoreList, the same key SearchSharedResp reads as Staff.
     */
    @SerializedName("employeeStoreList")
    var sharedEntities: List<SharedEntity>? = null
}
