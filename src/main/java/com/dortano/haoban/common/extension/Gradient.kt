/*
 * Pairs a gradient direction with the colors it spans.
 */
package com.dortano.haoban.common.extension

import android.graphics.drawable.GradientDrawable

data class Gradient constructor(
    val orientation: GradientDrawable.Orientation,
    val colors: IntArray
)
