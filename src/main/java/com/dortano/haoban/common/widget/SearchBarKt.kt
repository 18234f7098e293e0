@file:JvmName("SearchBarKt")

package com.dortano.haoban.common.widget

import android.view.ViewManager
import org.jetbrains.anko.custom.ankoView

/**
 * Sets editable before setHint so the content view type matches; init runs last.
 */
fun ViewManager.searchBar(
    hint: CharSequence? = "搜索",
    editable: Boolean = false,
    init: SearchBar.() -> Unit = {}
): SearchBar {
    return ankoView({ SearchBar(it) }, 0) {
        this.hint = hint
        this.editable = editable
        setHint(hint, editable)
        init()
    }
}
