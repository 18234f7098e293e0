/*
 * Mutable property reference bound to one SaleDataFragment's response. Get and set read and write
 * that fragment's property directly, while name, signature and owner describe it to reflective
 * callers.
 */
package com.dortano.haoban2.goodsCenter.mvvm.view.fragment

import com.dortano.haoban2.goodsCenter.mvvm.model.response.GoodsDataResponse
import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

internal class SaleTrendResponseRef2(receiver: SaleDataFragment) :
    MutablePropertyReference0(receiver) {
    override fun get(): Any? {
        return (this.receiver as SaleDataFragment).response
    }

    /**
     * A value that is neither null nor a GoodsDataResponse fails the cast and throws, leaving
     * response unchanged.
     */
    override fun set(value: Any?) {
        (this.receiver as SaleDataFragment).response = value as GoodsDataResponse?
    }

    override val name: String get() {
        return "response"
    }

    override fun getSignature(): String {
        return "getResponse()Lcom/dortano/haoban2/goodsCenter/mvvm/model/response/GoodsDataResponse;"
    }

    override fun getOwner(): KDeclarationContainer {
        return Reflection.getOrCreateKotlinClass(SaleDataFragment::class.java)
    }

}
