/*
 * Builds a task filter panel in code: a bold "is finished" heading over a row of three option
 * texts, a bold "is overdue" heading over another row of three, and a reset/finish pair at the
 * bottom. createView creates each TextView and stores it in a field. It then gives every view a
 * generated id and positions them all with one ConstraintSet. The root fills its parent's width
 * and wraps its content height. The lateinit fields are only set once createView has run, and
 * reading any of them earlier throws UninitializedPropertyAccessException.
 */
package com.dortano.haoban.daily.mvvm.view.layout

import android.graphics.Typeface
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.ViewCompat
import com.dortano.haoban.daily.R
import org.jetbrains.anko.AnkoComponent
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.applyRecursively
import org.jetbrains.anko.backgroundColorResource
import org.jetbrains.anko.constraint.layout.ConstraintSetBuilder.Side.BOTTOM
import org.jetbrains.anko.constraint.layout.ConstraintSetBuilder.Side.END
import org.jetbrains.anko.constraint.layout.ConstraintSetBuilder.Side.START
import org.jetbrains.anko.constraint.layout.ConstraintSetBuilder.Side.TOP
import org.jetbrains.anko.constraint.layout.applyConstraintSet
import org.jetbrains.anko.constraint.layout.constraintLayout
import org.jetbrains.anko.constraint.layout.matchConstraint
import org.jetbrains.anko.dimen
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.textColorResource
import org.jetbrains.anko.textSizeDimen
import org.jetbrains.anko.textView
import org.jetbrains.anko.wrapContent

/**
 * Declared with owner type Any, so it can be built from any AnkoContext; each call to createView
 * builds a new view tree and reassigns every field to the new views.
 */
