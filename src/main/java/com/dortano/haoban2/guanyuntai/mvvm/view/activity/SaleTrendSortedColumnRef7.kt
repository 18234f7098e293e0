/*
 * Lets holders read and write the sortedColumn integer of one SaleTrendActivity through get and
 * set on this bound property reference.
 */
package com.dortano.haoban2.guanyuntai.mvvm.view.activity

import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

internal class SaleTrendSortedColumnRef7(activity: SaleTrendActivity) : MutablePropertyReference0(activity) {
    override fun getOwner(): KDeclarationContainer = Reflection.getOrCreateKotlinClass(SaleTrendActivity::class.java)

    override val name: String get() = "sortedColumn"

    override fun getSignature(): String = "getSortedColumn()I"

    override fun get(): Any? {
        return (receiver as SaleTrendActivity).sortedColumn
    }

    override fun set(value: Any?) {
        (receiver as SaleTrendActivity).sortedColumn = (value as Number).toInt()
    }
}
