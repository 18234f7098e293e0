@file:JvmName("EmptyPageHandlerKt")

package com.dortano.haoban.common.mvvm.status.page.statusHandler

import android.view.View
import androidx.lifecycle.LifecycleOwner

/**
 * The receiver observes. Content comes before empty in the parameter order.
 */
fun LifecycleOwner.createEmptyPageHandler(
    contentView: View,
    emptyView: View
): EmptyPageHandler =
    EmptyPageHandler().apply {
        this.lifecycleOwner = this@createEmptyPageHandler
        this.emptyView = emptyView
        this.contentView = contentView
    }
