/*
 * Repeats DynamicManagement's three nullable BigDecimal rates and adds a nullable date string.
 */
package com.dortano.haoban2.guanyuntai.pojo

import java.math.BigDecimal

data class DynamicTrend(
        var scanCodeAuthenticationRate: BigDecimal?,

        var orderTagComplatedRate: BigDecimal?,

        var orderMarkRate: BigDecimal?,

        var date: String?
)
