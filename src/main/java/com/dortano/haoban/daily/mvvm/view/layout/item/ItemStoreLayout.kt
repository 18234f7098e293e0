/*
 * Builds a clickable list row with the Anko DSL: a store name stacked above a brand line that has
 * a small leading icon, plus a fixed-size image pinned to the right edge. The three views are
 * stored in lateinit fields while createView runs, so callers must call createView before reading
 * them. Every view gets a generated id, and a constraint set then positions them inside a row of
 * fixed height.
 */
package com.dortano.haoban.daily.mvvm.view.layout.item

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintSet.PARENT_ID

import com.dortano.haoban.daily.R

import org.jetbrains.anko.AnkoComponent
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.applyRecursively
import org.jetbrains.anko.backgroundDrawable
import org.jetbrains.anko.dimen
import org.jetbrains.anko.frameLayout
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.imageView
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.wrapContent
import org.jetbrains.anko.textColorResource
import org.jetbrains.anko.textSizeDimen
import org.jetbrains.anko.textView
import org.jetbrains.anko.constraint.layout.ConstraintSetBuilder.Side.BOTTOM
import org.jetbrains.anko.constraint.layout.ConstraintSetBuilder.Side.END
import org.jetbrains.anko.constraint.layout.ConstraintSetBuilder.Side.START
import org.jetbrains.anko.constraint.layout.ConstraintSetBuilder.Side.TOP
import org.jetbrains.anko.constraint.layout.applyConstraintSet
import org.jetbrains.anko.constraint.layout.constraintLayout

/**
 * DESC：用户选择门店的item布局
 */
class ItemStoreLayout : AnkoComponent<ViewGroup> {
    /**
     * Reading any of these before createView has run throws UninitializedPropertyAccessException;
     * each call to createView points them at the newly built views.
     */
    lateinit var storeText: TextView
    lateinit var brandText: TextView
    lateinit var selectedIcon: ImageView

    override fun createView(ui: AnkoContext<ViewGroup>): View {

        return with(ui) {
            frameLayout {

                // Ripple/selection background taken from the current theme
                val attrs = intArrayOf(android.R.attr.selectableItemBackground)
                // The TypedArray has to be read before recycle() and must not be touched
                // afterwards; getDrawable returns null if the theme does not define the attribute.
                val typedArray = context.obtainStyledAttributes(attrs)
                val drawable = typedArray.getDrawable(0)
                typedArray.recycle()
                backgroundDrawable = drawable

                // Makes the row accept touches, so the theme background can show its pressed
                // state.
                isClickable = true

                layoutParams = FrameLayout.LayoutParams(matchParent, wrapContent)

                constraintLayout {

                    storeText = textView() {
                        textSizeDimen = R.dimen.text_t6_17pt
                    }

                    brandText = textView() {
                        textColorResource = R.color.c3_color
                        textSizeDimen = R.dimen.text_t2_13pt

                        // The drawable is placed at the start side, so it moves to the right in
                        // right-to-left layouts.
                        setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_vec_sort_small, 0, 0, 0)
                    }

                    selectedIcon = imageView {
                        imageResource = R.drawable.ic_xuanze
                    }.lparams(dimen(R.dimen.size_12), dimen(R.dimen.size_12))

                    // Constraint connections refer to views by id, so ids have to be set before
                    // applyConstraintSet; this also gives the constraintLayout itself an id.
                    applyRecursively { view -> view.id = View.generateViewId() }

                    applyConstraintSet {
                        // Together with the brandText block, top-to-bottom links in both
                        // directions form a vertical chain, so the two texts are placed as a pair
                        // within the fixed row height.
                        storeText {
                            connect(
                                START to START of PARENT_ID margin dimen(R.dimen.size_15),
                                TOP to TOP of PARENT_ID,
                                BOTTOM to TOP of brandText
                            )
                        }

                        brandText {
                            connect(
                                START to START of PARENT_ID margin dimen(R.dimen.size_15),
                                TOP to BOTTOM of storeText,
                                BOTTOM to BOTTOM of PARENT_ID
                            )
                        }

                        // Connecting both top and bottom to the parent centres the icon vertically
                        // in the row.
                        selectedIcon {
                            connect(
                                END to END of PARENT_ID margin dimen(R.dimen.size_15),
                                TOP to TOP of PARENT_ID,
                                BOTTOM to BOTTOM of PARENT_ID
                            )
                        }
                    }
                }.lparams(matchParent, dimen(R.dimen.size_65))

            }
        }

    }
}
