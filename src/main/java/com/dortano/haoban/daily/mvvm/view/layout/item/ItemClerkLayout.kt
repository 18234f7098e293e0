/*
 * Builds one list row in code: a clickable constraint layout 55 high with the theme's selectable
 * background, an avatar, a name, a position label and a check mark that starts hidden. The four
 * child views are kept in lateinit fields so the caller can fill them in after createView returns.
 * Reading any of them before createView runs throws. Every child gets a generated id first, then
 * the constraint set centres each one vertically and lines them up horizontally.
 */
package com.dortano.haoban.daily.mvvm.view.layout.item

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintSet.PARENT_ID
import com.dortano.haoban.daily.R
import org.jetbrains.anko.AnkoComponent
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.applyRecursively
import org.jetbrains.anko.backgroundDrawable
import org.jetbrains.anko.constraint.layout.ConstraintSetBuilder.Side.BOTTOM
import org.jetbrains.anko.constraint.layout.ConstraintSetBuilder.Side.END
import org.jetbrains.anko.constraint.layout.ConstraintSetBuilder.Side.START
import org.jetbrains.anko.constraint.layout.ConstraintSetBuilder.Side.TOP
import org.jetbrains.anko.constraint.layout.applyConstraintSet
import org.jetbrains.anko.constraint.layout.constraintLayout
import org.jetbrains.anko.dimen
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.imageView
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.textColorResource
import org.jetbrains.anko.textSizeDimen
import org.jetbrains.anko.textView
import org.jetbrains.anko.verticalPadding

class ItemClerkLayout : AnkoComponent<ViewGroup> {
    lateinit var avatar: ImageView

    lateinit var name: TextView

    lateinit var position: TextView

    /**
     * Starts as GONE, so a row shows no check mark until the caller makes this view visible.
     */
    lateinit var selected: ImageView

    override fun createView(ui: AnkoContext<ViewGroup>): View {
        return ui.constraintLayout {
            lparams(width = matchParent, height = dimen(R.dimen.size_55))
            // Reads the theme's selectableItemBackground into a TypedArray. The drawable has to be
            // taken before recycle, because the array must not be read after it is recycled.
            val attributes = context.obtainStyledAttributes(intArrayOf(android.R.attr.selectableItemBackground))
            val itemBackground = attributes.getDrawable(0)
            attributes.recycle()
            backgroundDrawable = itemBackground
            // Clickable, so the background's pressed state shows when the row is touched.
            isClickable = true

            // A 40 high avatar in a 55 high row, held by both top and bottom constraints, ends up
            // with about 7.5 of space above and below it.
            avatar = imageView().lparams(width = dimen(R.dimen.size_40), height = dimen(R.dimen.size_40))

            name = textView {
                textColorResource = R.color.c1_color
                textSizeDimen = R.dimen.text_t6_17pt
            }

            position = textView {
                horizontalPadding = dimen(R.dimen.size_4)
                verticalPadding = dimen(R.dimen.size_2)
            }

            selected = imageView {
                visibility = View.GONE
                imageResource = R.drawable.ic_xuanze
            }.lparams(width = dimen(R.dimen.size_12), height = dimen(R.dimen.size_12))

            // Every view needs an id so the constraint set can reference it
            applyRecursively { view -> view.id = View.generateViewId() }

            // Top and bottom both attached to the parent centre each view vertically. Going
            // across, the avatar sits 15 from the start, the name 13 after it, the position 7
            // after the name, and the check mark 15 from the end.
            applyConstraintSet {
                avatar {
                    connect(
                            TOP to TOP of PARENT_ID,
                            BOTTOM to BOTTOM of PARENT_ID,
                            START to START of PARENT_ID margin dimen(R.dimen.size_15)
                    )
                }

                name {
                    connect(
                            TOP to TOP of PARENT_ID,
                            BOTTOM to BOTTOM of PARENT_ID,
                            START to END of avatar margin dimen(R.dimen.size_13)
                    )
                }

                // The position label has no end constraint, so its place moves with the width of
                // the name text.
                position {
                    connect(
                            TOP to TOP of PARENT_ID,
                            BOTTOM to BOTTOM of PARENT_ID,
                            START to END of name margin dimen(R.dimen.size_7)
                    )
                }

                selected {
                    connect(
                            TOP to TOP of PARENT_ID,
                            BOTTOM to BOTTOM of PARENT_ID,
                            END to END of PARENT_ID margin dimen(R.dimen.size_15)
                    )
                }
            }
        }
    }
}
