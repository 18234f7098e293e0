package com.dortano.haoban.notice.ui.state

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.paging.DataSource
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.dortano.haoban.common.extension.formatDate
import com.dortano.haoban.common.extension.inflate
import com.dortano.haoban.common.extension.toDefaultLiveData
import com.dortano.haoban.common.model.Page
import com.dortano.haoban.common.model.Resp
import com.dortano.haoban.common.page.DefaultStatusAdapter
import com.dortano.haoban.common.page.PageHelper
import com.dortano.haoban.common.repository.SimpleBizPageKeyedDataSource
import com.dortano.haoban.common.widget.pullRefreshLayout.RefreshLayout
import com.dortano.haoban.common.widget.state.StateLayout
import com.dortano.haoban.notice.R
import com.dortano.haoban.notice.model.NoticeItem
import com.dortano.haoban.notice.repository.Api
import com.dortano.haoban.notice.ui.NoticeAppIndexAct
import io.reactivex.Flowable

/**
 * The body of the announcement list: the labels (「全部」 first) and the paged announcements of the
 * chosen label; a tap opens the announcement.
 */
class NoticeIndexState(
    val enterpriseId: String,
    val userId: String,
    val activity: FragmentActivity,
    val onClick: (NoticeItem) -> Unit
) : StateLayout.IState<NoticeAppIndexAct.IndexData> {

    private val helper = PageHelper()
    private val adapter = Adapter()
    private val factory = Factory()
    private var refreshLayout: RefreshLayout? = null

    override fun onCreateView(parent: ViewGroup, data: NoticeAppIndexAct.IndexData): View {
        val root = parent.inflate(R.layout.layout_notice_index, false)
        val labels = root.findViewById<LinearLayout>(R.id.ll_labels)
        val options = listOf<Pair<String?, String>>(null to "全部") +
                data.filters.flatMap { group -> group.list.map { it.labelId to (it.labelName ?: "") } }
        options.forEach { (labelId, name) ->
            val tv = labels.inflate(R.layout.item_notice_label, false) as TextView
            tv.text = name
            tv.isSelected = labelId == factory.filter
            tv.setOnClickListener {
                if (factory.filter != labelId) {
                    factory.filter = labelId
                    for (i in 0 until labels.childCount) labels.getChildAt(i).isSelected = labels.getChildAt(i) == tv
                    refresh()
                }
            }
            labels.addView(tv)
        }

        val recyclerView = root.findViewById<RecyclerView>(R.id.recyclerView)
        val refresh = root.findViewById<RefreshLayout>(R.id.refreshLayout)
        refreshLayout = refresh
        refresh.setOnRefreshListener(object : RefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                refresh()
            }
        })
        val statusAdapter = DefaultStatusAdapter(adapter).apply {
            onErrorClickListener = { refresh() }
        }
        helper.attach(activity, statusAdapter, refreshLayout = refresh)
        recyclerView.adapter = statusAdapter
        factory.toDefaultLiveData().observe(activity, Observer { adapter.submitList(it) })
        return root
    }

    /** Loads the list again from its first page. */
    fun refresh() {
        adapter.submitList(null)
        factory.mDataSource?.invalidate()
    }

    inner class Factory : DataSource.Factory<Int, NoticeItem>() {
        /** The chosen label; null is every announcement. */
        var filter: String? = null
        var mDataSource: SimpleBizPageKeyedDataSource<NoticeItem>? = null

        override fun create(): DataSource<Int, NoticeItem> =
            object : SimpleBizPageKeyedDataSource<NoticeItem>(helper) {
                override fun createRequest(pageNum: Int, pageSize: Int): Flowable<Resp<Page<NoticeItem>>> =
                    Api.get().queryNoticeList(enterpriseId, userId, filter, pageNum, pageSize)
            }.also { mDataSource = it }
    }

    inner class Adapter : PagedListAdapter<NoticeItem, RecyclerView.ViewHolder>(NoticeAppIndexAct.NOTICE_COMPARATOR) {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(parent.inflate(R.layout.item_notice_index, false)) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val item = getItem(position) ?: return
            with(holder.itemView) {
                findViewById<TextView>(R.id.tv_title).text = item.title
                findViewById<TextView>(R.id.tv_time).text = item.sendTime.formatDate()
                findViewById<TextView>(R.id.tv_read).text = if (item.isReaded()) "已读" else "未读"
                findViewById<TextView>(R.id.tv_read).isSelected = !item.isReaded()
                findViewById<View>(R.id.tv_top).visibility = if (item.isPageTop()) View.VISIBLE else View.GONE
                setOnClickListener { onClick(item) }
            }
        }
    }
}
