/*
 * A fragment that loads management trend rows for one store over the date range held by the
 * hosting ManagementTrendActivity, and shows them in a list the user can sort. The store,
 * enterprise id and user id are read from the activity's intent. Each value emitted by the
 * activity's dateRange runs firstLoadData, whose status drives the default refresh handler;
 * loadData runs the same query but reports to pageStatusLiveData. Both loads replace list and call
 * notifyAdapter, which sorts by the current column and direction, fills the adapter and rebuilds
 * the date decoration. sortedRule changes the sort state when a column is clicked.
 */
package com.dortano.haoban2.guanyuntai.mvvm.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView

import com.dortano.haoban.base.base2.livedata.KotlinLiveData
import com.dortano.haoban.base.entitiy.Store
import com.dortano.haoban.common.extension.toDate
import com.dortano.haoban.common.mvvm.status.page.PageStatusLiveData
import com.dortano.haoban.common.mvvm.status.page.statusHandler.createDefaultRefreshHandler
import com.dortano.haoban.common.ui.fm.BaseFm
import com.dortano.haoban.common.widget.pullRefreshLayout.RefreshLayout
import com.dortano.haoban2.guanyuntai.mvvm.model.api.MonthApi
import com.dortano.haoban2.guanyuntai.mvvm.view.activity.ManagementTrendActivity
import com.dortano.haoban2.guanyuntai.mvvm.view.adapter.details.ManagementTrendAdapter
import com.dortano.haoban2.guanyuntai.mvvm.view.decoration.GuanyuntaiDecoration
import com.dortano.haoban2.guanyuntai.pojo.DateRange
import com.dortano.haoban2.guanyuntai.pojo.ManagementDetail
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider

import io.reactivex.android.schedulers.AndroidSchedulers

import org.jetbrains.anko.support.v4.UI

class ManagementDetailFm : BaseFm(), ManagementTrendActivity.DateObserver {

    val api: MonthApi by lazy { ManagementDetailFmApiLambda() }
    /**
     * These are read on first use. They are null if the fragment has no activity at that moment or
     * the extra is missing, and that null is passed on to dynamicTrend.
     */
    private val store by lazy { activity?.intent?.getParcelableExtra<Store?>("store") }
    private val enterpriseId by lazy { activity?.intent?.getStringExtra("enterpriseId") }
    private val userId by lazy { activity?.intent?.getStringExtra("userId") }
    val adapter = ManagementTrendAdapter()

    /**
     * This is the unsorted rows from the last load, so any sort can be applied again without
     * reloading.
     */
    var list by KotlinLiveData(mutableListOf<ManagementDetail>())
    var sortedColumn by KotlinLiveData(0)
    var sortedAsc by KotlinLiveData(true)

    /**
     * This is the only status holder that observers() connects to the refresh handler.
     */
    var firstPageStatusLiveData: PageStatusLiveData = PageStatusLiveData()
    var pageStatusLiveData: PageStatusLiveData = PageStatusLiveData()

    /**
     * The cast throws if the fragment is hosted by any other activity.
     */
    val dateRange by lazy { (activity as ManagementTrendActivity).dateRange }

    /**
     * This must be assigned before a load result arrives, because both subscribers call
     * finishRefresh on it.
     */
    lateinit var refreshLayout: RefreshLayout

    lateinit var recyclerView: RecyclerView

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = UI { ManagementDetailFmLayout(this@ManagementDetailFm).invoke(this) }.view

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The status handler is attached before dateRange is observed, so it is already listening
        // when the first load starts.
        observers()

