/*
 * Builds a product row with Anko: a fixed-size image on the left, then a column of name, code, SKU
 * detail and a price/count line. createView must run before bind, because it assigns the lateinit
 * view fields that bind fills in. Calling bind first would throw
 * UninitializedPropertyAccessException. bind accepts null for either argument and falls back to
 * placeholder text.
 */
package com.dortano.haoban2.verification.mvvm.view.item

import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.dortano.haoban.common.extension.loadGoodsImage
import com.dortano.haoban2.verification.R
import com.dortano.haoban2.verification.mvvm.model.pojo.Product
import com.dortano.haoban2.verification.mvvm.model.pojo.VerificationCancel
import org.jetbrains.anko.AnkoComponent
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.dimen
import org.jetbrains.anko.frameLayout
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.imageView
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.textColorResource
import org.jetbrains.anko.textSizeDimen
import org.jetbrains.anko.textView
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.verticalPadding
import org.jetbrains.anko.wrapContent

class ItemProduct : AnkoComponent<Context> {

    lateinit var goodsImage: ImageView
    lateinit var goodsNameText: TextView
    lateinit var goodsCodeText: TextView
    lateinit var goodsDetailText: TextView
    lateinit var goodsPriceText: TextView
    lateinit var goodsCountText: TextView


    /**
     * Missing product fields show "--", but a null product leaves the price text null, so the
     * price view is blank. The count always gets an "x" prefix, e.g. proNumber 3 gives "x3" and a
     * null product gives "x0".
     */
    fun bind(product: Product?, verificationCancel: VerificationCancel?) {
        goodsImage.loadGoodsImage(product?.proImage)
        goodsCodeText.text = product?.proCode ?: "--"
        goodsNameText.text = product?.proName ?: "--"
        goodsDetailText.text = product?.proSku() ?: "--"
        goodsPriceText.text = product?.getPayText(verificationCancel)
        goodsCountText.text = "x${product?.proNumber ?: 0}"
    }

    override fun createView(ui: AnkoContext<Context>): View = with(ui) {
        linearLayout {
            lparams(matchParent, wrapContent)
            verticalPadding = dimen(R.dimen.size_5)
            horizontalPadding = dimen(R.dimen.size_15)

            // Assigned here so bind can reach the view later; the lparams make it a square of
            // size_70 on each side.
            goodsImage = imageView {

            }.lparams(width = dimen(R.dimen.size_70), height = dimen(R.dimen.size_70)) {

            }

            verticalLayout {
                // Limited to one line and cut with an ellipsis at the end, so a long name cannot
                // push the lines below it down.
                goodsNameText = textView {
                    maxLines = 1
                    textSizeDimen = R.dimen.text_t2_13pt
                    ellipsize = TextUtils.TruncateAt.END
                }

                goodsCodeText = textView {
                    textSizeDimen = R.dimen.text_t1_12pt
                    textColorResource = R.color.color_89949c

                }

                goodsDetailText = textView {
                    textSizeDimen = R.dimen.text_t1_12pt
                    textColorResource = R.color.color_89949c
                }

                // The FrameLayout stacks price and count in one line: price sits at the start and
                // count at the end, both centred vertically.
                frameLayout {
                    goodsPriceText = textView {
                        textSizeDimen = R.dimen.text_t2_13pt

                    }.lparams {
                        gravity = Gravity.START or Gravity.CENTER_VERTICAL
                    }

                    goodsCountText = textView {
                        textSizeDimen = R.dimen.text_t1_12pt
                        textColorResource = R.color.color_89949c
                        gravity = Gravity.END or Gravity.CENTER_VERTICAL
                    }.lparams {
                        gravity = Gravity.END or Gravity.CENTER_VERTICAL
                    }

                }.lparams(matchParent, wrapContent)
            }.lparams(matchParent, wrapContent) {
                // Keeps the text column size_10 away from the image.
                marginStart = dimen(R.dimen.size_10)
            }

        }
    }
}
