/*
 * Stands in as a bound, mutable reference to sortedAsc of the given ManagementDetailFm. Its name,
 * owner and signature describe that Boolean property to reflection.
 */
package com.dortano.haoban2.guanyuntai.mvvm.view.fragment

import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

internal class OrderTagRateSecond(fm: ManagementDetailFm) :
    MutablePropertyReference0(fm) {
    override val name: String
        get() = "sortedAsc"
    override fun getOwner(): KDeclarationContainer {
        return Reflection.getOrCreateKotlinClass(ManagementDetailFm::class.java)
    }
    override fun getSignature(): String {
        return "getSortedAsc()Z"
    }
    override fun get(): Any? {
        return (receiver as ManagementDetailFm).sortedAsc
    }
    /**
     * Only a Boolean is accepted; a null or any other type makes the cast throw.
     */
    override fun set(value: Any?) {
        (receiver as ManagementDetailFm).sortedAsc = value as Boolean
    }
}
