/*
 * Builds one fixed-height row of a store ranking list with the Anko DSL and keeps handles to its
 * text and image views so that the caller can fill them in later. The row is a ConstraintLayout
 * with three children. On the left is a rank column holding the rank number and an increase icon
 * with its text. In the middle is a column with the store name and code. On the right is the
 * arrive-rate text. All view fields are assigned only while createView runs, and
 * generateIdAndApplyConstraintSet then positions the three children against each other and the
 * parent.
 */
package com.dortano.haoban2.guanyuntai.mvvm.view.layout.item

import android.content.Context
import android.graphics.Typeface
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet.PARENT_ID
import androidx.core.widget.TextViewCompat

import com.dortano.haoban.common.extension.generateIdAndApplyConstraintSet
import com.dortano.haoban2.guanyuntai.R

import org.jetbrains.anko.AnkoComponent
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.dimen
import org.jetbrains.anko.frameLayout
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.imageView
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.textColorResource
import org.jetbrains.anko.textSizeDimen
import org.jetbrains.anko.textView
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.wrapContent
import org.jetbrains.anko.constraint.layout.ConstraintSetBuilder.Side.BOTTOM
import org.jetbrains.anko.constraint.layout.ConstraintSetBuilder.Side.END
import org.jetbrains.anko.constraint.layout.ConstraintSetBuilder.Side.START
import org.jetbrains.anko.constraint.layout.ConstraintSetBuilder.Side.TOP
import org.jetbrains.anko.constraint.layout.constraintLayout

class ItemStoreRankDetail : AnkoComponent<Context> {
    /**
     * Every lateinit field here is assigned inside createView, so reading any of them before
     * createView has run throws UninitializedPropertyAccessException.
     */
    lateinit var root: View
    lateinit var rankView: TextView
    lateinit var increaseView: ImageView
    lateinit var increateText: TextView
    lateinit var storeNameView: TextView
    lateinit var storeCodeView: TextView
    lateinit var arriveRateView: TextView

    override fun createView(ui: AnkoContext<Context>): View {
        root = with(ui) {
            constraintLayout {
                // The row fills its parent's width and has a fixed height of size_60, so every
                // item in the list has the same height whatever its text.
                layoutParams = ConstraintLayout.LayoutParams(matchParent, dimen(R.dimen.size_60))
                horizontalPadding = dimen(R.dimen.size_15)
                val rankLayout = verticalLayout {
                    gravity = Gravity.CENTER_HORIZONTAL
                    frameLayout {
                        // auto-sizing text so larger rank numbers still fit the fixed cell
                        rankView = ankoView({ AppCompatTextView(it) }, theme = 0) {
                            // The auto-size bounds run from 3 to 12 dip in steps of 1, so a number
                            // that does not fit the 15 by 15 cell at 12 dip is tried at 11, then
                            // 10, and so on down to 3.
                            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
                                this, 3, 12, 1, TypedValue.COMPLEX_UNIT_DIP
                            )
                            textSizeDimen = R.dimen.text_t1_12pt
                            gravity = Gravity.CENTER
                        }.lparams(dimen(R.dimen.size_15), dimen(R.dimen.size_15))
                    }.lparams(dimen(R.dimen.size_15), dimen(R.dimen.size_15))
                    linearLayout {
                        gravity = Gravity.CENTER_VERTICAL
                        // No drawable is assigned here, so the 8 by 8 icon stays blank until an
                        // image is set on increaseView.
                        increaseView = imageView().lparams(dimen(R.dimen.size_8), dimen(R.dimen.size_8))
                        increateText = textView {
                            textSizeDimen = R.dimen.text_t0_10pt
                            textColorResource = R.color.color_657184
                            typeface = Typeface.DEFAULT_BOLD
                        }
                    }.lparams {
                        gravity = Gravity.CENTER
                    }
                }.lparams(dimen(R.dimen.size_40), wrapContent)
                val storeDetailView = verticalLayout {
                    storeNameView = textView {
                        // The name is capped at 20 ems and one line, and TruncateAt.END cuts a
                        // longer name off with an ellipsis instead of wrapping it.
                        maxEms = 20
                        textSizeDimen = R.dimen.text_t3_14pt
                        ellipsize = TextUtils.TruncateAt.END
                        setTypeface(null, Typeface.BOLD)
                        maxLines = 1
                    }
                    storeCodeView = textView {
                        textColorResource = R.color.c1_color
                        textSizeDimen = R.dimen.text_t1_12pt
                    }
                }.lparams(0, wrapContent) {
                    marginStart = dimen(R.dimen.size_15)
                }
                val percentView = frameLayout {
                    arriveRateView = textView {
                        // setEms(8) gives the rate text a width of 8 ems, so the column keeps the
                        // same width across rows, and Gravity.END right-aligns shorter values
                        // inside it.
                        setEms(8)
                        textSizeDimen = R.dimen.text_t3_14pt
                        gravity = Gravity.END
                        typeface = Typeface.DEFAULT_BOLD
                    }.lparams(wrapContent, wrapContent) {
                        gravity = Gravity.END or Gravity.CENTER_VERTICAL
                    }
                }.lparams(wrapContent, dimen(R.dimen.size_50))
                // rank on the left, rate on the right, store details fill the space between
                generateIdAndApplyConstraintSet {
                    rankLayout {
                        // Constraining both top and bottom to the parent centers the rank column
                        // vertically in the row.
                        connect(
                            TOP to TOP of PARENT_ID,
                            BOTTOM to BOTTOM of PARENT_ID,
                            START to START of PARENT_ID
                        )
                    }
                    storeDetailView {
                        connect(
                            TOP to TOP of PARENT_ID,
                            BOTTOM to BOTTOM of PARENT_ID,
                            START to END of rankLayout,
                            END to START of percentView
                        )
                    }
                    percentView {
                        connect(
                            TOP to TOP of PARENT_ID,
                            BOTTOM to BOTTOM of PARENT_ID,
                            END to END of PARENT_ID
                        )
                    }
                }
            }
        }
        // The returned view is the same one stored in root, so callers can reach it through
        // either.
        return root
    }
}
