/*
 * Carries the same five nullable BigDecimal rates as ManagementDetail, without a date.
 * ManagementDetail.managementTrend fills it by position, so this field order must stay in step
 * with that call.
 */
package com.dortano.haoban2.guanyuntai.pojo

import java.math.BigDecimal

data class ManagementTrend(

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
)
