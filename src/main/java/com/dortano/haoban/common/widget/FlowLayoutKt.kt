@file:JvmName("FlowLayoutKt")

package com.dortano.haoban.common.widget

import android.view.ViewManager

import org.jetbrains.anko.custom.ankoView

/**
 * Anko builder that adds a FlowLayout with no theme override, then runs init on it.
 */
inline fun ViewManager.flowLayout(init: FlowLayout.() -> Unit = {}): FlowLayout = ankoView({ FlowLayout(it) }, 0) {
    init()
}
