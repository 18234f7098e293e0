/*
 * Shows a bottom-sheet payment panel for an order's price difference, built from an
 * EWashOrderDetail in onCreateView. A full-screen dim frame (bgView) holds a white panel (root)
 * with a close icon, the amount, the reason and a confirm button. Once the frame is first laid
 * out, animShow slides the panel up and fades the dim layer in. Tapping the close icon or the dim
 * area calls animHide, which reverses this and then detaches the whole frame. The shared
 * isAnimRunning flag makes each of these calls a no-op while another animation is running.
 */
package com.dortano.haoban.app.ewash.component

import android.animation.Animator
import android.animation.ValueAnimator
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.core.view.doOnPreDraw
import com.dortano.haoban.app.ewash.R
import com.dortano.haoban.app.ewash.model.EWashOrderDetail
import com.dortano.haoban.common.extension.bold
import com.dortano.haoban.common.extension.evaluateOfArgb
import com.dortano.haoban.common.extension.format
import com.dortano.haoban.common.extension.ifNullOrEmpty
import com.dortano.haoban.common.extension.removeSelfFromParent
import com.dortano.haoban.common.extension.selectableItemBackground
import com.dortano.haoban.common.extension.sizeByRatio
import com.dortano.haoban.common.extension.textColorStr
import com.dortano.haoban.common.extension.textSizeDip
import com.dortano.haoban.common.widget.AbstractUI
import org.jetbrains.anko._FrameLayout
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.backgroundColorResource
import org.jetbrains.anko.backgroundDrawable
import org.jetbrains.anko.button
import org.jetbrains.anko.dimen
import org.jetbrains.anko.frameLayout
import org.jetbrains.anko.horizontalMargin
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.imageView
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.padding
import org.jetbrains.anko.textColor
import org.jetbrains.anko.textView
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.view
import org.jetbrains.anko.wrapContent

/**
 * The pay callback receives this component, so the caller can later call animHide on it; the
 * confirm button does not dismiss the panel by itself.
 */
