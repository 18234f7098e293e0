/*
 * A mutable property reference bound to one ManagementRankFm that reads and writes its sortedAsc
 * flag, and reports the property name, getter signature and owning class for reflection.
 */
package com.dortano.haoban2.guanyuntai.mvvm.view.fragment

import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

private class SortedAscReference11(fm: ManagementRankFm) : MutablePropertyReference0(fm) {
    override val name: String get() = "sortedAsc"

    override fun getSignature(): String  = "getSortedAsc()Z"

    override fun getOwner(): KDeclarationContainer = Reflection.getOrCreateKotlinClass(ManagementRankFm::class.java)

    override fun get(): Any? = (receiver as ManagementRankFm).sortedAsc

    /**
     * A value that is not a Boolean makes the cast throw ClassCastException.
     */
    override fun set(value: Any?) {
        (receiver as ManagementRankFm).sortedAsc = (value as Boolean)
    }
}
