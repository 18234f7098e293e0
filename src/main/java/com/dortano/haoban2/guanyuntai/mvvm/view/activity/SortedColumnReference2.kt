/*
 * The same bound reference to sortedColumn on the given activity, with the same get, set, name,
 * owner and signature.
 */
package com.dortano.haoban2.guanyuntai.mvvm.view.activity

import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.reflect.KDeclarationContainer

class SortedColumnReference2(activity: SaleTrendActivity) : MutablePropertyReference0(activity) {
    override fun get(): Any? {
        // Returns the current column boxed as Any.
        return (receiver as SaleTrendActivity).sortedColumn
    }

    override val name: String get() {
        return "sortedColumn"
    }

    override fun getOwner(): KDeclarationContainer {
        return SaleTrendActivity::class
    }

    override fun getSignature(): String {
        return "getSortedColumn()I"
    }

    /**
     * Non-Number values throw ClassCastException, and numbers are truncated to Int before they are
     * stored.
     */
    override fun set(value: Any?) {
        (receiver as SaleTrendActivity).sortedColumn = (value as Number).toInt()
    }
}
