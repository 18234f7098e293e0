/*
 * Builds a list cell that shows one goods image above a short horizontal rule, with a full-height
 * vertical rule on its right edge, and sizes the image's frame from a list of SKUs. createView
 * must run first, because it stores the frame and image in fields that bind reads, and bind skips
 * them while they are null.
 */
package com.dortano.haoban2.goodsCenter.mvvm.view.adapter

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout

import com.dortano.haoban.base.view.adapter.viewHolder.AnkoLayout
import com.dortano.haoban.common.extension.loadGoodsImage
import com.dortano.haoban2.goodsCenter.R
import com.dortano.haoban2.goodsCenter.mvvm.model.response.SkuTotal

import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.backgroundColorResource
import org.jetbrains.anko.dimen
import org.jetbrains.anko.frameLayout
import org.jetbrains.anko.imageView
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.view

class ItemImageBox : AnkoLayout<List<SkuTotal>> {

    /**
     * Set by createView; until then bind skips the image load.
     */
    var imageView: ImageView? = null

    /**
     * The frame whose height bind rewrites; it holds the centered 35-unit image.
     */
    var container: FrameLayout? = null

    override fun createView(ui: AnkoContext<Context>): View = with(ui) {
        linearLayout {
            verticalLayout {

                container = frameLayout {
                    imageView = imageView {

                    }.lparams(dimen(R.dimen.size_35), dimen(R.dimen.size_35)) {
                        gravity = Gravity.CENTER
                    }
                }

                view {
                    backgroundColorResource = R.color.c6_color
                }.lparams(dimen(R.dimen.size_64), dimen(R.dimen.size_1))
            }

            view {
                backgroundColorResource = R.color.c6_color
            }.lparams(dimen(R.dimen.size_1), matchParent)
        }
    }

    override fun bind(data: List<SkuTotal>) {
        imageView?.let {
            // Only the first SKU's image is shown; first() throws on an empty list, so data must
            // hold at least one entry.
            it.loadGoodsImage(data.first().goodsImg)
        }

        // one size_45 row per sku plus size_1 divider lines
        container?.let { frame ->
            val pixel = container?.let { it.dimen(R.dimen.size_45) } ?: 0

            // Example: three SKUs give 3 × size_45 for the rows.
            val containerHeight = pixel * data.size

            // Three SKUs add (3 − 2) × size_1, which is one size_1, so the frame is 3 × size_45 +
            // size_1 tall.
            val marginHeight = (data.size - 2) * (container?.let { it.dimen(R.dimen.size_1) } ?: 0)
            frame.layoutParams = LinearLayout.LayoutParams(matchParent, containerHeight + marginHeight)
        }
    }
}
