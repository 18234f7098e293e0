/*
 * Stand-in for io.victoralbertos:breadcumbs_view (BreadcrumbsView), which no registry serves: a
 * row of step dots joined by lines, the steps up to the current one drawn highlighted. Only the
 * members the app calls: nextStep, prevStep and currentStep.
 */
package io.victoralbertos.breadcumbs_view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

class BreadcrumbsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /** How many steps the row shows. */
    var steps: Int = 3

    /** The step reached, from 0 to steps - 1. */
    var currentStep: Int = 0
        private set

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val doneColor = Color.parseColor("#2F7DF6")
    private val todoColor = Color.parseColor("#D8D8D8")

    fun nextStep() {
        if (currentStep < steps - 1) {
            currentStep++
            invalidate()
        }
    }

    fun prevStep() {
        if (currentStep > 0) {
            currentStep--
            invalidate()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (steps <= 0 || width == 0) return
        val radius = height / 4f
        val cy = height / 2f
        val gap = if (steps > 1) (width - 2 * radius) / (steps - 1) else 0f
        for (i in 0 until steps) {
            val cx = radius + i * gap
            paint.color = if (i <= currentStep) doneColor else todoColor
            if (i > 0) {
                paint.strokeWidth = radius / 2
                canvas.drawLine(cx - gap + radius, cy, cx - radius, cy, paint)
            }
            canvas.drawCircle(cx, cy, radius, paint)
        }
    }
}
