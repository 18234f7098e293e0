/*
 * A button whose whole drawing, background included, is clipped to a rounded rectangle. Every
 * constructor calls init, which builds a CornerPaint with a 5dp radius converted to pixels and
 * sets the text size from a dimension resource. draw then applies the clip before the button
 * paints itself.
 */
package com.dortano.haoban.common.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import com.dortano.haoban.common.R
import com.dortano.haoban.common.util.AndroidUtil

class HBAvatarView : AppCompatButton {
    private var paint: CornerPaint? = null

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init()
    }

    override fun draw(canvas: Canvas) {
        // The clip must come before super.draw, or the corners would already be painted square.
        paint?.draw(this, canvas)
        super.draw(canvas)
    }

    fun init() {
        val radiusInDp = 5
        val radius = AndroidUtil.convertDpToPixel(context, radiusInDp)
        paint = CornerPaint(radius)

        val size = resources.getDimensionPixelSize(R.dimen.text_t5_16pt)
        // The dimension is already in pixels, so the unit is PX to avoid scaling it a second time.
        setTextSize(TypedValue.COMPLEX_UNIT_PX, size.toFloat())

    }

    class CornerPaint(val radius: Int) {
        val roundPaint: Paint = Paint()
        val emptyPaint: Paint = Paint()

        init {
            roundPaint.setARGB(255, 255, 255, 255)
            roundPaint.isAntiAlias = true
            roundPaint.style = Paint.Style.FILL
            emptyPaint.xfermode = null
        }

        fun draw(view: View, canvas: Canvas) {
            val width = view.width
            val height = view.height
            // A zero radius leaves the canvas unclipped.
            if (radius > 0) {
                val r = radius
                // The path runs clockwise from the left edge at height r. It has a quarter arc in
                // a 2r square at each corner, joined by straight edges along the view's bounds.
                val path = Path()
                path.moveTo(0f, r.toFloat())
                path.arcTo(RectF(0f, 0f, (r * 2).toFloat(), (r * 2).toFloat()), -180f, 90f)
                path.lineTo((width - r).toFloat(), 0f)
                path.arcTo(RectF(((width - r * 2).toFloat()), 0f, width.toFloat(), (r * 2).toFloat()), -90f, 90f)
                path.lineTo(width.toFloat(), (height - r).toFloat())
                path.arcTo(RectF(((width - r * 2).toFloat()), ((height - r * 2).toFloat()), width.toFloat(), height.toFloat()), 0f, 90f)
                path.lineTo(r.toFloat(), height.toFloat())
                path.arcTo(RectF(0f, ((height - r * 2).toFloat()), (r * 2).toFloat(), height.toFloat()), 90f, 90f)
                path.close()
                canvas.clipPath(path)
            }
        }
    }
}
