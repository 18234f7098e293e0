/*
 * Limits how many digits can follow the decimal point in a text field, len defaulting to 2, by
 * trimming or rejecting inserted text.
 */
package com.dortano.haoban.common.repository

import android.text.InputFilter
import android.text.Spanned

/**
 * 小数位限制器
 */
class DecimalInputFilter(val len: Int = 2) : InputFilter {
    override fun filter(source: CharSequence?, start: Int, end: Int, dest: Spanned, dstart: Int,
                        dend: Int): CharSequence? {
        if (source == null || source.isEmpty())
            return null
        val target = dest.toString()
        val segs = target.split(Regex("\\.")).let {
            val last = it.indexOfLast { it.isNotEmpty() }
            if (last >= 0) it.subList(0, last + 1) else listOf<String>()
        }.toTypedArray()

        // Applies only when dest already has a fractional part and the cursor is after the first
        // dot. Example: len 2, dest "1.23", typing "4" gives pointIndex 1 and an empty result, so
        // the digit is rejected.
        if (segs.size > 1 && dstart > target.indexOf('.')) {
            val remainLength = segs[1].length + 1
            val pointIndex = remainLength - len
            return if (pointIndex > 0) source.subSequence(start, (end - pointIndex).coerceAtLeast(start)) else null
        }
        return null
    }
}
