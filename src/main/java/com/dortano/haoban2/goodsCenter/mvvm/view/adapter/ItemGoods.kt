/*
 * Builds one goods row in code with Anko and fills it from a Goods entity. createView builds the
 * row and keeps the image and text views it needs in nullable fields, and bind later writes the
 * entity's image, name, code and frequency into those same views. The fields are the only state
 * the two methods share, so createView has to run first. Before it runs, every field is null and
 * each safe call in bind does nothing.
 */
package com.dortano.haoban2.goodsCenter.mvvm.view.adapter

import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.dortano.haoban.base.view.adapter.viewHolder.AnkoLayout
import com.dortano.haoban.common.extension.loadGoodsImage
import com.dortano.haoban.common.extension.selectableItemBackground
import com.dortano.haoban.common.extension.setTint
import com.dortano.haoban2.goodsCenter.R
import com.dortano.haoban2.goodsCenter.mvvm.entity.Goods

import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.backgroundDrawable
import org.jetbrains.anko.dimen
import org.jetbrains.anko.frameLayout
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.imageView
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.textColorResource
import org.jetbrains.anko.textSizeDimen
import org.jetbrains.anko.textView
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.verticalPadding

class ItemGoods : AnkoLayout<Goods> {
    /**
     * These fields are null until createView assigns them, and bind reads them afterwards.
     */
    private var goodsImage: ImageView? = null
    private var goodsTitleText: TextView? = null
    private var goodsCodeText: TextView? = null
    private var goodsSellText: TextView? = null
    private var goodsHotText: TextView? = null

    /**
     * Lays out a horizontal row with a fixed 70-size square image at the start. A vertical column
     * beside it takes the rest of the width and holds the title, the code, and a frame that puts
     * the sell text at the start and the hot group at the end of one shared line.
     */
    override fun createView(ui: AnkoContext<Context>): View {
        return with(ui) {
            linearLayout {
                layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
                )
                verticalPadding = dimen(R.dimen.size_10)
                // Gives the whole row the selectable background from the context extension, so a
                // tap anywhere on it shows touch feedback.
                backgroundDrawable = ctx.selectableItemBackground()

                goodsImage = imageView {
                }.lparams(width = dimen(R.dimen.size_70), height = dimen(R.dimen.size_70))

                verticalLayout {
                    goodsTitleText = textView {
                        // Keeps the title to a single line with a trailing ellipsis, so a long
                        // name cannot push the code and frame lines down.
                        maxLines = 1
                        ellipsize = TextUtils.TruncateAt.END

                        textSizeDimen = R.dimen.text_t2_13pt
                        textColorResource = R.color.c1_color
                    }

                    goodsCodeText = textView {

                        textSizeDimen = R.dimen.text_t2_13pt
                        textColorResource = R.color.color_89949c
                    }

                    // A FrameLayout lets its two children overlap on one line. The sell text keeps
                    // the default start position, and the hot group is moved to the end by its END
                    // gravity.
                    frameLayout {
                        goodsSellText = textView {

                            textSizeDimen = R.dimen.text_t2_13pt
                            textColorResource = R.color.c1_color
                        }.lparams(width = ViewGroup.LayoutParams.WRAP_CONTENT, height = ViewGroup.LayoutParams.WRAP_CONTENT) {
                            gravity = Gravity.CENTER_VERTICAL
                        }

                        linearLayout {
                            gravity = Gravity.CENTER_VERTICAL
                            imageView {
                                imageResource = R.drawable.ic_hot
                                // The hot icon is a 10-size square tinted red, and its count text
                                // sits right after it in the same centred row.
                                setTint(R.color.color_red_ff5152)
                            }.lparams(width = dimen(R.dimen.size_10), height = dimen(R.dimen.size_10))

                            goodsHotText = textView {

                                textSizeDimen = R.dimen.text_t1_12pt
                            }
                        }.lparams(width = ViewGroup.LayoutParams.WRAP_CONTENT, height = ViewGroup.LayoutParams.WRAP_CONTENT) {
                            gravity = Gravity.CENTER_VERTICAL or Gravity.END
                        }
                    }
                }.lparams(width = ViewGroup.LayoutParams.MATCH_PARENT, height = ViewGroup.LayoutParams.WRAP_CONTENT) {
                    // This start margin puts a gap between the image and the text column.
                    marginStart = dimen(R.dimen.size_15)
                }
            }
        }
    }

    /**
     * A null name, code or frequency falls back to "--". For example, a Goods whose goodsName is
     * null shows "--" as its title. goodsImg is passed to loadGoodsImage unchanged.
     */
    override fun bind(data: Goods) {
        goodsImage?.loadGoodsImage(data.goodsImg)
        goodsTitleText?.text = data.goodsName ?: "--"
        goodsCodeText?.text = data.goodsCode ?: "--"
        goodsHotText?.text = data.frequency ?: "--"
    }

}
