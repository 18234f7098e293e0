/*
 * Orders items by discountRate, highest first, by swapping the arguments to compareValues; a null
 * rate sorts last.
 */
package com.dortano.haoban2.guanyuntai.mvvm.view.activity

import com.dortano.haoban2.guanyuntai.pojo.SaleOrdersTrend
import java.util.Comparator

internal class SortByDiscountRateDescending<T> : Comparator<T> {
    override fun compare(a: T, b: T): Int = compareValues((b as SaleOrdersTrend).discountRate, (a as SaleOrdersTrend).discountRate)
}
