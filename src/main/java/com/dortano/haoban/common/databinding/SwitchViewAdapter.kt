/*
 * Applies the iosStyle extension to a Switch when iosStyle is bound to true; false leaves the
 * switch as it is.
 */
package com.dortano.haoban.common.databinding

import android.widget.Switch

import androidx.databinding.BindingAdapter

import com.dortano.haoban.common.extension.iosStyle

@BindingAdapter(value = ["iosStyle"])
fun Switch.setIosStyle(iosStyle: Boolean) {
    if(iosStyle) {
        iosStyle()
    }
}
