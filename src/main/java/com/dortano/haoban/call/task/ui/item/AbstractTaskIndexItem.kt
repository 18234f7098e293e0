/*
 * Builds the card view for one Task with the Anko DSL and binds it through LifecycleComponent. The
 * view tree is built once, and each child registers an observe block that receives a Task and
 * rewrites its own text, colours or image from it. Every size goes through the w extension, so the
 * whole layout scales with screen width. The card has a state badge in the top-right corner, a
 * title row with an optional check box, and an avatar row with the task and member details placed
 * below the title row. Subclasses must supply onClick, and they may restyle the root in
 * invalidateRootView, which the root's observer calls with each Task.
 */
package com.dortano.haoban.call.task.ui.item

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.lifecycle.LifecycleOwner
import com.dortano.haoban.call.task.R
import com.dortano.haoban.call.task.model.Task
import com.dortano.haoban.common.arms.modules.HBApp
import com.dortano.haoban.common.extension.createGradientDrawable
import com.dortano.haoban.common.extension.getDensity
import com.dortano.haoban.common.extension.textSizeDip
import com.dortano.haoban.common.extension.center
import com.dortano.haoban.common.extension.loadCustomerAvatar
import com.dortano.haoban.common.extension.ifNullOrEmpty
import com.dortano.haoban.common.widget.anko.LifecycleComponent
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.backgroundDrawable
import org.jetbrains.anko.horizontalMargin
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.imageView
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.textColor
import org.jetbrains.anko.textColorResource
import org.jetbrains.anko.textView
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.verticalPadding
import kotlin.math.roundToInt

/** Scales a size from the 375-wide design to the screen width in pixels. */
private val Int.w: Int
    get() = (HBApp.resources.displayMetrics.widthPixels / 375f * this).roundToInt()

abstract class AbstractTaskIndexItem(lifecycle: LifecycleOwner, private val selectable: Boolean) : LifecycleComponent<Task>(lifecycle) {

    override fun onCreateView(ui: AnkoContext<Context>): View = with(ui) {
        relativeLayout {
            backgroundDrawable = createGradientDrawable(-1, 0, null, 4f, null, null, null, getDensity())
            // The root's observer passes the root and the Task to invalidateRootView, so a
            // subclass can change the whole card per task without rebuilding any children.
            observe { invalidateRootView(this, it) }

            setOnClickListener {
                onClick(it)
            }

            val topCorner = View.generateViewId()
            textView {
                id = topCorner
                textSizeDip = 12f
                center()

                // The badge's text, text colour and background are all read from task.state, so
                // each state carries its own look.
                observe {
                    val state = it.state
                    text = state.desc
                    textColor = state.textColor
                    backgroundDrawable = createGradientDrawable(state.backgroundColor, 0, null, null, null,
                        floatArrayOf(0f, 4f, 0f, 4f), null, getDensity())
                }
            }.run {
                // The badge is pinned to the parent's top end. On a 1080-pixel-wide screen the
                // scale is 1080 / 375 = 2.88, so the badge is 72 × 2.88 ≈ 207 px wide and 28 ×
                // 2.88 ≈ 81 px high after rounding.
                layoutParams = RelativeLayout.LayoutParams(
                    72.w,
                    28.w
                ).apply {
                    addRule(RelativeLayout.ALIGN_PARENT_END)
                    addRule(RelativeLayout.ALIGN_PARENT_TOP)
                }
            }

            // An id is needed because the avatar row's BELOW rule points at this row. Without it,
            // the RelativeLayout would place both rows at its top.
            val rowTopId = View.generateViewId()
            linearLayout {
                id = rowTopId
                orientation = LinearLayout.HORIZONTAL

                // The check box is added only when selectable. It takes 22.w plus an 18.w right
                // margin, which is 40.w. Added to this row's 15.w left margin, that gives the 55.w
                // offset the avatar row uses, so the avatar lines up under the title.
                if (selectable) {
                    imageView {
                        setImageResource(R.drawable.check_box)
                    }.run {
                        layoutParams = LinearLayout.LayoutParams(22.w, 22.w).apply { rightMargin = 18.w }
                    }
                }
                // The title keeps to one line and is cut with an ellipsis at its end.
                textView {
                    maxLines = 1
                    textSizeDip = 16f
                    ellipsize = TextUtils.TruncateAt.END

                    observe {
                        text = it.title
                    }
                }.run {
                    layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    ).apply { rightMargin = 14.w }
                }
            }.run {
                // This run block returns the params itself, so it works the same as apply.
                layoutParams = RelativeLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                ).run {
                    leftMargin = 15.w
                    topMargin = 16.w

                    this
                }
            }

            linearLayout {
                orientation = LinearLayout.HORIZONTAL

                // The avatar is 65.w square, and the text column beside it is also fixed at 65.w
                // high, so both share one height.
                imageView {
                    observe {
                        loadCustomerAvatar(it.memberImgUrl)
                    }
                }.run {
                    layoutParams = LinearLayout.LayoutParams(65.w, 65.w)
                }

                verticalLayout {
                    textView {
                        maxLines = 1
                        textSizeDip = 12f
                        ellipsize = TextUtils.TruncateAt.END

                        observe {
                            this.text = it.taskDescription
                        }
                    }

                    // This grey rounded box holds the member name and card number in a 10.w by 4.w
                    // padding.
                    verticalLayout {
                        backgroundDrawable = createGradientDrawable(0xFFF6F6F9.toInt(), 0, null, 4f, null, null,
                            null, getDensity())

                        horizontalPadding = 10.w
                        verticalPadding = 4.w

                        textView {
                            maxLines = 1
                            textSizeDip = 12f
                            ellipsize = TextUtils.TruncateAt.END

                            observe {
                                this.text = it.memberName.ifNullOrEmpty("--")
                            }
                        }

                        textView {
                            textColorResource = R.color.c2_color
                            maxLines = 1
                            textSizeDip = 12f
                            ellipsize = TextUtils.TruncateAt.END

                            observe {
                                this.text = it.cardNum.ifNullOrEmpty("--")
                            }
                        }.run {
                            layoutParams = LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.WRAP_CONTENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT
                            ).apply { topMargin = 4.w }
                        }
                    }.run {
                        // The box matches the parent's height, so it fills whatever is left of the
                        // 65.w column after the description line and the 6.w gap.
                        layoutParams = LinearLayout.LayoutParams(
                            matchParent,
                            matchParent
                        ).apply { topMargin = 6.w }
                    }
                }.run {
                    layoutParams = LinearLayout.LayoutParams(
                        matchParent,
                        65.w
                    ).apply { leftMargin = 10.w }
                }
            }.run {
                layoutParams = RelativeLayout.LayoutParams(
                    matchParent,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                ).run {
                    addRule(RelativeLayout.BELOW, rowTopId)

                    // When the check box is shown, this 55.w margin matches the title's offset.
                    // Otherwise it is 15.w, the same as the title row's margin.
                    leftMargin = if (selectable) 55.w else 15.w

                    rightMargin = 15.w
                    topMargin = 15.w
                    bottomMargin = 16.w

                    this
                }
            }

            // MarginLayoutParams is used for the root, with a 22.w gap above each card and 15.w on
            // each side.
            layoutParams = ViewGroup.MarginLayoutParams(matchParent, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                topMargin = 22.w
                horizontalMargin = 15.w
            }
        }
    }

    // Hook for subclasses to update the root view when the task changes.
    open fun invalidateRootView(root: View, data: Task) {

    }

    // This is called from the root's click listener, with the clicked card root as its argument.
    abstract fun onClick(view: View)
}
