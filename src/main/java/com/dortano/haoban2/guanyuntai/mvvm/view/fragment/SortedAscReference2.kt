/*
 * Exposes one ManagementRankFm's sortedAsc flag as a bound mutable property reference; reads and
 * writes go to the receiver captured when constructed.
 */
package com.dortano.haoban2.guanyuntai.mvvm.view.fragment

import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

internal class SortedAscReference2(
    fm: ManagementRankFm
) : MutablePropertyReference0(fm) {
    override fun get(): Any? {
        return (receiver as ManagementRankFm).sortedAsc
    }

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

    /**
     * The Z in this JVM descriptor marks a boolean return, which matches the Boolean cast in set.
     */
    override fun getSignature(): String {
        return "getSortedAsc()Z"
    }
}
