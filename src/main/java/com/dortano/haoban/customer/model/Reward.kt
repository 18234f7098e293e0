/*
 * Plain data record of one value change, with a derived signed text form of the amount.
 */
package com.dortano.haoban.customer.model

data class Reward(

    /**
     * 变动项目
     */
    var intervalType: String = "",

    /**
     * 变动依据
     */
    var intervalRemark: String = "",

    /**
     * 变动时间
     */
    var createTime: Long = 0,

    /**
     * 变动数值
     * 积分数值
     * 星星数值
     */
    var intervalHistory: Int = 0,

    /**
     * 变更类型，为 1 时数值前加 "+"
     */
    var intervalInout: Int = 0
    ) {

    val interval
        /**
         * For example, history 5 with inout 1 gives "+5"; any other inout gives "5".
         */
        get () = if (intervalInout == 1) "+$intervalHistory" else intervalHistory.toString()
}
