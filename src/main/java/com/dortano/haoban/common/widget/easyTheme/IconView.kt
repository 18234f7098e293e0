package com.dortano.haoban.common.widget.easyTheme

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity

import androidx.appcompat.widget.AppCompatTextView

import com.dortano.haoban.common.ui.drawable.IconFont

/**
 * A text view that shows the font_* strings as icons: its text is set in the icon font.
 */
class IconView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = android.R.attr.textViewStyle)
    : AppCompatTextView(context, attrs, defStyle) {

    init {
        typeface = IconFont.get(context)
        if (attrs == null) gravity = Gravity.CENTER
    }
}
