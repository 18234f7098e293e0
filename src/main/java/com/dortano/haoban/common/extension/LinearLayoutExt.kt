/*
 * Shorthands that overwrite a LinearLayout's whole gravity with one centering flag, discarding
 * earlier gravity.
 */
package com.dortano.haoban.common.extension

import android.view.Gravity
import android.widget.LinearLayout

fun LinearLayout.center() {
    this.gravity = Gravity.CENTER
}

fun LinearLayout.centerVertical() {
    this.gravity = Gravity.CENTER_VERTICAL
}

fun LinearLayout.centerHorizontal() {
    this.gravity = Gravity.CENTER_HORIZONTAL
}
