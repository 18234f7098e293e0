/*
 * Exposes the sortedAsc flag of a given SaleOrdersActivity as a mutable property reference whose
 * get and set act on that one activity.
 */
package com.dortano.haoban2.guanyuntai.mvvm.view.activity

import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.reflect.KDeclarationContainer

internal class SaleOrdersSortedAscRef8(activity: SaleOrdersActivity) :
    MutablePropertyReference0(activity) {
    override fun getOwner(): KDeclarationContainer {
        return SaleOrdersActivity::class
    }

    override val name: String
        get() = "sortedAsc"

    override fun getSignature(): String {
        return "getSortedAsc()Z"
    }

    /**
     * The receiver is the constructor's activity, so the cast holds; the Boolean comes back boxed
     * as Any?.
     */
    override fun get(): Any? {
        return (this.receiver as SaleOrdersActivity).sortedAsc
    }

    override fun set(value: Any?) {
        (this.receiver as SaleOrdersActivity).sortedAsc =
            value as Boolean
    }
}
