package com.dortano.haoban2.guanyuntai.pojo

import java.math.BigDecimal

/**
 * 销售单量趋势
 * @property correlationRate 关联率
 * @property guestUnitPrice 客单价
 * @property unitPrice 单价
 * @property discountRate 折扣率
 */
data class SaleOrdersTrend(
        var date: Long?,
        var correlationRate: BigDecimal?,
        var guestUnitPrice: BigDecimal?,
        var unitPrice: BigDecimal?,
        var discountRate: BigDecimal?
)
