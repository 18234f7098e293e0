/*
 * Gson maps the JSON keys faceUrl, faceId and lastTime onto image, id and time.
 */
package com.dortano.haoban.customer.model

import com.google.gson.annotations.SerializedName

data class FaceIdModel(
    @SerializedName("faceUrl")
    val image: String?,
    @SerializedName("faceId")
    val id: String?,
    val comeStoreCount: Int?,
    @SerializedName("lastTime")
    val time: Long?
)
