/*
 * Scales the screen's pixel width or height by a fraction and rounds it, so 0.8 of 1080 gives 864.
 */
package com.dortano.haoban.common.extension

import android.content.res.Resources

import kotlin.math.roundToInt

fun Resources.getScreenWidthByRatio(fraction: Float) = (displayMetrics.widthPixels * fraction).roundToInt()

fun Resources.getScreenHeightByRatio(fraction: Float) = (displayMetrics.heightPixels * fraction).roundToInt()
