/*
 * Formats numbers with DecimalFormat patterns, percentages and 万 (ten-thousand) abbreviations,
 * sums and divides BigDecimals, and converts sizes using screen metrics from HBApp resources. Null
 * receivers format as zero.
 */
package com.dortano.haoban.common.extension

import com.dortano.haoban.common.arms.modules.HBApp
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import kotlin.math.roundToInt

/**
 * With grouping, 1234567.5 formats as "1,234,567.50" in locales that use comma and dot.
 */
const val pattern1 = ",##0.00"
const val pattern2 = "0.00"

/**
 * 按[pattern]格式化浮点类型值
 * **/
fun Float.format(pattern: String): String =
    DecimalFormat(pattern).format(this)

fun Float?.format(pattern: String): String =
    DecimalFormat(pattern).format(this ?: 0f)

fun Double?.format(pattern: String = "0.00"): String =
    DecimalFormat(pattern).format(this ?: 0f)

/**
 * For example, 0.123f gives "12.30%".
 */
fun Float?.toPercent(): String =
    ((this ?: 0f) * 100).format(pattern2) + "%"

/**
 * 大于1000000拆分为万+格式化
 * ***/
fun Float.formatTenThousand(): String =
    if (this > 1_000_000f) (this / 10000).format(pattern2) + "万" else this.format(pattern2)

/**
 * This Double version abbreviates above 100,000, not 1,000,000: 150000.0 gives "15.00万", while the
 * Float version prints 150000f as "150000.00".
 */
fun Double?.formatTenThousand(): String {
    return if (this == null) "0.00"
    else if (this > 100_000) (this / 10000).format(pattern2) + "万" else this.format(pattern2)
}

fun BigDecimal?.toPercent(scale: Int = 100): String {
    val multiply = (this ?: BigDecimal(0.0)).multiply(BigDecimal(scale))
    return multiply.format(pattern2) + "%"
}

fun BigDecimal?.format(pattern: String = "0.00") =
    DecimalFormat(pattern).format(this ?: 0f)

fun <T> Iterable<T>.sumByBigDecimal(selector: (T) -> BigDecimal): BigDecimal {
    // An empty iterable sums to 0.
    var result = BigDecimal(0)

    for (e in this) {
        result = result.add(selector.invoke(e))
    }

    return result
}

/**
 * Rounds to scale decimal places with HALF_EVEN, so 1 divided by 3 at scale 2 gives 0.33; a zero
 * divisor throws ArithmeticException.
 */
fun BigDecimal.div(scale: Int, divisor: BigDecimal): BigDecimal {
    return this.divide(divisor, scale, RoundingMode.HALF_EVEN)
}

/**
 * 大于1000000拆分为万+格式化
 * ***/
fun BigDecimal.formatTenThousand(): String =
    if (this > BigDecimal(1_000_000f.toString())) this
        .divide(BigDecimal.valueOf(10000))
        .format(pattern2) + "万" else this.format(pattern2)

/**
 * Maps a size from a 375-unit-wide layout to pixels of the real screen width: on a 1080-pixel
 * screen, 10 becomes 28.8 and rounds to 29.
 */
val Int.scaleSize: Int
    get() = (HBApp.resources.displayMetrics.widthPixels / 375f * this).roundToInt()
val Float.scaleSize: Int
    get() = (HBApp.resources.displayMetrics.widthPixels / 375f * this).roundToInt()
val Int.dp: Int
    get() = (this * HBApp.resources.displayMetrics.density).roundToInt()
val Int.dpf: Float
    get() = (this * HBApp.resources.displayMetrics.density)
val Float.dp: Int
    get() = (this * HBApp.resources.displayMetrics.density).roundToInt()
val Float.dpf: Float
    get() = (this * HBApp.resources.displayMetrics.density)
