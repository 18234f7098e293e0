package com.dortano.haoban.common.test

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** What the tests read off a screen and how they let it run: one copy for every part's tests. */

/** The texts under [root] in layout order; with [shownOnly], only those shown and not blank (trimmed). */
fun texts(root: View, shownOnly: Boolean = false): List<String> = when {
    shownOnly && !root.isShown -> emptyList()
    root is TextView -> if (!shownOnly) listOf(root.text.toString())
        else listOfNotNull(root.text?.toString()?.trim()?.takeIf { it.isNotEmpty() })
    root is ViewGroup -> (0 until root.childCount).flatMap { texts(root.getChildAt(it), shownOnly) }
    else -> emptyList()
}

/** The first text view under [root] showing [text]. */
fun find(root: View, text: String): TextView? = when {
    root is TextView && root.text.toString() == text -> root
    root is ViewGroup -> (0 until root.childCount).asSequence().mapNotNull { find(root.getChildAt(it), text) }.firstOrNull()
    else -> null
}

/** Every view of [type] under [root]. */
fun <T : View> all(root: View, type: Class<T>): List<T> = when {
    type.isInstance(root) -> listOf(type.cast(root)!!)
    root is ViewGroup -> (0 until root.childCount).flatMap { all(root.getChildAt(it), type) }
    else -> emptyList()
}

/** A user sees [v] and can use it: it is shown, with a size on screen, and enabled. */
fun usable(v: View) = v.isShown && v.width > 0 && v.height > 0 && v.isEnabled

/** [v] or the nearest of its parents that takes clicks (a row's text sits inside the clickable row). */
fun clickableUp(v: View): View = if (v.hasOnClickListeners()) v else clickableUp(v.parent as View)

/**
 * Runs the main looper until [done] holds (the app's calls answer on the main thread), at most [timeoutMs].
 * With a [step], the looper's clock moves on by it each round (a pull-to-refresh starts after an animation);
 * without, only what is due now runs (a throttle or a timer keeps its time).
 */
fun waitFor(timeoutMs: Long = 10_000, step: Duration? = null, done: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (true) {
        if (step == null) shadowOf(Looper.getMainLooper()).idle() else shadowOf(Looper.getMainLooper()).idleFor(step)
        if (done()) return
        if (System.currentTimeMillis() > end) throw AssertionError("timed out")
        Thread.sleep(20)
    }
}
