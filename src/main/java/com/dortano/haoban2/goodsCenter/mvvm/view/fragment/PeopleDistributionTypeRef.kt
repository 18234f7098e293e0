/*
 * Wraps the fragment's integer distributionType as a bound, mutable property reference, letting
 * reflection-based callers get and set it.
 */
package com.dortano.haoban2.goodsCenter.mvvm.view.fragment

import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

internal class PeopleDistributionTypeRef(fragment: SaleDataFragment) : MutablePropertyReference0(fragment) {
    override fun get(): Any? {
        return (receiver as SaleDataFragment).distributionType
    }

    override fun set(value: Any?) {
        (receiver as SaleDataFragment).distributionType = (value as Number).toInt()
    }

    override val name: String
        get() = "distributionType"

    override fun getSignature(): String {
        return "getDistributionType()I"
    }

    override fun getOwner(): KDeclarationContainer {
        return Reflection.getOrCreateKotlinClass(SaleDataFragment::class.java)
    }

}
