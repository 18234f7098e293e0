/*
 * Provides a shortcut that builds a PageImageViewHandler with the receiving LifecycleOwner.
 */
package com.dortano.haoban2.guanyuntai.liveData

import android.view.View
import androidx.lifecycle.LifecycleOwner

fun LifecycleOwner.createPageImageHandler(contentView: View, errorAction: () -> Unit) =
    PageImageViewHandler(
        this, errorAction, contentView
    )
