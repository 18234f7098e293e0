/*
 * Presents one MemberSummaryActivity's sortedColumn as a bound, mutable property reference,
 * reading and assigning it through the receiver cast back to that activity.
 */
package com.dortano.haoban2.guanyuntai.mvvm.view.activity

import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

internal class SortedColumnRef7(receiver: MemberSummaryActivity) : MutablePropertyReference0(receiver) {
    override fun get(): Any? = (receiver as MemberSummaryActivity).sortedColumn
    /**
     * Narrows any Number with toInt, so 7L stores 7 and 4.6 stores 4; null or non-numeric values
     * throw.
     */
    override fun set(value: Any?) {
        (receiver as MemberSummaryActivity).sortedColumn = (value as Number).toInt()
    }

    override val name: String get() = "sortedColumn"
    override fun getSignature() = "getSortedColumn()I"
    override fun getOwner(): KDeclarationContainer = Reflection.getOrCreateKotlinClass(MemberSummaryActivity::class.java)
}
