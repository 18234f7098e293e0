/*
 * Covers the activity's decor view with a full-screen MaskLayout that leaves the attach view's
 * on-screen bounds as a highlighted area. Below that area it places an indicator image and a next
 * button, each sized from a share of the screen width. Both a tap on the highlight and a tap on
 * the button pass this same MaskPop to maskAction, so the caller can call dismiss from there.
 */
package com.dortano.haoban.customer.ui.pop

import android.app.Activity
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.res.ResourcesCompat
import com.dortano.haoban.common.extension.removeSelfFromParent
import com.dortano.haoban.common.widget.MaskLayout
import com.dortano.haoban.customer.R
import kotlin.math.roundToInt

/**
 * 特殊的弹窗，蒙版信息弹窗
 */
class MaskPop {

    /**
     * Each show call replaces this, so dismiss removes only the most recently shown layout.
     */
    private lateinit var wrapper: MaskLayout

    /**
     * @param maskAction 点击高亮区域或 R.id.iv_next 控件时执行的操作
     */
    fun show(attach: View, act: Activity, indicator: ImageDesc, button: ImageDesc, maskAction: (MaskPop) -> Unit) {
        val attachPos = IntArray(2)
        attach.getLocationOnScreen(attachPos)

        val rootView = act.window.decorView as ViewGroup
        wrapper = LayoutInflater.from(act).inflate(R.layout.layout_cover_of_add_cst, rootView, false) as MaskLayout
        wrapper.setAlphaRect(Rect(attachPos[0], attachPos[1], attachPos[0] + attach.width, attachPos[1] + attach.height))
        wrapper.setHotSpotClickCallback {
            // maskAction runs only when the callback passes true.
            if (it) {
                maskAction(this@MaskPop)
            }
        }
        val container = wrapper.findViewById<View>(R.id.ll_content)

        val indicatorIc = wrapper.findViewById<ImageView>(R.id.iv_indicator)
        val screenWidth = act.resources.displayMetrics.widthPixels
        val indicatorDrawable = ResourcesCompat.getDrawable(act.resources, indicator.id, null)
        indicatorIc.setImageDrawable(indicatorDrawable)
        // This keeps the drawable's aspect ratio. With a 1080 px screen and widthPercent 0.5 the
        // width is 540, and a 200x100 drawable then gets height 270. If the drawable is null, the
        // inflated sizes stay as they are.
        indicatorDrawable?.let {
            val lp = indicatorIc.layoutParams
            lp.width = (screenWidth * indicator.widthPercent).roundToInt()
            lp.height = (lp.width / it.intrinsicWidth.toFloat() * it.intrinsicHeight).roundToInt()
        }

        val buttonDrawable = ResourcesCompat.getDrawable(act.resources, button.id, null)
        val buttonIc = wrapper.findViewById<ImageView>(R.id.iv_next)
        buttonIc.setImageDrawable(buttonDrawable)
        buttonDrawable?.let {
            val lp = buttonIc.layoutParams
            lp.width = (screenWidth * button.widthPercent).roundToInt()
            lp.height = (lp.width / it.intrinsicWidth.toFloat() * it.intrinsicHeight).roundToInt()
        }

        buttonIc.setOnClickListener {
            maskAction(this@MaskPop)
        }

        // This puts the content directly under the attach view's bottom edge, using the screen
        // position read at the start.
        val lp = container.layoutParams as ViewGroup.MarginLayoutParams
        lp.topMargin = attachPos[1] + attach.height

        rootView.addView(wrapper, ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
    }

    /**
     * This throws if show has never run, because wrapper is lateinit.
     */
    fun dismiss() {
        wrapper.removeSelfFromParent()
    }


    /**
     * Holds a drawable resource id and the fraction of the screen width the image should take.
     */
    class ImageDesc(val id: Int, val widthPercent: Float)
}
