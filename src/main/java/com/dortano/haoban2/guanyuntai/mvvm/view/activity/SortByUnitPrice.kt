/*
 * Orders items by unitPrice, lowest first; each item is cast to SaleOrdersTrend, and a null price
 * sorts first.
 */
package com.dortano.haoban2.guanyuntai.mvvm.view.activity

import com.dortano.haoban2.guanyuntai.pojo.SaleOrdersTrend
import java.util.Comparator

internal class SortByUnitPrice<T> : Comparator<T> {
    override fun compare(a: T, b: T): Int = compareValues((a as SaleOrdersTrend).unitPrice, (b as SaleOrdersTrend).unitPrice)
}
