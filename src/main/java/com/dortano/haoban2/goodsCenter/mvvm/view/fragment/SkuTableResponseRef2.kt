/*
 * Provides another bound, mutable property reference to the fragment's response, with the same
 * get, set and signature behaviour as SkuTableResponseRef.
 */
package com.dortano.haoban2.goodsCenter.mvvm.view.fragment

import com.dortano.haoban2.goodsCenter.mvvm.model.response.GoodsDataResponse
import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

internal class SkuTableResponseRef2(fragment: SaleDataFragment) : MutablePropertyReference0(fragment) {
    override fun get(): Any? {
        return (receiver as SaleDataFragment).response
    }

    override fun set(value: Any?) {
        (receiver as SaleDataFragment).response = value as GoodsDataResponse?
    }

    override val name: String
        get() = "response"

    override fun getSignature(): String {
        // The descriptor must name GoodsDataResponse, the type set writes, for the reference to
        // describe the real getter.
        return "getResponse()Lcom/dortano/haoban2/goodsCenter/mvvm/model/response/GoodsDataResponse;"
    }

    override fun getOwner(): KDeclarationContainer {
        return Reflection.getOrCreateKotlinClass(SaleDataFragment::class.java)
    }

}
