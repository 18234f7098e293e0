/*
 * Holds a SaleAmount summary next to a list of ClerkSaleAmount entries; either may be null.
 */
package com.dortano.haoban2.guanyuntai.pojo

data class SaleAmountResponse(
        var summary: SaleAmount?,
        var list: List<ClerkSaleAmount>?
)
