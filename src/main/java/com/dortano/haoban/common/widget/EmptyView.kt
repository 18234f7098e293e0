/*
 * Draws a circular progress arc with a centred percentage label. The single-context constructor
 * starts a background thread that posts a step of 10 to the UI thread every 100 ms and redraws,
 * until progress reaches 200. The other constructors only set up the paint and leave progress at
 * 0. onDraw reuses one Paint, switching it from a stroked pink arc to white filled text.
 */
package com.dortano.haoban.common.widget

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

class EmptyView : View {

    internal var progress = 0f
    /**
     * 80dp in pixels at the system density; the arc's bounding square is twice this on each side.
     */
    internal val radius = dpToPixel(80f)
    internal var arcRectF = RectF()
    internal var paint = Paint(Paint.ANTI_ALIAS_FLAG)

    constructor(context: Context) : super(context) {

        paint.setTextSize(dpToPixel(40f))
        paint.textAlign = Paint.Align.CENTER

        // The context must be an Activity for the runOnUiThread cast; the loop reads progress on
        // this thread while the posted blocks change it on the UI thread.
        Thread(Runnable {
            try {

                while (progress < 200) {
                    (getContext() as Activity).runOnUiThread {
                        // Re-checked because several posted blocks can be queued before the first
                        // runs; this stops increments once progress reaches 200.
                        if (progress < 200) progress += 10
                        invalidate()
                    }

                    Thread.sleep(100)
                }
            } catch (e: InterruptedException) {
                e.printStackTrace()
            }
        }).start()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {

        paint.setTextSize(dpToPixel(40f))
        paint.textAlign = Paint.Align.CENTER

    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {

        paint.setTextSize(dpToPixel(40f))
        paint.textAlign = Paint.Align.CENTER

    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val centerX = (width / 2).toFloat()
        val centerY = (height / 2).toFloat()


        paint.setColor(Color.parseColor("#E91E63"))
        paint.style = Paint.Style.STROKE
        paint.strokeCap = Paint.Cap.ROUND
        paint.strokeWidth = dpToPixel(15f)

        arcRectF.set(centerX - radius, centerY - radius, centerX + radius, centerY + radius)
        // The sweep starts at 135 degrees and grows by 2.7 degrees per unit, so progress 100 gives
        // 270 degrees, an arc open at the bottom.
        canvas.drawArc(arcRectF, 135f, progress * 2.7f, false, paint)

        paint.setColor(Color.WHITE)
        paint.style = Paint.Style.FILL
        // Shifting the baseline by half of ascent plus descent centres the text vertically on
        // centerY.
        canvas.drawText(progress.toInt().toString() + "%", centerX, centerY - (paint.ascent() + paint.descent()) / 2, paint)
    }


    companion object {

        fun dpToPixel(dp: Float): Float {
            // Uses the system display metrics, so no context is needed and it can be called from
            // the companion.
            val density = Resources.getSystem().displayMetrics.density

            return dp * density
        }
    }
}
