/*
 * Bound, mutable reference to sortedColumn of one ManagementDetailFm. When it is passed to
 * View.observe, the bound fragment decides which lifecycle the observation follows.
 */
package com.dortano.haoban2.guanyuntai.mvvm.view.fragment

import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.reflect.KDeclarationContainer

internal class WechatOrderTextRateFirst(fm: ManagementDetailFm) : MutablePropertyReference0(fm) {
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
     * Narrows any Number to Int, so 5L becomes 5. Other types or null throw.
     */
    override fun set(value: Any?) {
        (receiver as ManagementDetailFm).sortedColumn = (value as Number).toInt()
    }
}
