package com.dortano.haoban2.guanyuntai.mvvm.view.layout

import android.widget.FrameLayout
import android.widget.TextView
import org.jetbrains.anko.constraint.layout.ConstraintSetBuilder
import org.jetbrains.anko.constraint.layout.ConstraintSetBuilder.Side.BOTTOM
import org.jetbrains.anko.constraint.layout.ConstraintSetBuilder.Side.END
import org.jetbrains.anko.constraint.layout.ConstraintSetBuilder.Side.START
import org.jetbrains.anko.constraint.layout.ConstraintSetBuilder.Side.TOP

/**
 * Places the rank view, the store detail view and the percent container in one row;
 * the store detail view fills the space between the other two.
 */
internal class RankDetailRankConstraints(
    private val rankView: TextView,
    private val storeDetailView: TextView,
    private val percentView: FrameLayout
) : Function1<ConstraintSetBuilder, Unit> {
    override fun invoke(item: ConstraintSetBuilder) {
        item.apply {
            // The rank view holds the row's start edge, so the store detail view can anchor to it.
            rankView(RankDetailRankViewConstraints(item))

            storeDetailView {
                // These links set the detail view between the rank view and the percent container;
                // dropping either horizontal link lets it drift to one side.
                connect(
                    TOP to TOP of 0, BOTTOM to BOTTOM of 0,
                    START to END of rankView,
                    END to START of percentView
                )
            }

            percentView(RankDetailPercentConstraints(item))
        }
    }
}
