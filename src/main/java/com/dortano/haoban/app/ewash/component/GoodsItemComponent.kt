/*
 * Builds and fills one Anko item view for an EWashGoods: a square image with a small count badge
 * at its end side, a one-line name, and a price row that ends in an add icon. onCreateView must
 * run before bindView, because bindView writes to the lateinit views that onCreateView assigns.
 * Each click on root raises the item's count in place, refreshes the badge and then passes the
 * image view and item to addListener.
 */
package com.dortano.haoban.app.ewash.component

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.dortano.haoban.app.ewash.R
import com.dortano.haoban.app.ewash.model.EWashGoods
import com.dortano.haoban.common.extension.createGradientDrawable
import com.dortano.haoban.common.extension.format
import com.dortano.haoban.common.extension.hide
import com.dortano.haoban.common.extension.loadGoodsImage
import com.dortano.haoban.common.extension.center
import com.dortano.haoban.common.extension.textColorStr
import com.dortano.haoban.common.extension.textSizeDipInt
import com.dortano.haoban.common.extension.show
import com.dortano.haoban.common.extension.sizeByRatio
import com.dortano.haoban.common.widget.anko.IComponent

import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.backgroundDrawable
import org.jetbrains.anko.frameLayout
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.imageView
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.textColor
import org.jetbrains.anko.textView
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.verticalPadding

/**
 * addListener runs after the count has been raised and the badge redrawn, so it always sees the
 * new count.
 */
class GoodsItemComponent(val addListener: (imageView: ImageView, goods: EWashGoods) -> Unit) :
    IComponent<EWashGoods>() {

    lateinit var iv: ImageView
    lateinit var nameView: TextView
    lateinit var priceView: TextView
    lateinit var countView: TextView
    lateinit var addView: View
    override fun onCreateView(ui: AnkoContext<Context>): View = ui.run {

        verticalLayout {
            backgroundColor = Color.WHITE
            verticalPadding = sizeByRatio(15)
            horizontalPadding = sizeByRatio(12)
            gravity = Gravity.CENTER_HORIZONTAL

            frameLayout {
                iv = imageView {
                }.lparams(sizeByRatio(56), sizeByRatio(56)) {
                    gravity = Gravity.CENTER_HORIZONTAL
                }
                countView = textView {
                    // The badge starts hidden, so it shows nothing until invalidateCountView finds
                    // a count above zero.
                    hide()
                    textColor = Color.WHITE
                    includeFontPadding = false
                    // The hex literal does not fit in an Int, so Kotlin types it as a Long; toInt
                    // keeps the same 32 ARGB bits as a color Int.
                    backgroundDrawable = createGradientDrawable(0xFFFF5152.toInt(), 1)
                    textSizeDipInt = 10
                    center()
                    text = "0"
                }.lparams(sizeByRatio(16), sizeByRatio(16)) {
                    gravity = Gravity.END
                }
            }
            nameView = textView {
                textSizeDipInt = 12
                maxLines = 1
                ellipsize = TextUtils.TruncateAt.END
            }.lparams() {
                topMargin = sizeByRatio(15)
            }

            relativeLayout {

                val viewId = View.generateViewId()
                priceView = textView {
                    textColorStr = "#FF5339"
                    textSizeDipInt = 14
                    maxLines = 1
                }.lparams {
                    addRule(RelativeLayout.START_OF, viewId)
                    addRule(RelativeLayout.ALIGN_PARENT_START)
                    addRule(RelativeLayout.CENTER_VERTICAL)
                    rightMargin = sizeByRatio(4)
                }
                addView = imageView(R.drawable.ic_vec_increase) {
                    id = viewId
                }.lparams(sizeByRatio(18), sizeByRatio(18)) {
                    addRule(RelativeLayout.ALIGN_PARENT_END)
                }
            }.lparams {
                topMargin = sizeByRatio(10)
            }

        }.also { it.layoutParams = ViewGroup.MarginLayoutParams(matchParent, ViewGroup.LayoutParams.WRAP_CONTENT).apply { topMargin = sizeByRatio(5) } }
    }


    /**
     * Keeps the badge text short: 100 gives "99+", 99 gives "99", and 0 gives "0". Negative counts
     * pass through unchanged.
     */
    fun format(count: Int) = if (count > 99) "99+" else count.toString()

    override fun bindView(data: EWashGoods, position: Int) {

        iv.loadGoodsImage(data.image)
        nameView.text = data.name
        priceView.text = "￥${data.price.format()}"
        invalidateCountView(data)

        // Each bind sets a new listener in place of the old one, so a click acts on the item bound
        // most recently.
        root.setOnClickListener {
            // The count is changed on the bound EWashGoods object itself and has no upper limit;
            // only its display is capped.
            data.count++
            invalidateCountView(data)
            addListener(iv, data)
        }
    }

    fun invalidateCountView(data: EWashGoods) {
        countView.text = format(data.count)
        // A count of zero or below hides the badge. A count of 3 shows "3".
        if (data.count > 0) {
            countView.show()
        } else {
            countView.hide()
        }
    }
}
