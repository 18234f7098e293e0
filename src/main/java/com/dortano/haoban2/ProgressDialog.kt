/*
 * Shows a modal dialog with a progress bar and a text label inflated from
 * layout_download_progress. Callers show the dialog and then push values through setProgress. The
 * window is transparent, dims what lies behind it by 0.3 and wraps its content. The layout root of
 * that content is widened to 82% of the screen width.
 */
package com.dortano.haoban2

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.ProgressBar
import android.widget.TextView
import com.dortano.haoban.account.R

class ProgressDialog(context: Context) : Dialog(context) {

    /**
     * Both views are looked up lazily, so the lookup runs on first use; setProgress therefore
     * needs onCreate to have set the content first.
     */
    private val bar by lazy {
        findViewById<ProgressBar>(R.id.progress_bar)
    }

    private val tv by lazy {
        findViewById<TextView>(R.id.progress_tv)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.layout_download_progress)

        val parent = findViewById<View>(android.R.id.content) as ViewGroup
        // Resizes the inflated root, the first child of the content frame, to 82% of the screen
        // width; for example, 1080 px × 0.82 = 885.6, rounded to 886 px.
        parent.getChildAt(0).layoutParams.apply {
            width = Math.round(context.resources.displayMetrics.widthPixels * 0.82f)
        }

        setCancelable(false)
        setCanceledOnTouchOutside(false)

        window!!.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)

            with(this.attributes) {
                dimAmount = 0.3f
                gravity = Gravity.CENTER
                width = WindowManager.LayoutParams.WRAP_CONTENT
                height = WindowManager.LayoutParams.WRAP_CONTENT
            }
        }
    }

    fun setProgress(progress: Int) {
        bar.progress = progress
        // The label assumes a 0–100 scale, so a value of 45 shows "45/100".
        tv.text = "$progress/100"
    }
}
