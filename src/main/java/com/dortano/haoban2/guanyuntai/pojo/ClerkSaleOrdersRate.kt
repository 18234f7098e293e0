/*
 * Bundles a clerk id and name with four nullable BigDecimal figures, all mutable and nullable.
 */
package com.dortano.haoban2.guanyuntai.pojo

import java.math.BigDecimal

data class ClerkSaleOrdersRate(
        var clerkId: String?,

        var clerkName: String?,

        var correlationRate: BigDecimal?,

        var guestUnitPrice: BigDecimal?,

        var discountRate: BigDecimal?,

        var unitPrice: BigDecimal?
)
