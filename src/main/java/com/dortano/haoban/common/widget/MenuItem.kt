/*
 * Builds a horizontal, vertically centred menu row by inflating item_customer_menu into itself,
 * then fills its ImageView t1 and TextView t2 from the XML src and text attributes. Every setter
 * and getter below looks up the same two ids on each call, so the layout must keep an ImageView t1
 * and a TextView t2.
 */
package com.dortano.haoban.common.widget

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.dortano.haoban.common.R

class MenuItem @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    companion object {
        /**
         * Order matters: init reads index 0 as the src resource and index 1 as the text.
         */
        val ATTRS = intArrayOf(
                android.R.attr.src,
                android.R.attr.text
        )
    }
    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        // Inflation must come first, because the attribute reads below look up t1 and t2 inside
        // the inflated layout.
        LayoutInflater.from(context).inflate(R.layout.item_customer_menu, this)

        attrs?.let {
            val array = context.obtainStyledAttributes(it, ATTRS)
            findViewById<ImageView>(R.id.t1).setImageResource(array.getResourceId(0, -1))
            findViewById<TextView>(R.id.t2).text = array.getText(1)

            array.recycle()
        }
    }

    fun getTextView(): TextView = findViewById(R.id.t2)
    fun getImageView(): ImageView = findViewById(R.id.t1)

    fun setText(text: CharSequence) =
            findViewById<TextView>(R.id.t2).run { this.text = text }

    fun setIcon(icon: Int) =
            findViewById<ImageView>(R.id.t1).setImageResource(icon)

    fun setIcon(icon: Drawable) =
            findViewById<ImageView>(R.id.t1).setImageDrawable(icon)

    fun setTextColor(textColor: ColorStateList) =
            findViewById<TextView>(R.id.t2).setTextColor(textColor)
}
