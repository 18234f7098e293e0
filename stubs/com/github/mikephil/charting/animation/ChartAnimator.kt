/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry serves: the chart's
 * animation phase (charts here are drawn at once, so the phase is 1).
 */
package com.github.mikephil.charting.animation

class ChartAnimator {
    var phaseX = 1f
    var phaseY = 1f
}
