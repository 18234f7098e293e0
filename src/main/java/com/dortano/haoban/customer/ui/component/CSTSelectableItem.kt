/*
 * Builds a customer list row from left to right: a selection indicator, an avatar with a small
 * chat dot, and a column of text lines. Sizes come either from screen density times scale or from
 * a fraction of the screen width based on a 375-wide design. Each value that depends on the
 * customer is set inside an observe block that receives the bound item. Selection flows in both
 * directions: the isSelected callback sets the row's selected state in observe, and a click
 * changes that state and reports it through listener.
 */
package com.dortano.haoban.customer.ui.component

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.RelativeLayout
import androidx.lifecycle.LifecycleOwner
import com.dortano.haoban.common.arms.modules.HBApp
import com.dortano.haoban.common.extension.Stroke
import com.dortano.haoban.common.extension.centerVertical
import com.dortano.haoban.common.extension.cropRound
import com.dortano.haoban.common.extension.createGradientDrawable
import com.dortano.haoban.common.extension.createStateListDrawable
import com.dortano.haoban.common.extension.color
import com.dortano.haoban.common.extension.density
import com.dortano.haoban.common.extension.getDrawable
import com.dortano.haoban.common.extension.hide
import com.dortano.haoban.common.widget.anko.horizontalLayout
import com.dortano.haoban.common.extension.ifNull
import com.dortano.haoban.common.extension.ifNullOrEmpty
import com.dortano.haoban.common.extension.loadCustomerAvatar
import com.dortano.haoban.common.extension.selectableItemBackground
import com.dortano.haoban.common.extension.show
import com.dortano.haoban.common.extension.sizeByRatio
import com.dortano.haoban.common.extension.textSizeDip
import com.dortano.haoban.customer.R
import com.dortano.haoban.customer.model.Customer
import kotlin.math.roundToInt
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.backgroundColorResource
import org.jetbrains.anko.backgroundDrawable
import org.jetbrains.anko.dip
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

/**
 * 可勾选的客户列表项，支持单选与多选
 */
