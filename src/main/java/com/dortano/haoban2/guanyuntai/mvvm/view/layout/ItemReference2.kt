/*
 * Binds the item property of a single RankDetailViewModel into a mutable property reference, so
 * callers can read and replace that RankItem without a direct handle on the model.
 */
package com.dortano.haoban2.guanyuntai.mvvm.view.layout

import com.dortano.haoban2.guanyuntai.mvvm.viewModel.RankDetailViewModel
import com.dortano.haoban2.guanyuntai.pojo.RankItem

import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

internal class ItemReference2(model: RankDetailViewModel) : MutablePropertyReference0(model) {
    override fun get(): Any? = (receiver as RankDetailViewModel).item

    /**
     * The cast is to a nullable RankItem, so null clears the item while any other type fails.
     */
    override fun set(value: Any?) {
        (receiver as RankDetailViewModel).item = value as RankItem?
    }

    override val name: String
        get() = "item"

    override fun getOwner(): KDeclarationContainer = Reflection.getOrCreateKotlinClass(RankDetailViewModel::class.java)

    /**
     * Names the getter by its JVM descriptor: no arguments, returning a RankItem.
     */
    override fun getSignature(): String = "getItem()Lcom/dortano/haoban2/guanyuntai/pojo/RankItem;"
}
