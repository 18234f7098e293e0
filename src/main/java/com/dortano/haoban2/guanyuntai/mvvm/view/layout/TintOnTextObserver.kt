/*
 * Tints the bound ImageView according to whether each emitted String has any visible content.
 */
package com.dortano.haoban2.guanyuntai.mvvm.view.layout

import android.view.View
import android.widget.ImageView
import androidx.lifecycle.Observer
import com.dortano.haoban.common.extension.setTint
import com.dortano.haoban2.guanyuntai.R

class TintOnTextObserver(private val view: View, private val imageView: ImageView) :
    Observer<String> {
    override fun onChanged(t: String?) {
        // Null, empty or whitespace-only text gets c1_color; anything else, such as "a", gets
        // main_color_448cfa.
        imageView.setTint(
            if (t.isNullOrBlank()) {
                R.color.c1_color
            } else {
                R.color.main_color_448cfa
            }
        )
    }
}
