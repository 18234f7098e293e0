/*
 * Builds a settings screen in code with Anko: a toolbar, a divider, then two rows that each pair a
 * label with an iOS-styled switch, with a thin divider between the rows. Each row is a
 * ConstraintLayout. Ids are generated for the row and its children first; then a constraint set
 * pins the label to the start edge and the switch to the end edge, centring both vertically. All
 * four view fields are assigned only inside createView, so it has to run before any of them is
 * read.
 */
package com.dortano.haoban.daily.mvvm.view.layout

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.widget.Switch
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintSet.PARENT_ID

import com.dortano.haoban.common.extension.iosStyle
import com.dortano.haoban.common.widget._Toolbar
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
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.dimen
import org.jetbrains.anko.dip
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.textColorResource
import org.jetbrains.anko.textSizeDimen
import org.jetbrains.anko.themedSwitch
import org.jetbrains.anko.themedTextView
import org.jetbrains.anko.themedView
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.wrapContent

/**
 * Implements AnkoComponent, so an AnkoContext calls createView to inflate this view tree and
 * receives the root vertical layout.
 */
class DailySettingLayout : AnkoComponent<Context> {

    /**
     * Private because it is only needed inside createView, to name the first row's label in the
     * constraint set.
     */
    private lateinit var disturbTextView: TextView

    /**
     * Reading this or the switch fields before createView has run throws
     * UninitializedPropertyAccessException, since they are lateinit.
     */
    lateinit var stickTextView: TextView

    lateinit var stickSwitch: Switch

    lateinit var disturbSwitch: Switch

    override fun createView(ui: AnkoContext<Context>): View {
        return with(ui) {
            verticalLayout {
                backgroundColorResource = R.color.default_back_ground

                // Theme 0 keeps the surrounding theme for the toolbar; the background resource
                // assigned below replaces the white set just before it.
                ankoView({ _Toolbar(it) }, 0) {
                    setBackgroundColor(Color.WHITE)
                    title = ctx.getString(R.string.setting)
                    backgroundColorResource = R.color.c9_color
                }

                // Full-width divider whose height comes from the size_1 dimension resource.
                themedView {
                    backgroundColorResource = R.color.divider_color
                }.lparams(matchParent, dimen(R.dimen.size_1))

                // First setting row, with a fixed height of size_46 and a top margin of size_14.
                // The margin lets the screen background show as a gap below the toolbar divider.
                constraintLayout {
                    backgroundColorResource = R.color.c9_color
                    horizontalPadding = dimen(R.dimen.size_15)

                    // Match-parent height combined with CENTER_VERTICAL keeps the text centred
                    // across the full row height.
                    disturbTextView = themedTextView {
                        gravity = Gravity.CENTER_VERTICAL
                        textColorResource = R.color.c1_color
                        textSizeDimen = R.dimen.text_t4_15pt
                        setText(R.string.disturb_service)
                    }.lparams(wrapContent, matchParent)

                    // The switch has a fixed size of 44 by 26 from dimension resources rather than
                    // wrapping its content.
                    disturbSwitch = themedSwitch {
                        iosStyle()
                    }.lparams(height = dimen(R.dimen.size_26), width = dimen(R.dimen.size_44))

                    // the constraint set needs every view to carry an id
                    applyRecursively { view -> view.id = View.generateViewId() }

                    // Linking both top and bottom to the parent centres each view vertically;
                    // start and end anchoring place the label and switch on opposite sides, inside
                    // the horizontal padding.
                    applyConstraintSet {
                        disturbTextView {
                            connect(
                                START to START of PARENT_ID,
                                TOP to TOP of PARENT_ID,
                                BOTTOM to BOTTOM of PARENT_ID
                            )
                        }

                        disturbSwitch {
                            connect(
                                END to END of PARENT_ID,
                                TOP to TOP of PARENT_ID,
                                BOTTOM to BOTTOM of PARENT_ID
                            )
                        }
                    }
                }.lparams(matchParent, dimen(R.dimen.size_46)) {
                    topMargin = dimen(R.dimen.size_14)
                }

                // This divider is 1dp converted at runtime by dip, not read from a dimension
                // resource.
                themedView {
                    backgroundColorResource = R.color.divider_color
                }.lparams(matchParent, dip(1))

                // Second row, with no top margin, so it sits directly below the divider and
                // mirrors the first row's structure.
                constraintLayout {
                    backgroundColorResource = R.color.c9_color
                    horizontalPadding = dimen(R.dimen.size_15)

                    stickTextView = themedTextView {
                        textColorResource = R.color.c1_color
                        textSizeDimen = R.dimen.text_t4_15pt
                        gravity = Gravity.CENTER_VERTICAL
                        setText(R.string.stick)
                    }.lparams(wrapContent, matchParent)

                    // Once createView returns, stickSwitch holds this row's switch.
                    stickSwitch = themedSwitch {
                        iosStyle()
                    }.lparams(height = dimen(R.dimen.size_26), width = dimen(R.dimen.size_44))

                    // the constraint set needs every view to carry an id
                    applyRecursively { view -> view.id = View.generateViewId() }

                    // Refers to the ids that were just generated for this row; the first row's ids
                    // do not affect this set.
                    applyConstraintSet {
                        stickTextView {
                            connect(
                                START to START of PARENT_ID,
                                TOP to TOP of PARENT_ID,
                                BOTTOM to BOTTOM of PARENT_ID
                            )
                        }

                        // Anchored like disturbSwitch, so both switches line up along the end
                        // edge.
                        stickSwitch {
                            connect(
                                END to END of PARENT_ID,
                                TOP to TOP of PARENT_ID,
                                BOTTOM to BOTTOM of PARENT_ID
                            )
                        }
                    }
                }.lparams(matchParent, dimen(R.dimen.size_46))

            }
        }
    }
}
