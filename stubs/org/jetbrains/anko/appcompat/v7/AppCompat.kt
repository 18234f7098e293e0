/*
 * Replaces Anko (org.jetbrains.anko.appcompat.v7, not served by any registry), on AndroidX: the
 * called members only: titleResource of a Toolbar, linearLayoutCompat and _LinearLayoutCompat.
 */
package org.jetbrains.anko.appcompat.v7

import android.content.Context
import android.view.View
import android.view.ViewManager
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.appcompat.widget.Toolbar
import org.jetbrains.anko.AnkoException
import org.jetbrains.anko.ankoView
import org.jetbrains.anko.wrapContent

/**
 * In Anko this getter is deprecated at error level, so a read fails to compile there. Here it
 * compiles and throws AnkoException when run.
 */
var Toolbar.titleResource: Int
    get() = throw AnkoException("Property does not have a getter")
    set(value) = setTitle(value)

open class _LinearLayoutCompat(ctx: Context) : LinearLayoutCompat(ctx) {
    inline fun <T : View> T.lparams(
        width: Int = wrapContent, height: Int = wrapContent,
        init: LinearLayoutCompat.LayoutParams.() -> Unit = {}
    ): T {
        layoutParams = LinearLayoutCompat.LayoutParams(width, height).apply(init)
        return this
    }

    inline fun <T : View> T.lparams(
        width: Int = wrapContent, height: Int = wrapContent, weight: Float,
        init: LinearLayoutCompat.LayoutParams.() -> Unit = {}
    ): T {
        layoutParams = LinearLayoutCompat.LayoutParams(width, height, weight).apply(init)
        return this
    }
}

inline fun ViewManager.linearLayoutCompat(init: _LinearLayoutCompat.() -> Unit = {}): _LinearLayoutCompat =
    ankoView({ _LinearLayoutCompat(it) }, 0, init)
