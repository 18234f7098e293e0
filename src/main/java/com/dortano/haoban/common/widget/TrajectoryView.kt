/*
 * Draws a vertical trajectory marker: a ring at the top that is filled inside when selected, a
 * column of eight small dots below it, and a thin bar near the bottom. All sizes are read from
 * resources once in init. onDraw then shares one Paint across drawCircle, drawPoints and drawLine
 * in that order, so each step must leave the color and style the next one expects.
 */
package com.dortano.haoban.common.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.core.content.res.ResourcesCompat
import com.dortano.haoban.common.R
import com.dortano.haoban.common.util.AndroidUtil
import org.jetbrains.anko.dip

class TrajectoryView : View {

    /**
     * Passes null attrs, so init reads only default styled values and selected starts false.
     */
    constructor(context: Context) : this(context, null)

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int = -1)
            : super(context, attrs, defStyleAttr) {
        // Must run before the first draw, because paint is lateinit and every draw step uses it.
        init(attrs)
    }


    lateinit var paint: Paint

    /**
     * setSelected stores here without calling super, so View's own selected state is not changed
     * by it.
     */
    private var selected: Boolean = false

    /**
     * Used as the circle's diameter: the centre and the radius are half of it.
     */
    private var circleRadius: Int = 0

    private var pointSize: Int = 0

    private var marginLine: Int = 0

    private var lineHeight: Int = 0

    private var viewHeight: Int = 0

    private var margin: Int = 0

    private fun init(attributeSet: AttributeSet?) {
        paint = Paint()
        paint.color = resources.getColor(R.color.trajectory_color)
        paint.strokeWidth = AndroidUtil.convertDpToPixel(context, 2).toFloat()
        pointSize = AndroidUtil.convertDpToPixel(context,
                1
        )
        circleRadius = resources.getDimensionPixelSize(R.dimen.size_16)
        lineHeight = resources.getDimensionPixelSize(R.dimen.size_22)
        // A fixed resource value rather than the measured height, so drawLine places the bar
        // relative to this value.
        viewHeight = resources.getDimensionPixelSize(R.dimen.line_height_8_130pt)

        margin = resources.getDimensionPixelSize(R.dimen.size_7)
        marginLine = resources.getDimensionPixelSize(R.dimen.size_9)

        val typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.TrajectoryView)
        selected = typedArray.getBoolean(R.styleable.TrajectoryView_selected, false)
        typedArray.recycle()
    }

    override fun setSelected(selected: Boolean) {
        this.selected = selected
        invalidate()
    }


    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        paint.isAntiAlias = true
        drawCircle(canvas)
        drawPoints(canvas)
        drawLine(canvas)
    }

    /**
     * 绘制空心或实心圆
     */
    private fun drawCircle(canvas: Canvas) {
        paint.style = Paint.Style.STROKE
        // Ring radius is half the size minus 2dp; for example, size 48px with 2dp = 6px gives a
        // ring of radius 18px centred at (24, 24).
        canvas.drawCircle(
                (circleRadius / 2).toFloat(), (circleRadius / 2).toFloat(), (circleRadius / 2 - context.dip(2)).toFloat(), paint
        )
        if (selected) {
            paint.style = Paint.Style.FILL
            paint.color = ResourcesCompat.getColor(resources, R.color.main_color_448cfa, null)
            canvas.drawCircle(
                    (circleRadius / 2).toFloat(),
                    (circleRadius / 2).toFloat(), (circleRadius / 2 - pointSize - context.dip(2)).toFloat(), paint
            )
            // Restores the color and style so the dots and bar are drawn in the trajectory color
            // as outlines.
            paint.color = ResourcesCompat.getColor(resources, R.color.trajectory_color, null)
            paint.style = Paint.Style.STROKE
        }
    }

    /**
     * 绘制虚线
     */
    private fun drawPoints(canvas: Canvas) {
        // Dots share the circle's x. The first is at y = circleRadius + marginLine, and each next
        // one is a dot diameter plus marginLine lower; for example, 48, 27 and 3 give y 75, 108
        // and 141.
        val circleCenter = circleRadius / 2
        var currentCircle = circleRadius + marginLine
        for (i in 0..7) {
            canvas.drawCircle(
                    (circleCenter).toFloat(), currentCircle.toFloat(), pointSize.toFloat(), paint
            )
            currentCircle += pointSize * 2 + marginLine
        }
    }

    /**
     * 绘制竖线
     */
    private fun drawLine(canvas: Canvas) {
        // The bar is 1px wide, from start+1 to start+2, and ends margin px above viewHeight with a
        // length of lineHeight.
        val start = (circleRadius - pointSize) / 2
        canvas.drawRect(
                (start + 1).toFloat(), (viewHeight - lineHeight - margin).toFloat(), (start + 2).toFloat(), (viewHeight - margin).toFloat(), paint
        )
    }

}
