/*
 * Three mutable, nullable BigDecimal rates forming the summary held by DynamicManagementResponse.
 */
package com.dortano.haoban2.guanyuntai.pojo

import java.math.BigDecimal

data class DynamicManagement(
        var scanCodeAuthenticationRate: BigDecimal?,

        var orderTagComplatedRate: BigDecimal?,

        var orderMarkRate: BigDecimal?
)