class CSTSelectableItem(
    val scale: Float = 1f,
    val multi: Boolean = false,
    val listener: (Customer, Boolean) -> Unit,
    val isSelected: (Customer) -> Boolean,
    lifecycle: LifecycleOwner
) : CSTItem(lifecycle) {

    /**
     * The layout is built once here; only the observe blocks and the click handler read customer
     * data.
     */
    override fun onCreateView(ui: AnkoContext<Context>): View = with(ui) {
        horizontalLayout {
            backgroundDrawable = selectableItemBackground
            // 按 375 宽的设计稿等比换算
            horizontalPadding = (HBApp.resources.displayMetrics.widthPixels / 375f * 15).roundToInt()
            verticalPadding = (HBApp.resources.displayMetrics.widthPixels / 375f * 10).roundToInt()

            // 定义选中状态
            observe { isSelected = this@CSTSelectableItem.isSelected(it) }

            // This block holds the indicator and the avatar, centred vertically against the taller
            // text column.
            horizontalLayout {
                centerVertical()
                imageView {
                    // Copies the pressed and selected state from its parent, so the drawable
                    // follows the row.
                    isDuplicateParentStateEnabled = true
                    // In multi mode the indicator uses the check_box resource. In single mode it
                    // is drawn in code as an outlined circle, or a filled deep_green circle with a
                    // tick when selected.
                    if (multi) {
                        setBackgroundResource(R.drawable.check_box)
                    } else {
                        backgroundDrawable = createStateListDrawable(
                            normal = createGradientDrawable(
                                shape = GradientDrawable.OVAL,
                                stroke = Stroke(0.8f, color(R.color.c2_color))
                            ),
                            selected = LayerDrawable(
                                arrayOf(
                                    createGradientDrawable(
                                        color = color(R.color.deep_green),
                                        shape = GradientDrawable.OVAL
                                    ),
                                    getDrawable(R.drawable.ic_vec_right)
                                )
                            ).apply {
                                val inset = dip(4)
                                // Layer 1 is the tick icon. Insetting it 4dp on every side keeps
                                // it inside the filled circle instead of stretching to its edge.
                                setLayerInset(1, inset, inset, inset, inset)
                            }
                        )
                    }
                }.lparams(width = sizeByRatio(22), height = sizeByRatio(22))

                frameLayout {
                    imageView {
                        // Passes 4dp converted to pixels, so 12 at density 3.
                        cropRound(HBApp.resources.displayMetrics.density * 4)
                        // The lambda parameter is the bound customer despite its name; its
                        // thirdImgUrl is the avatar source.
                        observe { url -> loadCustomerAvatar(url.thirdImgUrl) }
                    }.lparams(
                        width = (HBApp.resources.displayMetrics.density * (scale * 48)).roundToInt(),
                        height = (HBApp.resources.displayMetrics.density * (48 * scale)).roundToInt()
                    ) {
                        // The top and right margins leave room in the frame's top-end corner,
                        // where the 8dp dot is placed so it overlaps the avatar's corner.
                        topMargin = (HBApp.resources.displayMetrics.density * 4).roundToInt()
                        rightMargin = (HBApp.resources.displayMetrics.density * 4).roundToInt()
                    }
                    view {
                        backgroundDrawable = createGradientDrawable(
                            color(R.color.deep_green),
                            GradientDrawable.OVAL,
                            null,
                            null,
                            null,
                            null,
                            null,
                            density
                        )
                        observe {
                            // Comparing with true treats a null canChat as false, which hides the
                            // dot.
                            if (it.canChat == true) {
                                show()
                            } else {
                                hide()
                            }
                        }
                    }.lparams(
                        width = (HBApp.resources.displayMetrics.density * 8).roundToInt(),
                        height = (HBApp.resources.displayMetrics.density * 8).roundToInt()
                    ) {
                        gravity = Gravity.END or Gravity.TOP
                    }
                }.lparams {
                    // The gap between the indicator and the avatar is 16/375 of the screen width.
                    leftMargin = (HBApp.resources.displayMetrics.widthPixels / 375f * 16).roundToInt()
                }
            }

            verticalLayout {
                relativeLayout {
                    // Fresh ids are made for each row because the RelativeLayout rules below refer
                    // to siblings by id. The second relativeLayout makes its own pair.
                    val end = View.generateViewId()
                    val start = View.generateViewId()

                    horizontalLayout {
                        id = start
                        gravity = Gravity.BOTTOM

                        textView {
                            textSizeDip = 16f * scale
                            // maxEms caps the name at about six characters' width before it ends
                            // in an ellipsis.
                            maxEms = 6
                            maxLines = 1
                            ellipsize = TextUtils.TruncateAt.END
                            observe { text = it.name }
                        }
                        textView {
                            textSizeDip = 12f * scale
                            maxLines = 1
                            textColorResource = R.color.c3_color
                            ellipsize = TextUtils.TruncateAt.END
                            observe { text = "NO.${it.carNum}" }
                        }.lparams {
                            leftMargin = (HBApp.resources.displayMetrics.density * 6).roundToInt()
                        }
                    }.lparams {
                        addRule(RelativeLayout.ALIGN_PARENT_START)
                        // The name block ends at the start of the clerk text, so a long name is
                        // cut off instead of overlapping it.
                        addRule(RelativeLayout.START_OF, end)
                        rightMargin = (HBApp.resources.displayMetrics.widthPixels / 375f * 12).roundToInt()
                    }
                    textView {
                        id = end
                        maxEms = 5
                        maxLines = 1
                        ellipsize = TextUtils.TruncateAt.END

                        textSizeDip = 12f * scale
                        textColorResource = R.color.c3_color

                        // The clerk name goes through ifNullOrEmpty with the fixed label 无归属 as
                        // the fallback.
                        observe { text = it.clerkName.ifNullOrEmpty("无归属") }
                    }.lparams {
                        addRule(RelativeLayout.ALIGN_PARENT_END)
                        // Lines up the clerk text's bottom with the name block, whose own children
                        // sit at the bottom, so the smaller text shares the name's baseline area.
                        addRule(RelativeLayout.ALIGN_BOTTOM, start)
                    }
                }.lparams(width = matchParent)

                textView {
                    textColorResource = R.color.c3_color
                    textSizeDip = 12f * scale
                    maxLines = 1
                    ellipsize = TextUtils.TruncateAt.END
                    observe { text = "最近消费：${it.lastCostTime}" }
                }.lparams {
                    topMargin = (HBApp.resources.displayMetrics.density * 4).roundToInt()
                }
                relativeLayout {
                    val end = View.generateViewId()
                    val start = View.generateViewId()

                    horizontalLayout {
                        id = start
                        centerVertical()

                        textView {
                            textSizeDip = 12f * scale
                            textColorResource = R.color.c3_color
                            // costTimes goes through ifNull(0), so a missing count shows as 0.
                            observe { text = "总消费：${it.costTimes.ifNull(0)}次" }
                        }
                        view {
                            backgroundColorResource = R.color.divider_color
                        }.lparams(
                            width = (HBApp.resources.displayMetrics.density * 0.6f).roundToInt(),
                            height = (HBApp.resources.displayMetrics.density * 12).roundToInt()
                        ) {
                            horizontalMargin = (HBApp.resources.displayMetrics.widthPixels / 375f * 4).roundToInt()
                        }
                        textView {
                            textSizeDip = 12f * scale
                            textColorResource = R.color.c3_color
                            observe { text = "￥${it.costFee}" }
                        }
                    }.lparams {
                        addRule(RelativeLayout.ALIGN_PARENT_START)
                        // Same layout as the first line: the left part stops before the birthday
                        // text at the right.
                        addRule(RelativeLayout.START_OF, end)
                        rightMargin = (HBApp.resources.displayMetrics.widthPixels / 375f * 12).roundToInt()
                    }

                    textView {
                        id = end
                        textSizeDip = 12f * scale
                        observe {
                            val birthdayDesc = it.birthdayDesc
                            // Mode 0 adds the birthday icon at the start. Any other mode clears
                            // the compound drawables, so an icon set by an earlier update does not
                            // stay.
                            when (birthdayDesc.mode) {
                                0 -> setCompoundDrawablesWithIntrinsicBounds(
                                    R.drawable.ic_vec_birthday,
                                    0,
                                    0,
                                    0
                                )
                                else -> setCompoundDrawablesWithIntrinsicBounds(
                                    0,
                                    0,
                                    0,
                                    0
                                )
                            }
                            // The text is set in both branches, so only the icon depends on mode.
                            text = birthdayDesc.format
                        }
                    }.lparams {
                        addRule(RelativeLayout.ALIGN_PARENT_END)
                        addRule(RelativeLayout.ALIGN_BOTTOM, start)
                    }
                }.lparams(width = matchParent) {
                    topMargin = (HBApp.resources.displayMetrics.density * 4).roundToInt()
                }

            }.lparams(width = matchParent) {
                // The column's start gap is 12/375 of the screen width. The apply stores this
                // column in the inherited lineView.
                leftMargin = (HBApp.resources.displayMetrics.widthPixels / 375f * 12).roundToInt()
            }.apply { lineView = this }

            setOnClickListener {
                // Clicks do nothing until data holds a value; the customer is its second
                // component.
                data.value?.let { pair ->
                    if (multi) {
                        // Multi mode flips the row's own selected flag and reports the new value.
                        isSelected = !isSelected
                        listener(pair.second, isSelected)
                    } else {
                        // Single mode only ever selects and reports true, so clicking a selected
                        // row does not clear it. This handler does not touch other rows.
                        isSelected = true
                        listener(pair.second, true)
                    }
                }
            }
            // Makes the whole row span the parent's width.
            lparams(width = matchParent)
        }
    }

}
