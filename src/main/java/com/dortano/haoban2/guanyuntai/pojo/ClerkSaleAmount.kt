/*
 * Mutable, all-nullable record of a clerk's sales, monthTarget and arriveRate.
 */
package com.dortano.haoban2.guanyuntai.pojo

import java.math.BigDecimal

data class ClerkSaleAmount(var clerkId: String?,
    var clerkName: String?,
    var sales: Double?,
    var monthTarget: Double?,
    var arriveRate: BigDecimal?
)
