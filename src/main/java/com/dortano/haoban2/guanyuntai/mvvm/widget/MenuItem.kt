/*
 * Horizontal, vertically centered menu row that inflates item_guanyuntai_menu into itself and sets
 * the t2 text from the c_menu_name attribute; hideUnderline hides the line view from that layout.
 */
package com.dortano.haoban2.guanyuntai.mvvm.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.dortano.haoban2.guanyuntai.R

class MenuItem(context: Context, attrs: AttributeSet): LinearLayout(context, attrs) {

    companion object {
        val ATTRS = intArrayOf(R.styleable.CMenuItem_c_menu_icon, R.styleable.CMenuItem_c_menu_name)
    }

    init {
        orientation = HORIZONTAL

        gravity = Gravity.CENTER_VERTICAL

        // Inflation must come before findViewById, since t2 exists only in the inflated layout.
        LayoutInflater.from(context).inflate(R.layout.item_guanyuntai_menu, this)

        val styledAttributes = context.obtainStyledAttributes(attrs, R.styleable.CMenuItem)

        val titleText = findViewById<TextView>(R.id.t2)

        titleText.text = styledAttributes.getText(R.styleable.CMenuItem_c_menu_name)

        // The TypedArray is released after reading and must not be read afterwards.
        styledAttributes.recycle()
    }

    fun hideUnderline() {
        val lineView = findViewById<View>(R.id.line)
        lineView.visibility = View.GONE
    }
}
