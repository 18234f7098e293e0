/*
 * Shows a ranked list of clerk trend records for the date range held by the hosting
 * ManagementTrendActivity, and lets the user re-sort it by one of several rate fields. The data
 * takes one path: a change in dateRange triggers firstLoadData, while onDateChanged triggers
 * loadData. Both store the server result in list and call notifyAdapter, which sorts a copy and
 * rebuilds the adapter rows and the ClerkDecoration labels. sortedRule changes sortedColumn and
 * sortedAsc and renders again from the same list. The host must be a ManagementTrendActivity, and
 * recyclerView and refreshLayout must be assigned before any load result arrives.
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
import com.dortano.haoban.common.extension.ifNullOrEmpty
import com.dortano.haoban.common.extension.toDate
import com.dortano.haoban.common.lang.Otherwise
import com.dortano.haoban.common.lang.WithData
import com.dortano.haoban.common.lang.otherwise
import com.dortano.haoban.common.mvvm.status.page.PageStatusLiveData
import com.dortano.haoban.common.mvvm.status.page.statusHandler.createDefaultRefreshHandler
import com.dortano.haoban.common.ui.fm.BaseFm
import com.dortano.haoban.common.widget.pullRefreshLayout.RefreshLayout
import com.dortano.haoban2.guanyuntai.mvvm.model.api.MonthApi
import com.dortano.haoban2.guanyuntai.mvvm.view.activity.ManagementTrendActivity
import com.dortano.haoban2.guanyuntai.mvvm.view.adapter.details.ManagementTrendAdapter
import com.dortano.haoban2.guanyuntai.mvvm.view.decoration.ClerkDecoration
import com.dortano.haoban2.guanyuntai.pojo.ManagementTrendRank
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import io.reactivex.android.schedulers.AndroidSchedulers
import org.jetbrains.anko.support.v4.UI

class ManagementRankFm : BaseFm(), ManagementTrendActivity.DateObserver {

    /**
     * Built on first access and reused for both load paths.
     */
    val api: MonthApi by lazy {
        MonthApiProvider()
    }

    /**
     * Read from the host activity's intent on first access and cached, so it is null if there is
     * no activity or no "store" extra at that moment.
     */
    private val store by lazy {
        activity?.intent?.getParcelableExtra<Store>("store")
    }

    private val enterpriseId by lazy {
        activity?.intent?.getStringExtra("enterpriseId")
    }

    private val userId by lazy {
        activity?.intent?.getStringExtra("userId")
    }

    lateinit var recyclerView: RecyclerView

    val adapter = ManagementTrendAdapter()

    /**
     * Holds the rows in server order; notifyAdapter sorts a copy, so switching back to DEFAULT
     * brings back the original order.
     */
    var list: List<ManagementTrendRank> by KotlinLiveData<List<ManagementTrendRank>>(ArrayList())

    /**
     * 0 初始排序，1 到店数，2 进店数，3 接触数，4 接触率，5 进店率
     */
    var sortedColumn: Int by KotlinLiveData(0)

    /**
     * false means descending; this flag also decides how notifyAdapter numbers the rank labels.
     */
    var sortedAsc: Boolean by KotlinLiveData(false)

    /**
     * Status for the loads started by dateRange changes; observers() connects it to the default
     * refresh handler.
     */
    var firstPageStatusLiveData: PageStatusLiveData = PageStatusLiveData()

    /**
     * Status for loadData requests; no observer is attached to it in this fragment.
     */
    var pageStatusLiveData: PageStatusLiveData = PageStatusLiveData()
    lateinit var refreshLayout: RefreshLayout

    /**
     * The cast throws if the host is not a ManagementTrendActivity, the same as the casts in
     * loadData and firstLoadData.
     */
    val dateRange by lazy {
        (activity as ManagementTrendActivity).dateRange
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = UI {
        // The view tree is built by ManagementRankFmOnCreateView1 inside the Anko UI context, and
        // that builder is what must assign recyclerView and refreshLayout.
        ManagementRankFmOnCreateView1(this@ManagementRankFm).invoke(this)
    }.view

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The status handler is attached before dateRange is observed, so the first request's
        // status already has an observer.
        observers()

        // LiveData sends the current value once the view lifecycle starts and then sends every
        // change, so each date range leads to one firstLoadData call.
        dateRange.observe(viewLifecycleOwner, Observer {
            firstLoadData()
        })
    }

    private fun notifyAdapter() {
        // Any sortedColumn value that matches no constant falls through to else and keeps the
        // server order.
        val rs = when (sortedColumn) {
            ManagementTrendActivity.DEFAULT -> {
                list
            }
            ManagementTrendActivity.SCAN_RATE -> {
                if (sortedAsc) {
                    list.sortedBy { it.scanCodeAuthenticationRate }
                } else {
                    list.sortedByDescending { it.scanCodeAuthenticationRate }
                }
            }
            ManagementTrendActivity.ORDER_COMPLETE_RATE -> {
                if (sortedAsc) {
                    list.sortedBy { it.orderTagComplatedRate }
                } else {
                    list.sortedByDescending { it.orderTagComplatedRate }
                }
            }
            ManagementTrendActivity.MARK_RATE -> {
                if (sortedAsc) {
                    list.sortedBy { it.orderMarkRate }
                } else {
                    list.sortedByDescending { it.orderMarkRate }
                }
            }
            ManagementTrendActivity.WX_TAG_RATE -> {
                if (sortedAsc) {
                    list.sortedBy { it.orderWxTagComplatedRate }
                } else {
                    list.sortedByDescending { it.orderWxTagComplatedRate }
                }
            }
            ManagementTrendActivity.WX_MARK_RATE -> {
                if (sortedAsc) {
                    list.sortedBy { it.orderWxMarkRate }
                } else {
                    list.sortedByDescending { it.orderWxMarkRate }
                }
            }
            else -> {
                list
            }
        }
        // The adapter receives only each rank's managementTrend, while the name and id labels go
        // to the decoration.
        adapter.replaceData(rs.map { it.managementTrend })

        for (i in 0 until recyclerView.itemDecorationCount) {
            recyclerView.removeItemDecorationAt(i)
        }
        // Each row gets a Triple of rank number, clerk name and clerk id, with "--" when the name
        // or id is null or empty.
        recyclerView.addItemDecoration(ClerkDecoration(requireActivity(),
            rs.mapIndexed { index, managementTrendRank ->
                val idx = if (sortedAsc) {
                    // In ascending order the numbering counts down: with 5 rows the ranks read
                    // 5,4,3,2,1 from the top, the reverse of the descending 1..5.
                    WithData(rs.size - index)
                } else {
                    Otherwise
                }.otherwise {
                    index + 1
                }
                Triple(
                    idx,
                    managementTrendRank.clerkName.ifNullOrEmpty("--"),
                    managementTrendRank.clerkId.ifNullOrEmpty("--")
                )
            }))
    }

    /**
     * Click cycle: a new column sorts descending, a second click on it sorts ascending, and a
     * third click returns to column 0 and clears sortedAsc.
     */
    internal fun sortedRule(clickColumn: Int) {
        // Worked example: column 2 clicked while column 0 is active sorts 2 descending, a second
        // click makes it ascending, and a third click goes back to DEFAULT.
        if (sortedColumn == clickColumn && sortedAsc) {
            sortedColumn = ManagementTrendActivity.DEFAULT
            sortedAsc = false
        } else if (sortedColumn == clickColumn && !sortedAsc) {
            sortedAsc = true
        } else {
            sortedColumn = clickColumn
            sortedAsc = false
        }
        // The adapter is rebuilt on every click from the list already held, with no new request.
        notifyAdapter()
    }

    internal fun loadData() {
        (activity as ManagementTrendActivity).dateRange.let { liveData ->
            (if (liveData.value?.currentType == "4") {
                // Type "4" sends an explicit range with dateType 1 and both start and end dates;
                // any other type sends only the start month formatted "yyyy-MM".
                api.dynamicTrendRank(
                    enterpriseId,
                    storeId = store?.storeId,
                    clerkId = store?.clerkId,
                    dateType = 1,
                    startDate = liveData.value?.startTime.toDate(),
                    endDate = liveData.value?.endTime.toDate()
                )
            } else {
                api.dynamicTrendRank(
                    enterpriseId,
                    storeId = store?.storeId,
                    clerkId = store?.clerkId,
                    date = liveData.value?.startTime.toDate("yyyy-MM")
                )
            }
                    ).compose(pageStatusLiveData.listMaybeTransformer())
                .observeOn(AndroidSchedulers.mainThread())
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe({
                        // Storing a fresh copy and re-rendering keeps the current sort column and
                        // direction in place for the new data.
                        list = it.toMutableList()
                        notifyAdapter()
                        refreshLayout.finishRefresh()
                    }, { refreshLayout.finishRefresh() })
        }
    }

    /**
     * Sends the same request as loadData but reports status through firstPageStatusLiveData; its
     * error callback is empty, so finishRefresh is called only on success.
     */
    private fun firstLoadData() {
        (activity as ManagementTrendActivity).dateRange.let { liveData ->
            (if (liveData.value?.currentType == "4") {
                api.dynamicTrendRank(
                    enterpriseId,
                    storeId = store?.storeId,
                    clerkId = store?.clerkId,
                    dateType = 1,
                    startDate = liveData.value?.startTime.toDate(),
                    endDate = liveData.value?.endTime.toDate()
                )
            } else {
                api.dynamicTrendRank(
                    enterpriseId,
                    storeId = store?.storeId,
                    clerkId = store?.clerkId,
                    date = liveData.value?.startTime.toDate("yyyy-MM")
                )
            }
                    ).compose(firstPageStatusLiveData.listMaybeTransformer())
                .observeOn(AndroidSchedulers.mainThread())
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe({
                        list = it.toMutableList()
                        notifyAdapter()
                        refreshLayout.finishRefresh()
                    }, { })
        }
    }

    /**
     * DateObserver callback that reloads through loadData, which reports through
     * pageStatusLiveData.
     */
    override fun onDateChanged() {
        loadData()
    }

    private fun observers() {
        // Only firstPageStatusLiveData is passed to the handler created for the host activity.
        createDefaultRefreshHandler(activity as AppCompatActivity).observe(firstPageStatusLiveData)
    }

}
