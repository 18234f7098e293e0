package com.dortano.haoban.common.extension

import android.content.res.ColorStateList
import android.view.View
import android.widget.ImageView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat

/** Hides the view but keeps its space. */
inline fun View.invisible() {
    visibility = View.INVISIBLE
}

/**
 * Tints the image with a colour resource. Write-only, as the other write-only view properties
 * here: reading it throws.
 */
var ImageView.tint: Int
    get() {
        throw NotImplementedError()
    }
    set(@ColorRes value) {
        ImageViewCompat.setImageTintList(this, ColorStateList.valueOf(ContextCompat.getColor(context, value)))
    }
