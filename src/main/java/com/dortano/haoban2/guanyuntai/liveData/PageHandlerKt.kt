@file:JvmName("PageHandlerKt")

package com.dortano.haoban2.guanyuntai.liveData

import android.view.View
import androidx.lifecycle.LifecycleOwner

/**
 * The receiver becomes the lifecycle owner; errorAction goes before contentView, matching the
 * constructor.
 */
fun LifecycleOwner.createPageHandler(contentView: View, errorAction: () -> Unit) = PageHandler(
    this, errorAction, contentView
)
