/*
 * Builds one row that shows a reason string. createView makes a frame holding a centered text view
 * with a rounded, grey-bordered background and keeps both views in fields. bind then writes a
 * string into the saved text view.
 */
package com.dortano.haoban.call.task.ui.act

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View

import android.widget.TextView

import com.dortano.haoban.base.view.adapter.viewHolder.AnkoLayout
import com.dortano.haoban.call.task.R
import com.dortano.haoban.common.extension.Stroke
import com.dortano.haoban.common.extension.createGradientDrawable
import com.dortano.haoban.common.extension.density

import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.backgroundDrawable
import org.jetbrains.anko.textSizeDimen
import org.jetbrains.anko.dimen
import org.jetbrains.anko.frameLayout
import org.jetbrains.anko.textView

class ItemReason : AnkoLayout<String> {

    /**
     * Public so ReasonAdapter can attach its click listener to the whole row rather than only to
     * the text.
     */
    var root: View? = null
    private var textView: TextView? = null

    /**
     * Does nothing if createView has not run yet, because textView is still null.
     */
    override fun bind(data: String) {
        textView?.let {
            it.text = data
        }
    }

    /**
     * The text view fills the row's width at the fixed size_35 height, and its corner radius comes
     * from the size_2 dimension.
     */
    override fun createView(ui: AnkoContext<Context>): View = ui.run {
        frameLayout {
            textView = textView {
                gravity = Gravity.CENTER
                textSizeDimen = R.dimen.text_t3_14pt
                // rounded background with a thin grey border
                backgroundDrawable = createGradientDrawable(
                    null,
                    0,
                    null,
                    dimen(R.dimen.size_2).toFloat(),
                    Stroke(1f, Color.parseColor("#D6DADE")),
                    null,
                    null,
                    density
                )
            }.lparams(matchParent, dimen(R.dimen.size_35))
        }.also {
            root = it
        }
    }

}
