/*
 * Bound mutable reference to the int sortedColumn of one SaleOrdersActivity; get returns it boxed
 * and set writes it back to that activity.
 */
package com.dortano.haoban2.guanyuntai.mvvm.view.activity

import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.reflect.KDeclarationContainer

internal class SaleOrdersSortedColumnRef4(activity: SaleOrdersActivity) :
    MutablePropertyReference0(activity) {
    override fun getOwner(): KDeclarationContainer {
        return SaleOrdersActivity::class
    }

    override val name: String
        get() = "sortedColumn"

    override fun getSignature(): String {
        return "getSortedColumn()I"
    }

    override fun get(): Any? {
        return (this.receiver as SaleOrdersActivity).sortedColumn
    }

    /**
     * Any Number is accepted and truncated by toInt, so 2.9 is stored as 2; null or a non-Number
     * throws.
     */
    override fun set(value: Any?) {
        (this.receiver as SaleOrdersActivity).sortedColumn =
            (value as Number).toInt()
    }
}
