/*
 * Bound mutable reference to the sortedAsc flag of one SaleOrdersActivity; reads and writes go
 * straight to the activity given to the constructor, which is kept as the receiver.
 */
package com.dortano.haoban2.guanyuntai.mvvm.view.activity

import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.reflect.KDeclarationContainer

internal class SaleOrdersSortedAscRef5(activity: SaleOrdersActivity) :
    MutablePropertyReference0(activity) {
    override fun getOwner(): KDeclarationContainer {
        return SaleOrdersActivity::class
    }

    override val name: String
        get() = "sortedAsc"

    override fun getSignature(): String {
        return "getSortedAsc()Z"
    }

    override fun get(): Any? {
        return (this.receiver as SaleOrdersActivity).sortedAsc
    }

    /**
     * A null or non-Boolean value throws at the cast, and then nothing is written.
     */
    override fun set(value: Any?) {
        (this.receiver as SaleOrdersActivity).sortedAsc =
            value as Boolean
    }
}
