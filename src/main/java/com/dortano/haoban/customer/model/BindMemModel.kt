/*
 * Holds a clerk name and two image URLs, and Gson reads the QR one from qrcodeQcloudImageUrl.
 */
package com.dortano.haoban.customer.model

import com.google.gson.annotations.SerializedName

class BindMemModel(
    val clerkName: String,
    val imageUrl: String,
    @SerializedName("qrcodeQcloudImageUrl") val qrImageUrl: String
)
