/*
 * Gives a bound, mutable property reference to the sortedAsc flag of a single
 * MemberSummaryActivity, reading and writing it through the receiver cast back to that activity.
 */
package com.dortano.haoban2.guanyuntai.mvvm.view.activity

import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

internal class SortedAscRef8(receiver: MemberSummaryActivity) : MutablePropertyReference0(receiver) {
    override fun get(): Any? = (receiver as MemberSummaryActivity).sortedAsc
    /**
     * Only a non-null Boolean is accepted; anything else fails the cast.
     */
    override fun set(value: Any?) {
        (receiver as MemberSummaryActivity).sortedAsc = value as Boolean
    }

    override val name: String get() = "sortedAsc"
    override fun getSignature() = "getSortedAsc()Z"
    override fun getOwner(): KDeclarationContainer = Reflection.getOrCreateKotlinClass(MemberSummaryActivity::class.java)
}
