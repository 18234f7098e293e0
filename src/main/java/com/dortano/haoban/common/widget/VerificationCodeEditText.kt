/*
 * Number-only field for one verification code entry that draws an underline near its bottom edge.
 * The underline color follows focus. The paint is created once in init and recolored on every
 * draw.
 */
package com.dortano.haoban.common.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.text.InputType
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import com.dortano.haoban.common.R

class VerificationCodeEditText : AppCompatEditText {

    private var paint: Paint? = null

    /**
     * 下一个输入框的获取事件
     */
    interface NextListener {

        fun onNext()

        fun onPrevious()
    }

    /**
     * Keeps a single listener and replaces any earlier one.
     */
    fun setListener(listener: VerificationCodeEditText.NextListener) {
        this.listener = listener
    }


    interface PreviousListener {

        fun onPrevious()
    }

    /**
     * 下一个输入框
     */
    private var listener: NextListener? = null


    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        this.init()
    }


    private fun init() {
        // Runs after super has applied XML attributes, so it overrides any inputType set there.
        // Every constructor calls init, so paint exists before onDraw.
        inputType = InputType.TYPE_CLASS_NUMBER
        paint = Paint()
        paint?.style = Paint.Style.STROKE
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (isFocused) {
            paint?.let {
                it.color = context.resources.getColor(R.color.main_color_448cfa)
            }
            // The line runs from x 0 to width-2 at y height-2, just inside the bottom and right
            // edges. paint is non-null here because init always ran.
            canvas.drawLine(0f, (height - 2).toFloat(), (width - 2).toFloat(), (height - 2).toFloat(), this.paint!!)
        } else {
            paint?.let {
                it.color = context.resources.getColor(R.color.c4_color)
            }
            canvas.drawLine(0f, (height - 2).toFloat(), (width - 2).toFloat(), (height - 2).toFloat(), this.paint!!)
        }
    }

}
