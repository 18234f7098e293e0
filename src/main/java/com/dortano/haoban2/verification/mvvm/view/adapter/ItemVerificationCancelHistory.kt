/*
 * Builds one history row: the full ItemVerificationCancel card on top, a thin divider, then a
 * 40-size row with a verify-date label and a blank date text. The layout and dateText fields are
 * lateinit and get values only inside createView, so createView must run before either is read.
 * VerificationCancelAdapter calls createView in onCreateViewHolder, then binds through layout and
 * fills dateText.
 */
package com.dortano.haoban2.verification.mvvm.view.adapter

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.dortano.haoban2.verification.R
import com.dortano.haoban2.verification.mvvm.view.item.ItemVerificationCancel
import org.jetbrains.anko.AnkoComponent
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.backgroundColorResource
import org.jetbrains.anko.dimen
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.textColorResource
import org.jetbrains.anko.textResource
import org.jetbrains.anko.textSizeDimen
import org.jetbrains.anko.textView
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.view
import org.jetbrains.anko.wrapContent

class ItemVerificationCancelHistory : AnkoComponent<Context> {
    /**
     * Holds the embedded card component, so that after createView callers can bind data to it and
     * reach its root view and nested list.
     */
    lateinit var layout: ItemVerificationCancel

    lateinit var dateText: TextView

    override fun createView(ui: AnkoContext<Context>): View {
        return ui.verticalLayout {
            backgroundColorResource = R.color.c9_color

            layout = ItemVerificationCancel()
            // The child context is created with setContentView false, so the card's view stays
            // detached until this addView attaches it to the vertical layout.
            addView(layout.createView(AnkoContext.create(ui.ctx, false)).lparams {
                width = matchParent
                height = wrapContent
            })

            view {
                backgroundColorResource = com.dortano.haoban.common.R.color.divider_color

            }.lparams {
                width = matchParent
                // Height comes from the shared line_size dimension, which makes this view a
                // full-width divider line.
                height = dimen(com.dortano.haoban.common.R.dimen.line_size)
            }

            linearLayout {
                horizontalPadding = dimen(R.dimen.size_15)
                gravity = Gravity.CENTER_VERTICAL

                textView {
                    textResource = R.string.verify_date
                    textSizeDimen = R.dimen.text_t2_13pt
                    textColorResource = R.color.color_89949c
                }

                // Starts blank. The adapter writes the formatted creation time here on each bind.
                dateText = textView {
                    textSizeDimen = R.dimen.text_t2_13pt
                    textColorResource = R.color.color_89949c
                }
            }.lparams {
                width = matchParent
                height = dimen(R.dimen.size_40)
            }
        }
    }
}
