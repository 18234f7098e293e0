package com.dortano.haoban.common.widget

import android.view.ViewManager
import org.jetbrains.anko.custom.ankoView

inline fun ViewManager.hbImageGridSelectView(
    hint: CharSequence = "添加图片",
    init: HBImageGridSelectView.() -> Unit = {}
) = ankoView(
    { HBImageGridSelectView(it) },
    0
) {
    init()
    // The hint is applied after init, so it overrides a hint set inside init.
    this.hint = hint
}
