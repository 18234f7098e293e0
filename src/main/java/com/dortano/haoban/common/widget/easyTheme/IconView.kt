package com.dortano.haoban.common.widget.easyTheme

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatImageView

/**
 * An image view for icons: its bindings give it a drawable, or an icon-font glyph (fontText/fontColor,
 * drawn by a FontDrawable).
 */
class IconView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0)
    : AppCompatImageView(context, attrs, defStyle)
