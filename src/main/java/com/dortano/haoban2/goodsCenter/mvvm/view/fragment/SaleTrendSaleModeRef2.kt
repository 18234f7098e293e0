package com.dortano.haoban2.goodsCenter.mvvm.view.fragment

import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

internal class SaleTrendSaleModeRef2(receiver: SaleDataFragment) :
    MutablePropertyReference0(receiver) {
    override fun get(): Any? {
        return (this.receiver as SaleDataFragment).saleMode
    }

    /**
     * Any Number is accepted and truncated by toInt, so 2.9 stores 2; null fails the cast.
     */
    override fun set(value: Any?) {
        (this.receiver as SaleDataFragment).saleMode = (value as Number).toInt()
    }

    override val name: String get() {
        return "saleMode"
    }

    override fun getSignature(): String {
        return "getSaleMode()I"
    }

    override fun getOwner(): KDeclarationContainer {
        return Reflection.getOrCreateKotlinClass(SaleDataFragment::class.java)
    }

}
