/*
 * Pairs a nullable face ID with a nullable last timestamp.
 */
package com.dortano.haoban.customer.model

data class FaceIdDetail(
    val lastTime: Long?,
    val faceId: String?
)
