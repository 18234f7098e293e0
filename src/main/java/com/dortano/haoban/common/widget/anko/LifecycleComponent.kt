/*
 * Turns bindView into a LiveData update of position and item, so callbacks passed to observe run
 * within the owner's lifecycle and receive only the item.
 */
package com.dortano.haoban.common.widget.anko

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

abstract class LifecycleComponent<T>(val lifecycle: LifecycleOwner) : IComponent<T>() {

    val data = MutableLiveData<Pair<Int, T>>()

    override fun bindView(data: T, position: Int) {
        this.data.value = position to data
    }

    fun observe(action: (T) -> Unit) {
        data.observe(lifecycle, Observer {
            action(it.second)
        })
    }
}
