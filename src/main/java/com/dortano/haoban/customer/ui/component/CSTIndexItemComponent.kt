/*
 * Builds one customer row of a list as an Anko view tree: a rounded avatar with a small chat dot,
 * then a text column with name and car number, clerk name, last spend time, spend totals, and
 * either distance or birthday. Sizes are scaled from screen width (against a 375 base) or from
 * density, and text sizes and the avatar are further multiplied by scale. Each observe block fills
 * its view from the customer it is handed. A tap reads data and forwards its parts to listener.
 * isNearly switches the lower right text between nearby distance and birthday, and leaves the
 * clerk text unset.
 */
package com.dortano.haoban.customer.ui.component

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.lifecycle.LifecycleOwner
import com.dortano.haoban.common.arms.modules.HBApp
import com.dortano.haoban.common.extension.centerVertical
import com.dortano.haoban.common.extension.color
import com.dortano.haoban.common.extension.createGradientDrawable
import com.dortano.haoban.common.extension.cropRound
import com.dortano.haoban.common.extension.density
import com.dortano.haoban.common.extension.hide
import com.dortano.haoban.common.widget.anko.horizontalLayout
import com.dortano.haoban.common.extension.ifNull
import com.dortano.haoban.common.extension.ifNullOrEmpty
import com.dortano.haoban.common.extension.loadCustomerAvatar
import com.dortano.haoban.common.extension.selectableItemBackground
import com.dortano.haoban.common.extension.show
import com.dortano.haoban.common.extension.textSizeDip
import com.dortano.haoban.customer.R
import com.dortano.haoban.customer.model.Customer
import kotlin.math.roundToInt
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.backgroundColorResource
import org.jetbrains.anko.backgroundDrawable
import org.jetbrains.anko.frameLayout
import org.jetbrains.anko.horizontalMargin
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.imageView
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.textColorResource
import org.jetbrains.anko.textView
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.verticalPadding
import org.jetbrains.anko.view

