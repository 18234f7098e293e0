/*
 * Draws the dashed "add image" cell that ends an image grid: a centred vertical column with an add
 * icon above a hint text. The hint, text colour and text size come from XML attributes or from the
 * properties, whose setters push each value straight into the text view. LinearLayout measures
 * both children first, and then the icon is forced into a square sized from the width.
 */
package com.dortano.haoban.common.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.dortano.haoban.common.R
import kotlin.math.roundToInt
import android.view.ViewManager
import org.jetbrains.anko.custom.ankoView

/**
 * 添加图片视图，可用于 图片列表 最后一个视图
 */
class HBImageGridSelectView(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    companion object {
        /**
         * Order matters here: init reads index 0 as textSize, 1 as textColor and 2 as hint.
         */
        val ATTRS = intArrayOf(android.R.attr.textSize, android.R.attr.textColor, android.R.attr.hint)
    }

    // add icon
    private val addIcon: ImageView

    // hint description display
    private val hintView: TextView

    // hint description
    var hint: CharSequence = "添加图片"
        set(value) {
            field = value
            hintView.text = hint
        }

    // text color
    var textColor: Int = Color.parseColor("#A3ADB6")
        set(value) {
            field = value
            hintView.setTextColor(value)
        }

    // text size
    var textSize: Float = 0f
        set(value) {
            field = value

            // The value is used as raw pixels, not sp.
            hintView.setTextSize(TypedValue.COMPLEX_UNIT_PX, value)
        }

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        setBackgroundResource(R.drawable.shape_corner_dotted_line)

        addIcon = ImageView(context).apply {
            scaleType = ImageView.ScaleType.FIT_XY
            setImageResource(R.drawable.ic_vec_add_18_448cfa)
        }
        addView(addIcon)

        // hintView must be assigned before the attribute block below, because the textColor,
        // textSize and hint setters write to it.
        hintView = TextView(context).apply {
            layoutParams =
                ViewGroup.MarginLayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply {
                    topMargin = (resources.displayMetrics.density * 6).roundToInt()
                }
        }

        val typeArray = context.obtainStyledAttributes(attrs, ATTRS)
        textColor = typeArray.getColor(1, Color.parseColor("#A3ADB6"))
        // Without an XML size, the default is 12 dp in pixels, e.g. 24 px at density 2.
        textSize = typeArray.getDimensionPixelSize(0, (resources.displayMetrics.density * 12).roundToInt()).toFloat()
        // A missing hint attribute keeps the current value of hint.
        hint = typeArray.getText(2) ?: hint
        typeArray.recycle()

        addView(hintView)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        val mw = MeasureSpec.getSize(widthMeasureSpec)

        if (mw > 0) {
            // The icon is measured again as a square of width / 3.4, e.g. 100 px for a width of
            // 340 px. A zero width keeps the size LinearLayout gave it.
            val iconWidth = (mw / 3.4f).roundToInt()

            val iconWidthSpec = MeasureSpec.makeMeasureSpec(iconWidth, MeasureSpec.EXACTLY)
            addIcon.measure(iconWidthSpec, iconWidthSpec)
        }
    }
}

inline fun ViewManager.hbImageGridSelectView(
    hint: CharSequence = "添加图片",
    init: HBImageGridSelectView.() -> Unit = {}
) = ankoView(
    { HBImageGridSelectView(it) },
    0
) {
    init()
    // This is applied after init, so the hint argument overrides a hint set inside the block.
    this.hint = hint
}
