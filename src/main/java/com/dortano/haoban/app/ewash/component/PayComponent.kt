/*
 * Builds a bottom-sheet order confirmation over a dimmed full-screen backdrop and animates it in
 * and out. onCreateView lays out the totals, an optional expandable list of the order's `other`
 * items and a pay button, and then schedules animShow for the first pre-draw. The expandable list
 * is driven by `displaySize`: each new value rebuilds the rows, and the expand link writes the
 * full count back. animShow and animHide share `isAnimRunning`, so a call made while either
 * animation is still running is ignored. animHide detaches the backdrop when it finishes and then
 * runs an optional callback.
 */
package com.dortano.haoban.app.ewash.component

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import androidx.core.view.OneShotPreDrawListener
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.dortano.haoban.app.ewash.R
import com.dortano.haoban.app.ewash.model.EWashOrderDetail
import com.dortano.haoban.common.R as CommonR
import com.dortano.haoban.common.extension.center
import com.dortano.haoban.common.extension.evaluateOfArgb
import com.dortano.haoban.common.extension.format
import com.dortano.haoban.common.extension.getSelectableItemBackground
import com.dortano.haoban.common.extension.isBold
import com.dortano.haoban.common.extension.removeSelfFromParent
import com.dortano.haoban.common.extension.sizeByRatio
import com.dortano.haoban.common.extension.textColorStr
import com.dortano.haoban.common.extension.textSizeDip
import com.dortano.haoban.common.extension.textSizeDipInt
import com.dortano.haoban.common.widget.AbstractUI
import org.jetbrains.anko._FrameLayout
import org.jetbrains.anko.alignParentEnd
import org.jetbrains.anko.alignParentStart
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.backgroundColorResource
import org.jetbrains.anko.backgroundDrawable
import org.jetbrains.anko.button
import org.jetbrains.anko.custom.customView
import org.jetbrains.anko.dimen
import org.jetbrains.anko.dip
import org.jetbrains.anko.frameLayout
import org.jetbrains.anko.horizontalMargin
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.imageView
import org.jetbrains.anko.leftOf
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.padding
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.textColor
import org.jetbrains.anko.textColorResource
import org.jetbrains.anko.textView
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.verticalPadding
import org.jetbrains.anko.view
import org.jetbrains.anko.wrapContent

/**
 * `owner` is the lifecycle that the item-list observer is bound to. `pay` is invoked with this
 * component itself, so the caller can, for example, call animHide on it after handling payment.
 */
class PayComponent(val owner: LifecycleOwner, val pay: (PayComponent) -> Unit) : AbstractUI<EWashOrderDetail, _FrameLayout>() {
    /** ScrollView that clamps its measured size to [maxWidth] and [maxHeight]. */
    class LimitLayout(context: Context) : ScrollView(context) {
        /**
         * The default of Int.MAX_VALUE means no width clamp until a caller sets a smaller value.
         */
        var maxWidth: Int = Int.MAX_VALUE
        var maxHeight: Int = Int.MAX_VALUE

        init {
            isVerticalScrollBarEnabled = false
        }

        /**
         * The clamp runs after the normal ScrollView measure. For example, if the content measures
         * 900 px tall with maxHeight 600, the view reports 600 and the remaining 300 px scroll.
         * setMeasuredDimension is called only when a clamp actually happened, so unclamped sizes
         * stay exactly as super measured them.
         */
        override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            var w = measuredWidth
            var h = measuredHeight

            var needSetDimension = false

            if (w > maxWidth) {
                w = maxWidth
                needSetDimension = true
            }

            if (h > maxHeight) {
                h = maxHeight
                needSetDimension = true
            }

