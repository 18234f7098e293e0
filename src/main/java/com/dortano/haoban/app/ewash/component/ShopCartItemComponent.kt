/*
 * Builds and fills one shopping-cart row for an EWashGoods: an image on the left, the name and
 * price stacked beside it, and a minus/count/plus control at the right edge. onCreateView must run
 * before bindView, because bindView writes into the lateinit views that onCreateView assigns. Each
 * tap on minus or plus changes the goods' count in place and refreshes the shown number. It then
 * hands that same object to the owner's remove or add callback, so the owner and this row share
 * one mutable count.
 */
package com.dortano.haoban.app.ewash.component

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.dortano.haoban.app.ewash.R
import com.dortano.haoban.app.ewash.model.EWashGoods
import com.dortano.haoban.common.extension.loadGoodsImage
import com.dortano.haoban.common.extension.centerVertical
import com.dortano.haoban.common.extension.setTextColorStr
import com.dortano.haoban.common.extension.setTextSizeDipInt
import com.dortano.haoban.common.extension.setBackgroundColorStr
import com.dortano.haoban.common.extension.sizeByRatio
import com.dortano.haoban.common.extension.center
import com.dortano.haoban.common.widget.anko.IComponent
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.alignParentEnd
import org.jetbrains.anko.alignTop
import org.jetbrains.anko.endOf
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.imageView
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.centerVertically
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.startOf
import org.jetbrains.anko.textColorResource
import org.jetbrains.anko.textView
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.verticalPadding

/**
 * Both callbacks receive the goods only after its count has already been changed by the tapped
 * button.
 */
class ShopCartItemComponent(val remove: (EWashGoods) -> Unit, val add: (EWashGoods) -> Unit) : IComponent<EWashGoods>() {

    /**
     * These six views are assigned only in onCreateView; reading any of them before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var iv: ImageView
    lateinit var nameView: TextView
    lateinit var priceView: TextView
    lateinit var countView: TextView
    lateinit var deleteView: View
    lateinit var addView: View

    override fun onCreateView(ui: AnkoContext<Context>): View {
        return ui.relativeLayout {
            // ids for the relative positioning of image, text block and counter
            val ivId = View.generateViewId()
            val contentId = View.generateViewId()
            val countLLId = View.generateViewId()

            horizontalPadding = sizeByRatio(15)

            iv = imageView {
                id = ivId
                setBackgroundColorStr("#F9F9F9")
                val padding = sizeByRatio(4)
                setPadding(padding, padding, padding, padding)
            }.lparams(sizeByRatio(56), sizeByRatio(56)) {
                centerVertically()
            }

            verticalLayout {
                id = contentId
                nameView = textView {
                    setTextSizeDipInt(14)
                    textColorResource = R.color.default_text_color
                }
                priceView = textView {
                    setTextSizeDipInt(18)
                    setTextColorStr("#FF5339")
                }.lparams {
                    topMargin = sizeByRatio(10)
                }
            }.lparams {
                // The text block spans from just after the image to just before the counter group,
                // aligned with the image top, so a long name stops short of the buttons instead of
                // running under them.
                endOf(ivId)
                alignTop(ivId)
                leftMargin = sizeByRatio(14)
                startOf(countLLId)
            }

            linearLayout {
                id = countLLId
                orientation = LinearLayout.HORIZONTAL
                centerVertical()

                deleteView = imageView {
                    scaleType = ImageView.ScaleType.FIT_XY
                    verticalPadding = sizeByRatio(10)
                    setImageResource(R.drawable.ic_vec_delete)
                }.lparams(sizeByRatio(20), sizeByRatio(40))

                countView = textView {
                    center()
                    setTextSizeDipInt(18)
                    // This gives the count at least 40 units of width, so a one-digit number still
                    // keeps the minus and plus buttons apart.
                    minWidth = sizeByRatio(40)
                }

                addView = imageView {
                    scaleType = ImageView.ScaleType.FIT_XY
                    verticalPadding = sizeByRatio(10)
                    setImageResource(R.drawable.ic_vec_increase)
                }.lparams(sizeByRatio(20), sizeByRatio(40))
            }.lparams {
                centerVertically()
                alignParentEnd()
            }
        }.apply {
            // The row height is fixed at 76 units, so the vertically centred 56-unit image leaves
            // (76 - 56) / 2 = 10 units above and below it.
            layoutParams = ViewGroup.LayoutParams(matchParent, ui.sizeByRatio(76))
        }
    }

    /**
     * setOnClickListener replaces any earlier listener, so a recycled row only changes the goods
     * from its latest bind.
     */
    override fun bindView(data: EWashGoods, position: Int) {
        iv.loadGoodsImage(data.image)
        nameView.text = data.name
        priceView.text = "￥${data.price}"
        countView.text = data.count.toString()
        deleteView.setOnClickListener { v ->
            data.count = data.count.dec()
            countView.text = data.count.toString()
            remove(data)
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
        addView.setOnClickListener { v ->
            data.count = data.count.inc()
            countView.text = data.count.toString()
            add(data)
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
    }
}
