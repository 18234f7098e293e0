/*
 * Order list entry read from JSON through Gson, with the key orderTypeJson filling orderType; it
 * derives a comma-joined type name string and maps the numeric status code to a display label plus
 * an ARGB colour int.
 */
package com.dortano.haoban.app.ewash.model

import com.google.gson.annotations.SerializedName

data class EWashOrderItem(val orderId: String, val preTime: Long,
                          val status: Int,
                          val usualCancel: Int, val memberName: String, val statusName: String,
                          @SerializedName("orderTypeJson") val orderType: List<OrderType>) {
    /**
     * Joins every OrderType name with a bare comma, e.g. types named A and B give "A,B".
     */
    val orderTypeStr get() = orderType.joinToString(",") { it.name }

    // Display label and colour for the current status
    val state: Pair<String, Int>
        get() = when (status) {
            1, 2 -> "待揽收" to 0xFF448CFA.toInt()
            3, 5 -> "待支付" to 0xFF448CFA.toInt()
            4 -> "送件中" to 0xFF448CFA.toInt()
            6 -> "清洗中" to 0xFF448CFA.toInt()
            7 -> "送回" to 0xFF448CFA.toInt()
            8, 9 -> "已签收" to 0xFF448CFA.toInt()
            // Only cancelled orders vary their colour: one colour when usualCancel is 1, another
            // for any other value.
            10 -> "已取消" to if (usualCancel == 1) 0xFFA5AFB8.toInt() else 0xFFFF5152.toInt()
            else -> "未知状态" to 0xFFFF0000.toInt()
        }
}
