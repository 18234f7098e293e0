/*
 * A text view whose shown text always ends in an arrow string resource, which getText strips back
 * off.
 */
package com.dortano.haoban.common.widget.easyTheme

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView

import com.dortano.haoban.common.R

class PickView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = R.attr.pickViewStyle)
    : AppCompatTextView(context, attrs, defStyle) {

    /**
     * The suffix is appended on every call, so text read back and set again is suffixed once, not
     * twice.
     */
    override fun setText(text: CharSequence, type: TextView.BufferType) {
        super.setText(text.toString() + context.getString(R.string.font_arrow_right), type)
    }

    override fun getText(): CharSequence {
        val text = super.getText()
        // Drops the last two characters: seven stored characters return the first five, and one or
        // none returns empty.
        return if (text.length > 1) text.subSequence(0, text.length - 2) else ""
    }
}
