package com.dortano.haoban.common.widget

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.view.ViewManager
import androidx.appcompat.widget.Toolbar
import com.dortano.haoban.common.R
import com.dortano.haoban.common.ui.drawable.FontDrawable
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.wrapContent

/**
 * The app's toolbar for Anko layouts: a back arrow (the icon font's font_arrow_left) that goes
 * back in the activity it sits in, the title in the main text colour, and `lparams` for the views
 * put inside it.
 */
open class _Toolbar(ctx: Context) : Toolbar(ctx) {

    init {
        navigationIcon = FontDrawable.Builder(ctx, ctx.getString(R.string.font_arrow_left).trim()[0])
                .setSizeDp(20).setColor_2(0xFF2C2C2C.toInt()).build()
        setNavigationOnClickListener { findActivity(context)?.onBackPressed() }
        setTitleTextColor(0xFF2C2C2C.toInt())
    }

    inline fun <T : View> T.lparams(
        width: Int = wrapContent, height: Int = wrapContent,
        init: Toolbar.LayoutParams.() -> Unit = {}
    ): T {
        layoutParams = Toolbar.LayoutParams(width, height).apply(init)
        return this
    }

    inline fun <T : View> T.lparams(
        width: Int = wrapContent, height: Int = wrapContent, gravity: Int,
        init: Toolbar.LayoutParams.() -> Unit = {}
    ): T {
        layoutParams = Toolbar.LayoutParams(width, height, gravity).apply(init)
        return this
    }

    companion object {
        fun findActivity(context: Context?): Activity? = when (context) {
            is Activity -> context
            is ContextWrapper -> findActivity(context.baseContext)
            else -> null
        }
    }
}

/**
 * A white [_Toolbar] with [title] (skipped when null or empty); init runs last.
 */
inline fun ViewManager.toolbar(title: String? = null, init: _Toolbar.() -> Unit = {}): _Toolbar =
        ankoView({ _Toolbar(it) }, 0) {
            setBackgroundColor(Color.WHITE)
            if (!title.isNullOrEmpty()) setTitle(title)
            init()
        }
