/*
 * Builds a wash order's action bar by adding views to a given Anko linear layout: two equal-width
 * tappable cells for calling the member and the after-sale line, followed by cancel actions chosen
 * by the order's fixedStatus. The builder is called as a function with an executor and the parent
 * layout. Every click listener it creates gets that same executor, so each action goes back to the
 * caller through it. When fixedStatus is 1, the bar holds a fixed-width cancel area plus a
 * pay-the-difference button. Any other value gets a single cancel button that fills the rest of
 * the bar.
 */
package com.dortano.haoban.app.ewash.model

import android.graphics.Color
import android.view.Gravity
import android.widget.LinearLayout
import com.dortano.haoban.app.ewash.R
import com.dortano.haoban.common.arms.modules.HBApp
import com.dortano.haoban.common.extension.buttonPrettyBackground
import com.dortano.haoban.common.extension.selectableItemBackground
import com.dortano.haoban.common.extension.sizeByRatio
import com.dortano.haoban.common.extension.textColorStr
import com.dortano.haoban.common.extension.textSizeDip
import org.jetbrains.anko._LinearLayout
import org.jetbrains.anko.backgroundColorResource
import org.jetbrains.anko.backgroundDrawable
import org.jetbrains.anko.button
import org.jetbrains.anko.dimen
import org.jetbrains.anko.imageView
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.textColorResource
import org.jetbrains.anko.textView
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.view
import kotlin.math.roundToInt

/**
 * detail is internal so that FixedPayClickListener can read it back from the builder when the
 * button is clicked.
 */
internal class StateLayoutBuilder(
        internal val detail: EWashOrderDetail
) : (IExecutor, _LinearLayout) -> Unit {
    /**
     * with(parent) makes each Anko call below add its view to parent, in the order written.
     */
    override fun invoke(executor: IExecutor, parent: _LinearLayout): Unit = with(parent) {
        // 按下可变色
        verticalLayout {
            // 设置背景为可选择的背景
            backgroundDrawable = context.selectableItemBackground()
            // Centres the icon and the label inside the cell both ways.
            gravity = Gravity.CENTER

            // 联系会员
            imageView {
                setImageResource(R.drawable.ic_vec_member)
            }.lparams {
                width = sizeByRatio(18)
                height = sizeByRatio(18)
            }

            textView {
                textColorStr = "#657184"
                textSizeDip = 12f
                text = "联系会员"
            }.lparams {
                topMargin = sizeByRatio(4)
            }

            // The listener is set on the whole cell, so a tap on the icon or on the label both
            // start the member call.
            setOnClickListener(CallMemberClickListener(detail, executor))
        }.lparams(width = (HBApp.resources.displayMetrics.widthPixels / 375f * 75f).roundToInt()) {
            height = matchParent
        }

        verticalLayout {
            // 设置背景为可选择的背景
            backgroundDrawable = context.selectableItemBackground()
            gravity = Gravity.CENTER


            // 联系售后
            imageView {
                setImageResource(R.drawable.ic_vec_after_sale)
            }.lparams {
                width = sizeByRatio(18)
                height = sizeByRatio(18)
            }

            textView {
                textColorStr = "#657184"
                textSizeDip = 12f
                text = "联系售后"
            }.lparams {
                topMargin = sizeByRatio(4)
            }

            // This cell uses the same width rule as the member cell, so the two contact cells are
            // always equally wide.
            setOnClickListener(StateCallServiceClickListener(executor))
        }.lparams(width = (HBApp.resources.displayMetrics.widthPixels / 375f * 75f).roundToInt()) {
            height = matchParent
        }

        // Any fixedStatus other than 1, including 0 or negative values, gets only a cancel button
        // that spans the remaining width.
        if (detail.fixedStatus != 1) {
            linearLayout {
                orientation = LinearLayout.HORIZONTAL
                // A divider one line_size wide separates the cancel area from the contact cells.
                view {
                    backgroundColorResource = R.color.divider_color
                }.lparams {
                    width = dimen(R.dimen.line_size)
                    height = matchParent
                }

                button {
                    // 取消订单
                    setBackgroundColor(Color.WHITE)
                    textColorResource = R.color.default_text_colors
                    textSizeDip = 17f
                    setOnClickListener(CancelOrderSecondaryClickListener(detail, executor))
                    text = "取消订单"
                }.lparams(width = matchParent, height = matchParent)
            }.lparams(width = matchParent, height = matchParent)
        } else {
            // With fixedStatus 1, the cancel area is limited to 112.5 of the 375 design units (405
            // px on a 1080-pixel screen), which leaves room for the pay-difference button.
            linearLayout {
                orientation = LinearLayout.HORIZONTAL
                view {
                    backgroundColorResource = R.color.divider_color
                }.lparams {
                    width = dimen(R.dimen.line_size)
                    height = matchParent
                }

                button {
                    // 取消订单
                    setBackgroundColor(Color.WHITE)
                    textColorResource = R.color.default_text_colors
                    textSizeDip = 17f
                    setOnClickListener(CancelOrderClickListener(detail, executor))
                    text = "取消订单"
                }.lparams(width = matchParent, height = matchParent)
            }.lparams(width = (HBApp.resources.displayMetrics.widthPixels / 375f * 112.5f).roundToInt()) {
                height = matchParent
            }

            button {
                // This button uses the styled button background instead of plain white, which sets
                // it apart from the cancel button.
                backgroundDrawable = buttonPrettyBackground()
                textSizeDip = 17f
                text = "补差价"
                // Passes the builder itself rather than detail, so the listener reads
                // builder.detail when clicked.
                setOnClickListener(FixedPayClickListener(this@StateLayoutBuilder, executor))

            }.lparams {
                width = matchParent
                height = matchParent
            }
        }
    }
}
