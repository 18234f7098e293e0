/*
 * Replaces Anko (org.jetbrains.anko.recyclerview.v7, not served by any registry), on AndroidX: the
 * called members only: recyclerView and _RecyclerView with lparams for its children.
 */
package org.jetbrains.anko.recyclerview.v7

import android.content.Context
import android.view.View
import android.view.ViewManager
import androidx.recyclerview.widget.RecyclerView
import org.jetbrains.anko.ankoView
import org.jetbrains.anko.wrapContent

open class _RecyclerView(ctx: Context) : RecyclerView(ctx) {
    inline fun <T : View> T.lparams(
        width: Int = wrapContent, height: Int = wrapContent,
        init: RecyclerView.LayoutParams.() -> Unit = {}
    ): T {
        layoutParams = RecyclerView.LayoutParams(width, height).apply(init)
        return this
    }
}

inline fun ViewManager.recyclerView(init: _RecyclerView.() -> Unit = {}): _RecyclerView =
    ankoView({ _RecyclerView(it) }, 0, init)
