/*
 * Shows a dimmed full-window overlay with a bubble menu of three member-structure options under an
 * anchor view, and removes it again with a shrink animation. show builds a FrameLayout root,
 * attaches it to the activity's DecorView and keeps root and the BubbleLayout wrapper in fields.
 * dismiss reuses both fields, so show must run first. Picking an option runs its callback only
 * after the closing animation ends. Tapping the dimmed area closes the menu without a callback.
 */
package com.dortano.haoban2.guanyuntai.mvvm.view.pop

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.DecelerateInterpolator
import android.view.animation.ScaleAnimation
import android.view.animation.Transformation
import android.widget.FrameLayout
import android.widget.TextView

import com.dortano.haoban.base.base2.drawable.selectableItemBackground
import com.dortano.haoban.base.base2.livedata.KotlinLiveData
import com.dortano.haoban.common.extension.dp2px
import com.dortano.haoban.common.extension.doAfterSizeConfirmed
import com.dortano.haoban.common.extension.evaluateOfArgb
import com.dortano.haoban.common.extension.removeSelfFromParent
import com.dortano.haoban2.guanyuntai.R
import com.dortano.haoban2.guanyuntai.constant.Structure
import com.dortano.haoban2.guanyuntai.mvvm.view.activity.GuanyuntaiActivity
import com.dortano.haoban2.guanyuntai.mvvm.widget.ArrowDirection
import com.dortano.haoban2.guanyuntai.mvvm.widget.BubbleLayout

import kotlin.reflect.jvm.isAccessible

import org.jetbrains.anko.backgroundColorResource
import org.jetbrains.anko.backgroundDrawable
import org.jetbrains.anko.cardview.v7.cardView
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.dimen
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.textColorResource
import org.jetbrains.anko.textSizeDimen
import org.jetbrains.anko.textView
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.view
import org.jetbrains.anko.wrapContent

class StructurePop {

    /**
     * Assigned on each show and read by dismiss and the animation callbacks; calling dismiss
     * before any show throws because these are lateinit.
     */
    lateinit var root: ViewGroup
    lateinit var wrapper: View

    /**
     * Shared styling for the three option rows: horizontal padding, vertical centring and text
     * size.
     */
    fun TextView.textStyle() {
        apply {
            horizontalPadding = dimen(R.dimen.size_16)
            gravity = Gravity.CENTER_VERTICAL
            textSizeDimen = R.dimen.text_t6_17pt
        }

    }

