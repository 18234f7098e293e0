/*
 * Builds a bare vertical container whose background is a blank GradientDrawable, with no children
 * or fields, so callers get only the empty container.
 */
package com.dortano.haoban.daily.mvvm.view.layout.dialog

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.View
import org.jetbrains.anko.AnkoComponent
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.verticalLayout

class AddCompetitorDialog : AnkoComponent<Context> {
    override fun createView(ui: AnkoContext<Context>): View {
        return with(ui){
            verticalLayout {
                background = GradientDrawable()
            }
        }
    }

}
