/*
 * Wraps a BoxesView as one adapter row. createView builds the view and keeps a reference to it,
 * and bind hands it the row's SkuTotal list together with the originList and standard fixed at
 * construction.
 */
package com.dortano.haoban2.goodsCenter.mvvm.view.adapter

import android.content.Context
import android.view.View
import com.dortano.haoban.base.view.adapter.viewHolder.AnkoLayout
import com.dortano.haoban2.goodsCenter.mvvm.entity.Standard
import com.dortano.haoban2.goodsCenter.mvvm.model.response.SkuTotal
import com.dortano.haoban2.goodsCenter.mvvm.view.BoxesView
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.custom.customView

class ItemBox(private val originList: List<SkuTotal>, private val standard: List<Standard>) :
    AnkoLayout<List<SkuTotal>> {

    var boxView: BoxesView? = null

    override fun createView(ui: AnkoContext<Context>): View = with(ui) {
        customView<BoxesView> { boxView = this }
    }

    override fun bind(data: List<SkuTotal>) {
        // Until createView has run, boxView is null and bind does nothing.
        boxView?.bind(data, originList, standard)
    }
}
