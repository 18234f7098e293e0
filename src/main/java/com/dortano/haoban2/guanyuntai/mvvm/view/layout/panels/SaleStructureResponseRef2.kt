/*
 * Wraps the given view model as receiver and reads or writes its saleStructureResponse through the
 * mutable property reference API. It holds no value of its own.
 */
package com.dortano.haoban2.guanyuntai.mvvm.view.layout.panels

import com.dortano.haoban2.guanyuntai.mvvm.viewModel.GuanyuntaiViewModel
import com.dortano.haoban2.guanyuntai.pojo.SaleStructureResponse
import kotlin.jvm.internal.MutablePropertyReference0

internal class SaleStructureResponseRef2(model: GuanyuntaiViewModel) : MutablePropertyReference0(model) {
    override fun getOwner() = GuanyuntaiViewModel::class

    override val name: String get() = "saleStructureResponse"

    override fun getSignature() = "getSaleStructureResponse()Lcom/dortano/haoban2/guanyuntai/pojo/SaleStructureResponse;"

    override fun get(): Any? = (receiver as GuanyuntaiViewModel).saleStructureResponse

    /**
     * Casting to the nullable type lets null through. Any other type throws ClassCastException
     * before the assignment runs.
     */
    override fun set(value: Any?) {
        (receiver as GuanyuntaiViewModel).saleStructureResponse =
                value as SaleStructureResponse?
    }
}
