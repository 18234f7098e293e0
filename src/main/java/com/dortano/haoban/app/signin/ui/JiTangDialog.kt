/*
 * Shows a centered, rounded, dimmed dialog whose title is the given time string and whose body is
 * a saying picked at random from the companion array. The got-it button dismisses it. onCreate
 * sets the layout before init(), because init() sizes the layout root to a fraction of screen
 * width and then styles the window.
 */
package com.dortano.haoban.app.signin.ui

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.Outline
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.view.WindowManager
import android.widget.TextView
import com.dortano.haoban.app.signin.R
import com.dortano.haoban.common.extension.dimen

class JiTangDialog(context: Context, val time: String) : Dialog(context) {
  companion object {
    val jitan = arrayOf(
      "既然选择了远方，便只顾风雨兼程",
      "人生就是一场修行，愿你的生活不被辜负",
      "最困难的时候，其实是你最接近成功的时候",
      "再忙，也别忘了照顾自己"
    )
  }

  /**
   * This is lazy, so it is measured on first use in init(). For example, a 1080 px wide screen
   * gives round(805.68) = 806 px.
   */
  private val width by lazy { Math.round(context.resources.displayMetrics.widthPixels * 0.746f) }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    //设置布局
    setContentView(R.layout.dialog_ji_tan)
    init()
    findViewById<TextView>(R.id.tv_title).text = time
    // The array is never empty, so first() on the shuffled copy cannot throw, and each showing may
    // pick a different saying.
    findViewById<TextView>(R.id.tv_jitan).text = jitan.asList().shuffled().first()

    findViewById<View>(R.id.tv_known).setOnClickListener {
      dismiss()
    }
  }

  private fun init() {
    //设置window背景，默认的背景会有Padding值，不能全屏。当然不一定要是透明，你可以设置其他背景，替换默认的背景即可
    window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    //一定要设置Flag_Dim_Behind，要不然黑色背景不会出来
    window!!.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
    window!!.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
    val vg = findViewById<View>(android.R.id.content) as ViewGroup

    // This is the root of the layout set in onCreate. Clipping it to a rounded outline gives the
    // card its corners.
    val container = vg.getChildAt(0)
    container.clipToOutline = true
    container.outlineProvider = object : ViewOutlineProvider() {
      override fun getOutline(view: View, outline: Outline) {
        outline.setRoundRect(
          0,
          0,
          view.width,
          view.height,
          context.dimen(R.dimen.radius_1).toFloat()
        )
      }
    }
    val layoutParams = container.layoutParams
    layoutParams.width = width
    // Height keeps a fixed 1.285 ratio to width, so 806 px wide gives 1035 px tall after
    // truncation.
    layoutParams.height = (width * 1.285f).toInt()
    //设置黑暗度
    val windowManager = window!!.attributes
    windowManager.dimAmount = 0.2f
    windowManager.gravity = Gravity.CENTER
    windowManager.width = WindowManager.LayoutParams.WRAP_CONTENT
    windowManager.height = WindowManager.LayoutParams.WRAP_CONTENT
  }
}
