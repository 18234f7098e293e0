/*
 * Builds a vertical button in code: a round icon on a selector background above a small caption,
 * both taken from the XML src and text attributes. The children duplicate the parent's pressed and
 * other states. Pressing the button therefore switches the icon's background selector and the
 * caption's colour state list together, while the outer view shows its own click background.
 */
package com.dortano.haoban.common.widget

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import com.dortano.haoban.common.R
import com.dortano.haoban.common.extension.dp2px
import kotlin.math.roundToInt

class OvalButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    companion object {
        val ATTRS = intArrayOf(
                android.R.attr.src,
                android.R.attr.text
        )
    }
    init {
        orientation = VERTICAL
        attrs.let {
            val array = context.obtainStyledAttributes(it, ATTRS)
            // Missing attributes give 0 for the icon and null for the caption.
            val icon = array.getResourceId(0, 0)
            val desc = array.getText(1)
            // Values are copied out before recycling, because the TypedArray must not be read
            // afterwards.
            array.recycle()

            val padding = context.dp2px(12).roundToInt()
            // Only the top and bottom padding are set to 12 dp; any left and right padding from
            // XML is kept.
            setPadding(paddingLeft, padding, paddingRight, padding)

            gravity = Gravity.CENTER_HORIZONTAL

            val iconView = ImageView(context).apply {
                isDuplicateParentStateEnabled = true
                setBackgroundResource(R.drawable.oval_bt_pretty_selector)
                setImageResource(icon)
                val iconPadding = context.dp2px(14).roundToInt()
                setPadding(iconPadding, iconPadding, iconPadding, iconPadding)
                layoutParams = ViewGroup.MarginLayoutParams(
                        ViewGroup.MarginLayoutParams.WRAP_CONTENT,
                        ViewGroup.MarginLayoutParams.WRAP_CONTENT
                )
            }
            addView(iconView)

            val textView = TextView(context).apply {
                isDuplicateParentStateEnabled = true
                setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)
                setTextColor(ResourcesCompat.getColorStateList(resources, R.color.default_text_colors, null))
                layoutParams = ViewGroup.MarginLayoutParams(
                        ViewGroup.MarginLayoutParams.WRAP_CONTENT,
                        ViewGroup.MarginLayoutParams.WRAP_CONTENT
                ).apply {
                    // Leaves a 4 dp gap between the icon and the caption.
                    topMargin = context.dp2px(4).roundToInt()
                }
                text = desc
            }
            addView(textView)
            setBackgroundResource(R.drawable.item_click_bg_transparent)
        }
    }
}