            if (needSetDimension) {
                setMeasuredDimension(w, h)
            }
        }
    }

    /**
     * This is the white sheet that slides in and out. It is assigned in onCreateView, so calling
     * animShow or animHide before that throws on the uninitialized lateinit.
     */
    lateinit var root: View

    /**
     * This is the full-screen backdrop that holds the sheet. Its color fades during the
     * animations, and animHide removes it from its parent.
     */
    lateinit var bgView: View

    /**
     * This holds the number of item rows currently shown. Every new value triggers a full rebuild
     * of the list in the observer below.
     */
    val displaySize = MutableLiveData<Int>()

    /**
     * This guard is shared by both animations. A hide requested mid-show (or the reverse) returns
     * without effect, and animHide then also skips its action.
     */
    var isAnimRunning = false

    override fun onCreateView(parent: _FrameLayout, data: EWashOrderDetail) {
        with(parent) {
            bgView = frameLayout {
                backgroundColor = 0x77000000

                root = frameLayout {
                    // swallow touches so taps on the sheet don't reach the dimmed background
                    setOnTouchListener { _, _ -> true }
                    backgroundColor = Color.WHITE

                    imageView {
                        backgroundDrawable = this.getSelectableItemBackground()
                        padding = this.sizeByRatio(16)
                        setOnClickListener { animHide() }
                        setImageResource(R.drawable.ic_cst_close)
                    }.lparams(width = wrapContent, height = wrapContent) {
                        gravity = Gravity.END
                    }

                    verticalLayout {

                        textView("订单确认") {

                            textSizeDip = 17f
                            textColor = 0xff222222.toInt()
                            isBold = true
                        }.lparams(width = wrapContent, height = wrapContent) {
                            gravity = Gravity.CENTER_HORIZONTAL
                        }

                        frameLayout {
                            horizontalPadding = this.sizeByRatio(15)

                            textView("总计金额") {
                                textSizeDip = 16f
                                textColor = 0xff222222.toInt()
                            }.lparams(wrapContent, wrapContent) {
                                gravity = Gravity.CENTER_VERTICAL
                            }

                            textView("¥${data.payAmount.format()}") {
                                isBold = true
                                textSizeDip = 20f
                                textColorStr = "#FF5339"
                            }.lparams(wrapContent, wrapContent) {
                                gravity = Gravity.END or Gravity.CENTER_VERTICAL
                            }
                        }.lparams(width = matchParent, height = this.sizeByRatio(48)) {
                            topMargin = sizeByRatio(29)
                        }


                        view {
                            backgroundColorResource = CommonR.color.divider_color
                        }.lparams(width = matchParent, height = dimen(CommonR.dimen.line_size))

                        frameLayout {
                            horizontalPadding = this.sizeByRatio(15)

                            textView("运费金额") {
                                textSizeDip = 16f
                                textColor = 0xff222222.toInt()
                            }.lparams(wrapContent, wrapContent) {
                                gravity = Gravity.CENTER_VERTICAL
                            }

                            textView("¥${data.freightAmount.format("0.00")}") {
                                textSizeDip = 16f
                                textColorStr = "#FF5339"
                            }.lparams(wrapContent, wrapContent) {
                                gravity = Gravity.END or Gravity.CENTER_VERTICAL
                            }

                        }.lparams(width = matchParent, height = this.sizeByRatio(48))

                        view {
                            backgroundColorResource = CommonR.color.divider_color
                        }.lparams(width = matchParent, height = dimen(CommonR.dimen.line_size))

                        textView("请确认衣物没有问题，再确认支付") {
                            textSizeDip = 14f
                            textColor = 0xFF222222.toInt()
                            horizontalPadding = this.sizeByRatio(15)
                        }.lparams(width = matchParent, height = wrapContent) {
                            topMargin = sizeByRatio(10)
                        }

                        // A null order number counts as not EX. Only non-EX orders show the item
                        // list, and EX orders get an enabled pay button even with no items.
                        val isEX = data.edaixiOrderNumber?.startsWith("EX", ignoreCase = true) ?: false
                        val othersData = data.other
                        if (!isEX) {
                            if (!othersData.isNullOrEmpty()) {
                                view {
                                    backgroundColorResource = CommonR.color.divider_color
                                }.lparams(width = matchParent, height = dimen(CommonR.dimen.line_size))

                                // The list sits in a LimitLayout so that a long list is capped at
                                // sizeByRatio(200) and scrolls inside the sheet instead of growing
                                // it.
                                customView<LimitLayout> {
                                    maxHeight = sizeByRatio(200)

                                    verticalLayout {
                                        // The observer is registered before the first value is set
                                        // at the end of this block. It removes all rows first, so
                                        // repeated values never duplicate rows.
                                        displaySize.observe(owner, Observer<Int> { size ->
                                            removeAllViews()
                                            println("size = $size")
                                            val hasMore = size < othersData.size
                                            for (index in 0 until size) {
                                                val category = othersData[index]
                                                // The category name is placed left of the view with
                                                // id rightId, which holds the count. That count view
                                                // sits left of the view with id leftId, the amount,
                                                // which is aligned to the end. The visual order is
                                                // therefore name, count, amount. The ids are
                                                // generated per row, so rows do not collide.
                                                relativeLayout {

                                                    horizontalPadding = this.sizeByRatio(15)
                                                    val leftId = View.generateViewId()
                                                    val rightId = View.generateViewId()
                                                    verticalPadding = this.sizeByRatio(14)
                                                    textView(category.categoryName) {
                                                        maxLines = 2
                                                        ellipsize = TextUtils.TruncateAt.END
                                                        textColorStr = "#2C3038"
                                                        textSizeDip = 14f
                                                    }.lparams(wrapContent, wrapContent) {
                                                        alignParentStart()
                                                        leftOf(rightId)
                                                        rightMargin = dip(10)
                                                    }

                                                    textView("¥${category.amount.format("0.00")}") {
                                                        id = leftId
                                                        textColorStr = "#FF5339"
                                                        textSizeDip = 14f
                                                    }.lparams(wrapContent, wrapContent) {
                                                        alignParentEnd()
                                                    }

                                                    textView("×${category.total}") {
                                                        id = rightId
                                                        textColorStr = "#2C3038"
                                                        textSizeDip = 14f
                                                    }.lparams(wrapContent, wrapContent) {
                                                        leftOf(leftId)
                                                        rightMargin = sizeByRatio(46)
                                                    }
                                                }

                                                // When more items are hidden, every row gets a
                                                // divider, including the last one above the expand
                                                // link. Otherwise dividers go only between rows. For
                                                // example, with 5 items and size 2, both rows get a
                                                // divider and the link follows. After expanding to
                                                // 5, only the first 4 rows get a divider.
                                                if (hasMore) {
                                                    view {
                                                        backgroundColorResource = CommonR.color.divider_color
                                                    }.lparams(width = matchParent, height = dimen(CommonR.dimen.line_size))
                                                } else if (index != size - 1) {
                                                    view {
                                                        backgroundColorResource = CommonR.color.divider_color
                                                    }.lparams(width = matchParent, height = dimen(CommonR.dimen.line_size))
                                                }
                                            }

                                            if (hasMore) {
                                                textView("展开") {
                                                    center()
                                                    textSizeDipInt = 14
                                                    textColorResource = R.color.deep_green
                                                    // Setting the full count re-runs the observer. The
                                                    // rebuilt list then has `hasMore` false, so this
                                                    // link disappears.
                                                    setOnClickListener { displaySize.value = othersData.size }

                                                }.lparams(matchParent, dip(38))
                                            }
                                        })

                                        // The list starts with at most two rows. For example, 5
                                        // items give 2 and 1 item gives 1. This branch is reached
                                        // only when the list is non-empty, so the value is never 0
                                        // here.
                                        displaySize.value = if (othersData.size > 2) 2 else othersData.size
                                        // The content uses a wrap-content height so it can exceed
                                        // the LimitLayout and become scrollable.
                                        layoutParams = ViewGroup.LayoutParams(matchParent, ViewGroup.LayoutParams.WRAP_CONTENT)
                                    }
                                }.lparams(matchParent, wrapContent)
                            }
                        }



                        button("确认支付") {

                            // For a non-EX order with no items, the button stays disabled, so
                            // `pay` cannot be triggered from this sheet.
                            isEnabled = isEX || !data.other.isNullOrEmpty()

                            setOnClickListener { pay(this@PayComponent) }

                        }.lparams(width = matchParent, height = wrapContent) {
                            topMargin = sizeByRatio(40)
                            bottomMargin = sizeByRatio(10)
                            horizontalMargin = sizeByRatio(15)
                        }

                    }.lparams(width = matchParent, height = wrapContent) {
                        topMargin = sizeByRatio(22)
                    }

                }.lparams(matchParent, wrapContent) {
                    gravity = Gravity.BOTTOM
                }

                // The backdrop fills its parent, so taps anywhere outside the sheet reach the
                // click listener set below.
                layoutParams = ViewGroup.LayoutParams(matchParent, matchParent)

                // The sheet's height is only known after layout. Starting the show animation on
                // the first pre-draw lets animShow read a real `root.height` for its start offset.
                OneShotPreDrawListener.add(this) {
                    animShow()
                }

                // Taps on the sheet never reach here, because `root` consumes all touches. Only
                // taps on the exposed backdrop close it.
                setOnClickListener { animHide() }
            }
        }
    }

    /**
     * The animation slides the sheet down by its full height over 300 ms while the backdrop color
     * moves from 0x77000000 toward 0. When it ends, the whole backdrop is detached, and `action`
     * runs afterwards, so it sees the sheet already gone.
     */
    fun animHide(action: Runnable? = null) {

        // An ignored call also drops `action`. Callers cannot rely on their Runnable running if an
        // animation is already in progress.
        if (isAnimRunning) {
            return
        }

        isAnimRunning = true

        ValueAnimator.ofFloat(0f, 1f).apply {

            addUpdateListener { animator ->
                val percent = animator.animatedFraction
                bgView.backgroundColor = 0x77000000.evaluateOfArgb(percent, 0)
                // The translation is recomputed from `root.height` on every frame. With a 600 px
                // sheet, a fraction of 0.5 puts it 300 px down.
                root.translationY = percent * root.height
            }

            addListener(object : Animator.AnimatorListener {
                override fun onAnimationEnd(animation: Animator) {
                    // The running flag is cleared only after the view is removed. A concurrent
                    // animShow therefore cannot start on a sheet that is being detached.
                    bgView.removeSelfFromParent()
                    isAnimRunning = false
                    action?.run()
                }

                override fun onAnimationRepeat(animation: Animator) {

                }

                override fun onAnimationCancel(animation: Animator) {

                }

                override fun onAnimationStart(animation: Animator) {

                }

            })

            duration = 300
            start()
        }
    }

    /**
     * This mirrors animHide in reverse. The backdrop goes from 0 toward 0x77000000 and the sheet
     * rises from one full height below to its resting place. It does not remove or add any views.
     */
    fun animShow() {

        if (isAnimRunning) {
            return
        }

        // The sheet is moved off-screen before the animator starts, so the first drawn frame does
        // not show it already in place.
        root.translationY = root.height.toFloat()

        isAnimRunning = true

        ValueAnimator.ofFloat(0f, 1f).apply {
            addUpdateListener { animator ->
                val percent = animator.animatedFraction
                bgView.backgroundColor = 0.evaluateOfArgb(percent, 0x77000000)
                // At fraction 0.25 on a 600 px sheet, the offset is 450 px, shrinking to 0 at the
                // end.
                root.translationY = (1 - percent) * root.height
            }
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationEnd(animator: Animator) {
                    // The final position is pinned to exactly 0 so the sheet rests flush at the
                    // bottom whatever the last frame's fraction was.
                    root.translationY = 0f
                    isAnimRunning = false
                }

                override fun onAnimationRepeat(animator: Animator) {}

                override fun onAnimationCancel(animator: Animator) {}

                override fun onAnimationStart(animator: Animator) {}
            })
            duration = 300
            start()
        }
    }
}
