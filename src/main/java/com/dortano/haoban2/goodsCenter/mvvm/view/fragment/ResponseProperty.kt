/*
 * A mutable property reference to response, bound to one SaleDataFragment. get and set delegate to
 * that fragment, and the signature, owner and name describe the property as a
 * GoodsDataResponse-typed property for Kotlin reflection.
 */
package com.dortano.haoban2.goodsCenter.mvvm.view.fragment

import com.dortano.haoban2.goodsCenter.mvvm.model.response.GoodsDataResponse
import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

internal class ResponseProperty(fragment: SaleDataFragment) : MutablePropertyReference0(fragment) {
    override fun get(): Any? = (receiver as SaleDataFragment).response

    override fun getSignature(): String = "getResponse()Lcom/dortano/haoban2/goodsCenter/mvvm/model/response/GoodsDataResponse;"

    override fun getOwner(): KDeclarationContainer = Reflection.getOrCreateKotlinClass(SaleDataFragment::class.java)

    override val name: String get() = "response"

    /**
     * The nullable cast lets null clear the response. A value of any other type throws
     * ClassCastException.
     */
    override fun set(value: Any?) {
        (receiver as SaleDataFragment).response = value as GoodsDataResponse?
    }
}
