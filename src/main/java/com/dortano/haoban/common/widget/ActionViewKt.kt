package com.dortano.haoban.common.widget

import android.view.ViewManager
import org.jetbrains.anko.custom.ankoView

inline fun ViewManager.actionView(title: String? = null, navigationText: String? = null, init: ActionView.() -> Unit = {}): ActionView {
    return ankoView({
        ActionView(it)
    }, 0) {
        // Title and navigation text are applied before init, so init can override them; null or
        // empty values create no child view.
        if (!title.isNullOrEmpty()) {
            setTitle(title)
        }
        if (!navigationText.isNullOrEmpty()) {
            setNavigationText(navigationText)
        }
        init()
    }
}
