/*
 * Replaces Anko (org.jetbrains.anko.constraint.layout, not served by any registry), on AndroidX:
 * the called members only: constraintLayout and _ConstraintLayout with lparams, matchConstraint,
 * and applyConstraintSet with its builders. Inside `view { connect(START to END of other margin m) }`
 * each link becomes ConstraintSet.connect(view, START, other, END, m); a target id of 0 is the
 * parent. The built set is applied to the layout, whose children all need ids.
 */
package org.jetbrains.anko.constraint.layout

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewManager
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import org.jetbrains.anko.ankoView
import org.jetbrains.anko.wrapContent

const val matchConstraint: Int = ConstraintLayout.LayoutParams.MATCH_CONSTRAINT

open class _ConstraintLayout(ctx: Context) : ConstraintLayout(ctx) {
    inline fun <T : View> T.lparams(
        width: Int = wrapContent, height: Int = wrapContent,
        init: ConstraintLayout.LayoutParams.() -> Unit = {}
    ): T {
        layoutParams = ConstraintLayout.LayoutParams(width, height).apply(init)
        return this
    }
}

inline fun ViewManager.constraintLayout(init: _ConstraintLayout.() -> Unit = {}): _ConstraintLayout =
    ankoView({ _ConstraintLayout(it) }, 0, init)
inline fun Activity.constraintLayout(init: _ConstraintLayout.() -> Unit = {}): _ConstraintLayout =
    ankoView({ _ConstraintLayout(it) }, 0, init)

fun ConstraintLayout.applyConstraintSet(init: ConstraintSetBuilder.() -> Unit): ConstraintSet =
    ConstraintSetBuilder().also {
        it.clone(this)
        it.init()
        it.applyTo(this)
    }

class ConstraintSetBuilder : ConstraintSet() {
    enum class Side(val value: Int) {
        LEFT(ConstraintSet.LEFT), RIGHT(ConstraintSet.RIGHT), TOP(ConstraintSet.TOP),
        BOTTOM(ConstraintSet.BOTTOM), BASELINE(ConstraintSet.BASELINE),
        START(ConstraintSet.START), END(ConstraintSet.END)
    }

    /** A link from a side of the view being built to [to] of the view [targetId], [margin] apart. */
    class Connection(val from: Side, val to: Side, val targetId: Int, val margin: Int = 0)

    operator fun Int.invoke(init: ViewConstraintBuilder.() -> Unit) =
        ViewConstraintBuilder(this, this@ConstraintSetBuilder).init()

    operator fun View.invoke(init: ViewConstraintBuilder.() -> Unit) = id.invoke(init)
}

class ViewConstraintBuilder(private val viewId: Int, private val set: ConstraintSetBuilder) {
    infix fun Pair<ConstraintSetBuilder.Side, ConstraintSetBuilder.Side>.of(targetId: Int) =
        ConstraintSetBuilder.Connection(first, second, targetId)

    infix fun Pair<ConstraintSetBuilder.Side, ConstraintSetBuilder.Side>.of(target: View) = of(target.id)

    infix fun ConstraintSetBuilder.Connection.margin(value: Int) =
        ConstraintSetBuilder.Connection(from, to, targetId, value)

    fun connect(vararg connections: ConstraintSetBuilder.Connection) {
        for (c in connections) set.connect(viewId, c.from.value, c.targetId, c.to.value, c.margin)
    }

    /** The vertical chain style of the chain this view heads (ConstraintSet.CHAIN_*). */
    var verticalChainStyle: Int = ConstraintSet.CHAIN_SPREAD
        set(value) { field = value; set.setVerticalChainStyle(viewId, value) }

    var horizontalChainStyle: Int = ConstraintSet.CHAIN_SPREAD
        set(value) { field = value; set.setHorizontalChainStyle(viewId, value) }

    var horizontalBias: Float = 0.5f
        set(value) { field = value; set.setHorizontalBias(viewId, value) }

    /** The same links, for this view, when the set is named explicitly. */
    fun ConstraintSetBuilder.connect(vararg connections: ConstraintSetBuilder.Connection) =
        this@ViewConstraintBuilder.connect(*connections)
}
