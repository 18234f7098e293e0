/*
 * Builds a single coupon card as the activity's content, using Anko's view DSL in onCreate. A
 * CardVoucherLayout with a white colour and density-scaled padding holds an inner vertical layout
 * with a stroked background. That layout stacks a row, with an icon at the start and a condition
 * label pinned to the end, above a validity label. The icon size and card width are fixed
 * fractions of the screen width, so they scale with the device and not with density.
 */
package com.dortano.haoban.message

import android.graphics.Color
import android.os.Bundle
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.dortano.haoban.common.arms.modules.HBApp
import com.dortano.haoban.common.extension.Stroke
import com.dortano.haoban.common.extension.buttonPrettyBackground
import com.dortano.haoban.common.extension.createGradientDrawable
import com.dortano.haoban.common.extension.density
import com.dortano.haoban.common.extension.textColorStr
import com.dortano.haoban.common.extension.textSizeDip
import com.dortano.haoban.common.ui.act.BaseAct
import com.dortano.haoban.common.widget.CardVoucherLayout
import kotlin.math.roundToInt
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.custom.customView
import org.jetbrains.anko.dip
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.imageView
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.textView
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.verticalPadding
import org.jetbrains.anko._LinearLayout

class CouponAct : BaseAct() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Anko's Activity customView runs this block and then sets the view as the activity's
        // content, so the layout params set at the end of the block apply to the root.
        customView<CardVoucherLayout> {
            background = buttonPrettyBackground()
            setShape(2)
            orientation = LinearLayout.VERTICAL
            setColor(Color.WHITE)

            // Converts 6 dp to pixels by hand, for example density 2.75 gives 16.5, which
            // roundToInt makes 17 px.
            HBApp.resources.displayMetrics.density.times(6).roundToInt().let {
                horizontalPadding = it
            }
            HBApp.resources.displayMetrics.density.times(4).roundToInt().let {
                verticalPadding = it
            }

            verticalLayout {
                HBApp.resources.displayMetrics.density.times(9).roundToInt().let {
                    horizontalPadding = it
                }

                HBApp.resources.displayMetrics.density.times(6).roundToInt().let {
                    verticalPadding = it
                }

                // The drawable draws only a stroke around the inner layout, using the shared
                // Stroke settings and the current density.
                this.background = createGradientDrawable(
                    null, 0, null, null, Stroke(0.6f, 0xff96c1fc.toInt(), 4f, 4f), null, null, density
                )

                relativeLayout {
                    // Theme 0 means no theme wrapper, so this LinearLayout keeps default
                    // RelativeLayout params and sits at the top-start corner of the row.
                    ankoView(::_LinearLayout, 0) {
                        orientation = LinearLayout.HORIZONTAL

                        imageView(R.drawable.ic_vec_jyb).let {
                            // Side is 30/375 of the screen width, for example 1080 px gives 2.88 ×
                            // 30 = 86.4, which rounds to 86 px.
                            val dp30 = (HBApp.resources.displayMetrics.widthPixels / 375f) * 30f
                            it.layoutParams = LinearLayout.LayoutParams(dp30.roundToInt(), dp30.roundToInt())
                        }
                    }

                    textView {
                        textColorStr = "#ACCDFD"
                        textSizeDip = 10f
                        text = "满400元可使用"
                    }.layoutParams = RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    ).apply {
                        this.addRule(RelativeLayout.CENTER_VERTICAL)
                        this.addRule(RelativeLayout.ALIGN_PARENT_END)
                    }
                }

                textView {
                    setTextColor(Color.WHITE)
                    textSizeDip = 10f
                    layoutParams = ViewGroup.MarginLayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    ).apply {
                        // Anko's dip converts 6 dp to pixels, spacing this label below the row.
                        topMargin = context.dip(6)
                    }
                    text = "有效期至 2019.11.01"
                }
            }

            // Card width is 190/375 of the screen width, for example 1080 px gives 547.2, which
            // rounds to 547 px, and the height wraps content.
            val dp190: Float = (HBApp.resources.displayMetrics.widthPixels / 375f) * 190
            this.layoutParams = ViewGroup.LayoutParams(dp190.roundToInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }
}
