/*
 * Bound mutable reference to the sortedAsc flag of the SaleOrdersActivity passed in; get reads
 * that flag and set writes it on the same activity.
 */
package com.dortano.haoban2.guanyuntai.mvvm.view.activity

import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.reflect.KDeclarationContainer

internal class SaleOrdersSortedAscRef2(activity: SaleOrdersActivity) :
    MutablePropertyReference0(activity) {
    override fun getOwner(): KDeclarationContainer {
        return SaleOrdersActivity::class
    }

    override val name: String
        get() = "sortedAsc"

    /**
     * JVM getter descriptor: Z marks a boolean result.
     */
    override fun getSignature(): String {
        return "getSortedAsc()Z"
    }

    override fun get(): Any? {
        return (this.receiver as SaleOrdersActivity).sortedAsc
    }

    override fun set(value: Any?) {
        (this.receiver as SaleOrdersActivity).sortedAsc =
            value as Boolean
    }
}
