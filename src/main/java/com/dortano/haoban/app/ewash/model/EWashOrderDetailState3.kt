/*
 * Fills the supplied _LinearLayout with the action views for an order in this state, picking one
 * of two layouts from detail.shouldFixedPrice. The class is itself a function of (IExecutor,
 * _LinearLayout), so a caller builds it around a detail and invokes it with the parent to fill.
 * Each view's click is forwarded to the executor, through call or fixedPay, and does no work of
 * its own. Views are appended to the parent, so invoking it twice on the same parent adds a second
 * set.
 */
package com.dortano.haoban.app.ewash.model

import android.view.Gravity
import com.dortano.haoban.app.ewash.R
import com.dortano.haoban.common.arms.modules.HBApp
import com.dortano.haoban.common.extension.buttonPrettyBackground
import com.dortano.haoban.common.extension.selectableItemBackground
import com.dortano.haoban.common.extension.sizeByRatio
import com.dortano.haoban.common.extension.textColorStr
import com.dortano.haoban.common.extension.textSizeDip
import kotlin.math.roundToInt
import org.jetbrains.anko._LinearLayout
import org.jetbrains.anko.backgroundDrawable
import org.jetbrains.anko.button
import org.jetbrains.anko.imageView
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.textView
import org.jetbrains.anko.verticalLayout

/**
 * Click lambdas capture detail, so the member phone is read when a click happens, not when the
 * views are built.
 */
internal class EWashOrderDetailState3(internal val detail: EWashOrderDetail) : (IExecutor, _LinearLayout) -> Unit {

    override fun invoke(executor: IExecutor, parent: _LinearLayout) {
        with(parent) {
            // When a price difference is due, two narrow contact columns leave the rest of the row
            // to the pay button. Otherwise the member column takes half the width and the
            // after-sales column takes the rest.
            if (detail.shouldFixedPrice) {
                // On a 1080-pixel-wide screen, 1080 / 375 * 75 gives a column 216 px wide.
                parent.verticalLayout {
                    backgroundDrawable = context.selectableItemBackground()
                    gravity = Gravity.CENTER

                    imageView(R.drawable.ic_vec_member).lparams(sizeByRatio(18), sizeByRatio(18))

                    textView {
                        text = "联系会员"
                        textColorStr = "#657184"
                        textSizeDip = 12f
                    }.lparams {
                        topMargin = sizeByRatio(4)
                    }

                    setOnClickListener {
                        executor.call(detail.memberPhone)
                    }
                    // Width scaled from a 375-wide design to the screen width
                }.lparams((HBApp.resources.displayMetrics.widthPixels / 375f * 75).roundToInt(), matchParent)

                // Same width formula as the member column, so the two columns match.
                parent.verticalLayout {
                    backgroundDrawable = context.selectableItemBackground()
                    gravity = Gravity.CENTER

                    imageView(R.drawable.ic_vec_after_sale).lparams(sizeByRatio(18), sizeByRatio(18))

                    textView {
                        text = "联系售后"
                        textColorStr = "#657184"
                        textSizeDip = 12f
                    }.lparams {
                        topMargin = sizeByRatio(4)
                    }

                    setOnClickListener {
                        // Dials a fixed number that does not depend on detail.
                        executor.call("400-0000000")
                    }
                }.lparams((HBApp.resources.displayMetrics.widthPixels / 375f * 75).roundToInt(), matchParent)

                // Being matchParent and added last, the button takes the width left after the two
                // 75-unit columns.
                parent.button("补差价") {
                    backgroundDrawable = buttonPrettyBackground()
                    textSizeDip = 17f

                    setOnClickListener {
                        // fixedPay receives the whole detail rather than just an amount.
                        executor.fixedPay(detail)
                    }
                }.lparams(width = matchParent, height = matchParent)
            } else {
                // With 187.5 of the 375 design units, a 1080-pixel screen gives 540 px, half the
                // row.
                parent.verticalLayout {
                    backgroundDrawable = context.selectableItemBackground()
                    gravity = Gravity.CENTER

                    imageView(R.drawable.ic_vec_member).lparams(sizeByRatio(18), sizeByRatio(18))

                    textView {
                        text = "联系会员"
                        textColorStr = "#657184"
                        textSizeDip = 12f
                    }.lparams {
                        topMargin = sizeByRatio(4)
                    }

                    setOnClickListener {
                        executor.call(detail.memberPhone)
                    }
                }.lparams((HBApp.resources.displayMetrics.widthPixels / 375f * 187.5f).roundToInt(), matchParent)

                // matchParent as the last child fills whatever the member column leaves.
                parent.verticalLayout {
                    backgroundDrawable = context.selectableItemBackground()
                    gravity = Gravity.CENTER

                    imageView(R.drawable.ic_vec_after_sale).lparams(sizeByRatio(18), sizeByRatio(18))

                    textView {
                        text = "联系售后"
                        textColorStr = "#657184"
                        textSizeDip = 12f
                    }.lparams {
                        topMargin = sizeByRatio(4)
                    }

                    setOnClickListener {
                        executor.call("400-0000000")
                    }
                }.lparams(width = matchParent, height = matchParent)
            }
        }

    }
}