class CSTIndexItemComponent(
    val scale: Float = 1f,
    val isNearly: Boolean = false,
    val listener: (Customer, Int) -> Unit,
    lifecycle: LifecycleOwner
) : CSTItem(lifecycle) {

    /**
     * Only delegates to createDisplayUI, so the view tree is built in one place.
     */
    override fun onCreateView(ui: AnkoContext<Context>): View {
        return createDisplayUI(ui)
    }

    private fun createDisplayUI(ui: AnkoContext<Context>): View = with(ui) {
        horizontalLayout {
            backgroundDrawable = selectableItemBackground
            // Padding is proportional to screen width, not density. On a 1080 px wide screen: 1080
            // / 375 = 2.88, times 15 = 43.2, which rounds to 43 px. The vertical padding below
            // becomes 2.88 × 10 = 28.8, which rounds to 29 px.
            horizontalPadding = (HBApp.resources.displayMetrics.widthPixels / 375f * 15).roundToInt()
            verticalPadding = (HBApp.resources.displayMetrics.widthPixels / 375f * 10).roundToInt()
            frameLayout {
                imageView {
                    // Corner radius is 4 dp converted to pixels by multiplying by density.
                    cropRound(HBApp.resources.displayMetrics.density * 4)
                    // The image source is thirdImgUrl of the observed customer.
                    observe { loadCustomerAvatar(it.thirdImgUrl) }
                }.lparams(
                    (HBApp.resources.displayMetrics.density * (scale * 48)).roundToInt(),
                    (HBApp.resources.displayMetrics.density * (48 * scale)).roundToInt()
                ) {
                    // Top and right margins of 2 dp pull the avatar away from the frame's top-end
                    // corner. This lets the 8 dp dot gravitated there overlap the avatar's corner.
                    topMargin = (HBApp.resources.displayMetrics.density * 2).roundToInt()
                    rightMargin = (HBApp.resources.displayMetrics.density * 2).roundToInt()
                }
                // The dot uses an oval deep green drawable, sized 8 dp square below.
                view {
                    backgroundDrawable = createGradientDrawable(
                        color(R.color.deep_green),
                        GradientDrawable.OVAL, null, null, null, null, null,
                        density
                    )
                    observe {
                        // canChat is compared to true, so both null and false hide the dot.
                        if (it.canChat == true) {
                            show()
                        } else {
                            hide()
                        }
                    }
                }.lparams(
                    (HBApp.resources.displayMetrics.density * 8).roundToInt(),
                    (HBApp.resources.displayMetrics.density * 8).roundToInt()
                ) {
                    gravity = Gravity.TOP or Gravity.END
                }
            }
            // The text column is stored in lineView as well as added to the row.
            lineView = verticalLayout {
                relativeLayout {
                    // The ids are generated at runtime because the RelativeLayout rules below need
                    // ids. leftId is referenced in a rule before the view carrying it is created,
                    // which works since rules are resolved at layout time.
                    val leftId = View.generateViewId()
                    val rowId = View.generateViewId()
                    horizontalLayout {
                        id = rowId
                        gravity = Gravity.BOTTOM
                        textView {
                            textSizeDip = (16f * scale)
                            // maxEms 6 with one line and end ellipsis keeps a long name from
                            // pushing the car number off the row.
                            maxEms = 6
                            maxLines = 1
                            ellipsize = TextUtils.TruncateAt.END
                            observe { text = it.name }
                        }
                        textView {
                            textSizeDip = (12f * scale)
                            maxLines = 1
                            textColorResource = R.color.c3_color
                            ellipsize = TextUtils.TruncateAt.END
                            observe {
                                // A null carNum becomes the text "null" through string
                                // concatenation.
                                text = "NO." + it.carNum
                            }
                        }.lparams {
                            leftMargin = (HBApp.resources.displayMetrics.density * 6).roundToInt()
                        }
                    }.lparams {
                        addRule(RelativeLayout.ALIGN_PARENT_START)
                        // START_OF leftId makes the name row stop before the right-hand clerk
                        // text, so the clerk text keeps its width and the row ellipsizes instead.
                        addRule(RelativeLayout.START_OF, leftId)
                        rightMargin = (HBApp.resources.displayMetrics.widthPixels / 375f * 12).roundToInt()
                    }
                    textView {
                        id = leftId
                        maxEms = 5
                        maxLines = 1
                        ellipsize = TextUtils.TruncateAt.END
                        textSizeDip = (12f * scale)
                        textColorResource = R.color.c3_color
                        // When isNearly is true no observer is attached, so this text stays empty
                        // while still taking its place in the layout.
                        if (!isNearly) {
                            observe {
                                // A null or empty clerkName falls back to a fixed label.
                                text = it.clerkName.ifNullOrEmpty("无归属")
                            }
                        }
                    }.lparams {
                        addRule(RelativeLayout.ALIGN_PARENT_END)
                        // Bottom-aligning to the row makes this smaller text sit on the same
                        // baseline area as the name row rather than at the top.
                        addRule(RelativeLayout.ALIGN_BOTTOM, rowId)
                    }
                }.lparams(matchParent) {
                }
                textView {
                    textColorResource = R.color.c3_color
                    textSizeDip = (12f * scale)
                    maxLines = 1
                    ellipsize = TextUtils.TruncateAt.END
                    observe {
                        // The last spend time is placed into a template string as is, so a null
                        // value shows as "null".
                        text = "最近消费：${it.lastCostTime}"
                    }
                }.lparams { topMargin = (HBApp.resources.displayMetrics.density * 4).roundToInt() }
                relativeLayout {
                    val leftId = View.generateViewId()
                    val rowId = View.generateViewId()

                    horizontalLayout {
                        id = rowId
                        // The rule vertically centers this row within the RelativeLayout.
                        centerVertical()
                        textView {
                            textSizeDip = (12f * scale)
                            textColorResource = R.color.c3_color
                            observe {
                                // A null costTimes shows as 0 via ifNull.
                                text = "总消费：${it.costTimes.ifNull(0)}次"
                            }
                        }
                        // A thin vertical divider, 0.6 dp wide and 12 dp tall, separates count
                        // from amount. With density 3 its width is 1.8, which rounds to 2 px.
                        view {
                            backgroundColorResource = R.color.divider_color
                        }.lparams(
                            (HBApp.resources.displayMetrics.density * 0.6f).roundToInt(),
                            (HBApp.resources.displayMetrics.density * 12).roundToInt()
                        ) {
                            // The horizontal margin is 4 units of the width-based scale. On a 1080
                            // px screen that is 11.52, which rounds to 12 px on each side.
                            horizontalMargin = (HBApp.resources.displayMetrics.widthPixels / 375f * 4).roundToInt()
                        }
                        textView {
                            textSizeDip = (12f * scale)
                            textColorResource = R.color.c3_color
                            observe {
                                text = "￥${it.costFee}"
                            }
                        }
                    }.lparams {
                        addRule(RelativeLayout.ALIGN_PARENT_START)
                        addRule(RelativeLayout.START_OF, leftId)
                        rightMargin = (HBApp.resources.displayMetrics.widthPixels / 375f * 12).roundToInt()
                    }

                    textView {
                        id = leftId
                        textSizeDip = (12f * scale)
                        // The color is fixed at creation from isNearly, not per bind.
                        textColorResource =
                            if (isNearly) R.color.default_text_colors else R.color.c3_color
                        observe {
                            if (isNearly) {
                                // Distance text falls back to "--" when null or empty.
                                text = it.nearbyStoreDistStr.ifNullOrEmpty("--")
                            } else {
                                it.birthdayDesc.apply {
                                    // Only mode 0 shows the birthday icon at the start. Any other
                                    // mode clears all compound drawables, so an icon from an
                                    // earlier value does not linger when a later one has a
                                    // different mode.
                                    when (mode) {
                                        0 -> setCompoundDrawablesWithIntrinsicBounds(
                                            R.drawable.ic_vec_birthday, 0, 0, 0
                                        )
                                        else -> setCompoundDrawablesWithIntrinsicBounds(
                                            0,
                                            0,
                                            0,
                                            0
                                        )
                                    }
                                    // format on birthdayDesc supplies the displayed text in both
                                    // modes.
                                    text = format
                                }
                            }
                        }
                    }.lparams {
                        addRule(RelativeLayout.ALIGN_PARENT_END)
                        addRule(RelativeLayout.ALIGN_BOTTOM, rowId)
                    }
                }.lparams(matchParent) {
                    topMargin = (HBApp.resources.displayMetrics.density * 4).roundToInt()
                }
            }.lparams(matchParent) {
                // The column's left gap from the avatar is 12 width units, about 35 px on a 1080
                // px screen.
                leftMargin = (HBApp.resources.displayMetrics.widthPixels / 375f * 12).roundToInt()
            }
            setOnClickListener {
                // A null data value makes the tap do nothing. Otherwise the pair is unpacked so
                // that its second element goes first, as the Customer, and its first element goes
                // second, as the Int, matching listener's parameter order.
                data.value?.let { listener.invoke(it.second, it.first) }
            }
            // The row fills the parent width and wraps its height. This is set last on the root,
            // since it has no parent lparams call.
            layoutParams = LinearLayout.LayoutParams(matchParent, LinearLayout.LayoutParams.WRAP_CONTENT)
        }
    }
}