class FixedPayComponent(
    val pay: (FixedPayComponent) -> Unit
): AbstractUI<EWashOrderDetail, _FrameLayout>() {
    /**
     * Set when either animation starts and cleared only in onAnimationEnd; while it is true,
     * animShow and animHide return at once, so a close tap during the show slide is dropped.
     */
    var isAnimRunning = false
    /**
     * Both are assigned in onCreateView and must be set before animShow or animHide runs, since
     * lateinit throws if read unassigned; bgView is the dim frame and root is the white panel
     * inside it.
     */
    lateinit var bgView: View
    lateinit var root: View

    override fun onCreateView(parent: _FrameLayout, data: EWashOrderDetail) {
        with(parent) {
            // 黑色透明背景
            frameLayout {
                backgroundColor = currentBgColor
                // 浅色内容区
                this@FixedPayComponent.root = frameLayout {
                    // swallow touches so taps on the content area don't reach the dismissing background
                    setOnTouchListener { _, _ -> true }
                    backgroundColor = Color.WHITE

                    // Header
                    imageView(R.drawable.ic_cst_close) {
                        backgroundDrawable = selectableItemBackground
                        setOnClickListener {
                            animHide()
                        }
                        padding = sizeByRatio(16)
                    }.lparams(wrapContent, wrapContent) {
                        gravity = Gravity.END
                    }

                    // Body
                    verticalLayout {

                        textView("补差价") {
                            textSizeDip = 17.0f
                            textColor = 0xFF222222.toInt()
                            bold = true
                        }.lparams(wrapContent, wrapContent) {
                            gravity = Gravity.CENTER_HORIZONTAL
                        }

                        frameLayout {
                            horizontalPadding = sizeByRatio(15)

                            textView("差价金额") {
                                textSizeDip = 16.0f
                                textColor = 0xFF222222.toInt()
                            }.lparams(wrapContent, wrapContent) {
                                gravity = Gravity.CENTER_VERTICAL
                            }

                            // The amount comes from fixedPrice through the format extension, with
                            // a yuan sign in front.
                            textView("¥" + data.fixedPrice.format()) {
                                bold = true
                                textSizeDip = 20.0f
                                textColorStr = "#FF5339"
                            }.lparams(wrapContent, wrapContent) {
                                gravity = Gravity.END or Gravity.CENTER_VERTICAL
                            }
                        }.lparams(matchParent, sizeByRatio(48)) {
                            topMargin = sizeByRatio(29)
                        }

                        view {
                            backgroundColorResource = com.dortano.haoban.common.R.color.divider_color
                        }.lparams(matchParent, dimen(com.dortano.haoban.common.R.dimen.line_size))

                        // A null or empty fixedReason shows "--" instead.
                        textView(data.fixedReason.ifNullOrEmpty("--")) {
                            textSizeDip = 14.0f
                            textColor = 0xFF222222.toInt()
                        }.lparams(wrapContent, wrapContent) {
                            topMargin = sizeByRatio(15)
                            horizontalMargin = sizeByRatio(15)
                        }

                        button("确认支付") {
                            setOnClickListener {
                                // Passes the component itself rather than closing it, so the sheet
                                // stays visible until the callback hides it.
                                pay(this@FixedPayComponent)
                            }
                        }.lparams(matchParent, wrapContent) {
                            topMargin = sizeByRatio(40)
                            bottomMargin = sizeByRatio(10)
                            horizontalMargin = sizeByRatio(15)
                        }
                    }.lparams(matchParent, wrapContent) {
                        topMargin = sizeByRatio(22)
                    }

                }.lparams(matchParent, wrapContent) {
                    gravity = Gravity.BOTTOM
                }

                // Matching the parent in both directions lets the dim layer cover the host, so any
                // tap outside the panel lands on it.
                layoutParams = ViewGroup.LayoutParams(matchParent, matchParent)
                // Waiting for pre-draw means root has been measured; animShow reads root.height to
                // start the panel off-screen, and with a height of 0 there would be no slide.
                doOnPreDraw {
                    animShow()
                }
            }.apply {
                // Only taps outside the panel reach this listener, because the panel's own touch
                // listener consumes its touches.
                setOnClickListener {
                    animHide()
                }
                bgView = this
            }
        }
    }

    /**
     * The optional action runs only after the frame is removed; if an animation is already
     * running, the method returns and the action is never run.
     */
    fun animHide(action: Runnable? = null) {
        if (isAnimRunning) {
            return
        }
        isAnimRunning = true

        ValueAnimator
            .ofFloat(0.0f, 1.0f)
            .apply {
                addUpdateListener { animator ->
                    val progress = animator.animatedFraction
                    // The dim color is blended toward TRANSPARENT as progress goes from 0 to 1,
                    // fading the background out while the panel drops.
                    val color = currentBgColor.evaluateOfArgb(progress, TRANSPARENT)
                    bgView.backgroundColor = color
                    // The panel moves down by its own height times progress; for a 600 px panel at
                    // progress 0.5 it is 300 px lower.
                    root.translationY = root.height * progress
                }

                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationRepeat(animation: Animator) {}
                    override fun onAnimationEnd(animation: Animator) {
                        // Removing bgView also takes root with it, since root is its child, so the
                        // whole sheet leaves the hierarchy.
                        bgView.removeSelfFromParent()
                        isAnimRunning = false
                        action?.run()
                    }
                    override fun onAnimationCancel(animation: Animator) {}
                    override fun onAnimationStart(animation: Animator) {}
                })

                duration = 300
            }
            .start()
    }

    fun animShow() {
        if (isAnimRunning) {
            return
        }
        // The panel is placed a full height below its resting spot before the animator starts, so
        // it does not appear in place first.
        root.translationY = root.height.toFloat()
        isAnimRunning = true

        ValueAnimator
            .ofFloat(0.0f, 1.0f)
            .apply {
                addUpdateListener { animator ->
                    val progress = animator.animatedFraction
                    val color = TRANSPARENT.evaluateOfArgb(progress, currentBgColor)
                    bgView.backgroundColor = color
                    // The offset shrinks as progress grows; for a 600 px panel at progress 0.25 it
                    // sits 450 px below rest.
                    root.translationY = root.height * (1.0f - progress)
                }

                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationRepeat(animation: Animator) {}
                    override fun onAnimationEnd(animation: Animator) {
                        // The offset is set to exactly 0 at the end, so the panel always comes to
                        // rest at its laid-out position.
                        root.translationY = 0.0f
                        isAnimRunning = false
                    }
                    override fun onAnimationCancel(animation: Animator) {}
                    override fun onAnimationStart(animation: Animator) {}
                })

                duration = 300
            }
            .start()

    }

    companion object {
        /**
         * An ARGB value of 0 is fully transparent and serves as the faded end of both color
         * blends.
         */
        const val TRANSPARENT = 0
        /**
         * Black with alpha 0x77 out of 0xFF; it is both the frame's initial color and the opaque
         * end of the fade.
         */
        const val currentBgColor = 0x77000000
    }
}
