/*
 * Bound mutable property reference to a SaleOrdersActivity's sortedAsc: get and set go straight to
 * the receiver, while name, owner and signature describe it as a Boolean property.
 */
package com.dortano.haoban2.guanyuntai.mvvm.view.activity

import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

internal class SortedAscRef(activity: SaleOrdersActivity) : MutablePropertyReference0(activity) {
    override fun get(): Any? = (receiver as SaleOrdersActivity).sortedAsc

    /**
     * Only a Boolean is accepted; null or any other type fails the cast and throws.
     */
    override fun set(value: Any?) {
        (receiver as SaleOrdersActivity).sortedAsc = value as Boolean
    }

    override val name: String get() = "sortedAsc"

    override fun getOwner(): KDeclarationContainer = Reflection.getOrCreateKotlinClass(SaleOrdersActivity::class.java)

    override fun getSignature(): String = "getSortedAsc()Z"
}
