/*
 * Exposes one ManagementRankFm's sortedAsc flag as a bound mutable property reference; get and set
 * forward through the captured receiver.
 */
package com.dortano.haoban2.guanyuntai.mvvm.view.fragment

import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

internal class SortedAscReference5(
    fm: ManagementRankFm
) : MutablePropertyReference0(fm) {
    override fun get(): Any? {
        return (receiver as ManagementRankFm).sortedAsc
    }

    override fun set(value: Any?) {
        (receiver as ManagementRankFm).sortedAsc = value as Boolean
    }

    /**
     * The owner is the fragment class, so reflection reports sortedAsc as a member of
     * ManagementRankFm.
     */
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
