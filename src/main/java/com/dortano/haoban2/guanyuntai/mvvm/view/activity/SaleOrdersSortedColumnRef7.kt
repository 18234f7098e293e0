/*
 * Mutable property reference bound to one SaleOrdersActivity, reading and writing its int
 * sortedColumn through get and set.
 */
package com.dortano.haoban2.guanyuntai.mvvm.view.activity

import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.reflect.KDeclarationContainer

internal class SaleOrdersSortedColumnRef7(activity: SaleOrdersActivity) :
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
     * toInt narrows the value, so a Long above Int range wraps and 3.7 becomes 3; a non-Number
     * throws at the cast.
     */
    override fun set(value: Any?) {
        (this.receiver as SaleOrdersActivity).sortedColumn =
            (value as Number).toInt()
    }
}
