/*
 * Swaps views in a ViewGroup for a view built by an IState. It replaces either one view in place
 * or all unfiltered children at once, and ResumeParams can put the latter back.
 */
package com.dortano.haoban.common.state

import android.view.View
import android.view.ViewGroup

object StateManager {
    class ResumeParams(val parent: ViewGroup, val vs: List<ViewWrapper>) {
        var stateView: View? = null

        /**
         * Children are re-added in ascending saved index, so each lands in its old slot. Example:
         * A, B (filtered), C gives A@0 and C@2. Removing the state view leaves B, adding A gives
         * A, B, and adding C gives A, B, C.
         */
        fun resume() {
            stateView?.let { parent.removeView(it) }
            vs.forEach {
                parent.addView(it.v, it.index, it.lp)
            }
        }
    }

    class ViewWrapper(val v: View, val index: Int, val lp: ViewGroup.LayoutParams)

    /**
     * Records every child not in filters with its index and layout params, removes those children
     * and adds the state view in their place.
     */
    fun replace2(parent: ViewGroup, state: IState, vararg filters: View): ResumeParams {
        val viewWrappers = ArrayList<ViewWrapper>()

        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (child in filters) continue
            val lp = child.layoutParams
            viewWrappers.add(ViewWrapper(child, i, lp))
        }

        /**
         * Removal waits until every index is recorded, since removing inside the loop would shift
         * the later indices.
         */
        viewWrappers.forEach { parent.removeView(it.v) }
        val stateView = state.onCreateView(parent)
        parent.addView(stateView)

        val resumeParams = ResumeParams(parent, viewWrappers)
        resumeParams.stateView = stateView

        return resumeParams
    }

    fun replace(v: View?, state: IState): View? {
        if (v != null && v.parent is ViewGroup) {
            val parent = v.parent as ViewGroup
            val index = parent.indexOfChild(v)
            val lp = v.layoutParams
            parent.removeView(v)
            val stateView = state.onCreateView(parent)
            // The state view takes the removed view's slot and layout params. A null or detached
            // view yields null.
            parent.addView(stateView, index, lp)
            return stateView
        }

        return null
    }
}
