/*
 * Provides a second bound, mutable property reference to the fragment's distributionType, with the
 * same get, set and signature behaviour as PeopleDistributionTypeRef.
 */
package com.dortano.haoban2.goodsCenter.mvvm.view.fragment

import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

internal class PeopleDistributionTypeRef2(fragment: SaleDataFragment) : MutablePropertyReference0(fragment) {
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
