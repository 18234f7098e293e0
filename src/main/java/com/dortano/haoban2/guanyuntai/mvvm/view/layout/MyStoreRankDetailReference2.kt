/*
 * Gives read and write access to myStoreRankDetail on a single RankDetailViewModel through a bound
 * mutable property reference; the model passed in becomes the receiver that get and set cast back.
 */
package com.dortano.haoban2.guanyuntai.mvvm.view.layout

import com.dortano.haoban2.guanyuntai.mvvm.viewModel.RankDetailViewModel
import com.dortano.haoban2.guanyuntai.pojo.RankDetail

import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

internal class MyStoreRankDetailReference2(model: RankDetailViewModel) : MutablePropertyReference0(model) {
    override fun get(): Any? = (receiver as RankDetailViewModel).myStoreRankDetail

    override fun set(value: Any?) {
        (receiver as RankDetailViewModel).myStoreRankDetail = value as RankDetail?
    }

    override val name: String
        get() = "myStoreRankDetail"

    /**
     * The owner is the model class, not this wrapper, so reflection reports the property as a
     * member of RankDetailViewModel.
     */
    override fun getOwner(): KDeclarationContainer = Reflection.getOrCreateKotlinClass(RankDetailViewModel::class.java)

    override fun getSignature(): String = "getMyStoreRankDetail()Lcom/dortano/haoban2/guanyuntai/pojo/RankDetail;"
}
