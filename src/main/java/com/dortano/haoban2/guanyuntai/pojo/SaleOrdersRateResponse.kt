/*
 * Holds a SaleOrdersRate summary next to a list of ClerkSaleOrdersRate entries; either may be
 * null.
 */
package com.dortano.haoban2.guanyuntai.pojo

data class SaleOrdersRateResponse(
        var summary: SaleOrdersRate?,
        var list: List<ClerkSaleOrdersRate>?
)
