/*
 * Holds one store visit; Gson fills time from the JSON key arriveTime.
 */
package com.dortano.haoban.customer.model

import com.google.gson.annotations.SerializedName

data class VisitStoreRecord(
        @SerializedName("arriveTime")
        val time: Long,
        val storeName: String?
)
