/*
 * Pins a view's top, bottom and end to the parent and leaves its start free, which is where
 * RankDetailRankConstraints ends the store detail view.
 */
package com.dortano.haoban2.guanyuntai.mvvm.view.layout

import org.jetbrains.anko.constraint.layout.ConstraintSetBuilder
import org.jetbrains.anko.constraint.layout.ConstraintSetBuilder.Side.BOTTOM
import org.jetbrains.anko.constraint.layout.ConstraintSetBuilder.Side.END
import org.jetbrains.anko.constraint.layout.ConstraintSetBuilder.Side.TOP
import org.jetbrains.anko.constraint.layout.ViewConstraintBuilder

internal class RankDetailPercentConstraints(private val constraintSet: ConstraintSetBuilder) :
    Function1<ViewConstraintBuilder, Unit> {
    override fun invoke(item: ViewConstraintBuilder) {
        // The nested with blocks put both builders in scope for the connect call.
        with(constraintSet) {
            with(item) {
                // view id 0 is the parent
                connect(
                    TOP to TOP of 0,
                    BOTTOM to BOTTOM of 0,
                    END to END of 0
                )
            }
        }
    }
}
