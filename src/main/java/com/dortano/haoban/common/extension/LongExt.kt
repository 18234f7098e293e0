/*
 * Formats epoch-millisecond Longs as dates, relative times and file sizes, using shared or
 * per-call formatters. Each function has its own fallback for null input.
 */
package com.dortano.haoban.common.extension

import android.text.format.DateUtils
import com.dortano.haoban.common.arms.modules.HBApp
import java.text.SimpleDateFormat
import java.util.Locale

val format0 = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA)
val format1 = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA)
val format2 = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)

fun Long.formatDate(): String {
    return format1.format(this)
}

fun Long?.toDate(pattern: String = "yyyy-MM-dd"): String {
    return if (this == null) "--"
    else SimpleDateFormat(pattern, Locale.CHINA).format(this)
}

fun Long?.toDateF(format: SimpleDateFormat = format2): String? {
    return if (this == null) null
    else format.format(this)
}

/**
 * A null receiver is treated as 0, the epoch, and described relative to now.
 */
fun Long?.relativeTime(): String {
    return DateUtils.getRelativeTimeSpanString(HBApp, this ?: 0L, false).toString()
}

fun Long?.formatFileSize(pattern: String = "0.00"): String {
    // Null or 0 gives "0.00" with no unit; 1536 gives "1.50K" and 2097152 gives "2.00M".
    return if (this == null || this == 0L) "0.00"
    else if (this < 1048576) (this / 1024.0f).format(pattern) + "K"
    else (this / 1048576.0f).format(pattern) + "M"
}
