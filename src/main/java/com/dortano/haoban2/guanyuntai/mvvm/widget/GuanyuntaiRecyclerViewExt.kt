/*
 * Anko DSL builder that adds a GuanyuntaiRecyclerView to a ViewManager with theme and init;
 * JvmName fixes the Java class name for these functions.
 */
@file:JvmName("GuanyuntaiRecyclerViewKt")

package com.dortano.haoban2.guanyuntai.mvvm.widget

import android.view.ViewManager
import org.jetbrains.anko.custom.ankoView

inline fun ViewManager.monthlyRecyclerView(theme: Int = 0,
                                           init: GuanyuntaiRecyclerView.() -> Unit = {}) : GuanyuntaiRecyclerView {
    return ankoView({
        GuanyuntaiRecyclerView(it)
    }, theme, init)
}