    @SuppressLint("SetTextI18n")
    fun show(
        attach: View, act: GuanyuntaiActivity,
        click1: () -> Unit = {},
        click2: () -> Unit = {},
        click3: () -> Unit = {}
    ) {
        // 位置锚定 view
        val location = IntArray(2)
        attach.getLocationOnScreen(location)
        // The bubble's top margin is the anchor's bottom edge: its on-screen y plus its measured
        // height.
        val top = location[1] + attach.measuredHeight

        // 顶层 view，会挂载到 DecorView
        val window = act.window
        val decorView = window.decorView as ViewGroup
        root = FrameLayout(act)
        // 内容区域
        wrapper = root.ankoView({ BubbleLayout(it) }, theme = 0) {
            layoutParams = ViewGroup.MarginLayoutParams(
                wrapContent,
                wrapContent
            )
            cornersRadius = dimen(R.dimen.size_20).toFloat()
            cardView {
                verticalLayout {
                    textView {
                        text = "新老客"
                        backgroundDrawable = context.selectableItemBackground()
                        textStyle()
                        // The option matching the view model's current structureMode is drawn in
                        // the highlight colour; the others use c1_color.
                        textColorResource =
                            if (act.viewModel.structureMode == Structure.NEW_OR_OLD) R.color.main_color_448cfa
                            else R.color.c1_color

                        setOnClickListener {
                            // click1 is passed to dismiss, so it runs only when the closing
                            // animation ends, just before the overlay is removed.
                            dismiss(click1)
                        }
                    }.lparams(
                        width = dimen(R.dimen.size_165),
                        height = dimen(R.dimen.size_50)
                    )
                    view {
                        backgroundColorResource = R.color.divider_color

                    }.lparams(width = matchParent, height = dimen(R.dimen.line_size)) {
                        marginStart = dimen(R.dimen.size_16)
                    }
                    textView {
                        textStyle()
                        backgroundDrawable = context.selectableItemBackground()
                        textColorResource = if (act.viewModel.structureMode == Structure.BIRTHDAY)
                            R.color.main_color_448cfa
                        else R.color.c1_color
                        text = "生日会员"
                        setOnClickListener {
                            dismiss(click2)
                        }
                    }.lparams(
                        width = dimen(R.dimen.size_165),
                        height = dimen(R.dimen.size_50)
                    )

                    view {
                        backgroundColorResource = R.color.divider_color

                    }.lparams(width = matchParent, height = dimen(R.dimen.line_size)) {
                        marginStart = dimen(R.dimen.size_16)
                    }

                    textView {
                        // 监听 structureMode 的委托 LiveData 以更新文字颜色
                        act.viewModel::structureMode.apply {
                            isAccessible = true
                            (getDelegate() as KotlinLiveData<Int>).data.observe(
                                act,
                                StructureTabObserver(this@textView)
                            )
                        }

                        textStyle()

                        textColorResource = if (act.viewModel.structureMode == Structure.GRADE)
                            R.color.main_color_448cfa
                        else R.color.c1_color

                        backgroundDrawable = context.selectableItemBackground()

                        text = "会员等级"
                        setOnClickListener {
                            dismiss(click3)
                        }
                    }.lparams(
                        width = dimen(R.dimen.size_165),
                        height = dimen(R.dimen.size_50)
                    )
                }
            }
        }

        // Arrow width and corner radius are kept in locals because the left-margin formula below
        // uses them again.
        val arrowWidthPx = act.dp2px(14)
        val cornersRadiusPx = act.dp2px(6)
        (wrapper as BubbleLayout).apply {
            arrowWidth = arrowWidthPx
            cornersRadius = cornersRadiusPx
            arrowHeight = act.dp2px(10)
            bubbleColor = Color.WHITE
            arrowDirection = ArrowDirection.TOP
        }

        val wrapperLp = wrapper.layoutParams as ViewGroup.MarginLayoutParams
        wrapperLp.topMargin = top

        // The left margin depends on the wrapper's own width, so it can only be computed once that
        // width is known.
        wrapper.doAfterSizeConfirmed { v ->
            // 尺寸确定后根据锚点水平位置调整箭头所在的左边距
            wrapperLp.leftMargin = Math.round(location[0] + (attach.width / 2 - v.width) +
                    cornersRadiusPx + arrowWidthPx / 2)
            // The new margin takes effect only after a layout pass is requested.
            wrapper.requestLayout()
            // Grows the bubble from 10% to full size around a pivot 90% across its top edge. Over
            // the same 180 ms the root's dim tint rises.
            wrapper.startAnimation(object :
                ScaleAnimation(0.1f, 1.0f, 0.1f, 1.0f, Animation.RELATIVE_TO_SELF, 0.9f, Animation.RELATIVE_TO_SELF, 0f) {
                override fun applyTransformation(
                    interpolatedTime: Float,
                    t: Transformation?
                ) {
                    super.applyTransformation(interpolatedTime, t)

                    // Each frame recomputes the root background from interpolatedTime, between
                    // fully transparent and 0x77000000.
                    root.setBackgroundColor(0x00000000.evaluateOfArgb(interpolatedTime, 0x77000000))
                }
            }.apply {
                interpolator = DecelerateInterpolator()
                duration = 180L
            })
        }

        // The root fills the window, so a tap anywhere it receives the click closes the menu and
        // passes no callback.
        root.setOnClickListener {
            dismiss()
        }

        // The root is added last, after its content and listeners are set up. With MATCH_PARENT in
        // both directions it covers the whole DecorView.
        decorView.addView(root, ViewGroup.MarginLayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        ))
    }

    /**
     * Plays the opening animation in reverse: the bubble shrinks to 1% around the same pivot and
     * the tint fades out. task defaults to a no-op.
     */
    fun dismiss(task: () -> Unit = {}) {
        wrapper.startAnimation(object :
            ScaleAnimation(1.0f, 0.01f, 1.0f, 0.01f, Animation.RELATIVE_TO_SELF, 0.9f, Animation.RELATIVE_TO_SELF, 0f) {
            override fun applyTransformation(
                interpolatedTime: Float,
                t: Transformation?
            ) {
                super.applyTransformation(interpolatedTime, t)

                root.setBackgroundColor(0x77000000.evaluateOfArgb(interpolatedTime, 0x00000000))
            }
        }.apply {
            interpolator = DecelerateInterpolator()
            duration = 180L
            setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationRepeat(animation: Animation?) {

                }

                // task runs before the overlay is detached, and only after the animation finishes,
                // not when dismiss is called.
                override fun onAnimationEnd(animation: Animation?) {
                    task()
                    root.removeSelfFromParent()
                }

                override fun onAnimationStart(animation: Animation?) {

                }

            })
        })
    }

}
