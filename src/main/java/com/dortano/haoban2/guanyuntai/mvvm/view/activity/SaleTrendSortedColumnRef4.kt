/*
 * Exposes the sortedColumn index of one SaleTrendActivity as a bound mutable property reference
 * that reads and writes that activity's field.
 */
package com.dortano.haoban2.guanyuntai.mvvm.view.activity

import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

internal class SaleTrendSortedColumnRef4(activity: SaleTrendActivity) : MutablePropertyReference0(activity) {
    override fun getOwner(): KDeclarationContainer = Reflection.getOrCreateKotlinClass(SaleTrendActivity::class.java)

    override val name: String get() = "sortedColumn"

    override fun getSignature(): String = "getSortedColumn()I"

    override fun get(): Any? {
        return (receiver as SaleTrendActivity).sortedColumn
    }

    /**
     * Any Number is accepted and truncated by toInt, so 2.9 stores 2, while null or a non-number
     * throws.
     */
    override fun set(value: Any?) {
        (receiver as SaleTrendActivity).sortedColumn = (value as Number).toInt()
    }
}
