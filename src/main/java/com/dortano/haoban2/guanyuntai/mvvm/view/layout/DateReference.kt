/*
 * Exposes the date of one RankDetailViewModel as a bound mutable property reference, reading and
 * writing it through the model passed to the constructor.
 */
package com.dortano.haoban2.guanyuntai.mvvm.view.layout

import com.dortano.haoban2.guanyuntai.mvvm.viewModel.RankDetailViewModel

import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

internal class DateReference(model: RankDetailViewModel) : MutablePropertyReference0(model) {
    override fun get(): Any? = (receiver as RankDetailViewModel).date

    /**
     * Any Number is accepted and narrowed with toLong, so an Int 5 is stored as 5L; null or a
     * non-numeric value fails the cast before the model changes.
     */
    override fun set(value: Any?) {
        (receiver as RankDetailViewModel).date = (value as Number).toLong()
    }

    override val name: String
        get() = "date"

    override fun getOwner(): KDeclarationContainer = Reflection.getOrCreateKotlinClass(RankDetailViewModel::class.java)

    override fun getSignature(): String = "getDate()J"
}
