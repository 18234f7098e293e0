/*
 * Extension functions that apply shared text, header and change-indicator styling to Android views
 * from colour and dimension resources. The text and header helpers only set view properties.
 * showIncreaseIcon picks an icon and tint from the sign of a change value. When the change is zero
 * it replaces the image with a drawn bar coloured by rank.
 */
package com.dortano.haoban2.guanyuntai.mvvm.view.layout

import android.graphics.Paint
import android.graphics.Path
import android.graphics.Typeface
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.PathShape
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat

import com.dortano.haoban.common.arms.modules.HBApp
import com.dortano.haoban.common.extension.center
import com.dortano.haoban.common.extension.tint
import com.dortano.haoban2.guanyuntai.R

import org.jetbrains.anko.backgroundColorResource
import org.jetbrains.anko.dimen
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.textColorResource
import org.jetbrains.anko.textSizeDimen

fun TextView.itemTextStyle(gravity: Int = Gravity.END) {
    textColorResource = R.color.c1_color
    textSizeDimen = R.dimen.text_t3_14pt
    typeface = Typeface.DEFAULT_BOLD
    // The given horizontal gravity is combined with CENTER_VERTICAL, so the default END becomes
    // END|CENTER_VERTICAL.
    this.gravity = gravity or Gravity.CENTER_VERTICAL
}

fun TextView.titleTextStyle(gravity: Int = Gravity.END) {
    textColorResource = R.color.c1_color
    textSizeDimen = R.dimen.text_t1_12pt
    center()
}

fun LinearLayout.headerStyle() {
    backgroundColorResource = R.color.color_f3f4f8
    // Anko's dimen returns the resource converted to pixels for the device density.
    horizontalPadding = dimen(R.dimen.size_15)
}

fun ImageView.showIncreaseIcon(increase: Int, rank: Int) {
    when {
        increase > 0 -> {
            imageResource = R.drawable.rise
            tint = R.color.color_F22A2A
        }
        increase < 0 -> {
            imageResource = R.drawable.decline
            tint = R.color.color_31B355
        }
        else -> {
            // Ranks 1 to 3 get their own colours. Any other rank, including zero or negative,
            // falls back to c2_color.
            val colorRes = when (rank) {
                1 -> R.color.color_F22A2A
                2 -> R.color.color_FF790C
                3 -> R.color.color_FFB700
                else -> R.color.c2_color
            }
            tint = colorRes

            // No change: draw a short horizontal bar in the rank colour
            val shape = ShapeDrawable()
            shape.paint.apply {
                style = Paint.Style.FILL_AND_STROKE
                // The paint needs a resolved colour int, so the same resource id used for the tint
                // is looked up again here.
                color = ResourcesCompat.getColor(HBApp.resources, colorRes, null)
            }

            val triangleWidth = dimen(R.dimen.size_8).toFloat()
            val triangleHeight = dimen(R.dimen.size_2)

            shape.intrinsicWidth = triangleWidth.toInt()
            shape.intrinsicHeight = triangleHeight

            val h = triangleWidth / 2
            // Integer division: a height of 2 gives 1, and an odd height such as 3 also gives 1.
            val verticalPadding = triangleHeight / 2

            // The path is a rectangle centred on y = h. With a width of 8 and a height of 2, it
            // spans y from 3 to 5 across the full width.
            val p = Path().apply {
                moveTo(0f, h - verticalPadding)
                lineTo(triangleWidth, h - verticalPadding)

                lineTo(triangleWidth, h + verticalPadding)
                lineTo(0f, h + verticalPadding)
                lineTo(0f, h - verticalPadding)
                close()
            }

            // The standard box is square, the width on both sides, so the bar stays vertically
            // centred when the path is scaled to the drawable's bounds.
            shape.shape = PathShape(p, triangleWidth, triangleWidth)
            setImageDrawable(shape)
        }
    }
}
