/*
 * Exposes searchText of one RankDetailViewModel as a bound mutable property reference, with get
 * reading and set writing that model's value.
 */
package com.dortano.haoban2.guanyuntai.mvvm.view.layout

import com.dortano.haoban2.guanyuntai.mvvm.viewModel.RankDetailViewModel

import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

internal class SearchTextReference(model: RankDetailViewModel) : MutablePropertyReference0(model) {
    override fun get(): Any? = (receiver as RankDetailViewModel).searchText

    /**
     * Null is accepted and stored as is; a non-String value fails the cast.
     */
    override fun set(value: Any?) {
        (receiver as RankDetailViewModel).searchText = value as String?
    }

    override val name: String
        get() = "searchText"

    override fun getOwner(): KDeclarationContainer = Reflection.getOrCreateKotlinClass(RankDetailViewModel::class.java)

    override fun getSignature(): String = "getSearchText()Ljava/lang/String;"
}
