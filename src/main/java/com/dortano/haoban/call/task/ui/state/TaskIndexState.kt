/*
 * Builds a store's paged task list with a date-range chooser and a slide-out filter, all wired up
 * in onCreateView. Two LiveData values are shared state: params holds the filter as a JSON string
 * and date holds the chosen range. A change to either one triggers autoRefresh, whose listener
 * calls req. req reads both values at call time, so a query always uses the latest filter and
 * range. Loading more pages reuses the same query with the helper's current page number.
 */
package com.dortano.haoban.call.task.ui.state

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView

import com.dortano.haoban.base.api.ServiceFactory
import com.dortano.haoban.base.biz.ui.pop.FilterSlidePop
import com.dortano.haoban.base.entitiy.Store
import com.dortano.haoban.call.task.R
import com.dortano.haoban.call.task.model.QueryCondition
import com.dortano.haoban.call.task.model.Task
import com.dortano.haoban.call.task.repository.Api
import com.dortano.haoban.call.task.ui.act.CallTaskDetailAct
import com.dortano.haoban.call.task.ui.act.TaskIndexAct
import com.dortano.haoban.call.task.ui.fm.TaskIndexFmSlidePopParent
import com.dortano.haoban.common.extension.getNavigator
import com.dortano.haoban.common.extension.result
import com.dortano.haoban.common.extension.inflate
import com.dortano.haoban.common.extension.toDate
import com.dortano.haoban.common.page.EmptyType
import com.dortano.haoban.common.page.PageHelper2
import com.dortano.haoban.common.page.pageSubscribe
import com.dortano.haoban.common.ui.adapter.MultiTypeAdapter
import com.dortano.haoban.common.widget.state.StateLayout
import com.dortano.haoban.h5.hapi.IH5ComponentService
import com.scwang.smartrefresh.layout.SmartRefreshLayout

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers

import org.json.JSONObject

class TaskIndexState(val activity: AppCompatActivity, val store: Store) : StateLayout.IState<TaskIndexState.Data> {

    /**
     * helper supplies the page number and page size that req sends, and it drives the adapter's
     * empty state.
     */
    val helper = PageHelper2()
    val adapter = MultiTypeAdapter()

    lateinit var slidePop: FilterSlidePop<QueryCondition>
    private val params = MutableLiveData<String>()
    /**
     * date stays null until a range is picked, so the first queries send null start and end dates.
     */
    val date = MutableLiveData<Date>()

    override fun onCreateView(parent: ViewGroup, data: Data): View {
        val view = parent.inflate(R.layout.layout_task_index, false)

        // Each condition contributes only its first status with selected == 1, stored under its
        // key; conditions with no selected status are left out of the JSON.
        val obj = JSONObject()
        data.data.forEach { item ->
            val status = item.statusList.firstOrNull { it.selected == 1 }
            status?.let { obj.put(item.key, it.id) }
        }
        params.value = obj.toString()

        adapter.register(Task::class.java, TaskIndexAct.TaskType { task ->
            CallTaskDetailAct.start(activity.getNavigator(), task, store)
        })

        val refreshLayout = view.findViewById<SmartRefreshLayout>(R.id.srl)

        helper.wrap(activity, refreshLayout, activity, adapter = adapter, option = EmptyType.Option("你还没有话务任务哦~", R.drawable.record_null_image))

        // Scrolling to the top and clearing the adapter before reloading keeps the old rows from
        // showing while the first page loads.
        refreshLayout.setOnRefreshListener {
            view.findViewById<RecyclerView>(R.id.rv).scrollToPosition(0)
            adapter.setData(null)
            helper.doRefresh {
                val single = this.req()
                single.pageSubscribe(helper, true)
            }
        }
        refreshLayout.setOnLoadMoreListener {
            val single = this.req()
            single.pageSubscribe(helper)
        }

        view.findViewById<RecyclerView>(R.id.rv).adapter = adapter

        view.findViewById<LinearLayout>(R.id.tab1).setOnClickListener {
            // The chooser reaches back 24 months, and with no prior range both bounds default to
            // the current time.
            ServiceFactory.alias(IH5ComponentService::class).dateChooser(activity, currentType = "2", minDate = java.util.Calendar.getInstance().apply { add(java.util.Calendar.MONTH, -24) }.timeInMillis, startDate = date.value?.startTime
                    ?: System.currentTimeMillis(), endDate = date.value?.endTime
                    ?: System.currentTimeMillis()) { type, startDate, endDate ->

                val s = startDate.toDate(pattern = "yyyy-MM-dd")
                val e = endDate.toDate(pattern = "yyyy-MM-dd")

                // tag "2": only the month is shown
                if (type == "2") {

                    view.findViewById<TextView>(R.id.tv_sort).text = startDate.toDate(pattern = "yyyy-MM")
                } else {
                    view.findViewById<TextView>(R.id.tv_sort).text = activity.getString(R.string.two_date_format, s, e)
                }

                // Date keeps the yyyy-MM-dd strings sent to the API and the millisecond bounds
                // that reopen the chooser at the last choice; setting it fires a refresh.
                this@TaskIndexState.date.value = Date(s, e, startDate, endDate)
            }
        }
        // slidePop is only assigned here, so reading it before onCreateView throws for an
        // uninitialized lateinit property.
        slidePop = FilterSlidePop(data.data, activity = activity, listener = { filter(it) }, convert = TaskIndexFmSlidePopParent)
        view.findViewById<LinearLayout>(R.id.tab2).setOnClickListener {
            slidePop.show()
        }

        // LiveData hands its current value to a new active observer, so the params set above
        // triggers the first load.
        params.observe(activity, Observer {
            refreshLayout.autoRefresh()
        })
        date.observe(activity, Observer {
            refreshLayout.autoRefresh()
        })
        return view
    }

    /**
     * Rebuilds the filter from scratch with each parent's selected child id under its type. The
     * result is true when any parent's selection is past index 0: for example, indexes [0, 2] give
     * true and [0, 0] give false.
     */
    private fun filter(result: List<FilterSlidePop.Parent>): Boolean {
        var obj = JSONObject()
        var not_all = false
        result.forEach {
            val child = it.children[it.childSelectedIndex]

            if (!not_all) {
                if (it.childSelectedIndex != 0) {
                    not_all = true
                }
            }

            it.childSelectedIndex = it.childSelectedIndex
            obj.put(it.type, child.id)
        }
        params.value = obj.toString()
        return not_all
    }

    data class Data(
            val data: List<QueryCondition>
    )

    /**
     * Requests one page for this store and clerk; a null list becomes empty, and singleOrError
     * fails unless exactly one result arrives, which is then delivered on the main thread.
     */
    fun req(): Single<List<Task>> {
        return Api.get().clerkTaskList(storeId = store.storeId, startDate = date.value?.startDate, endDate = date.value?.endDate,
                executiveClerkId = store.clerkId, managerFlag = store.isManager, paramsJson = params.value, pageNum = helper.mCurrentPage, pageSize = helper.mPageSize)
                .result
                .map { it!!.list ?: listOf() }
                .singleOrError()
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * startDate and endDate are formatted day strings; startTime and endTime are the matching
     * epoch milliseconds.
     */
    data class Date(var startDate: String,
                    var endDate: String,
                    var startTime: Long,
                    var endTime: Long)
}
