/*
 * Blends two packed ARGB colors by a fraction. Each RGB channel is decoded with a 2.2 power curve,
 * interpolated linearly, then re-encoded, so midpoints come out brighter than a plain per-byte
 * average.
 */
package com.dortano.haoban.common.extension

fun Int.evaluateOfArgb(fraction: Float, endValue: Int): Int {
    val gamma = 2.2
    val startColor = this
    val endColor = endValue
    // Alpha is only scaled to 0..1 and never gamma-decoded, so it blends linearly.
    var startA = (startColor shr 24 and 0xff) / 255.0f
    var startR = Math.pow((startColor shr 16 and 0xff) / 255.0f.toDouble(), gamma).toFloat()
    var startG = Math.pow((startColor shr 8 and 0xff) / 255.0f.toDouble(), gamma).toFloat()
    var startB = Math.pow((startColor shr 0 and 0xff) / 255.0f.toDouble(), gamma).toFloat()
    var endA = (endColor shr 24 and 0xff) / 255.0f
    var endR = Math.pow((endColor shr 16 and 0xff) / 255.0f.toDouble(), gamma).toFloat()
    var endG = Math.pow((endColor shr 8 and 0xff) / 255.0f.toDouble(), gamma).toFloat()
    var endB = Math.pow((endColor shr 0 and 0xff) / 255.0f.toDouble(), gamma).toFloat()
    // interpolate in linear space
    startA += (endA - startA) * fraction
    startR += (endR - startR) * fraction
    startG += (endG - startG) * fraction
    startB += (endB - startB) * fraction
    // convert back to sRGB in the [0..255] range
    startA *= 255.0f
    // Example: black to white at fraction 0.5 gives linear 0.5, and 0.5^(1/2.2)≈0.73 times 255
    // rounds to 186, so the result is 0xFFBABABA rather than 0xFF808080.
    startR = Math.pow(startR.toDouble(), 1.0 / gamma).toFloat() * 255.0f
    startG = Math.pow(startG.toDouble(), 1.0 / gamma).toFloat() * 255.0f
    startB = Math.pow(startB.toDouble(), 1.0 / gamma).toFloat() * 255.0f
    return (Math.round(startA) shl 24) or
            (Math.round(startR) shl 16) or
            (Math.round(startG) shl 8) or
            Math.round(startB)
}
