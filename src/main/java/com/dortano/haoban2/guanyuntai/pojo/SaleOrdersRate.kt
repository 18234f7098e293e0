package com.dortano.haoban2.guanyuntai.pojo

import java.math.BigDecimal

/**
 * 销售单量情况
 * @property correlationRate 关联率
 * @property guestUnitPrice 客单价
 * @property discountRate 折扣率
 */
data class SaleOrdersRate(
        var correlationRate: BigDecimal?,
        var guestUnitPrice: BigDecimal?,
        var discountRate: BigDecimal?
)
