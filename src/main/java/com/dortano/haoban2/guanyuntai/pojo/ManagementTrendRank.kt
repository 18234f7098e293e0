/*
 * Holds one clerk's five scan and order-tag rates with the clerk's id, code and name, all nullable
 * and mutable, and exposes the rates alone as a ManagementTrend.
 */
package com.dortano.haoban2.guanyuntai.pojo

import java.math.BigDecimal

data class ManagementTrendRank(var scanCodeAuthenticationRate: BigDecimal?, // 扫码验证率
                               var orderTagComplatedRate: BigDecimal?, // pos端标记订单完结率
                               var orderMarkRate: BigDecimal?, // 订单标签完成率
                               var orderWxTagComplatedRate: BigDecimal?, // 微信标签完结率
                               var orderWxMarkRate: BigDecimal?, // 微信标签完成率
                               var clerkId: String?,
                               var clerkCode: String?,
                               var clerkName: String?) {
    /**
     * Builds a new ManagementTrend on every read from the current rate values, so later changes to
     * those fields show up.
     */
    val managementTrend get() = ManagementTrend(scanCodeAuthenticationRate, orderTagComplatedRate, orderMarkRate, orderWxTagComplatedRate, orderWxMarkRate)
}
