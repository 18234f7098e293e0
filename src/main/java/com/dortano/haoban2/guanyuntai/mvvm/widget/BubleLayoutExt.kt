/*
 * Anko DSL builder that creates a BubbleLayout inside a ViewManager, applying theme and init
 * block.
 */
package com.dortano.haoban2.guanyuntai.mvvm.widget

import android.view.ViewManager
import org.jetbrains.anko.custom.ankoView

inline fun ViewManager.bubleLayout(theme: Int = 0, init: BubbleLayout.()->Unit = {}): BubbleLayout {
    return ankoView({ BubbleLayout(it) }, theme, init)
}
