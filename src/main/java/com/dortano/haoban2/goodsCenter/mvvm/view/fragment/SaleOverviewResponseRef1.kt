/*
 * Bound, mutable reference to the given fragment's response property, which holds a nullable
 * GoodsDataResponse. Get and set forward to the receiver fragment, while name, owner and signature
 * identify the property for reflection.
 */
package com.dortano.haoban2.goodsCenter.mvvm.view.fragment

/**
 * Bound reference to [SaleDataFragment.response], used to reach its live-data delegate.
 */
internal class SaleOverviewResponseRef1(fragment: SaleDataFragment) : kotlin.jvm.internal.MutablePropertyReference0(fragment) {
    override fun get(): Any? {
        return (this.receiver as com.dortano.haoban2.goodsCenter.mvvm.view.fragment.SaleDataFragment).response
    }

    /**
     * A null value passes the nullable cast and clears response, and a value of any other type
     * throws ClassCastException.
     */
    override fun set(value: Any?) {
        (this.receiver as com.dortano.haoban2.goodsCenter.mvvm.view.fragment.SaleDataFragment).response = value as com.dortano.haoban2.goodsCenter.mvvm.model.response.GoodsDataResponse?
    }

    override val name: String
        get() = "response"

    override fun getOwner(): kotlin.reflect.KDeclarationContainer {
        return kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(com.dortano.haoban2.goodsCenter.mvvm.view.fragment.SaleDataFragment::class.java)
    }

    override fun getSignature(): String {
        return "getResponse()Lcom/dortano/haoban2/goodsCenter/mvvm/model/response/GoodsDataResponse;"
    }
}
