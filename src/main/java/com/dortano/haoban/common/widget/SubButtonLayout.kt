/*
 * Builds a LinearLayout, horizontal by default, of equal-width text buttons with short dividers
 * between them under a one-pixel top line. addButton appends a weighted HBT4TextView and returns
 * the layout for chaining. onDraw then paints the top line and one divider between each pair of
 * neighbouring children.
 */
package com.dortano.haoban.common.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout

import com.dortano.haoban.common.R
import com.dortano.haoban.common.widget.easyTheme.textview.HBT4TextView

class SubButtonLayout : LinearLayout {
    private var paint: Paint? = null

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init()
    }

    private fun init() {
        paint = Paint()

        gravity = Gravity.CENTER
        setBackgroundResource(R.color.c9_color)
    }

    override fun addView(child: View) {
        // The cast needs the child to carry LinearLayout.LayoutParams already, as addButton sets;
        // a child without params fails here.
        val params = child.layoutParams as LayoutParams

        // 每个子view都居中
        params.gravity = Gravity.CENTER_HORIZONTAL

        super.addView(child)
    }

    // 默认颜色是#448cfa，普通文字颜色
    fun addButton(
        text: String?,
        clickListener: OnClickListener? = null,
        textColor: Int = resources.getColor(R.color.main_color_448cfa)
    ) = apply {
        val view = HBT4TextView(context).apply {
            gravity = Gravity.CENTER
            setTextColor(textColor)
            // Width 0 with weight 1 splits the row evenly among all buttons.
            layoutParams = LayoutParams(0, LayoutParams.MATCH_PARENT).apply {
                weight = 1f
                gravity = Gravity.CENTER
            }
            setText(text)
            setOnClickListener(clickListener)
        }
        addView(view)
    }

    // 默认是一条上边框
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // n children need n-1 dividers.
        val count = childCount - 1
        // Dividers span the middle third of the height: height 90 gives y from 30 to 60.
        val middle = height / 3

        paint?.color = resources.getColor(R.color.color_dadade)
        canvas.drawLine(0f, 0f, width.toFloat(), 1f, paint!!)

        paint?.color = resources.getColor(R.color.gray_normal)
        for (i in 0 until count) {
            // 每隔一个child绘制一条边框
            val left = (width * (i + 1)) / childCount - 1
            canvas.drawRect(
                left.toFloat(),
                middle.toFloat(),
                left.toFloat() + 2,
                (middle * 2).toFloat(),
                paint!!
            )
        }
    }
}
