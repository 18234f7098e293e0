/*
 * Groups a display name with nullable counts and a Double amount; every field may be null.
 */
package com.dortano.haoban2.guanyuntai.pojo

data class Grade(
    var displayName: String?,

    /**
     * 积分兑换总数
     */
    var payed: Int?,

    /**
     * 消耗积分总数
     */
    var total: Int?,

    /**
     * 消耗金额
     */
    var amount: Double?,

    /**
     * 积分增长数量
     */
    var numerator: Int?
)
