/*
 * Turns each emitted list into adapter updates. An initial emission replaces the adapter contents.
 * Later emissions are appended after the items already shown. An empty result with nothing shown
 * falls back to handleEmpty. handleOver runs at the end of every path.
 */
package com.dortano.haoban.common.page

import androidx.lifecycle.Observer
import com.dortano.haoban.common.ui.adapter.MultiTypeAdapter
import java.util.ArrayList
import java.util.LinkedList

/**
 * By default, handleEmpty registers EmptyType and shows a single "暂无数据" placeholder item.
 */
class ListObserver<T>(
    val adapter: MultiTypeAdapter,
    val isInitial: (() -> Boolean)? = null,
    val handleOver: () -> Unit = {},
    val handleEmpty: () -> Unit = {
        adapter.register(EmptyType.Option::class.java, EmptyType())
        adapter.setData(arrayListOf(EmptyType.Option("暂无数据")))
    }
) : Observer<List<T>> {
    override fun onChanged(result: List<T>?) {
        // When isInitial is null, every emission is treated as a later page and goes down the
        // append path.
        if (isInitial != null && isInitial.invoke()) {
            if (result == null || result.isEmpty()) {
                handleEmpty.invoke()
            } else {
                adapter.setData(ArrayList<Any>(result))
            }
            handleOver.invoke()
            return
        }

        val data = adapter.data

        if ((data == null || data.isEmpty()) && (result == null || result.isEmpty())) {
            handleEmpty.invoke()
            handleOver.invoke()
            return
        }

        // The earlier check guarantees result is non-empty here, so the !! cannot fail.
        if (data == null || data.isEmpty()) {
            val list = LinkedList<Any>()
            list.addAll(result!!.map { it as Any })
            adapter.setData(list, true)
        } else {
            val oldSize = data.size
            // The current items are copied before appending. For example, with 20 items shown and
            // 10 new ones, positions 20 to 29 are reported as inserted.
            val list = ArrayList(data)
            // If result is null while items are already shown, nothing changes and only handleOver
            // runs.
            if (result != null) {
                list.addAll(result)
                adapter.setData(list, false)
                adapter.notifyItemRangeInserted(oldSize, result.size)
            }
        }
        handleOver.invoke()
    }
}
