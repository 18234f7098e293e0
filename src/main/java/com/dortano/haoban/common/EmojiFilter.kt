package com.dortano.haoban.common

import android.text.InputFilter
import android.text.Spanned

/**
 * An input filter that drops emoji (characters outside the basic plane and the symbol and
 * pictograph blocks) from what is typed or pasted.
 */
class EmojiFilter : InputFilter {

    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        val sb = StringBuilder()
        var changed = false
        var i = start
        while (i < end) {
            val cp = Character.codePointAt(source, i)
            val n = Character.charCount(cp)
            if (isEmoji(cp)) changed = true else sb.appendCodePoint(cp)
            i += n
        }
        return if (changed) sb else null
    }

    private fun isEmoji(cp: Int): Boolean =
        cp >= 0x1F000 ||                       // emoticons, pictographs, flags...
            cp in 0x2600..0x27BF ||            // misc symbols, dingbats
            cp in 0x2300..0x23FF ||            // misc technical (⌚ ⏰ ...)
            cp in 0x2B00..0x2BFF ||            // arrows and stars (⭐)
            cp == 0x200D || cp == 0xFE0F ||    // joiner, emoji presentation selector
            cp in 0x20E3..0x20E3
}
