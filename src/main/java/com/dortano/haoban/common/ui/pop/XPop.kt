/*
 * Shows a view as a drop-down panel below an anchor view. The panel slides down from above its own
 * position while a backdrop, whose top margin is set to the anchor's bottom edge, darkens; on hide
 * both reverse. Builder gathers the activity, anchor and content, and build wires them into a
 * wrapper. Each show adds that wrapper to the window's decor view, and the end of the hide
 * animation removes it.
 */
package com.dortano.haoban.common.ui.pop

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.Activity
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams
import android.view.ViewGroup.MarginLayoutParams
import androidx.annotation.LayoutRes
import androidx.core.view.ViewCompat
import androidx.core.view.doOnPreDraw
import com.dortano.haoban.common.R
import com.dortano.haoban.common.extension.inflate
import com.dortano.haoban.common.extension.removeSelfFromParent

class XPop {
    lateinit var activity: Activity
    lateinit var root: View
    lateinit var shadow: ViewGroup
    lateinit var target: View
    lateinit var attach: View

    /**
     * Changes at the start of show and hide, not when their animations end.
     */
    var isShow = false
        private set

    fun show() {
        isShow = true

        val p = IntArray(2)
        attach.getLocationOnScreen(p)
        val topOfAttach = p[1]
        val bottomOfAttach = topOfAttach + attach.measuredHeight

        val params =
            shadow.layoutParams as MarginLayoutParams
        // Screen coordinates are used as a margin inside the decor view: an anchor at y=200 with
        // height 100 gives a top margin of 300.
        params.topMargin = bottomOfAttach

        val root = activity.window.decorView as ViewGroup
        root.addView(
            this.root, MarginLayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT
            )
        )
        showInternal()
    }

    fun hide(taskOnEnd: () -> Unit = {}) {
        isShow = false
        animHide(taskOnEnd)
    }

    private fun showInternal() {
        // The slide distance is the target's measured height, so before the first layout the
        // animation waits for pre-draw.
        if (ViewCompat.isLaidOut(shadow)) {
            animShow()
        } else
            shadow.doOnPreDraw {
                animShow()
            }
    }

    internal fun animShow() {
        val currentTranslationY = -target.measuredHeight.toFloat()
        target.translationY = currentTranslationY
        // A view reuses one property animator, so the listener is cleared here; otherwise the end
        // listener left by a previous hide would remove the wrapper when this slide-in ends.
        target.animate()
            .translationY(0f)
            .setUpdateListener {
                val intermediateColor = evaluateRGB(
                    it.animatedFraction, 0x11000000.toInt(), 0x77000000
                )
                shadow.setBackgroundColor(intermediateColor)
            }
            .setListener(null)
            .start()
    }


    private fun init() {
        val root = activity.window.decorView as ViewGroup
        this.root = root.inflate(R.layout.layout_pop_wrapper, false)
        this.shadow = this.root.findViewById(R.id.shadow)
        shadow.background = ColorDrawable(0x77000000)

        // Needs target to be set, which Builder.build does before calling init; clicking anywhere
        // on the wrapper hides the pop.
        shadow.addView(target, 0)
        this.root.setOnClickListener {
            hide()
        }
    }

    var onDismissListener: () -> Unit = {}

    private fun animHide(taskOnEnd: () -> Unit = {}) {
        // Runs at once, before the slide-up starts and while the wrapper is still attached.
        onDismissListener()
        target.translationY = 0f
        target.animate()
            .translationY(-target.measuredHeight.toFloat())
            .setUpdateListener {
                val intermediateColor = evaluateRGB(
                    it.animatedFraction, 0x77000000.toInt(), 0x11000000
                )
                shadow.setBackgroundColor(intermediateColor)
            }
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator?) {
                    // taskOnEnd runs only after the wrapper has been detached.
                    root.removeSelfFromParent()
                    taskOnEnd()
                }

            })
            .start()

    }

    // ARGB type; RGB channels are blended in linear space (gamma 2.2), alpha linearly
    private fun evaluateRGB(fraction: Float, startValue: Int, endValue: Int): Int {
        // Colour channels are scaled to 0..1 and raised to 2.2 before blending, then taken back by
        // 1/2.2. For example, a channel going from 0 to 255 at fraction 0.5 blends to 0.5, and
        // 0.5^(1/2.2) ≈ 0.73 gives about 186 rather than 128.
        val startA = (startValue shr 24 and 0xff) / 255.0f
        val startR = Math.pow(((startValue shr 16 and 0xff) / 255.0f).toDouble(), 2.2).toFloat()
        val startG = Math.pow(((startValue shr 8 and 0xff) / 255.0f).toDouble(), 2.2).toFloat()
        val startB = Math.pow(((startValue and 0xff) / 255.0f).toDouble(), 2.2).toFloat()

        val endA = (endValue shr 24 and 0xff) / 255.0f
        val endR = Math.pow(((endValue shr 16 and 0xff) / 255.0f).toDouble(), 2.2).toFloat()
        val endG = Math.pow(((endValue shr 8 and 0xff) / 255.0f).toDouble(), 2.2).toFloat()
        val endB = Math.pow(((endValue and 0xff) / 255.0f).toDouble(), 2.2).toFloat()

        val newA = startA + (endA - startA) * fraction
        val newR = Math.pow((startR + (endR - startR) * fraction).toDouble(), 1 / 2.2).toFloat() * 255.0f
        val newG = Math.pow((startG + (endG - startG) * fraction).toDouble(), 1 / 2.2).toFloat() * 255.0f
        val newB = Math.pow((startB + (endB - startB) * fraction).toDouble(), 1 / 2.2).toFloat() * 255.0f

        // Rounded channels are repacked as alpha, red, green, blue from the high byte down.
        return (Math.round(newA * 255.0f) shl 24) or
                (Math.round(newR) shl 16) or
                (Math.round(newG) shl 8) or
                Math.round(newB)
    }



    /**
     * activity and attach must be set before build, and target must be set unless a layout id is
     * given.
     */
    class Builder {
        var resId: Int? = null

        lateinit var target: View
        lateinit var activity: Activity
        lateinit var attach: View

        fun setAttachView(attach: View): Builder {
            this.attach = attach
            return this
        }

        fun setLayoutResId(@LayoutRes id: Int?): Builder {
            this.resId = id
            return this
        }

        fun setTargetView(targetView: View): Builder {
            this.target = targetView
            return this
        }

        fun setActivity(activity: Activity): Builder {
            this.activity = activity
            return this
        }

        fun build(): XPop {
            val result = XPop()
            result.attach = attach
            result.activity = activity
            // A non-null layout id takes precedence over target; the layout is inflated against a
            // separate wrapper without being attached, since init adds it to the backdrop.
            if (resId != null) {
                val root = activity
                    .window.decorView as ViewGroup
                val wrapper = root.inflate(R.layout.layout_pop_wrapper, false) as ViewGroup

                result.target = wrapper.inflate(resId!!, false)
            } else {
                result.target = target
            }
            // init reads target and activity, so it runs after both are assigned.
            result.init()
            return result
        }
    }
}
