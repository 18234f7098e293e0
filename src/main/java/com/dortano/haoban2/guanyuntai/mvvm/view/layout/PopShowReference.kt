/*
 * Exposes the popShow flag of one RankDetailActivity as a bound mutable property reference, so the
 * flag on that activity can be read and written through the reference.
 */
package com.dortano.haoban2.guanyuntai.mvvm.view.layout

import com.dortano.haoban2.guanyuntai.mvvm.view.activity.RankDetailActivity

import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

internal class PopShowReference(model: RankDetailActivity) : MutablePropertyReference0(model) {
    override fun get(): Any? = (receiver as RankDetailActivity).popShow

    /**
     * The value must be a non-null Boolean; null or any other type fails the cast.
     */
    override fun set(value: Any?) {
        (receiver as RankDetailActivity).popShow = value as Boolean
    }

    override val name: String
        get() = "popShow"

    override fun getOwner(): KDeclarationContainer = Reflection.getOrCreateKotlinClass(RankDetailActivity::class.java)

    override fun getSignature(): String = "getPopShow()Z"
}
