/*
 * A mutable property reference bound to one ManagementRankFm that reads and writes its
 * sortedColumn index, and reports the property name, getter signature and owning class for
 * reflection.
 */
package com.dortano.haoban2.guanyuntai.mvvm.view.fragment

import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

private class SortedColumnReference1(fm: ManagementRankFm) : MutablePropertyReference0(fm) {
    override val name: String get() = "sortedColumn"

    override fun getSignature(): String  = "getSortedColumn()I"

    override fun getOwner(): KDeclarationContainer = Reflection.getOrCreateKotlinClass(ManagementRankFm::class.java)

    override fun get(): Any? = (receiver as ManagementRankFm).sortedColumn

    /**
     * Any Number is accepted and truncated by toInt, so 2.7 stores 2; a non-Number throws
     * ClassCastException.
     */
    override fun set(value: Any?) {
        (receiver as ManagementRankFm).sortedColumn = (value as Number).toInt()
    }
}
