/*
 * Builds the dashed add-image tile that follows the thumbnails: a centred vertical stack of a plus
 * icon and a hint, sized from the activity's measurements, which opens the album picker on tap.
 */
package com.dortano.haoban.call.task.ui.act

import android.graphics.Color
import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.dortano.haoban.call.task.R

import kotlin.math.roundToInt

/**
 * 添加图片
 */
internal class SelectViewFactory(private val act: ForceFinishTaskAct) : () -> LinearLayout {
    override fun invoke(): LinearLayout {
        return LinearLayout(act).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            setBackgroundResource(R.drawable.shape_corner_dotted_line)
            // Sized to imageSize rather than itemSize, so it matches the picture area of a
            // thumbnail tile.
            layoutParams = ViewGroup.MarginLayoutParams(act.imageSize, act.imageSize).apply {
                leftMargin = act.hMargin
            }
            addView(ImageView(act).apply {
                scaleType = ImageView.ScaleType.FIT_XY
                setImageResource(R.drawable.ic_vec_add_18_448cfa)
                // The icon is 30% of the tile width, about 70px for a 232px tile; the hint below
                // it sits 10% lower, about 23px.
                val imageSize = (act.itemSize * 0.3f).roundToInt()
                layoutParams = ViewGroup.LayoutParams(imageSize, imageSize)
            })
            addView(TextView(act).apply {
                textSize = 12f
                setTextColor(Color.parseColor("#A3ADB6"))
                layoutParams = ViewGroup.MarginLayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply {
                    topMargin = (act.itemSize * 0.1f).roundToInt()
                }
                text = "添加图片\n(至少1张)"
            })
            setOnClickListener(AddImageClickListener(act = act))
        }
    }
}
