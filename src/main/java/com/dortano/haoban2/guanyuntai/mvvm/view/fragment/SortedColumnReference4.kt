/*
 * Exposes one ManagementRankFm's sortedColumn as a bound mutable property reference, forwarding
 * get and set to the receiver captured when it is constructed.
 */
package com.dortano.haoban2.guanyuntai.mvvm.view.fragment

import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

internal class SortedColumnReference4(
    fm: ManagementRankFm
) : MutablePropertyReference0(fm) {
    override fun get(): Any? {
        return (receiver as ManagementRankFm).sortedColumn
    }

    /**
     * Any Number is accepted and narrowed by toInt, so 2.9 stores 2, while null or a non-Number
     * throws.
     */
    override fun set(value: Any?) {
        (receiver as ManagementRankFm).sortedColumn = (value as Number).toInt()
    }

    override fun getOwner(): KDeclarationContainer {
        return Reflection.getOrCreateKotlinClass(ManagementRankFm::class.java)
    }

    override val name: String
        get() {
            return "sortedColumn"
        }

    override fun getSignature(): String {
        return "getSortedColumn()I"
    }
}
