/*
 * FrameLayout that shows one view for each kind of data. States are registered by data class, and
 * assigning mCurrentData picks the state registered for that value's runtime class, builds its
 * view and replaces the old one. A state that opts into updates keeps its view when the new data
 * has the same class as the previous data.
 */
package com.dortano.haoban.common.widget.state

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import kotlin.reflect.KClass

class StateLayout: FrameLayout{

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context) : this(context, null)

    /**
     * Lookup uses the exact runtime class, so a subclass of a registered type finds no state.
     */
    private val mStates = hashMapOf<KClass<*>, IState<Any>>()

    var mCurrentState: IState<Any>? = null
    private set

    var mCurrentData: Any? = null
    set(value) {
        // Data that is equal by equals causes no change.
        if(field != value){
            val lastData = field

            field = value
            if(mCurrentState?.receiveUpdate() == true && lastData != null && value != null && lastData::class == value::class){
                mCurrentState?.onUpdate(value)
                return
            }

            // Old views are removed before the old state's onDetach runs. If no state is
            // registered for the new class, the layout stays empty and mCurrentState is null.
            removeAllViews()
            mCurrentState?.onDetach()
            mCurrentState = null

            field?.let {
                val lastState = mStates[it::class]
                val view = lastState?.onCreateView(this, it)
                view?.let { addView(it) }
                mCurrentState = lastState
            }

        }
    }

    /**
     * Unwraps the StateWrapper that register stores and runs action only if the inner state is a
     * T.
     */
    inline fun <reified T: StateLayout.IState<out Any>> ifCurrentStateIs(action: (T) -> Unit){
        (mCurrentState as? StateWrapper<out Any>)?.state?.takeIf {
            it is T }?.also {
            action.invoke(it as T)
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun <T: Any> register(clazz: KClass<T>, state: IState<T>, replace: Boolean = false){
        // Without replace, the first state registered for a class is kept.
        if (mStates[clazz] == null || replace) {
            mStates[clazz] = StateWrapper(state as IState<Any>)
        }
    }

    interface  IState<T: Any>{
        fun onCreateView(parent: ViewGroup, data: T): View

        fun onDetach(){}

        fun onUpdate(data: T){}

        fun receiveUpdate(): Boolean = false
    }

    class StateWrapper<T: Any>(val state: IState<T>): IState<Any>{
        override fun onCreateView(parent: ViewGroup, data: Any): View {
            return state.onCreateView(parent, data as T)
        }

        override fun onDetach() {
            state.onDetach()
        }

        override fun onUpdate(data: Any) {
            state.onUpdate(data as T)
        }

        override fun receiveUpdate(): Boolean {
            return state.receiveUpdate()
        }
    }
}
