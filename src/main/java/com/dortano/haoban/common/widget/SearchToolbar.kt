/*
 * Builds a white horizontal search header from layout_title_search, holding a SearchBar and a
 * cancel image. Searches typed into the bar are passed on to the settable action callback, and
 * text reads and writes the bar's words. The cancel image sends a back press to the nearest
 * hosting Activity. Top and bottom padding follow the window's top inset, and insets are requested
 * again each time the view is attached.
 */
package com.dortano.haoban.common.widget

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.view.ViewCompat
import com.dortano.haoban.common.R
import com.dortano.haoban.common.extension.dp2px
import kotlin.math.roundToInt
import android.view.ViewManager
import org.jetbrains.anko.custom.ankoView

class SearchToolbar(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    val searchBar: SearchBar

    /**
     * Calls through this override do nothing, including an orientation set from XML attributes;
     * only the super call in init sets it, so the layout stays horizontal.
     */
    override fun setOrientation(orientation: Int) {
    }

    init {
        isFocusable = true
        isFocusableInTouchMode = true

        LayoutInflater.from(context).inflate(R.layout.layout_title_search, this)
        super.setOrientation(LinearLayout.HORIZONTAL)

        setBackgroundColor(Color.WHITE)
        val cancelView = findViewById<ImageView>(R.id.iv_cancel)
        searchBar = findViewById(R.id.searchBar)

        // SearchBar
        searchBar.setSearchAction {
            // action is read only when a search fires, so it can be assigned after construction.
            action?.invoke(it)
        }

        cancelView.setOnClickListener {
            // walk the ContextWrapper chain up to the hosting activity
            var activity: Activity? = null
            var ctx: Context = context
            // Stops at the first Activity, or at a context that is not a ContextWrapper; if no
            // Activity is found, the click does nothing.
            while (true) {
                if (ctx is Activity) {
                    activity = ctx
                    break
                }
                if (ctx !is ContextWrapper) {
                    break
                }
                ctx = ctx.baseContext
            }
            activity?.onBackPressed()
        }

        // status-bar
        if (isInEditMode) {
            val verticalTops = context.dp2px(20).roundToInt().toFloat()
            setPadding(paddingLeft, (verticalTops * 1.2f).toInt(), paddingRight, (verticalTops * 0.3f).toInt())
        }

        // Padding is 1.2 times the top inset above and 0.3 times it below, truncated; a 24px inset
        // gives 28px top and 7px bottom.
        ViewCompat.setOnApplyWindowInsetsListener(this) { _, insets ->
            setPadding(paddingLeft, (insets.systemWindowInsetTop * 1.2f).toInt(), paddingRight, (insets.systemWindowInsetTop * 0.3f).toInt())
            insets
        }
    }

    var action: ((String) -> Unit)? = null


    /**
     * Reads always come from the bar, and the backing field only mirrors the last value assigned;
     * the initial empty string is stored without being pushed to the bar.
     */
    var text: String = ""
        get() = searchBar.words
        set(value) {
            field = value
            searchBar.words = field
        }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        ViewCompat.requestApplyInsets(this)
    }
}

fun ViewManager.searchToolbar(init: SearchToolbar.() -> Unit = {}): SearchToolbar {
    return ankoView({ ctx -> SearchToolbar(ctx, null) }, theme = 0, init = init)
}
