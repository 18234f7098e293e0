/*
 * Exposes the fragment's response as a bound, mutable property reference, so code holding only the
 * reference can read or replace the response through Kotlin reflection.
 */
package com.dortano.haoban2.goodsCenter.mvvm.view.fragment

import com.dortano.haoban2.goodsCenter.mvvm.model.response.GoodsDataResponse
import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

internal class SkuTableResponseRef(fragment: SaleDataFragment) : MutablePropertyReference0(fragment) {
    override fun get(): Any? {
        return (receiver as SaleDataFragment).response
    }

    override fun set(value: Any?) {
        (receiver as SaleDataFragment).response = value as GoodsDataResponse?
    }

    override val name: String
        get() = "response"

    override fun getSignature(): String {
        // Names the getter and its GoodsDataResponse return descriptor, identifying the accessor
        // on the fragment class.
        return "getResponse()Lcom/dortano/haoban2/goodsCenter/mvvm/model/response/GoodsDataResponse;"
    }

    override fun getOwner(): KDeclarationContainer {
        return Reflection.getOrCreateKotlinClass(SaleDataFragment::class.java)
    }

}
