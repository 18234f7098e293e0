package com.dortano.haoban.daily.mvvm.view.layout.empty

import android.content.Context
import android.view.View
import android.view.ViewManager
import org.jetbrains.anko.AnkoComponent
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.internals.AnkoInternals

/**
 * Builds the component's view in this manager's (optionally themed) context, runs [init] on it and adds it.
 */
inline fun ViewManager.ankoComponent(component: AnkoComponent<Context>, theme: Int = 0, init: View.(AnkoComponent<Context>) -> Unit): View {
    // Theme 0 keeps the parent's context. Any other value wraps it with that theme.
    val ctx = AnkoInternals.wrapContextIfNeeded(AnkoInternals.getContext(this), theme)
    // Built in a separate AnkoContext, so the view is not attached yet and addView below adds it
    // exactly once.
    val view = component.createView(AnkoContext.create(ctx))
    // init runs before the view is attached.
    view.init(component)
    AnkoInternals.addView(this, view)
    return view
}

/**
 * Builds the component's view in this manager's (optionally themed) context and adds it.
 */
inline fun ViewManager.ankoComponent(component: AnkoComponent<Context>, theme: Int = 0): View {
    val ctx = AnkoInternals.wrapContextIfNeeded(AnkoInternals.getContext(this), theme)
    val view = component.createView(AnkoContext.create(ctx))
    AnkoInternals.addView(this, view)
    return view
}
