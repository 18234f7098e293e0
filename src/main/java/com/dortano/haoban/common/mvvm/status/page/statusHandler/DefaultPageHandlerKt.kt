@file:JvmName("DefaultPageHandlerKt")

package com.dortano.haoban.common.mvvm.status.page.statusHandler

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleOwner

/**
 * The receiver becomes the observing lifecycle owner, and activity backs the prompts.
 */
fun LifecycleOwner.createDefaultRefreshHandler(
    activity: AppCompatActivity
): DefaultPageHandler =
    DefaultPageHandler().apply {
        this.lifecycleOwner = this@createDefaultRefreshHandler
        this.activity = activity
    }
