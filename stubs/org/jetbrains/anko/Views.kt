/*
 * Replaces Anko (org.jetbrains.anko, not served by any registry): the view-building DSL that the
 * app calls (ankoView, customView and the factories textView, imageView, verticalLayout, ...).
 * Each builds the real Android view in the manager's context (themed when a theme is given), runs
 * its init block, then adds it to the manager: a parent ViewGroup, an AnkoContext, or for an
 * Activity receiver the content view.
 */
package org.jetbrains.anko

import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.Space
import android.widget.Switch
import android.widget.TextView
import org.jetbrains.anko.internals.AnkoInternals

inline fun <T : View> ViewManager.ankoView(factory: (Context) -> T, theme: Int, init: T.() -> Unit): T {
    val view = factory(AnkoInternals.wrapContextIfNeeded(AnkoInternals.getContext(this), theme))
    view.init()
    AnkoInternals.addView(this, view)
    return view
}

inline fun <T : View> Context.ankoView(factory: (Context) -> T, theme: Int, init: T.() -> Unit): T {
    val view = factory(AnkoInternals.wrapContextIfNeeded(this, theme))
    view.init()
    return view
}

inline fun <T : View> Activity.ankoView(factory: (Context) -> T, theme: Int, init: T.() -> Unit): T {
    val view = factory(AnkoInternals.wrapContextIfNeeded(this, theme))
    view.init()
    AnkoInternals.addView(this, view)
    return view
}

inline fun <reified T : View> ViewManager.customView(theme: Int = 0, init: T.() -> Unit): T =
    ankoView({ AnkoInternals.initiateView(it, T::class.java) }, theme, init)

inline fun ViewManager.view(init: View.() -> Unit = {}): View = ankoView({ View(it) }, 0, init)
inline fun ViewManager.themedView(theme: Int = 0, init: View.() -> Unit = {}): View = ankoView({ View(it) }, theme, init)
inline fun ViewManager.space(init: Space.() -> Unit = {}): Space = ankoView({ Space(it) }, 0, init)

inline fun ViewManager.textView(init: TextView.() -> Unit = {}): TextView = ankoView({ TextView(it) }, 0, init)
/**
 * Here the text is set before init runs, so a text set inside init wins. Anko runs init first and
 * sets the given text after it, so there the argument wins.
 */
inline fun ViewManager.textView(text: CharSequence?, init: TextView.() -> Unit = {}): TextView =
    ankoView({ TextView(it) }, 0) { setText(text); init() }
inline fun ViewManager.textView(text: Int, init: TextView.() -> Unit = {}): TextView =
    ankoView({ TextView(it) }, 0) { setText(text); init() }
inline fun ViewManager.themedTextView(theme: Int = 0, init: TextView.() -> Unit = {}): TextView =
    ankoView({ TextView(it) }, theme, init)

inline fun ViewManager.button(init: Button.() -> Unit = {}): Button = ankoView({ Button(it) }, 0, init)
/**
 * Same order as the text overload of textView: here init runs after setText, while in Anko it runs
 * before.
 */
inline fun ViewManager.button(text: CharSequence?, init: Button.() -> Unit = {}): Button =
    ankoView({ Button(it) }, 0) { setText(text); init() }
inline fun ViewManager.button(text: Int, init: Button.() -> Unit = {}): Button =
    ankoView({ Button(it) }, 0) { setText(text); init() }
inline fun ViewManager.themedButton(theme: Int = 0, init: Button.() -> Unit = {}): Button =
    ankoView({ Button(it) }, theme, init)

inline fun ViewManager.editText(init: EditText.() -> Unit = {}): EditText = ankoView({ EditText(it) }, 0, init)
/**
 * Here the text is set before init, so init can replace it. Anko sets the given text after init.
 */
inline fun ViewManager.editText(text: CharSequence?, init: EditText.() -> Unit = {}): EditText =
    ankoView({ EditText(it) }, 0) { setText(text); init() }

