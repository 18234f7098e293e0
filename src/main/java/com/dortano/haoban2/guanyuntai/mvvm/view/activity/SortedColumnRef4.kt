/*
 * Binds the sortedColumn int of one MemberSummaryActivity as a writable property reference; get
 * returns it boxed, and set writes it after recasting the receiver to that activity.
 */
package com.dortano.haoban2.guanyuntai.mvvm.view.activity

import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

internal class SortedColumnRef4(receiver: MemberSummaryActivity) : MutablePropertyReference0(receiver) {
    override fun get(): Any? = (receiver as MemberSummaryActivity).sortedColumn
    /**
     * Any Number is narrowed with toInt, so 3L stores 3 and 2.9 stores 2; null or non-numbers
     * throw.
     */
    override fun set(value: Any?) {
        (receiver as MemberSummaryActivity).sortedColumn = (value as Number).toInt()
    }

    override val name: String get() = "sortedColumn"
    override fun getSignature() = "getSortedColumn()I"
    override fun getOwner(): KDeclarationContainer = Reflection.getOrCreateKotlinClass(MemberSummaryActivity::class.java)
}
