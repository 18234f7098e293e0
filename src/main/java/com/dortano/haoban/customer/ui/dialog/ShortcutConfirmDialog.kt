/*
 * A centered confirmation dialog sized to 70% of the screen width, with rounded corners on both
 * its root view and its icon. Cancel or a tap outside only closes it. Confirm closes it and then
 * runs the listener passed to the constructor.
 */
package com.dortano.haoban.customer.ui.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import com.dortano.haoban.common.extension.dp2px
import com.dortano.haoban.common.ui.RoundRectViewOutlineProvider
import com.dortano.haoban.common.util.DensityUtils
import com.dortano.haoban.customer.R
import kotlin.math.roundToInt

/**
 * desc   : 快捷方式 Confirm Dialog
 */
class ShortcutConfirmDialog(context: Context, val listener: () -> Unit) :
    Dialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.layout_shortcut_dialog_confirm)
        setCanceledOnTouchOutside(true)

        window!!.apply {
            setBackgroundDrawable(ColorDrawable(0x00000000))
            // The window goes fullscreen and dims what lies behind it, with a transparent
            // background so that only the rounded content shows.
            addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }

        // The width is 70% of the display, rounded to whole pixels; for example, a 1080 px wide
        // screen gives 756 px.
        val widthWindow = context.resources.displayMetrics
            .run { widthPixels * 0.7f }.roundToInt()
        ((findViewById<View>(android.R.id.content)) as ViewGroup)
            .getChildAt(0)
            .run {
                // The 70% width is set on the layout's root view inside the content frame, which
                // gives it a 6dp rounded outline.
                layoutParams.width = widthWindow
                RoundRectViewOutlineProvider.attach(this, DensityUtils.dip2px(dpValue = 6f))
            }

        window!!.apply {
            // The window itself wraps its content, so the root view's fixed width decides how wide
            // the dialog is.
            attributes.apply {
                gravity = Gravity.CENTER
                width = ViewGroup.LayoutParams.WRAP_CONTENT
                height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
        }

        findViewById<TextView>(R.id.tv_cancel)
            .setOnClickListener { dismiss() }
        findViewById<TextView>(R.id.tv_ok)
            .setOnClickListener {
                // The dialog is closed before the listener runs, so the listener's work happens
                // after the dialog is gone.
                dismiss()
                listener()
            }

        // The icon gets a separate 8dp rounded outline, apart from the 6dp corners on the dialog
        // body.
        RoundRectViewOutlineProvider.attach(findViewById<ImageView>(R.id.iv_icon), context.dp2px(8))
    }
}
