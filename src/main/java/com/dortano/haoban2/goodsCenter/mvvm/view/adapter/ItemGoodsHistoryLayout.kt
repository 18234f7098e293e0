/*
 * Builds one search-history chip in code and shows the saved search text in it. createView wraps a
 * rounded, flat card in a padded frame. Inside the card, a grey frame of fixed height holds a
 * single centred text view, and a field keeps a reference to it. bind only sets that view's text,
 * so createView must run first, or the safe call does nothing.
 */
package com.dortano.haoban2.goodsCenter.mvvm.view.adapter

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.dortano.haoban.base.view.adapter.viewHolder.AnkoLayout
import com.dortano.haoban.common.extension.selectableItemBackground
import com.dortano.haoban2.goodsCenter.R
import com.dortano.haoban2.goodsCenter.mvvm.pojo.GoodsSearchHistory

import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.backgroundColorResource
import org.jetbrains.anko.backgroundDrawable
import org.jetbrains.anko.cardview.v7.cardView
import org.jetbrains.anko.dimen
import org.jetbrains.anko.frameLayout
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.textSizeDimen
import org.jetbrains.anko.textView
import org.jetbrains.anko.verticalPadding

class ItemGoodsHistoryLayout : AnkoLayout<GoodsSearchHistory> {
    private var textView: TextView? = null

    override fun createView(ui: AnkoContext<Context>): View {
        return with(ui) {
            frameLayout {
                // The outer padding is the only spacing around the card, so it keeps neighbouring
                // chips apart.
                horizontalPadding = dimen(R.dimen.size_8)
                verticalPadding = dimen(R.dimen.size_3)

                cardView {
                    radius = dimen(R.dimen.size_5).toFloat()
                    // Zero elevation draws no shadow, so the rounded corners are the card's only
                    // visible edge.
                    elevation = 0F

                    frameLayout {
                        backgroundColorResource = R.color.color_f0f2f5

                        textView = textView {
                            gravity = Gravity.CENTER
                            // The touch feedback is set on the text view, which fills the chip's
                            // 32-size height. A press therefore lights up the whole chip height,
                            // not just the glyphs.
                            backgroundDrawable = ctx.selectableItemBackground()

                            horizontalPadding = dimen(R.dimen.size_12)
                            textSizeDimen = R.dimen.text_t3_14pt
                        }.lparams(
                            width = ViewGroup.LayoutParams.WRAP_CONTENT,
                            height = ViewGroup.LayoutParams.MATCH_PARENT
                        ) {
                            // With WRAP_CONTENT width on both the text and its grey frame, the
                            // chip grows with the search text, plus 12-size padding on each side.
                            gravity = Gravity.CENTER
                        }
                    }.lparams(
                        width = ViewGroup.LayoutParams.WRAP_CONTENT,
                        height = dimen(R.dimen.size_32)
                    )
                }
            }
        }
    }

    override fun bind(data: GoodsSearchHistory) {
        textView?.text = data.searchText
    }
}
