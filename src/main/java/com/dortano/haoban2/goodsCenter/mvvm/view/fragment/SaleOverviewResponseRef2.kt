/*
 * Same bound reference to the fragment's nullable response as SaleOverviewResponseRef1, kept as a
 * separate class. Reads and writes go directly to the receiver fragment's property.
 */
package com.dortano.haoban2.goodsCenter.mvvm.view.fragment

/**
 * Bound reference to [SaleDataFragment.response], used to reach its live-data delegate.
 */
internal class SaleOverviewResponseRef2(fragment: SaleDataFragment) : kotlin.jvm.internal.MutablePropertyReference0(fragment) {
    override fun get(): Any? {
        return (this.receiver as com.dortano.haoban2.goodsCenter.mvvm.view.fragment.SaleDataFragment).response
    }

    /**
     * Null is accepted and clears the response, while any type other than GoodsDataResponse fails
     * the cast.
     */
    override fun set(value: Any?) {
        (this.receiver as com.dortano.haoban2.goodsCenter.mvvm.view.fragment.SaleDataFragment).response = value as com.dortano.haoban2.goodsCenter.mvvm.model.response.GoodsDataResponse?
    }

    override val name: String
        get() = "response"

    override fun getOwner(): kotlin.reflect.KDeclarationContainer {
        return kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(com.dortano.haoban2.goodsCenter.mvvm.view.fragment.SaleDataFragment::class.java)
    }

    /**
     * Slash-separated JVM descriptor of a no-argument getter returning GoodsDataResponse, which
     * must follow the property if its type or package changes.
     */
    override fun getSignature(): String {
        return "getResponse()Lcom/dortano/haoban2/goodsCenter/mvvm/model/response/GoodsDataResponse;"
    }
}
