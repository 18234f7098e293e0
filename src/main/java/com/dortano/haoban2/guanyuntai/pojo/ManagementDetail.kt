/*
 * Holds a dated record of five nullable BigDecimal rates and derives a ManagementTrend from them.
 * The managementTrend getter builds a new ManagementTrend on every read from the current rate
 * values and leaves out the date. Reassigning a rate here afterwards does not change a trend that
 * was already built.
 */
package com.dortano.haoban2.guanyuntai.pojo

import java.math.BigDecimal

data class ManagementDetail(

        /**
         * 日期
         */
        var date: Long?,

        /**
         * 扫码认证率
         */
        var scanCodeAuthenticationRate: BigDecimal?,

        /**
         * 开单打标完成率
         */
        var orderTagComplatedRate: BigDecimal?,

        /**
         * 开单打标率
         */
        var orderMarkRate: BigDecimal?,

        /**
         * 开打微信打标完成率
         */
        var orderWxTagComplatedRate: BigDecimal?,

        /**
         * 开打微信标记率
         */
        var orderWxMarkRate: BigDecimal?
) {

    /**
     * 进行转换
     */
    val managementTrend get() = kotlin.run {
        // Arguments are matched by position to the ManagementTrend constructor. All five share the
        // type BigDecimal?, so swapping two would still compile.
        ManagementTrend(
                this.scanCodeAuthenticationRate,
                this.orderTagComplatedRate,
                this.orderMarkRate,
                this.orderWxTagComplatedRate,
                this.orderWxMarkRate
        )
    }
}
