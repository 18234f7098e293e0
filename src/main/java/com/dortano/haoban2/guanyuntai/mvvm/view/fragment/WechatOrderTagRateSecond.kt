/*
 * Bound, mutable reference to sortedAsc of one ManagementDetailFm that reads and writes that
 * fragment's Boolean property.
 */
package com.dortano.haoban2.guanyuntai.mvvm.view.fragment

import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.reflect.KDeclarationContainer

internal class WechatOrderTagRateSecond(fm: ManagementDetailFm) : MutablePropertyReference0(fm) {
    override fun get(): Any? {
        return (receiver as ManagementDetailFm).sortedAsc
    }

    override val name: String
        get() = "sortedAsc"

    override fun getOwner(): KDeclarationContainer {
        return ManagementDetailFm::class
    }

    /**
     * This is the JVM form of the getter: no arguments and a boolean result.
     */
    override fun getSignature(): String {
        return "getSortedAsc()Z"
    }

    /**
     * The cast throws on null or on any non-Boolean value.
     */
    override fun set(value: Any?) {
        (receiver as ManagementDetailFm).sortedAsc = value as Boolean
    }
}
