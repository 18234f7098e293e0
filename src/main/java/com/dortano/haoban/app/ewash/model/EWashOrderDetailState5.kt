/*
 * Builds the bottom action controls of an order detail for one state by adding views to the given
 * parent through Anko builders. It is called as a function with an IExecutor and the parent, and
 * the owner's shouldFixedPrice flag picks one of two layouts. Both layouts add a member-contact
 * column and an after-sales column, each an 18-unit icon over a grey 12dip label, whose clicks go
 * to executor.callMember and executor.callService. Only the fixed-price layout adds a third
 * control, a button whose click sends the order number and an outstanding amount to
 * executor.fixOrderPrice.
 */
package com.dortano.haoban.app.ewash.model

import android.view.Gravity
import android.widget.LinearLayout

import com.dortano.haoban.app.ewash.R
import com.dortano.haoban.common.arms.modules.HBApp
import com.dortano.haoban.common.extension.buttonPrettyBackground
import com.dortano.haoban.common.extension.selectableItemBackground
import com.dortano.haoban.common.extension.setTextColorStr
import com.dortano.haoban.common.extension.setTextSizeDip
import com.dortano.haoban.common.extension.sizeByRatio

import kotlin.math.roundToInt

import org.jetbrains.anko._LinearLayout
import org.jetbrains.anko.backgroundDrawable
import org.jetbrains.anko.button
import org.jetbrains.anko.imageView
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.textView
import org.jetbrains.anko.verticalLayout

internal class EWashOrderDetailState5(internal val owner: EWashOrderDetail) :
    Function2<IExecutor, _LinearLayout, Unit> {
    override fun invoke(executor: IExecutor, parent: _LinearLayout) {
        // The flag is read once, when the views are built, so the layout does not change if it
        // flips later.
        if (owner.shouldFixedPrice) {
            // Widths are scaled from a 375-wide design
            val screenWidth =
                HBApp.resources.run { displayMetrics.widthPixels }.toFloat()
            // The column is 75 of the 375 design units wide: on a 1080-pixel screen, 1080 / 375 *
            // 75 = 216 after roundToInt.
            parent.verticalLayout {
                backgroundDrawable = context.selectableItemBackground()
                setGravity(Gravity.CENTER)
                imageView {
                    setImageResource(R.drawable.ic_vec_member)
                }.lparams(sizeByRatio(18), sizeByRatio(18))
                textView("联系会员") {
                    setTextColorStr("#657184")
                    setTextSizeDip(12f)
                }.lparams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT) {
                    topMargin = sizeByRatio(4)
                }
                // callMember gets the whole owner, while callService in the next column gets no
                // argument.
                setOnClickListener {
                    executor.callMember(owner)
                }
            }.layoutParams = LinearLayout.LayoutParams(
                (screenWidth / 375f * 75f).roundToInt(),
                matchParent
            )

            parent.verticalLayout {
                backgroundDrawable = context.selectableItemBackground()
                setGravity(Gravity.CENTER)
                imageView {
                    setImageResource(R.drawable.ic_vec_after_sale)
                }.lparams(sizeByRatio(18), sizeByRatio(18))
                textView("联系售后") {
                    setTextColorStr("#657184")
                    setTextSizeDip(12f)
                }.lparams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT) {
                    topMargin = sizeByRatio(4)
                }
                setOnClickListener {
                    executor.callService()
                }
            }.layoutParams = LinearLayout.LayoutParams(
                (screenWidth / 375f * 75f).roundToInt(),
                matchParent
            )

            // The button's layout params are matchParent in both directions.
            parent.button("补差价") {
                backgroundDrawable = buttonPrettyBackground()
                setTextSizeDip(17f)
                setOnClickListener {
                    // The amount is expectedTotal minus totalAmount minus unpay plus
                    // processingFee, read at click time: 100 - 80 - 5 + 2 = 17.
                    executor.fixOrderPrice(
                        owner.orderNum,
                        owner.expectedTotal - owner.totalAmount - owner.unpay + owner.processingFee
                    )
                }
            }.layoutParams = LinearLayout.LayoutParams(matchParent, matchParent)
        } else {
            // 187.5 is half of 375, so the member column takes half the screen: 1080 pixels gives
            // 540.
            val screenWidth =
                HBApp.resources.run { displayMetrics.widthPixels }.toFloat()
            parent.verticalLayout {
                backgroundDrawable = context.selectableItemBackground()
                setGravity(Gravity.CENTER)
                imageView {
                    setImageResource(R.drawable.ic_vec_member)
                }.lparams(sizeByRatio(18), sizeByRatio(18))
                textView("联系会员") {
                    setTextColorStr("#657184")
                    setTextSizeDip(12f)
                }.lparams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT) {
                    topMargin = sizeByRatio(4)
                }
                setOnClickListener {
                    executor.callMember(owner)
                }
            }.layoutParams = LinearLayout.LayoutParams(
                (screenWidth / 375f * 187.5f).roundToInt(),
                matchParent
            )

            // Unlike the member column, the after-sales column is given matchParent width rather
            // than a computed share.
            parent.verticalLayout {
                backgroundDrawable = context.selectableItemBackground()
                setGravity(Gravity.CENTER)
                imageView {
                    setImageResource(R.drawable.ic_vec_after_sale)
                }.lparams(sizeByRatio(18), sizeByRatio(18))
                textView("联系售后") {
                    setTextColorStr("#657184")
                    setTextSizeDip(12f)
                }.lparams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT) {
                    topMargin = sizeByRatio(4)
                }
                setOnClickListener {
                    executor.callService()
                }
            }.layoutParams = LinearLayout.LayoutParams(matchParent, matchParent)
        }
    }
}
