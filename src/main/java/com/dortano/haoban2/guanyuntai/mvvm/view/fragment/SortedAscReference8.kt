/*
 * Exposes one ManagementRankFm's sortedAsc flag as a bound mutable property reference; reads and
 * writes reach the receiver captured at construction.
 */
package com.dortano.haoban2.guanyuntai.mvvm.view.fragment

import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

internal class SortedAscReference8(
    fm: ManagementRankFm
) : MutablePropertyReference0(fm) {
    override fun get(): Any? {
        return (receiver as ManagementRankFm).sortedAsc
    }

    /**
     * Passing null or anything other than a Boolean throws at the cast, before the fragment is
     * touched.
     */
    override fun set(value: Any?) {
        (receiver as ManagementRankFm).sortedAsc = value as Boolean
    }

    override fun getOwner(): KDeclarationContainer {
        return Reflection.getOrCreateKotlinClass(ManagementRankFm::class.java)
    }

    override val name: String
        get() {
            return "sortedAsc"
        }

    override fun getSignature(): String {
        return "getSortedAsc()Z"
    }
}