class TaskStatusLayout : AnkoComponent<Any> {
    override fun createView(ui: AnkoContext<Any>): View = with(ui) {
        constraintLayout {
            backgroundColorResource = R.color.c9_color
            // Fields are assigned here, inside the builder, as a side effect of building the
            // views.
            isFinishedTextView = textView(R.string.is_finished) {
                typeface = Typeface.DEFAULT_BOLD
                textSizeDimen = R.dimen.text_t4_15pt
            }
            completeAllButton = textView(R.string.all) {
                gravity = Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL
                textSizeDimen = R.dimen.text_t4_15pt
            }.lparams(0, dimen(R.dimen.size_35))
            notCompletedButton = textView(R.string.not_finished) {
                gravity = Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL
                textSizeDimen = R.dimen.text_t4_15pt
            }.lparams(0, dimen(R.dimen.size_35))
            completedButton = textView(R.string.finished) {
                gravity = Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL
                textSizeDimen = R.dimen.text_t4_15pt
            }.lparams(0, dimen(R.dimen.size_35))
            isOverdueTextView = textView(R.string.is_overdue) {
                typeface = Typeface.DEFAULT_BOLD
                textSizeDimen = R.dimen.text_t4_15pt
            }
            overdueAllButton = textView(R.string.all) {
                gravity = Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL
                textSizeDimen = R.dimen.text_t4_15pt
            }.lparams(0, dimen(R.dimen.size_35))
            notOverdueButton = textView(R.string.not_overdue) {
                gravity = Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL
                textSizeDimen = R.dimen.text_t4_15pt
            }.lparams(0, dimen(R.dimen.size_35))
            overdueButton = textView(R.string.overdue) {
                textSizeDimen = R.dimen.text_t4_15pt
                gravity = Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL
            }.lparams(0, dimen(R.dimen.size_35))
            resetButton = textView(R.string.reset) {
                gravity = Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL
                textColorResource = R.color.main_color_448cfa
                backgroundColorResource = R.color.c10_color
                textSizeDimen = R.dimen.text_t6_17pt
            }.lparams(matchConstraint, dimen(R.dimen.size_45))
            finishButton = textView(R.string.finish) {
                gravity = Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL
                textColorResource = R.color.c9_color
                backgroundColorResource = R.color.main_color_448cfa
                textSizeDimen = R.dimen.text_t6_17pt
            }.lparams(matchConstraint, dimen(R.dimen.size_45))
            // every view needs an id so the constraint set can refer to it
            applyRecursively {
                // Ids must exist before applyConstraintSet runs, because the constraint set
                // addresses views by id; generateViewId returns ids that do not clash with
                // resource-generated ones.
                it.id = ViewCompat.generateViewId()
            }
            // Every constraint is declared in this single block, so each view's position depends
            // only on the rules below and not on the order in which the views were added.
            this.applyConstraintSet {
                isFinishedTextView {
                    connect(
                        TOP to TOP of ConstraintSet.PARENT_ID margin dimen(R.dimen.size_15),
                        START to START of ConstraintSet.PARENT_ID margin dimen(R.dimen.size_15)
                    )
                }
                // The three row items are linked START-to-END and END-to-START, which forms a
                // horizontal chain; with all widths at 0, each gets roughly (W - 2*size_15 -
                // 2*size_24) / 3 of a panel of width W.
                completeAllButton {
                    connect(
                        TOP to BOTTOM of isFinishedTextView margin dimen(R.dimen.size_9),
                        START to START of isFinishedTextView,
                        END to START of notCompletedButton
                    )
                }
                // Pinned to the heading's bottom with the same size_9 margin as completeAllButton,
                // so both sit on the same line.
                notCompletedButton {
                    connect(
                        TOP to BOTTOM of isFinishedTextView margin dimen(R.dimen.size_9),
                        START to END of completeAllButton margin dimen(R.dimen.size_24),
                        END to START of completedButton
                    )
                }
                // Top-aligned to the middle item, and the END margin of size_15 mirrors the
                // heading's START margin, so the row is inset equally on both sides.
                completedButton {
                    connect(
                        TOP to TOP of notCompletedButton,
                        START to END of notCompletedButton margin dimen(R.dimen.size_24),
                        END to END of ConstraintSet.PARENT_ID margin dimen(R.dimen.size_15)
                    )
                }
                // Vertical spacing is measured from the middle button of the first row, so moving
                // that button also moves the whole second section.
                isOverdueTextView {
                    connect(
                        TOP to BOTTOM of notCompletedButton margin dimen(R.dimen.size_36),
                        START to START of isFinishedTextView
                    )
                }
                // Same chain layout as the first row, with the START anchored to the second
                // heading.
                overdueAllButton {
                    connect(
                        START to START of isOverdueTextView,
                        TOP to BOTTOM of isOverdueTextView margin dimen(R.dimen.size_9),
                        END to START of notOverdueButton
                    )
                }
                notOverdueButton {
                    connect(
                        START to END of overdueAllButton margin dimen(R.dimen.size_24),
                        TOP to BOTTOM of isOverdueTextView margin dimen(R.dimen.size_9),
                        END to START of overdueButton
                    )
                }
                overdueButton {
                    connect(
                        START to END of notOverdueButton margin dimen(R.dimen.size_24),
                        TOP to TOP of notOverdueButton,
                        END to END of ConstraintSet.PARENT_ID margin dimen(R.dimen.size_15)
                    )
                }
                // Resets and finish form a two-item horizontal chain with no margins, each taking
                // half the width, placed size_33 below the overdue row.
                resetButton {
                    verticalChainStyle = ConstraintSet.CHAIN_PACKED
                    connect(
                        TOP to BOTTOM of overdueButton margin dimen(R.dimen.size_33),
                        START to START of ConstraintSet.PARENT_ID,
                        END to START of finishButton
                    )
                }
                // Shares resetButton's top, so the two bottom texts are always level.
                finishButton {
                    connect(
                        TOP to TOP of resetButton,
                        START to END of resetButton,
                        END to END of ConstraintSet.PARENT_ID
                    )
                }
            }
        }.apply {
            // Set on the root so that the parent receiving this view uses full width and content
            // height.
            layoutParams = ViewGroup.LayoutParams(matchParent, wrapContent)
        }
    }

    /**
     * Private because the two headings serve only as layout anchors inside createView.
     */
    private lateinit var isFinishedTextView: TextView
    /**
     * The option, reset and finish texts stay public so code outside this class can reach the
     * views after createView has built them.
     */
    lateinit var completeAllButton: TextView
    lateinit var notCompletedButton: TextView
    lateinit var completedButton: TextView
    private lateinit var isOverdueTextView: TextView
    lateinit var overdueAllButton: TextView
    lateinit var notOverdueButton: TextView
    lateinit var overdueButton: TextView
    lateinit var resetButton: TextView
    lateinit var finishButton: TextView
}
