/*
 * Bound, mutable reference to the given fragment's nullable response. Get reads it from the
 * receiver, and set stores a GoodsDataResponse or null back into it.
 */
package com.dortano.haoban2.goodsCenter.mvvm.view.fragment

/**
 * Bound reference to [SaleDataFragment.response], used to reach its live-data delegate.
 */
internal class SaleOverviewResponseRef3(fragment: SaleDataFragment) : kotlin.jvm.internal.MutablePropertyReference0(fragment) {
    override fun get(): Any? {
        return (this.receiver as com.dortano.haoban2.goodsCenter.mvvm.view.fragment.SaleDataFragment).response
    }

    /**
     * Anything other than a GoodsDataResponse or null throws ClassCastException here.
     */
    override fun set(value: Any?) {
        (this.receiver as com.dortano.haoban2.goodsCenter.mvvm.view.fragment.SaleDataFragment).response = value as com.dortano.haoban2.goodsCenter.mvvm.model.response.GoodsDataResponse?
    }

    override val name: String
        get() = "response"

    /**
     * Owner is the KClass of SaleDataFragment, so reflection treats the property as a member of
     * that class.
     */
    override fun getOwner(): kotlin.reflect.KDeclarationContainer {
        return kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(com.dortano.haoban2.goodsCenter.mvvm.view.fragment.SaleDataFragment::class.java)
    }

    override fun getSignature(): String {
        return "getResponse()Lcom/dortano/haoban2/goodsCenter/mvvm/model/response/GoodsDataResponse;"
    }
}
