/*
 * Exposes the sortedAsc flag of one SaleTrendActivity as a bound mutable property reference, and
 * its get and set read and write that activity's field directly.
 */
package com.dortano.haoban2.guanyuntai.mvvm.view.activity

import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

internal class SaleTrendSortedAscRef5(activity: SaleTrendActivity) : MutablePropertyReference0(activity) {
    override fun getOwner(): KDeclarationContainer = Reflection.getOrCreateKotlinClass(SaleTrendActivity::class.java)

    override val name: String get() = "sortedAsc"

    override fun getSignature(): String = "getSortedAsc()Z"

    override fun get(): Any? {
        return (receiver as SaleTrendActivity).sortedAsc
    }

    /**
     * Any value other than a non-null Boolean fails the cast and throws.
     */
    override fun set(value: Any?) {
        (receiver as SaleTrendActivity).sortedAsc = value as Boolean
    }
}
