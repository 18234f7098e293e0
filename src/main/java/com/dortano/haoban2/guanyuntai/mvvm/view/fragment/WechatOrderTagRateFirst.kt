/*
 * Bound, mutable reference to sortedColumn of one ManagementDetailFm. getOwner returns that
 * class's KClass, the same class the Reflection lookup in the sibling references returns.
 */
package com.dortano.haoban2.guanyuntai.mvvm.view.fragment

import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.reflect.KDeclarationContainer

internal class WechatOrderTagRateFirst(fm: ManagementDetailFm) : MutablePropertyReference0(fm) {
    override fun get(): Any? {
        return (receiver as ManagementDetailFm).sortedColumn
    }

    override val name: String
        get() = "sortedColumn"

    override fun getOwner(): KDeclarationContainer {
        return ManagementDetailFm::class
    }

    override fun getSignature(): String {
        return "getSortedColumn()I"
    }

    /**
     * Any Number is narrowed to Int; a null or a non-number value throws.
     */
    override fun set(value: Any?) {
        (receiver as ManagementDetailFm).sortedColumn = (value as Number).toInt()
    }
}
