/*
 * Exposes the zonePopShow flag of one RankDetailActivity as a bound mutable property reference;
 * RankDetailColorObserver reads the same flag to choose its colours and arrow.
 */
package com.dortano.haoban2.guanyuntai.mvvm.view.layout

import com.dortano.haoban2.guanyuntai.mvvm.view.activity.RankDetailActivity

import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

internal class ZonePopShowReference(model: RankDetailActivity) : MutablePropertyReference0(model) {
    override fun get(): Any? = (receiver as RankDetailActivity).zonePopShow

    /**
     * Only a non-null Boolean passes this cast.
     */
    override fun set(value: Any?) {
        (receiver as RankDetailActivity).zonePopShow = value as Boolean
    }

    override val name: String
        get() = "zonePopShow"

    override fun getOwner(): KDeclarationContainer = Reflection.getOrCreateKotlinClass(RankDetailActivity::class.java)

    override fun getSignature(): String = "getZonePopShow()Z"
}
