package com.dortano.haoban2.guanyuntai.pojo

import java.math.BigDecimal

/**
 * 营业额
 * @property sales 营业额
 * @property monthTarget 本月的目标金额
 * @property arriveRate 月达成率
 */
data class SaleAmount(
        var sales: BigDecimal?,
        var monthTarget: BigDecimal?,
        var arriveRate: Double?
)
