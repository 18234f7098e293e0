/*
 * Holds one dated sales point with amounts, daily target and arrive rate.
 */
package com.dortano.haoban2.guanyuntai.pojo

import java.math.BigDecimal

data class SaleTrend(
    var date: Long?,
    var amount: Double?,
    var amountCfee: Double?,
    var dailyTarget: Double?,
    var arriveRate: BigDecimal?
)
