/*
 * Builds an order's bottom action row by appending four children to a supplied _LinearLayout: two
 * icon-and-label tap areas, a divider-plus-cancel block, and a pay button. Each child gets a small
 * listener object holding the detail or this instance plus the IExecutor, which does the real work
 * when tapped. Fixed widths come from the live screen width at build time.
 */
package com.dortano.haoban.app.ewash.model

import android.graphics.Color
import android.view.Gravity
import android.widget.LinearLayout

import com.dortano.haoban.app.ewash.R
import com.dortano.haoban.common.arms.modules.HBApp
import com.dortano.haoban.common.extension.selectableItemBackground
import com.dortano.haoban.common.extension.buttonPrettyBackground
import com.dortano.haoban.common.extension.setTextColorStr
import com.dortano.haoban.common.extension.setTextSizeDip
import com.dortano.haoban.common.extension.sizeByRatio

import org.jetbrains.anko.backgroundColorResource
import org.jetbrains.anko.backgroundDrawable
import org.jetbrains.anko.button
import org.jetbrains.anko.dimen
import org.jetbrains.anko.imageView
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.textColorResource
import org.jetbrains.anko.textView
import org.jetbrains.anko.view
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.wrapContent
import org.jetbrains.anko._LinearLayout
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.custom.ankoView

import kotlin.jvm.internal.Lambda
import kotlin.math.roundToInt

/**
 * Acts as a two-argument function, so callers invoke it with the executor and the row to fill;
 * detail stays public because PayOnClick reads it back through this instance.
 */
class EWashOrderDetailState2(val detail: EWashOrderDetail) : Lambda<Unit>(2), (IExecutor, _LinearLayout) -> Unit {
    override fun invoke(executor: IExecutor, parent: _LinearLayout) {
        with(parent) {
            // Children are appended to parent in the order written here, and that order fixes
            // their position on screen.
            parent.verticalLayout {
                backgroundDrawable = context.selectableItemBackground()
                gravity = Gravity.CENTER

                imageView(R.drawable.ic_vec_member)
                        .lparams(width = sizeByRatio(18), height = sizeByRatio(18))

                textView {
                    setTextColorStr("#657184")
                    setTextSizeDip(12f)
                    text = "联系会员"
                }.lparams(width = wrapContent, height = wrapContent) {
                    topMargin = sizeByRatio(4)
                }

                // The member's phone number is looked up from detail only when tapped, not while
                // the row is built.
                setOnClickListener(State2CallMemberOnClick(detail, executor))
            // widths are scaled from a 375-wide design
            }.lparams(width = (HBApp.resources.displayMetrics.widthPixels / 375f * 75f).roundToInt(), height = matchParent)

            parent.verticalLayout {
                backgroundDrawable = context.selectableItemBackground()
                gravity = Gravity.CENTER

                imageView(R.drawable.ic_vec_after_sale)
                        .lparams(width = sizeByRatio(18), height = sizeByRatio(18))

                textView {
                    setTextColorStr("#657184")
                    setTextSizeDip(12f)
                    text = "联系售后"
                }.lparams(width = wrapContent, height = wrapContent) {
                    topMargin = sizeByRatio(4)
                }

                setOnClickListener(State2CallServiceOnClick(executor))
            }.lparams(width = (HBApp.resources.displayMetrics.widthPixels / 375f * 75f).roundToInt(), height = matchParent)

            // A _LinearLayout built through ankoView with theme 0 applies no theme override; it is
            // set horizontal so the divider and button sit side by side.
            parent.ankoView({ _LinearLayout(it) }, theme = 0) {
                orientation = LinearLayout.HORIZONTAL

                view {
                    backgroundColorResource = R.color.divider_color
                }.lparams(width = dimen(R.dimen.line_size), height = matchParent)

                button {
                    backgroundColor = Color.WHITE
                    textColorResource = R.color.default_text_colors
                    setTextSizeDip(17f)
                    setOnClickListener(CancelOrderOnClick(detail, executor))
                    text = "取消订单"
                }.lparams(width = matchParent, height = matchParent)

            }.lparams(width = (HBApp.resources.displayMetrics.widthPixels / 375f * 112.5f).roundToInt(), height = matchParent)

            parent.button {
                backgroundDrawable = buttonPrettyBackground()
                setTextSizeDip(17f)

                // Passes this instance rather than detail, so PayOnClick reads outer.detail at tap
                // time.
                setOnClickListener(PayOnClick(this@EWashOrderDetailState2, executor))

                text = "立即支付"
            }.lparams(width = matchParent, height = matchParent)
        }
    }
}
