@file:JvmName("SearchToolbarKt")

package com.dortano.haoban.common.widget

import android.view.ViewManager
import org.jetbrains.anko.custom.ankoView

/**
 * Builds the view for the Anko DSL. Attrs is null, so no XML attributes apply, and theme 0 adds no
 * theme.
 */
fun ViewManager.searchToolbar(init: SearchToolbar.() -> Unit = {}): SearchToolbar {
    return ankoView({ ctx -> SearchToolbar(ctx, null) }, theme = 0, init = init)
}
