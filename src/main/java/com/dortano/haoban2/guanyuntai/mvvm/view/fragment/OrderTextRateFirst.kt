/*
 * Bound, mutable reference to sortedColumn of one ManagementDetailFm, which is handed to the base
 * class as the receiver. Both get and set cast that receiver back to ManagementDetailFm.
 */
package com.dortano.haoban2.guanyuntai.mvvm.view.fragment

import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

internal class OrderTextRateFirst(fm: ManagementDetailFm) :
    MutablePropertyReference0(fm) {
    override val name: String
        get() = "sortedColumn"
    override fun getOwner(): KDeclarationContainer {
        return Reflection.getOrCreateKotlinClass(ManagementDetailFm::class.java)
    }
    /**
     * This is the JVM form of the getter: no arguments and an Int result, which is why set
     * converts the value to Int.
     */
    override fun getSignature(): String {
        return "getSortedColumn()I"
    }
    override fun get(): Any? {
        return (receiver as ManagementDetailFm).sortedColumn
    }
    override fun set(value: Any?) {
        (receiver as ManagementDetailFm).sortedColumn = (value as Number).toInt()
    }
}
