/*
 * A bound, mutable reference to SaleDataFragment.distributionType. Reads and writes pass through
 * to the receiver fragment, and the signature, owner and name identify the property for Kotlin
 * reflection.
 */
package com.dortano.haoban2.goodsCenter.mvvm.view.fragment

import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

internal class DistributionTypeProperty2(fragment: SaleDataFragment) : MutablePropertyReference0(fragment) {
    override fun get(): Any? = (receiver as SaleDataFragment).distributionType

    override fun getSignature(): String = "getDistributionType()I"

    override fun getOwner(): KDeclarationContainer = Reflection.getOrCreateKotlinClass(SaleDataFragment::class.java)

    override val name: String get() = "distributionType"

    /**
     * Values are cast to Number and truncated with toInt(), so 1.9 stores 1. A null or non-Number
     * value throws.
     */
    override fun set(value: Any?) {
        (receiver as SaleDataFragment).distributionType = (value as Number).toInt()
    }
}
