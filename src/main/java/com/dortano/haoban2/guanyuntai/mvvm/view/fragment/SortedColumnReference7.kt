/*
 * Exposes one ManagementRankFm's sortedColumn as a bound mutable property reference, forwarding
 * get and set to the receiver captured at construction.
 */
package com.dortano.haoban2.guanyuntai.mvvm.view.fragment

import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

internal class SortedColumnReference7(
    fm: ManagementRankFm
) : MutablePropertyReference0(fm) {
    override fun get(): Any? {
        return (receiver as ManagementRankFm).sortedColumn
    }

    /**
     * Any Number is narrowed by toInt, so a Double of 4.6 stores 4, while null or a non-Number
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
