/*
 * A mutable property reference to distributionType, bound to one SaleDataFragment. get and set go
 * straight to that receiver, and the signature, owner and name describe the property to Kotlin
 * reflection.
 */
package com.dortano.haoban2.goodsCenter.mvvm.view.fragment

import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

internal class DistributionTypeProperty1(fragment: SaleDataFragment) : MutablePropertyReference0(fragment) {
    override fun get(): Any? = (receiver as SaleDataFragment).distributionType

    override fun getSignature(): String = "getDistributionType()I"

    override fun getOwner(): KDeclarationContainer = Reflection.getOrCreateKotlinClass(SaleDataFragment::class.java)

    override val name: String get() = "distributionType"

    /**
     * Any Number is truncated by toInt(), so 2.0 stores 2. A non-Number value throws
     * ClassCastException.
     */
    override fun set(value: Any?) {
        (receiver as SaleDataFragment).distributionType = (value as Number).toInt()
    }
}
