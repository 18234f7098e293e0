/*
 * Builds a vertical screen with three parts: a toolbar titled from a string resource, a thin
 * full-width divider, and a frame that holds a list with item decorations. The list is kept in a
 * field so the caller can set it up once createView has run.
 */
package com.dortano.haoban.daily.mvvm.view.layout

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dortano.haoban.common.widget.itemDecoration.HBItemDecoration
import com.dortano.haoban.daily.R
import com.dortano.haoban.daily.mvvm.view.widget.Toolbar
import org.jetbrains.anko.AnkoComponent
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.backgroundColorResource
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.dimen
import org.jetbrains.anko.frameLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.recyclerview.v7.recyclerView
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.view

class ReportClerkLayout : AnkoComponent<Context> {
    /**
     * Assigned only inside createView; reading it earlier throws.
     */
    lateinit var recyclerView: RecyclerView

    override fun createView(ui: AnkoContext<Context>): View {
        return with(ui) {
            verticalLayout {
                backgroundColorResource = R.color.c9_color

                ankoView({ Toolbar(it) }, theme = 0) {
                    // The title is read from the context passed in, so it follows that context's
                    // locale resources.
                    setTitle(ui.ctx.getString(R.string.turn_over_to))
                }

                // The divider's height is taken from the size_1 dimension and its width matches
                // the parent.
                view {
                    backgroundColorResource = R.color.divider_color
                }.lparams(matchParent, dimen(R.dimen.size_1))

                frameLayout {
                    // No layout manager or adapter is set here; the caller must supply both before
                    // any rows appear.
                    recyclerView = recyclerView {
                        addItemDecoration(HBItemDecoration())
                    }
                }
            }
        }
    }
}
