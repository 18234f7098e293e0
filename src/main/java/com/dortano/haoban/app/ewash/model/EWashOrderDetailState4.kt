/*
 * Fills a parent _LinearLayout with an order's bottom action bar: two equal icon-and-label columns
 * for contacting the member and after-sales, followed by one button. The class is a two-argument
 * function, so the caller supplies the IExecutor and parent at invoke time, while the order detail
 * comes from the constructor. That detail decides which button is shown, and each click listener
 * receives the executor to act on taps.
 */
package com.dortano.haoban.app.ewash.model

import android.view.Gravity

import com.dortano.haoban.app.ewash.R
import com.dortano.haoban.common.arms.modules.HBApp
import com.dortano.haoban.common.extension.buttonPrettyBackground
import com.dortano.haoban.common.extension.selectableItemBackground
import com.dortano.haoban.common.extension.textColorStr
import com.dortano.haoban.common.extension.textSizeDip
import com.dortano.haoban.common.extension.sizeByRatio

import kotlin.math.roundToInt

import org.jetbrains.anko.backgroundDrawable
import org.jetbrains.anko.button
import org.jetbrains.anko.imageView
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.textView
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko._LinearLayout

/**
 * 底部操作栏：联系会员、联系售后，以及补差价或确认签收
 */
class EWashOrderDetailState4(private val orderDetail: EWashOrderDetail) :
    Function2<IExecutor, _LinearLayout, Unit> {
    /**
     * Each call appends three new views to parent and removes none, so it is meant to run once per
     * layout.
     */
    override fun invoke(executor: IExecutor, parent: _LinearLayout) {
        parent.apply<_LinearLayout> {
            // The column's width is widthPixels / 375 * 75, rounded, which is one fifth of the
            // screen; a 1080-pixel-wide display gives 216 pixels, and the height matches the
            // parent.
            verticalLayout {
                backgroundDrawable = context.selectableItemBackground()
                gravity = Gravity.CENTER
                imageView(R.drawable.ic_vec_member) {

                }.lparams(sizeByRatio(18), sizeByRatio(18)) {

                }

                textView("联系会员") {
                    textColorStr = "#657184"
                    textSizeDip = 12f
                }.lparams {
                    topMargin = sizeByRatio(4)
                }

                // The listener is set on the column itself, so a tap on the icon, the label or the
                // padding all reach the member listener.
                this.setOnClickListener(EWashOrderDetailState4CallMemberViewListener(orderDetail, executor))
            }.lparams(
                (HBApp.resources.displayMetrics.widthPixels / 375f * 75f).roundToInt(),
                matchParent
            )

            verticalLayout {
                backgroundDrawable = context.selectableItemBackground()
                gravity = Gravity.CENTER
                imageView(R.drawable.ic_vec_after_sale) {

                }.lparams(sizeByRatio(18), sizeByRatio(18)) {

                }

                textView("联系售后") {
                    textColorStr = "#657184"
                    textSizeDip = 12f
                }.lparams {
                    topMargin = sizeByRatio(4)
                }

                // Unlike the member column, this listener gets only the executor, so nothing from
                // the order detail reaches it.
                this.setOnClickListener(EWashOrderDetailState4CallServiceViewListener(executor))
            }.lparams(
                (HBApp.resources.displayMetrics.widthPixels / 375f * 75f).roundToInt(),
                matchParent
            )

            // Exactly one of the two buttons is added; both share style and full size and differ
            // only in label and listener.
            if (orderDetail.shouldFixedPrice) {
                button("补差价") {
                    backgroundDrawable = buttonPrettyBackground()
                    textSizeDip = 17f

                    // The listener receives the order detail and the executor.
                    this.setOnClickListener(EWashOrderDetailState4FixedPayListener(orderDetail, executor))
                }.lparams(matchParent, matchParent)
            } else {
                // 收货确认按钮
                button("确认签收") {
                    backgroundDrawable = buttonPrettyBackground()
                    textSizeDip = 17f

                    // Like the fix-price branch, this listener receives the order detail.
                    this.setOnClickListener(EWashOrderDetailState4MaskOrderReceiveListener(orderDetail, executor))
                }.lparams(matchParent, matchParent)
            }

        }
    }
}
