/*
 * Supplies a constraint block that ties a view's top, bottom and start to the same sides of target
 * 0 in the given ConstraintSetBuilder, adding no constraint for its end, so the view spans the
 * full height and sits against the start edge.
 */
package com.dortano.haoban2.guanyuntai.mvvm.view.layout

import org.jetbrains.anko.constraint.layout.ConstraintSetBuilder
import org.jetbrains.anko.constraint.layout.ViewConstraintBuilder

internal class TopBottomStartConstraint(
    private val constraintSet: ConstraintSetBuilder
) : (ViewConstraintBuilder) -> Unit {
    override fun invoke(builder: ViewConstraintBuilder) {
        builder.apply {
            // 0 targets the parent
            constraintSet.connect(
                (ConstraintSetBuilder.Side.TOP to ConstraintSetBuilder.Side.TOP) of 0,
                (ConstraintSetBuilder.Side.BOTTOM to ConstraintSetBuilder.Side.BOTTOM) of 0,
                (ConstraintSetBuilder.Side.START to ConstraintSetBuilder.Side.START) of 0
            )
        }
    }
}
