/*
 * Feeds paged results into a MultiTypeAdapter and tells the refresh layout when paging is over. If
 * the adapter has no data yet, the first result replaces it; when that result is also empty, a
 * single empty placeholder is shown instead. Later results are appended with a range insert. Any
 * page shorter than pageSize ends load-more.
 */
package com.dortano.haoban.phonebook.mvvm.view.fragment.staffSelection

import androidx.lifecycle.Observer
import com.dortano.haoban.common.page.EmptyType
import com.dortano.haoban.common.ui.adapter.MultiTypeAdapter
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import java.util.LinkedList

/**
 * 分页数据观察者：无数据时显示空视图，否则填充或追加到适配器
 */
class PageObserver<T>(
    val adapter: MultiTypeAdapter,
    val srl: SmartRefreshLayout,
    val pageSize: Int,
    val emptyText: String = "暂无数据"
) : Observer<List<T>> {
    override fun onChanged(result: List<T>?) {
        if (adapter.data.isNullOrEmpty() && result.isNullOrEmpty()) {
            val empty = LinkedList<Any>()
            empty.add(EmptyType.Option(emptyText))
            adapter.setData(empty)
            adapter.register(EmptyType.Option::class.java, EmptyType())
            adapter.notifyDataSetChanged()
        } else if (adapter.data.isNullOrEmpty()) {
            if (result != null) {
                val data = LinkedList<Any>()
                data.addAll(result.map { it as Any })
                adapter.setData(data)
                adapter.notifyDataSetChanged()
            }
        } else {
            // The size before appending is where the insertion starts: 20 existing rows plus 20
            // new ones gives notifyItemRangeInserted(20, 20).
            val size = adapter.data!!.size
            if (result != null) {
                (adapter.data as MutableList<Any>).addAll(result.map { it as Any })
                adapter.notifyItemRangeInserted(size, result.size)
            }
        }

        // With pageSize 20, a page of 15 ends paging. A full page of 20 keeps load-more open, so a
        // following empty page is what closes it.
        if (result.isNullOrEmpty() || result.size < pageSize) {
            srl.finishLoadMoreWithNoMoreData()
        }
    }
}
