package com.dortano.haoban.common.ui.drawable

import android.content.Context
import android.graphics.Typeface
import androidx.core.content.res.ResourcesCompat
import com.dortano.haoban.common.R

/**
 * The app's icon font (res/font/iconfont.ttf), in which the font_* strings are glyphs.
 * Loaded once; the plain typeface stands in if the font can't be read.
 */
object IconFont {
    private var typeface: Typeface? = null

    @JvmStatic
    fun get(context: Context): Typeface {
        typeface?.let { return it }
        val loaded = try {
            ResourcesCompat.getFont(context.applicationContext ?: context, R.font.iconfont)
        } catch (e: Exception) {
            null
        } ?: Typeface.DEFAULT
        typeface = loaded
        return loaded
    }
}
