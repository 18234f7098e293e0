/*
 * Shows a dimmed full-screen overlay over an activity's content area, with a panel that slides in
 * from the left or right edge and slides out again on an outside tap, the back key or an explicit
 * close. Builder gathers the settings, and build() hands them to a new SlidePop. The first show()
 * runs init(), which builds the wrapper FrameLayout, attaches the panel and registers back
 * handling once. smoothShow() and smoothClose() share isShow and runAnimations: each does nothing
 * while an animation of the last pair is still running, or when the pop is already in the
 * requested state. Closing detaches the wrapper only after its slide ends, and the next show adds
 * it again.
 */
package com.dortano.haoban.common.ui.pop

import android.annotation.SuppressLint
import android.app.Activity
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.Interpolator
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback
import androidx.annotation.ColorInt
import androidx.annotation.LayoutRes
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import com.dortano.haoban.common.extension.inflate
import com.dortano.haoban.common.extension.removeSelfFromParent
import kotlin.math.roundToInt

class SlidePop {
    /***
     * 首次调用时初始化弹层，然后以滑入动画显示
     */
    fun show() {
        // builder must already be set by build(); otherwise reading it in init() throws because it
        // is lateinit.
        if (!initialized) {
            init()
            initialized = true
        }
        smoothShow()
    }

    private fun smoothShow() {
        // Ignores the call while an earlier open or close animation is still running, so the two
        // can't overlap.
        runAnimations.forEach {
            if (!it.hasEnded()) {
                return
            }
        }

        if (isShow) {
            return
        }

        // isShow flips when the animation starts, not when it ends.
        isShow = true

        // MATCH_PARENT both ways, so the dimmed wrapper covers the whole content area and sits
        // above the activity's own views.
        builder.activity.findViewById<ViewGroup>(android.R.id.content)
            .addView(contentWrapper, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        // Starts one full content-view width outside its resting place, on the side the view is
        // anchored to, and slides in.
        val translateAnimation = TranslateAnimation(
            Animation.RELATIVE_TO_SELF, if (builder.direct == Direct.RIGHT) 1f else -1f,
            Animation.RELATIVE_TO_SELF, 0f,
            Animation.RELATIVE_TO_SELF, 0f,
            Animation.RELATIVE_TO_SELF, 0f
        )
        translateAnimation.interpolator = builder.enterAnimInterpolator
        translateAnimation.duration = builder.duration

        val alphaAnimation = AlphaAnimation(0f, 1f)
        alphaAnimation.duration = builder.duration
        alphaAnimation.interpolator = builder.enterAnimInterpolator

        // Keeps only the newest pair, which is what the next call's guard checks.
        runAnimations.clear()
        runAnimations += translateAnimation
        runAnimations += alphaAnimation

        // The whole wrapper fades in, and the content view slides inside it. Without a content
        // view only the fade runs.
        contentWrapper.startAnimation(alphaAnimation)
        contentView?.startAnimation(translateAnimation)

    }

    private var initialized = false

    /**
     * Reverses smoothShow() with the same guards and the exit interpolator, and can be called
     * directly as well as from a tap or back press.
     */
    fun smoothClose() {
        runAnimations.forEach {
            if (!it.hasEnded()) {
                return
            }
        }

        if (!isShow) {
            return
        }

        isShow = false

        // Starts no animation when builder.contentView is null.
        builder.contentView?.let {
            val translateAnimation = TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, if (builder.direct == Direct.RIGHT) 1f else -1f,
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f
            )
            translateAnimation.interpolator = builder.exitAnimInterpolator
            translateAnimation.duration = builder.duration

            val alphaAnimation = AlphaAnimation(1f, 0f)
            alphaAnimation.duration = builder.duration
            alphaAnimation.interpolator = builder.exitAnimInterpolator

            translateAnimation.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationRepeat(animation: Animation?) {
                }

                // The overlay leaves the view tree only after the slide has finished, so it stays
                // visible during the exit animation.
                override fun onAnimationEnd(animation: Animation?) {
                    contentWrapper.removeSelfFromParent()
                }

                override fun onAnimationStart(animation: Animation?) {
                }
            })

            runAnimations.clear()
            runAnimations += translateAnimation
            runAnimations += alphaAnimation

