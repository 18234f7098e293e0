/*
 * Replaces Anko (org.jetbrains.anko.custom, not served by any registry): ankoView and customView,
 * the called members only. They build a real view of the given kind, run its init block and add
 * it to the manager, as the same-named functions of org.jetbrains.anko do.
 */
package org.jetbrains.anko.custom

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewManager
import org.jetbrains.anko.internals.AnkoInternals
import org.jetbrains.anko.ankoView as rootAnkoView

inline fun <T : View> ViewManager.ankoView(factory: (Context) -> T, theme: Int, init: T.() -> Unit): T =
    rootAnkoView(factory, theme, init)

inline fun <T : View> Context.ankoView(factory: (Context) -> T, theme: Int, init: T.() -> Unit): T =
    rootAnkoView(factory, theme, init)

inline fun <T : View> Activity.ankoView(factory: (Context) -> T, theme: Int, init: T.() -> Unit): T =
    rootAnkoView(factory, theme, init)

inline fun <reified T : View> ViewManager.customView(theme: Int = 0, init: T.() -> Unit): T =
    rootAnkoView({ AnkoInternals.initiateView(it, T::class.java) }, theme, init)

inline fun <reified T : View> Activity.customView(theme: Int = 0, init: T.() -> Unit): T =
    rootAnkoView({ AnkoInternals.initiateView(it, T::class.java) }, theme, init)
