/*
 * An emoji-capable text view whose setText override only passes the text and buffer type to the
 * superclass unchanged.
 */
package com.dortano.emoji

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.emoji.widget.EmojiTextView

class EmojiText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)

    : EmojiTextView(context, attrs, defStyleAttr) {
    override fun setText(text: CharSequence?, type: TextView.BufferType?) {
        super.setText(text, type)
    }
}
