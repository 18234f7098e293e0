/*
 * Pins a view's start, top and bottom to the parent and leaves its end free, which is where
 * RankDetailRankConstraints starts the store detail view.
 */
package com.dortano.haoban2.guanyuntai.mvvm.view.layout

import org.jetbrains.anko.constraint.layout.ConstraintSetBuilder
import org.jetbrains.anko.constraint.layout.ConstraintSetBuilder.Side.BOTTOM
import org.jetbrains.anko.constraint.layout.ConstraintSetBuilder.Side.START
import org.jetbrains.anko.constraint.layout.ConstraintSetBuilder.Side.TOP
import org.jetbrains.anko.constraint.layout.ViewConstraintBuilder

internal class RankDetailRankViewConstraints(private val constraintSet: ConstraintSetBuilder) :
    Function1<ViewConstraintBuilder, Unit> {
    override fun invoke(item: ViewConstraintBuilder) {
        with(constraintSet) {
            with(item) {
                // Linking both top and bottom to the parent holds the view between them
                // vertically.
                connect(
                    START to START of 0,
                    TOP to TOP of 0,
                    BOTTOM to BOTTOM of 0
                )
            }
        }
    }
}
