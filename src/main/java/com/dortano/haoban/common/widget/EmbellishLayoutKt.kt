@file:JvmName("EmbellishLayoutKt")

package com.dortano.haoban.common.widget

import android.view.ViewManager
import org.jetbrains.anko.custom.ankoView

/**
 * Creates the layout with no theme override and runs init on it before it is added to this
 * manager.
 */
inline fun ViewManager.embellishLayout(init: EmbellishLayout.() -> Unit): EmbellishLayout {
    return ankoView({ EmbellishLayout(it)}, theme = 0) {  init() }
}
