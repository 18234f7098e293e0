/*
 * A second property reference that behaves the same way: it reads and writes sortedAsc on the
 * bound activity and reports its name, owning class and getter signature.
 */
package com.dortano.haoban2.guanyuntai.mvvm.view.activity

import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.reflect.KDeclarationContainer

class SortedAscReference2(activity: SaleTrendActivity) : MutablePropertyReference0(activity) {
    override fun get(): Any? {
        // receiver is the activity passed to the constructor, cast back to SaleTrendActivity.
        return (receiver as SaleTrendActivity).sortedAsc
    }

    override val name: String get() {
        return "sortedAsc"
    }

    override fun getOwner(): KDeclarationContainer {
        return SaleTrendActivity::class
    }

    override fun getSignature(): String {
        return "getSortedAsc()Z"
    }

    /**
     * Only Boolean values can be stored, and anything else fails the cast.
     */
    override fun set(value: Any?) {
        (receiver as SaleTrendActivity).sortedAsc = value as Boolean
    }
}
