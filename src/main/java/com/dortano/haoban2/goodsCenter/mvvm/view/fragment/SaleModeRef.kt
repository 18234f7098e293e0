/*
 * Wraps the given fragment's saleMode as a bound, mutable Kotlin property reference. Reads and
 * writes go straight to that fragment. Name, owner and signature describe the property to
 * reflection.
 */
package com.dortano.haoban2.goodsCenter.mvvm.view.fragment

/**
 * Bound reference to [SaleDataFragment.saleMode], used to reach its live-data delegate.
 */
internal class SaleModeRef(fragment: SaleDataFragment) : kotlin.jvm.internal.MutablePropertyReference0(fragment) {
    override val name: String
        get() = "saleMode"

    override fun getOwner(): kotlin.reflect.KDeclarationContainer {
        return kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(com.dortano.haoban2.goodsCenter.mvvm.view.fragment.SaleDataFragment::class.java)
    }

    override fun getSignature(): String {
        return "getSaleMode()I"
    }

    override fun get(): Any? {
        return (this.receiver as com.dortano.haoban2.goodsCenter.mvvm.view.fragment.SaleDataFragment).saleMode
    }

    /**
     * A value that is not a Number fails the cast with ClassCastException, and a Long or Double is
     * narrowed by toInt.
     */
    override fun set(value: Any?) {
        (this.receiver as com.dortano.haoban2.goodsCenter.mvvm.view.fragment.SaleDataFragment).saleMode = (value as Number).toInt()
    }
}
