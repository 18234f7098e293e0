@file:JvmName("GridLayoutKt")

package com.dortano.haoban.common.widget

import android.view.ViewManager
import org.jetbrains.anko.custom.ankoView

inline fun ViewManager.hbGridLayout(columnNum: Int, init: GridLayout.() -> Unit): GridLayout {
    // GridLayout is created with null attrs, so columnNum starts at 1.
    return ankoView({ GridLayout(it, null) }, 0) {
        init()
        // This runs after init, so the argument overrides any columnNum set inside init.
        this.columnNum = columnNum
    }
}
