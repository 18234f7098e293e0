/*
 * Draws tree-style connector lines and row dividers on top of the phonebook list after its items
 * are drawn. onDrawOver walks the visible children and looks up each holder. Enterprise holders
 * and department holders go to their own drawing routine, and any other holder type gets nothing.
 * Both routines position their lines from the bounds of the holder's child views, so they rely on
 * layout having already run. They share one line paint, a second paint for the marker square, and
 * the theme's divider drawable.
 */
package com.dortano.haoban.phonebook

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.Drawable

import androidx.recyclerview.widget.RecyclerView

import com.dortano.haoban.common.SimpleDividerDecoration
import com.dortano.haoban.common.extension.dp2px
import com.dortano.haoban.common.util.DensityUtils

import kotlin.math.roundToInt

class PhoneBookDecoration(private val ctx: Context) : RecyclerView.ItemDecoration() {

    private val paint = Paint()
    private val mDivider: Drawable
    private val rectPaint: Paint = Paint()
    var flag = false

    /**
     * rectPaint copies the stroke style and width from paint before taking its own color, so the
     * marker square is an outline of the same thickness as the lines.
     */
    init {
        paint.color = Color.parseColor("#E3E3E4")
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = DensityUtils.dip2px(dpValue = 1f).toFloat()
        rectPaint.set(paint)
        rectPaint.color = Color.parseColor("#448CFA")


        // The divider drawable is read from the theme attribute in SimpleDividerDecoration.ATTRS,
        // and the TypedArray is recycled right after.
        val a = ctx.obtainStyledAttributes(SimpleDividerDecoration.ATTRS)
        mDivider = a.getDrawable(0)
        a.recycle()
    }

    override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // The save/restore pair brackets the whole loop, so canvas state changes stay out of later
        // drawing.
        canvas.save()

        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val vh = parent.findContainingViewHolder(child)
            if (vh is EnterpriseType.VH) {
                drawDecorationForEnterprise(vh, canvas)
            } else if (vh is DepartmentType.VH) {
                drawDecorationForDepartment(vh, canvas)
            }
        }
        canvas.restore()
    }

    private fun drawDecorationForDepartment(vh: DepartmentType.VH, c: Canvas) {
        val left = vh.space.left
        val right = vh.space.right
        val top = vh.itemView.top.toFloat()
        // For the last department, the vertical line stops at the row's middle and ends the branch
        // at its elbow; otherwise it runs the full row height. For example, with top 200 and
        // bottom 300, a last row ends the line at 250.
        val bottom = if (vh.isLast) {
            (vh.itemView.bottom + vh.itemView.top) * 0.5f
        } else {
            vh.itemView.bottom.toFloat()
        }

        val centerX = (left + right) * 0.5f
        val height = (vh.itemView.bottom + vh.itemView.top) * 0.5f

        c.drawLine(centerX, top, centerX, bottom, paint)

        val rectSize = ctx.dp2px(6)
        val pading = ctx.dp2px(6)
        val offY = rectSize * 0.5f
        // The horizontal branch ends one padding plus one square to the left of the name. The
        // marker then spans from offX to offX + pading and offY above and below the middle, a 6dp
        // square.
        val offX = vh.tv_name.left - pading - rectSize

        c.drawLine(centerX, height, offX, height, paint)

        c.drawLine(centerX, height, offX, height, paint)

        // Adding translationY keeps the divider attached to the row while the row is moved or
        // animated.
        val bottomDec = vh.itemView.bottom + vh.itemView.translationY.roundToInt()
        val topDec = bottomDec - mDivider.intrinsicHeight
        mDivider.bounds = Rect(vh.tv_name.left, topDec, vh.tv_manage.right, bottomDec)
        mDivider.draw(c)

        c.drawRect(offX, height - offY, offX + pading, height + offY, rectPaint)

    }

    private fun drawDecorationForEnterprise(vh: EnterpriseType.VH, c: Canvas) {
        val left = vh.iv_icon.left
        val right = vh.iv_icon.right

        val centerX = (left + right) * 0.5f
        val centerY = vh.itemView.bottom.toFloat()
        val offY = centerY - (vh.itemView.height - vh.iv_icon.height) * 0.5f * 0.6f

        c.drawLine(centerX, offY, centerX, centerY, paint)

        val bottomDec = vh.itemView.bottom + vh.itemView.translationY.roundToInt()
        val topDec = bottomDec - mDivider.intrinsicHeight
        // Here the divider starts at ll_name, whereas department rows start it at the name text.
        mDivider.bounds = Rect(vh.ll_name.left, topDec, vh.tv_manage.right, bottomDec)
        mDivider.draw(c)

    }


}