inline fun ViewManager.imageView(init: ImageView.() -> Unit = {}): ImageView = ankoView({ ImageView(it) }, 0, init)
/**
 * Here the image is set before init runs, so an image set in init wins. Anko runs init first and
 * sets the resource after it.
 */
inline fun ViewManager.imageView(imageResource: Int, init: ImageView.() -> Unit = {}): ImageView =
    ankoView({ ImageView(it) }, 0) { setImageResource(imageResource); init() }
/**
 * Same order for the drawable: it is set before init here and after init in Anko.
 */
inline fun ViewManager.imageView(imageDrawable: Drawable?, init: ImageView.() -> Unit = {}): ImageView =
    ankoView({ ImageView(it) }, 0) { setImageDrawable(imageDrawable); init() }

inline fun ViewManager.progressBar(init: ProgressBar.() -> Unit = {}): ProgressBar = ankoView({ ProgressBar(it) }, 0, init)
inline fun ViewManager.switch(init: Switch.() -> Unit = {}): Switch = ankoView({ Switch(it) }, 0, init)
inline fun ViewManager.themedSwitch(theme: Int = 0, init: Switch.() -> Unit = {}): Switch = ankoView({ Switch(it) }, theme, init)

inline fun ViewManager.linearLayout(init: _LinearLayout.() -> Unit = {}): _LinearLayout = ankoView({ _LinearLayout(it) }, 0, init)
inline fun Context.linearLayout(init: _LinearLayout.() -> Unit = {}): _LinearLayout = ankoView({ _LinearLayout(it) }, 0, init)
inline fun Activity.linearLayout(init: _LinearLayout.() -> Unit = {}): _LinearLayout = ankoView({ _LinearLayout(it) }, 0, init)

inline fun ViewManager.verticalLayout(init: _LinearLayout.() -> Unit = {}): _LinearLayout =
    ankoView({ _LinearLayout(it).apply { orientation = LinearLayout.VERTICAL } }, 0, init)
inline fun Context.verticalLayout(init: _LinearLayout.() -> Unit = {}): _LinearLayout =
    ankoView({ _LinearLayout(it).apply { orientation = LinearLayout.VERTICAL } }, 0, init)
inline fun Activity.verticalLayout(init: _LinearLayout.() -> Unit = {}): _LinearLayout =
    ankoView({ _LinearLayout(it).apply { orientation = LinearLayout.VERTICAL } }, 0, init)

inline fun ViewManager.frameLayout(init: _FrameLayout.() -> Unit = {}): _FrameLayout = ankoView({ _FrameLayout(it) }, 0, init)
inline fun Context.frameLayout(init: _FrameLayout.() -> Unit = {}): _FrameLayout = ankoView({ _FrameLayout(it) }, 0, init)
inline fun Activity.frameLayout(init: _FrameLayout.() -> Unit = {}): _FrameLayout = ankoView({ _FrameLayout(it) }, 0, init)

inline fun ViewManager.relativeLayout(init: _RelativeLayout.() -> Unit = {}): _RelativeLayout = ankoView({ _RelativeLayout(it) }, 0, init)
inline fun Context.relativeLayout(init: _RelativeLayout.() -> Unit = {}): _RelativeLayout = ankoView({ _RelativeLayout(it) }, 0, init)
inline fun Activity.relativeLayout(init: _RelativeLayout.() -> Unit = {}): _RelativeLayout = ankoView({ _RelativeLayout(it) }, 0, init)

inline fun ViewManager.radioGroup(init: _RadioGroup.() -> Unit = {}): _RadioGroup = ankoView({ _RadioGroup(it) }, 0, init)
inline fun ViewManager.scrollView(init: _ScrollView.() -> Unit = {}): _ScrollView = ankoView({ _ScrollView(it) }, 0, init)
inline fun Activity.scrollView(init: _ScrollView.() -> Unit = {}): _ScrollView = ankoView({ _ScrollView(it) }, 0, init)
inline fun ViewManager.horizontalScrollView(init: _HorizontalScrollView.() -> Unit = {}): _HorizontalScrollView =
    ankoView({ _HorizontalScrollView(it) }, 0, init)
