/*
 * Per-clerk row in which newAdd is a String, unlike the Int in MemberSummary.
 */
package com.dortano.haoban2.guanyuntai.pojo

import java.math.BigDecimal

data class MemberSummaryItem(
    var clerkId: String?,
    var clerkName: String?,
    var newAdd: String?,
    var posInversionRate: BigDecimal?,
    var memberInversionRate: BigDecimal?
)
