/*
 * Builds a search-result row with a 70-unit goods image beside a column of name, code and stock
 * texts, then binds a GoodsSearchVO into it. bind colors the first match of the search text inside
 * the name and inside the code, and shows "--" when the name, code or stock is missing. createView
 * has to run before bind, since bind only touches the views stored in the fields.
 */
package com.dortano.haoban2.goodsCenter.mvvm.view.adapter

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.dortano.haoban.base.view.adapter.viewHolder.AnkoLayout
import com.dortano.haoban.common.extension.loadGoodsImage
import com.dortano.haoban.common.extension.selectableItemBackground
import com.dortano.haoban2.goodsCenter.R
import com.dortano.haoban2.goodsCenter.mvvm.entity.GoodsSearchVO

import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.backgroundDrawable
import org.jetbrains.anko.dimen
import org.jetbrains.anko.imageView
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.textColorResource
import org.jetbrains.anko.textSizeDimen
import org.jetbrains.anko.textView
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.verticalPadding
import org.jetbrains.anko.wrapContent

class ItemSearchGoods : AnkoLayout<GoodsSearchVO> {

    /**
     * Holds the whole row, captured in also so callers can reach it after createView.
     */
    var root: View? = null

    private var goodsImage: ImageView? = null

    private var goodsTitleText: TextView? = null

    private var goodsCodeText: TextView? = null

    private var goodsStock: TextView? = null

    override fun createView(ui: AnkoContext<Context>): View = with(ui) {
        linearLayout {
            lparams(matchParent, wrapContent)

            verticalPadding = dimen(R.dimen.size_10)
            // Gives the row the theme's pressed-state feedback.
            backgroundDrawable = ctx.selectableItemBackground()

            goodsImage = imageView {

            }.lparams(dimen(R.dimen.size_70), dimen(R.dimen.size_70))

            verticalLayout {

                goodsTitleText = textView {
                    textSizeDimen = R.dimen.text_t2_13pt
                }.lparams {
                    topMargin = dimen(R.dimen.size_5)
                }

                goodsCodeText = textView {
                    textSizeDimen = R.dimen.text_t1_12pt
                    textColorResource = R.color.color_89949c
                }.lparams(wrapContent, wrapContent)

                goodsStock = textView {
                    textSizeDimen = R.dimen.text_t1_12pt
                }.lparams {
                    topMargin = dimen(R.dimen.size_10)
                }
            }.lparams(wrapContent, wrapContent) {
                marginStart = dimen(R.dimen.size_15)
            }
        }.also {
            root = it
        }
    }

    override fun bind(data: GoodsSearchVO) {
        goodsImage?.let {
            it.loadGoodsImage(data.goods.goodsImg)
        }

        // highlight the searched text in the name
        goodsTitleText?.let { text ->
            val span = SpannableString.valueOf(data.goods.goodsName ?: "--")

            // indexOf finds only the first case-sensitive match; a null name or no match gives -1.
            // Example: the name "Red Cup" with the search "Cup" gives 4.
            val startIndex = data.goods.goodsName?.indexOf(data.searchText) ?: -1

            // The end is exclusive: 4 + 3 = 7 covers "Cup". When the start is -1, this value is
            // not used.
            val endIndex = startIndex + data.searchText.length

            // This guard keeps a negative start away from setSpan; a null name shows "--" with no
            // color.
            if (startIndex >= 0)
                // 0xFF448CFA is a Long literal in Kotlin, so toInt() is needed to get the ARGB int
                // that the span takes.
                span.setSpan(ForegroundColorSpan(0xFF448CFA.toInt()),
                    startIndex,
                    endIndex,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

            text.text = span
        }

        // highlight the searched text in the code
        goodsCodeText?.let { text ->
            val span = SpannableString.valueOf(data.goods.goodsCode ?: "--")

            // Same steps as for the name, run on the goods code.
            val startIndex = data.goods.goodsCode?.indexOf(data.searchText) ?: -1

            val endIndex = startIndex + data.searchText.length

            if (startIndex >= 0)
                span.setSpan(ForegroundColorSpan(0xFF448CFA.toInt()),
                    startIndex,
                    endIndex,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

            text.text = span
        }

        goodsStock?.let { text ->
            text.text = "库存 ${data.goods.stock ?: "--"}"
        }
    }
}
