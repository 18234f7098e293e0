/*
 * Bound mutable property reference to a SaleOrdersActivity's sortedColumn: get and set go straight
 * to the receiver, while name, owner and signature describe it as an Int property.
 */
package com.dortano.haoban2.guanyuntai.mvvm.view.activity

import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

internal class SortedColumnRef2(activity: SaleOrdersActivity) : MutablePropertyReference0(activity) {
    override fun get(): Any? = (receiver as SaleOrdersActivity).sortedColumn

    /**
     * Only an Int is accepted; null or any other type fails the cast and throws.
     */
    override fun set(value: Any?) {
        (receiver as SaleOrdersActivity).sortedColumn = value as Int
    }

    override val name: String get() = "sortedColumn"

    override fun getOwner(): KDeclarationContainer = Reflection.getOrCreateKotlinClass(SaleOrdersActivity::class.java)

    override fun getSignature(): String = "getSortedColumn()I"
}
