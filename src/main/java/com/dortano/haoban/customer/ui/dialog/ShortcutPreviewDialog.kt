/*
 * A centered preview dialog that shares the same window setup and 70% width sizing as the confirm
 * dialog. It also builds a help line in which only the trailing phrase is clickable and colored,
 * and that phrase calls showHelp. The title image's height is scaled from its drawable so the
 * image keeps its aspect ratio at the dialog width. The next button closes the dialog and then
 * calls next.
 */
package com.dortano.haoban.customer.ui.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import com.dortano.haoban.common.ui.RoundRectViewOutlineProvider
import com.dortano.haoban.common.util.DensityUtils
import com.dortano.haoban.customer.R
import kotlin.math.roundToInt

/**
 * desc   : 快捷方式 Preview 弹窗
 */
class ShortcutPreviewDialog(
    context: Context,
    val next: () -> Unit,
    val showHelp: () -> Unit
) : Dialog(context) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.layout_shortcut_dialog_preview)
        setCanceledOnTouchOutside(true)

        window!!.apply {
            setBackgroundDrawable(ColorDrawable(0x00000000))
            addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }

        val widthWindow = context.resources.displayMetrics
            .run { widthPixels * 0.7f }.roundToInt()
        ((findViewById<View>(android.R.id.content)) as ViewGroup)
            .getChildAt(0)
            .run {
                layoutParams.width = widthWindow
                // The root view is given a 6dp rounded outline, which clips the corners of the
                // dialog body.
                RoundRectViewOutlineProvider.attach(this, DensityUtils.dip2px(dpValue = 6f))
            }

        window!!.apply {
            attributes.apply {
                gravity = Gravity.CENTER
                width = ViewGroup.LayoutParams.WRAP_CONTENT
                height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
        }

        findViewById<TextView>(R.id.tv_help)
            .apply {
                // The plain prefix is set first, and the clickable phrase is appended after it.
                // The span therefore covers only the appended part, not the whole line.
                text = "部分机型添加失败 请点击"
                val spannableString = SpannableString("查看帮助")
                    .apply {
                        val textColor = ResourcesCompat.getColor(context.resources, R.color.deep_green, null)
                        // The click span and the color span both cover the whole phrase, from 0 to
                        // its length.
                        setSpan(object : ClickableSpan() {
                            override fun onClick(widget: View) {
                                showHelp()
                            }

                            // This override is left empty so the default link styling is not
                            // applied. That removes the link color and underline, and the
                            // ForegroundColorSpan supplies the color instead.
                            override fun updateDrawState(ds: TextPaint) {
                            }
                        }, 0, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                        setSpan(ForegroundColorSpan(textColor), 0, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                    }
                // Clickable spans only receive taps when a LinkMovementMethod is installed on the
                // TextView.
                movementMethod = LinkMovementMethod.getInstance() //允许点击
                // Long-press is turned off so it does not compete with the span tap.
                isLongClickable = false
                highlightColor = Color.TRANSPARENT //点击时不显示高亮背景
                append(spannableString)
            }

        findViewById<ImageView>(R.id.iv_title_bg)
            .run {
                // The height is the width times the drawable's height-to-width ratio. For example,
                // a 756 px width with a 600×200 drawable gives 756/600×200 = 252 px.
                layoutParams.height = (widthWindow / drawable.intrinsicWidth.toFloat() * drawable.intrinsicHeight.toFloat()).roundToInt()
            }

        findViewById<TextView>(R.id.tv_next)
            .setOnClickListener {
                // As in the confirm dialog, the dialog closes before next runs.
                dismiss()
                next()
            }
    }
}
