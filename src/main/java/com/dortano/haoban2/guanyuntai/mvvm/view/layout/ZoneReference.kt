/*
 * Wraps the zone property of one RankDetailViewModel as a bound mutable property reference, so
 * callers can read or replace the StoreRankZone on that model through the reference alone.
 */
package com.dortano.haoban2.guanyuntai.mvvm.view.layout

import com.dortano.haoban2.guanyuntai.mvvm.viewModel.RankDetailViewModel
import com.dortano.haoban2.guanyuntai.pojo.StoreRankZone

import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

internal class ZoneReference(model: RankDetailViewModel) : MutablePropertyReference0(model) {
    override fun get(): Any? = (receiver as RankDetailViewModel).zone

    /**
     * A null value clears the zone; a value of any type other than StoreRankZone fails the cast.
     */
    override fun set(value: Any?) {
        (receiver as RankDetailViewModel).zone = value as StoreRankZone?
    }

    override val name: String
        get() = "zone"

    override fun getOwner(): KDeclarationContainer = Reflection.getOrCreateKotlinClass(RankDetailViewModel::class.java)

    override fun getSignature(): String = "getZone()Lcom/dortano/haoban2/guanyuntai/pojo/StoreRankZone;"
}
