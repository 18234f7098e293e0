/*
 * Enables the image view only for counts above zero; zero or a negative count disables it.
 */
package com.dortano.haoban.app.ewash.ui

import android.widget.ImageView

import androidx.lifecycle.Observer

internal class PositiveCountEnabledObserver(private val imageView: ImageView) : Observer<Int> {

    override fun onChanged(value: Int) {
        imageView.isEnabled = value > 0
    }
}
