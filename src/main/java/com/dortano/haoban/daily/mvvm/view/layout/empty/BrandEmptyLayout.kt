/*
 * Builds an empty-state screen: a centered column with an image, a bold headline, a secondary
 * prompt and a gradient button. The button is kept in a field so the caller can attach a click
 * handler. The file also adds two ViewManager extensions that build any AnkoComponent's view
 * inside an Anko DSL block and add it to the current parent. The two differ only in whether an
 * init block runs on the built view before it is added.
 */
package com.dortano.haoban.daily.mvvm.view.layout.empty

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.View
import android.widget.Button
import androidx.core.content.res.ResourcesCompat
import com.dortano.haoban.daily.R
import org.jetbrains.anko.AnkoComponent
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.backgroundDrawable
import org.jetbrains.anko.button
import org.jetbrains.anko.dimen
import org.jetbrains.anko.frameLayout
import org.jetbrains.anko.imageView
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.textColorResource
import org.jetbrains.anko.textResource
import org.jetbrains.anko.textSizeDimen
import org.jetbrains.anko.textView
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.wrapContent
import android.view.ViewManager
import org.jetbrains.anko.internals.AnkoInternals

class BrandEmptyLayout : AnkoComponent<Context> {
    /**
     * Assigned inside createView; it carries no click listener, so the caller must add one.
     */
    lateinit var button: Button
    override fun createView(ui: AnkoContext<Context>): View {
        return with(ui) {
            frameLayout {
                // Makes the frame itself fill its parent in both directions.
                lparams(matchParent, matchParent)

                verticalLayout {
                    // Centers the stacked children both horizontally and vertically within the
                    // column.
                    gravity = Gravity.CENTER

                    imageView(R.drawable.search_null_image).lparams(dimen(R.dimen.size_200), dimen(R.dimen.size_165))

                    textView {
                        textResource = R.string.search_brand_empty
                        textSizeDimen = R.dimen.text_t8_20pt
                        typeface = Typeface.DEFAULT_BOLD
                    }.lparams(wrapContent, wrapContent) {
                        topMargin = dimen(R.dimen.size_3)
                    }

                    textView {
                        textColorResource = R.color.color_606266
                        textSizeDimen = R.dimen.text_t3_14pt
                        textResource = R.string.create_now_or_not
                    }.lparams(wrapContent, wrapContent) {
                        topMargin = dimen(R.dimen.size_7)
                    }

                    button = button {
                        textResource = R.string.create_now
                        textColorResource = R.color.c9_color
                        textSizeDimen = R.dimen.text_t6_17pt
                        // The gradient runs left to right from the first color to the second, and
                        // its corners are rounded by the size_5 dimension in pixels.
                        backgroundDrawable = GradientDrawable().apply {
                            orientation = GradientDrawable.Orientation.LEFT_RIGHT
                            cornerRadius = dimen(R.dimen.size_5).toFloat()
                            // Passing a null theme to getColor resolves both colors without theme
                            // attributes.
                            colors = intArrayOf(
                                ResourcesCompat.getColor(ctx.resources, R.color.main_color_gradient_00CCFF, null),
                                ResourcesCompat.getColor(ctx.resources, R.color.main_color_448cfa, null)
                            )
                        }
                    }.lparams(dimen(R.dimen.size_265), dimen(R.dimen.size_45)) {
                        topMargin = dimen(R.dimen.size_23)
                    }
                }.lparams(matchParent, matchParent)
            }
        }
    }

}

/**
 * Builds the component's view in this manager's (optionally themed) context, runs [init] on it and adds it.
 */
inline fun ViewManager.ankoComponent(component: AnkoComponent<Context>, theme: Int = 0, init: View.(AnkoComponent<Context>) -> Unit): View {
    // Takes this manager's context and wraps it in a themed context only when theme is non-zero,
    // so the default of 0 keeps the same context.
    val ctx = AnkoInternals.wrapContextIfNeeded(AnkoInternals.getContext(this), theme)
    // Calling createView here fills the component's lateinit fields, so they can be read once this
    // returns.
    val view = component.createView(AnkoContext.create(ctx))
    // Runs before the view is added to this manager, and the component is passed in so the block
    // can reach its fields.
    view.init(component)
    AnkoInternals.addView(this, view)
    return view
}

/**
 * Builds the component's view in this manager's (optionally themed) context and adds it.
 */
inline fun ViewManager.ankoComponent(component: AnkoComponent<Context>, theme: Int = 0): View {
    // Same steps as the overload above, without the init block.
    val ctx = AnkoInternals.wrapContextIfNeeded(AnkoInternals.getContext(this), theme)
    val view = component.createView(AnkoContext.create(ctx))
    AnkoInternals.addView(this, view)
    return view
}
