/*
 * Lays out a 60-size-high task row with a fixed-width rank badge, an avatar-and-name block, and
 * two right-aligned number columns. The outer horizontal LinearLayout shares the width left after
 * the rank column, its margin and the padding in a 6:3:3 ratio. createView() stores each child in
 * a field so the caller can fill in the rank, avatar, name, totals and rate.
 */
package com.dortano.haoban2.guanyuntai.mvvm.view.layout.item

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.dortano.haoban2.guanyuntai.R
import org.jetbrains.anko.AnkoComponent
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.dimen
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.imageView
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.textColorResource
import org.jetbrains.anko.textSizeDimen
import org.jetbrains.anko.textView
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.wrapContent

class ItemTelTaskView : AnkoComponent<Context> {

    /**
     * All fields are lateinit and are assigned only when createView() runs.
     */
    lateinit var root: View
    lateinit var rankView: TextView
    lateinit var avatarView: ImageView
    lateinit var clerkView: TextView
    lateinit var totalTaskView: TextView
    lateinit var completeRateView: TextView

    override fun createView(ui: AnkoContext<Context>): View = with(ui) {
        linearLayout {
            root = this
            lparams {
                width = matchParent
                height = dimen(R.dimen.size_60)
            }
            // Padding on both sides keeps the rank and the last column off the row edges.
            horizontalPadding = dimen(R.dimen.size_15)
            orientation = LinearLayout.HORIZONTAL
            gravity = Gravity.CENTER_VERTICAL
            // The 30-wide column centres a 15-by-15 rank label horizontally; the label itself gets
            // no text colour here.
            verticalLayout {
                rankView = textView {
                    textSizeDimen = R.dimen.text_t1_12pt
                    gravity = Gravity.CENTER
                }.lparams {
                    width = dimen(R.dimen.size_15)
                    height = dimen(R.dimen.size_15)
                    gravity = Gravity.CENTER_HORIZONTAL
                }
            }.lparams {
                width = dimen(R.dimen.size_30)
                height = wrapContent
            }

            // Avatar and name sit together in one nested row so they share the weighted slot.
            linearLayout {
                avatarView = imageView().lparams {
                    width = dimen(R.dimen.size_40)
                    height = dimen(R.dimen.size_40)
                    gravity = Gravity.CENTER_VERTICAL
                }
                clerkView = textView {
                    textStyle()
                }.lparams {
                    width = wrapContent
                    height = matchParent
                    marginStart = dimen(R.dimen.size_5)
                }
            }.lparams {
                width = 0
                height = matchParent
                // The weights 6, 3 and 3 split the remaining width; with 240 px left, this block
                // gets 120 px and each number column 60 px.
                weight = 6f
                marginStart = dimen(R.dimen.size_15)
            }


            totalTaskView = textView {
                textStyle()
                // Replaces the gravity that textStyle() set, so the number aligns to the end; the
                // order of these two lines matters.
                gravity = Gravity.END or Gravity.CENTER_VERTICAL
            }.lparams {
                width = 0
                height = matchParent
                weight = 3f
            }

            completeRateView = textView {
                textStyle()
                gravity = Gravity.END or Gravity.CENTER_VERTICAL
            }.lparams {
                width = 0
                height = matchParent
                weight = 3f
            }
        }
    }

    /**
     * Sets gravity as well as text style, so any later gravity assignment overrides it.
     */
    fun TextView.textStyle() {
        textColorResource = R.color.c1_color
        textSizeDimen = R.dimen.text_t3_14pt
        gravity = Gravity.CENTER_VERTICAL
    }
}
