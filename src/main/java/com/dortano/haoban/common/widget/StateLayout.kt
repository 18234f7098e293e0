/*
 * Swaps the single child of a frame between registered states, each keyed by an int and able to
 * supply a view. Setting mCurrentState removes all children and tells the outgoing SimpleState its
 * view was detached. It then asks the new state for its view, adds it and reports it as attached.
 * States come from layout attributes in init, from registerState, or from a lone XML child adopted
 * as TARGET in onFinishInflate. SimpleState inflates once, reuses its view and forwards events to
 * an optional IStateLifecycle.
 */
package com.dortano.haoban.common.widget

import android.content.Context
import android.util.AttributeSet
import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import com.dortano.haoban.common.R
import com.dortano.haoban.common.extension.inflate

@Deprecated("不建议使用，需要大量处理数据和UI不同步的问题")
class StateLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    /**
     * Maps state keys, either IState constants or any caller key, to states; registering the same
     * key again replaces the earlier state.
     */
    private val status = SparseArray<IState>()

    var mCurrentState: Int = 0
        set(value) {
            if (field != value) {
                // The outgoing state is read before field is overwritten, so the detach callback
                // reaches the old view.
                val state = status[field]
                field = value
                removeAllViews()
                if (state is SimpleState) {
                    state.view?.let { state.onViewDetached(it) }
                }

                // A key with no registered state, such as NULL, leaves the layout empty after
                // removeAllViews.
                val finalState = status[value]
                val finalView = finalState?.onCreateView(this)

                if (finalView != null) {
                    addView(finalView)

                    if (finalState is SimpleState) {
                        finalState.onViewAttached(finalView)
                    }
                }
            }
        }

    init {
        context.obtainStyledAttributes(attrs, R.styleable.StateLayout, R.attr.stateLayoutStyle, 0).apply {
            val emptyLayout = getResourceId(R.styleable.StateLayout_stateEmptyLayout, 0)
            val errorLayout = getResourceId(R.styleable.StateLayout_stateErrorLayout, 0)
            val loadLayout = getResourceId(R.styleable.StateLayout_stateLoadLayout, 0)
            val targetLayout = getResourceId(R.styleable.StateLayout_stateTargetLayout, 0)
            recycle()

            if (targetLayout != 0)
                status.put(IState.TARGET, SimpleState(targetLayout))
            if (emptyLayout != 0)
                status.put(IState.EMPTY, SimpleState(emptyLayout))
            if (errorLayout != 0)
                status.put(IState.ERROR, SimpleState(errorLayout))
            if (loadLayout != 0)
                status.put(IState.LOAD, SimpleState(loadLayout))
        }

        // field starts at 0, so this assignment runs the setter: with a stateTargetLayout
        // attribute the target view is inflated and added here, otherwise nothing is added.
        mCurrentState = IState.TARGET
    }

    fun registerState(key: Int, state: IState) {
        status.put(key, state)
    }

    fun get(key: Int) = status[key]

    override fun onFinishInflate() {
        super.onFinishInflate()
        // A lone XML child replaces any TARGET state with a SimpleState holding that child, so it
        // is reused instead of inflated.
        if (childCount == 1) {
            mCurrentState = 1
            val view = getChildAt(0)
            val state = SimpleState()
            status.put(IState.TARGET, state)
            state.view = view
            state.lifecycle?.onViewCreated(view)
            state.lifecycle?.onViewAttached(view)
        } else if (childCount > 1) {
            throw RuntimeException("只能有一个子布局")
        }
    }

    interface IState {
        companion object {
            const val NULL = 0
            const val TARGET = 1
            const val EMPTY = 2
            const val ERROR = 3
            const val LOAD = 4
        }

        fun onCreateView(parent: ViewGroup): View
    }

    /**
     * With the default layoutRes of -1 the view has to be assigned before onCreateView, as
     * onFinishInflate does.
     */
    open class SimpleState(private val layoutRes: Int = -1) : IState, IStateLifecycle {
        var view: View? = null
        var lifecycle: IStateLifecycle? = null

        override fun onCreateView(parent: ViewGroup): View {
            // Inflation happens only on the first request; switching back later re-adds the same
            // view with its contents kept.
            if (view == null) {
                view = parent.inflate(layoutRes, false)
                lifecycle?.onViewCreated(view!!)
            }

            return view!!
        }

        override fun onViewAttached(v: View) {
            lifecycle?.onViewAttached(v)
        }

        override fun onViewDetached(v: View) {
            lifecycle?.onViewDetached(v)
        }
    }

    interface IStateLifecycle {
        fun onViewCreated(v: View) {}

        fun onViewAttached(v: View) {}

        fun onViewDetached(v: View) {}
    }
}
