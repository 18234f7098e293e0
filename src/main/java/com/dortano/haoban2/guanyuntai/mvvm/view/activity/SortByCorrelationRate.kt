/*
 * Orders items by correlationRate, lowest first; each item is cast to SaleOrdersTrend, and a null
 * rate sorts first.
 */
package com.dortano.haoban2.guanyuntai.mvvm.view.activity

import com.dortano.haoban2.guanyuntai.pojo.SaleOrdersTrend
import java.util.Comparator

internal class SortByCorrelationRate<T> : Comparator<T> {
    override fun compare(a: T, b: T): Int = compareValues((a as SaleOrdersTrend).correlationRate, (b as SaleOrdersTrend).correlationRate)
}
