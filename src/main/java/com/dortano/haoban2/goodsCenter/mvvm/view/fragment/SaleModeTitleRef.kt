/*
 * Bound, mutable reference to the given fragment's saleMode, behaving the same as SaleModeRef;
 * SaleTrendTitleInitializer creates one on each invoke so it can make it accessible and observe
 * the property's delegate.
 */
package com.dortano.haoban2.goodsCenter.mvvm.view.fragment

/**
 * Bound reference to [SaleDataFragment.saleMode], used to reach its live-data delegate.
 */
internal class SaleModeTitleRef(fragment: SaleDataFragment) : kotlin.jvm.internal.MutablePropertyReference0(fragment) {
    override val name: String
        get() = "saleMode"

    override fun getOwner(): kotlin.reflect.KDeclarationContainer {
        return kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(com.dortano.haoban2.goodsCenter.mvvm.view.fragment.SaleDataFragment::class.java)
    }

    /**
     * JVM descriptor for a no-argument getter returning int, which must match saleMode's Int type.
     */
    override fun getSignature(): String {
        return "getSaleMode()I"
    }

    override fun get(): Any? {
        return (this.receiver as com.dortano.haoban2.goodsCenter.mvvm.view.fragment.SaleDataFragment).saleMode
    }

    override fun set(value: Any?) {
        (this.receiver as com.dortano.haoban2.goodsCenter.mvvm.view.fragment.SaleDataFragment).saleMode = (value as Number).toInt()
    }
}
