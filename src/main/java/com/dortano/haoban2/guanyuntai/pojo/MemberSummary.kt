/*
 * Groups nullable integer counts and two BigDecimal rates into one mutable value object.
 */
package com.dortano.haoban2.guanyuntai.pojo

import java.math.BigDecimal

data class MemberSummary(
    var total: Int?,
    var wechat: Int?,
    var pos: Int?,
    var newAdd: Int?,
    var posInversionRate: BigDecimal?,
    var memberInversionRate: BigDecimal?
)