            contentWrapper.startAnimation(alphaAnimation)
            it.startAnimation(translateAnimation)
        }
    }




    /**
     * True from the start of the enter animation until the start of the exit animation.
     */
    var isShow = false
        private set

    private val runAnimations = mutableListOf<Animation>()

    private var contentView: View? = null
    private lateinit var contentWrapper: FrameLayout

    @SuppressLint("ClickableViewAccessibility")
    private fun init() {
        if (builder.activity is ComponentActivity) {
            val activity = builder.activity as ComponentActivity
            // Registered with the activity as lifecycle owner, so the callback is removed when the
            // activity is destroyed.
            activity.onBackPressedDispatcher.addCallback(activity, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    if (isShow) {
                        smoothClose()
                    } else {
                        // Not shown: back goes on to the activity as if this callback were absent.
                        isEnabled = false
                        activity.onBackPressed()
                        isEnabled = true
                    }
                }
            })
        }

        contentWrapper = FrameLayout(builder.activity)
        // Returning true consumes every touch that reaches the wrapper, so views below the overlay
        // get none. Each press that reaches it starts a close.
        contentWrapper.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                smoothClose()
            }
            true
        }
        contentWrapper.setOnKeyListener { _, keyCode, _ ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                smoothClose()
                true
            } else {
                false
            }
        }
        contentWrapper.setBackgroundColor(builder.bgColor)

        // A layout id wins over a view passed to setContentView(View), because the inflated view
        // replaces builder.contentView. The callback sees the view before it is added to the
        // wrapper.
        if (builder.contentLayoutResId !=0){
            val view = contentWrapper.inflate(builder.contentLayoutResId,false)
            builder.mViewCallback?.onViewCreated(view)
            builder.contentView = view
        }


        builder.contentView?.let {
            // Width MATCH_PARENT becomes a share of the screen width: 1080 px × 0.8 gives 864. An
            // explicit width is kept. The panel is pinned to the end or start edge to match the
            // slide direction.
            val layoutParams = if (it.layoutParams == null) {
                FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT
                )
            } else {
                FrameLayout.LayoutParams(it.layoutParams)
            }
            if (layoutParams.width == FrameLayout.LayoutParams.MATCH_PARENT) {
                layoutParams.width =
                    (builder.activity.resources.displayMetrics.widthPixels * builder.widthPercent).roundToInt()
            }

            if (builder.direct == Direct.RIGHT) {
                layoutParams.gravity = Gravity.END
            } else {
                layoutParams.gravity = Gravity.START
            }
            contentWrapper.addView(it, layoutParams)
        }
        // Copied once, so a later change to builder.contentView has no effect on smoothShow().
        // smoothClose() still reads the builder's field.
        this.contentView = builder.contentView
    }

    /**
     * Set only by Builder.build().
     */
    lateinit var builder: Builder

    class Builder constructor(val activity: Activity) {

        var contentView: View? = null
        var mViewCallback: ViewCallback? = null
            private set

        var direct = Direct.RIGHT
        /**
         * Milliseconds, used for the slide and the fade on both enter and exit.
         */
        var duration = 180L
        var bgColor = 0x77000000.toInt()
        /**
         * Fraction of screen width, applied only when the content view's width is MATCH_PARENT.
         */
        var widthPercent = 0.8f

        var enterAnimInterpolator: Interpolator = FastOutSlowInInterpolator()
        var exitAnimInterpolator: Interpolator = FastOutSlowInInterpolator()

        @LayoutRes
        var contentLayoutResId: Int = 0

        fun setContentView(@LayoutRes layoutResId: Int): Builder {
            this.contentLayoutResId = layoutResId
            return this
        }

        fun setContentView(v: View): Builder {
            this.contentView = v
            return this
        }

        fun setDirect(direct: Direct): Builder {
            this.direct = direct
            return this
        }

        fun setDuration(duration: Long): Builder {
            this.duration = duration
            return this
        }

        fun setBackgroundColor(@ColorInt color: Int): Builder {
            bgColor = color
            return this
        }

        fun setEnterAnimInterpolator(interpolator: Interpolator): Builder {
            enterAnimInterpolator = interpolator
            return this
        }

        fun setExitAnimInterpolator(interpolator: Interpolator): Builder {
            exitAnimInterpolator = interpolator
            return this
        }

        fun setWidthPercent(widthPercent: Float): Builder {
            this.widthPercent = widthPercent
            return this
        }

        fun setViewCallback(vc: ViewCallback): Builder {
            this.mViewCallback = vc
            return this
        }

        /**
         * The pop keeps this builder rather than a copy. direct, duration and the interpolators
         * are read on every show or close, while content, color and width are read only once at
         * the first show().
         */
        fun build(): SlidePop {
            val pop = SlidePop()
            pop.builder = this
            return pop
        }

    }

    /**
     * Chooses the edge the panel is anchored to and slides from.
     */
    enum class Direct {
        LEFT, RIGHT
    }

    /**
     * Called once with the view inflated from contentLayoutResId, so it can be bound before it is
     * shown.
     */
    interface ViewCallback {
        fun onViewCreated(v: View)
    }

}
