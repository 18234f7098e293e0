/*
 * Gives every child of an Anko constraint layout a freshly generated id, then builds and applies a
 * constraint set from the given block.
 */
package com.dortano.haoban.common.extension

import android.view.View
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.children
import org.jetbrains.anko.constraint.layout.ConstraintSetBuilder
import org.jetbrains.anko.constraint.layout._ConstraintLayout
import org.jetbrains.anko.constraint.layout.applyConstraintSet

fun _ConstraintLayout.generateIdAndApplyConstraintSet(init: ConstraintSetBuilder.() -> Unit): ConstraintSet {
    children.forEach {
        // Any id set earlier is replaced.
        it.id = View.generateViewId()
    }

    return applyConstraintSet(init)
}
