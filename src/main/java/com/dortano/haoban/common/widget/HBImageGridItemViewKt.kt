package com.dortano.haoban.common.widget

import android.net.Uri
import android.view.ViewManager
import org.jetbrains.anko.custom.ankoView

inline fun ViewManager.hbImageGridItemView(
    uri: Uri,
    init: HBImageGridItemView.() -> Unit = {}
) = ankoView(
    { HBImageGridItemView(it) },
    0
) {
    init()
    // The uri is set after init, so it overrides any uri set inside init.
    this.uri = uri
}
