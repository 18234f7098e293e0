/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry serves: a bar's
 * start and end colour.
 */
package com.github.mikephil.charting.model

class GradientColor(val startColor: Int, val endColor: Int)
