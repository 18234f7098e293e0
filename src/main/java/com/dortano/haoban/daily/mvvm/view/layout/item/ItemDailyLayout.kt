/*
 * Builds one list row in code with Anko: a clickable, fixed-height ConstraintLayout holding a
 * title, a date placed directly under it and a rounded status badge pinned to the right edge.
 * createView fills the lateinit view fields, so a caller can set text on them afterwards. Those
 * fields must not be read before createView runs. Ids are assigned to every view before the
 * constraint set is applied, because constraints refer to views by id.
 */
package com.dortano.haoban.daily.mvvm.view.layout.item

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintSet.PARENT_ID
import com.dortano.haoban.base.base2.drawable.selectableItemBackground
import com.dortano.haoban.daily.R
import org.jetbrains.anko.AnkoComponent
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.applyRecursively
import org.jetbrains.anko.backgroundDrawable
import org.jetbrains.anko.dimen
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.textColorResource
import org.jetbrains.anko.textSizeDimen
import org.jetbrains.anko.textView
import org.jetbrains.anko.verticalPadding
import org.jetbrains.anko.constraint.layout.ConstraintSetBuilder.Side.BOTTOM
import org.jetbrains.anko.constraint.layout.ConstraintSetBuilder.Side.END
import org.jetbrains.anko.constraint.layout.ConstraintSetBuilder.Side.START
import org.jetbrains.anko.constraint.layout.ConstraintSetBuilder.Side.TOP
import org.jetbrains.anko.constraint.layout.applyConstraintSet
import org.jetbrains.anko.constraint.layout.constraintLayout

class ItemDailyLayout : AnkoComponent<Context>{

    /**
     * Each field is assigned inside createView, and reading one earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var titleTextView: TextView
    lateinit var dateTextView: TextView
    lateinit var finishStatusTextView: TextView
    lateinit var rootView: View
    override fun createView(ui: AnkoContext<Context>): View {
        return with(ui){
            constraintLayout {
                isClickable = true
                // The drawable comes from the owning Context, so press feedback follows that
                // context's theme.
                backgroundDrawable = owner.selectableItemBackground()
                // Width fills the parent, and the height is a fixed resource dimension converted
                // to pixels by dimen.
                lparams(matchParent, dimen(R.dimen.size_65)){

                }
                titleTextView = textView {
                    textSizeDimen = R.dimen.text_t6_17pt

                }

                dateTextView = textView {
                    textSizeDimen = R.dimen.text_t2_13pt
                    textColorResource = R.color.c3_color
                }

                finishStatusTextView = textView {
                    // The badge starts with this default text, and callers replace it for other
                    // states.
                    text = ctx.getText(R.string.not_finished)
                    textSizeDimen = R.dimen.text_t0_10pt
                    horizontalPadding = dimen(R.dimen.size_7)
                    verticalPadding = dimen(R.dimen.size_3)
                    // A fixed fill colour with corners rounded by the same pixel value as the
                    // vertical padding.
                    backgroundDrawable = GradientDrawable().apply {
                        setColor(Color.parseColor("#ffFEEBDA"))
                        cornerRadius = dimen(R.dimen.size_3).toFloat()
                    }
                    textColorResource = R.color.color_ff943e
                }
                // Every view needs an id so the constraint set can reference it
                applyRecursively {
                    // applyRecursively also visits the layout itself, so the root gets a generated
                    // id too.
                    it.id = View.generateViewId()
                }

                applyConstraintSet {

                    // Only the title has a top margin, and the date follows the title's bottom
                    // with no gap.
                    titleTextView {
                        connect(
                            TOP to TOP of PARENT_ID margin dimen(R.dimen.size_10),
                            START to START of PARENT_ID
                        )
                    }

                    dateTextView {
                        connect(
                            TOP to BOTTOM of titleTextView,
                            START to START of PARENT_ID
                        )
                    }

                    // Tying both the top and the bottom to the title centres the badge vertically
                    // on the title, even when its padding makes it taller.
                    finishStatusTextView {
                        connect(
                            TOP to TOP of titleTextView,
                            BOTTOM to BOTTOM of titleTextView,
                            END to END of PARENT_ID
                        )
                    }
                }

            }.also { rootView = it }
        }
    }
}