        dateRange.observe(viewLifecycleOwner, Observer<DateRange> { firstLoadData() })
    }

    private fun firstLoadData() {
        (activity as ManagementTrendActivity).dateRange.let {
            // type "4" queries a start/end range, otherwise a single month
            if (it.value?.currentType == "4") {
                // For type "4", dateType = 1 is sent with a full start and end date. Other types
                // send only the start month, formatted as yyyy-MM.
                api.dynamicTrend(
                    enterpriseId,
                    store?.storeId,
                    store?.clerkId,
                    dateType = 1,
                    startDate = it.value?.startTime.toDate(),
                    endDate = it.value?.endTime.toDate())
            } else {
                api.dynamicTrend(enterpriseId, store?.storeId, store?.clerkId, it.value?.startTime.toDate("yyyy-MM"))
            }
        }
            .compose(firstPageStatusLiveData.listMaybeTransformer())
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
            .subscribe({
                // Storing the raw rows first lets notifyAdapter keep the current sort across
                // reloads.
                list = it.toMutableList()
                notifyAdapter()
                refreshLayout.finishRefresh()
            }, { it.printStackTrace() })
    }

    /**
     * Clicking a new column sorts it descending. Clicking it again makes it ascending. A third
     * click resets to DEFAULT, which notifyAdapter shows in load order. For example, clicking
     * column 2 three times goes descending, then ascending, then back to load order.
     */
    internal fun sortedRule(clickColumn: Int) {
        when {
            sortedColumn == clickColumn && sortedAsc -> sortedColumn = ManagementTrendActivity.DEFAULT
            sortedColumn == clickColumn && !sortedAsc -> sortedAsc = true
            else -> {
                sortedColumn = clickColumn
                sortedAsc = false
            }
        }
        notifyAdapter()
    }

    private fun notifyAdapter() {
        // An unknown column falls back to the order the rows were loaded in.
        val sortedList = when (sortedColumn) {
            ManagementTrendActivity.DEFAULT -> list
            ManagementTrendActivity.SCAN_RATE -> if (sortedAsc) list.sortedBy { it.scanCodeAuthenticationRate } else list.sortedByDescending { it.scanCodeAuthenticationRate }
            ManagementTrendActivity.ORDER_COMPLETE_RATE -> if (sortedAsc) list.sortedBy { it.orderTagComplatedRate } else list.sortedByDescending { it.orderTagComplatedRate }
            ManagementTrendActivity.MARK_RATE -> if (sortedAsc) list.sortedBy { it.orderMarkRate } else list.sortedByDescending { it.orderMarkRate }
            ManagementTrendActivity.WX_TAG_RATE -> if (sortedAsc) list.sortedBy { it.orderWxTagComplatedRate } else list.sortedByDescending { it.orderWxTagComplatedRate }
            ManagementTrendActivity.WX_MARK_RATE -> if (sortedAsc) list.sortedBy { it.orderWxMarkRate } else list.sortedByDescending { it.orderWxMarkRate }
            else -> list
        }
        // The adapter receives only each row's managementTrend, in sorted order.
        adapter.replaceData(sortedList.map { it.managementTrend })

        // The old decoration is removed so decorations don't stack on each reload.
        repeat(recyclerView.itemDecorationCount) { recyclerView.removeItemDecorationAt(it) }
        recyclerView.addItemDecoration(
            GuanyuntaiDecoration(
                requireActivity(),
                sortedList.map { it.date ?: 0L }
            )
        )
    }

    /**
     * Unlike the first load, this also calls finishRefresh on error, so a pull-to-refresh stops
     * even when the request fails.
     */
    internal fun loadData() {
        (activity as ManagementTrendActivity).dateRange.let {
            if (it.value?.currentType == "4") {
                api.dynamicTrend(
                    enterpriseId,
                    store?.storeId,
                    store?.clerkId,
                    dateType = 1,
                    startDate = it.value?.startTime.toDate(),
                    endDate = it.value?.endTime.toDate())
            } else {
                api.dynamicTrend(enterpriseId, store?.storeId, store?.clerkId, it.value?.startTime.toDate("yyyy-MM"))
            }
        }
            .compose(pageStatusLiveData.listMaybeTransformer())
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
            .subscribe({
                list = it.toMutableList()
                notifyAdapter()
                refreshLayout.finishRefresh()
            }, {
                it.printStackTrace()
                refreshLayout.finishRefresh()
            })
    }

    /**
     * The activity's date callback reloads through loadData, not firstLoadData.
     */
    override fun onDateChanged() = loadData()

    private fun observers() {
        createDefaultRefreshHandler(activity as AppCompatActivity)
            .observe(firstPageStatusLiveData)
    }
}
