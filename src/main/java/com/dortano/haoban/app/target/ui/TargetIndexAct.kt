/*
 * Shows a chosen store's month targets for one year and opens day or clerk detail screens from
 * each row. A change to mStoreLiveData loads that store's calendar years into the state layout.
 * The first year goes into mYearLiveData, whose observer attaches the status adapter and triggers
 * a pull refresh. The refresh listener then fetches month targets and wraps them in a list adapter
 * that binds rows through bindItem. Setting either LiveData to its own value re-runs this chain;
 * retry and a successful return from the detail screen rely on that.
 */
package com.dortano.haoban.app.target.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder

import com.dortano.haoban.app.target.R
import com.dortano.haoban.app.target.model.DateModel
import com.dortano.haoban.app.target.model.MonthTarget
import com.dortano.haoban.app.target.repository.Api
import com.dortano.haoban.base.api.ServiceFactory
import com.dortano.haoban.base.biz.ui.AbstractAppIndex
import com.dortano.haoban.common.extension.dp2px
import com.dortano.haoban.common.extension.format
import com.dortano.haoban.common.extension.toDate
import com.dortano.haoban.common.page.DefaultStatusAdapter
import com.dortano.haoban.common.repository.http.RefreshCallback
import com.dortano.haoban.common.repository.http.httpOfStateLayout
import com.dortano.haoban.common.repository.http.listHttp
import com.dortano.haoban.common.ui.adapter.SimpleSingleTypeAdapter
import com.dortano.haoban.common.ui.drawable.LineShadowDrawable
import com.dortano.haoban.common.widget.StateLayout
import com.dortano.haoban.common.widget.pullRefreshLayout.RefreshLayout
import com.dortano.haoban.h5.hapi.IH5ComponentService

import org.jetbrains.anko.backgroundDrawable

import java.text.SimpleDateFormat
import java.util.Locale

import kotlin.math.roundToInt

class TargetIndexAct : AbstractAppIndex() {

    override val manageOnly = 1

    private val mYearLiveData = MutableLiveData<String>()
    /**
     * The error click triggers a direct refresh, which re-runs the refresh listener with the
     * current store and year.
     */
    private val mStatusAdapter = DefaultStatusAdapter<ViewHolder>().apply {
        onErrorClickListener = {
            findViewById<RefreshLayout>(R.id.refreshLayout)
                    .setToRefreshDirectly()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_target_main)

        findViewById<RelativeLayout>(R.id.rl_date).backgroundDrawable = LineShadowDrawable(dp2px(4).roundToInt(),
                0xFFD9DADD.toInt(),
                0xFFE9EAEE.toInt())

        findViewById<RefreshLayout>(R.id.refreshLayout)
                .setOnRefreshListener {
                    listHttp<MonthTarget> {
                        // Reads the store and year at refresh time. The store id is null if
                        // mStoreLiveData holds no value.
                        f = Api.get().queryMonthTarget(mStoreLiveData.value?.storeId, mYearLiveData.value)
                        // RefreshCallback gets the refresh layout and the status adapter, so both
                        // can reflect the request's outcome.
                        registerCallback(Int.MAX_VALUE, RefreshCallback(findViewById(R.id.refreshLayout),
                                mStatusAdapter))
                        doOnSuccess {
                            // Each success wraps a new adapter built on the returned list in place
                            // of the previous one.
                            mStatusAdapter.wrap(object : SimpleSingleTypeAdapter<MonthTarget>(it) {
                                override fun getLayoutId() = R.layout.item_month_target

                                override fun onBind(holder: ViewHolder, item: MonthTarget) {
                                    bindItem(holder, item)
                                }

                            })
                        }
                    }
                }

        // LiveData dispatches even when the same value is set again, so this observer is the
        // single path that reloads the list. It reattaches the adapter and refreshes on every year
        // assignment.
        mYearLiveData.observe(this, Observer {
            val tvDate = findViewById<TextView>(R.id.tv_select_year)
            tvDate.text = "${mYearLiveData.value}年"

            val recyclerView = findViewById<RecyclerView>(R.id.recyclerView)
            recyclerView.adapter = mStatusAdapter

            findViewById<RefreshLayout>(R.id.refreshLayout)
                    .setToRefreshDirectly()
        })

        // 设置重试
        val retryView = findViewById<StateLayout>(R.id.stateLayout).get(3)
        if (retryView is StateLayout.SimpleState)
            // Clicking the view at state index 3 sets the store to itself. That re-fires the store
            // observer and reloads the years from the start.
            retryView.lifecycle = (object : StateLayout.IStateLifecycle {
                override fun onViewCreated(v: View) {
                    v.setOnClickListener {
                        mStoreLiveData.value = mStoreLiveData.value
                    }
                }
            })
        // Runs on each store change. It resets the year label to "--年" until the calendar
        // responds, then titles the toolbar with the store name.
        mStoreLiveData.observe(this, Observer { store ->
            val tvDate = findViewById<TextView>(R.id.tv_select_year)
            tvDate.text = "--年"
            val toolbar = findViewById<Toolbar>(R.id.toolbar)
            toolbar.title = "${store.storeName}月指标"

            httpOfStateLayout<List<DateModel>> {
                this.stateLayout = findViewById(R.id.stateLayout)
                f = Api.get().getCalendar(store.storeId)
                doOnSuccess {

                    // The year picker is wired only when years exist, so selectYear never receives
                    // an empty list; maxOf and minOf would throw on one.
                    if (!it.isEmpty()) {
                        mYearLiveData.value = it[0].year

                        findViewById<TextView>(R.id.tv_select_year).setOnClickListener { _ ->
                            selectYear(it)
                        }
                    } else {
                        // With no years, the layout moves to state 2 and the empty view's text is
                        // replaced. No year is set, so no refresh starts.
                        stateLayout.mCurrentState = 2
                        val emptyView = stateLayout.get(2)
                        if (emptyView is StateLayout.SimpleState) {
                            val v = emptyView.view
                            v?.findViewById<TextView>(R.id.tv_empty)?.text = "指标年份数据为空"
                        }

                    }
                }
            }
        })
    }

    /**
     * Parses each "yyyy" string to epoch millis in the default time zone, and the smallest and
     * largest become the chooser's bounds. For years "2021" and "2023", min is the start of 1 Jan
     * 2021 and max is the start of 1 Jan 2023. The picked value is turned back into "yyyy", and
     * assigning it triggers the reload.
     */
    fun selectYear(years: List<DateModel>) {
        val sdf = SimpleDateFormat("yyyy", Locale.CHINA)
        val times = years.map { sdf.parse(it.year).time }
        val max = times.maxOf { it }
        val min = times.minOf { it }
        val selectedDate = 0L

        ServiceFactory.alias(IH5ComponentService::class)
                .dateChooser(this,
                        min,
                        max,
                        false,
                        selectedDate,
                        "3",
                        "3",
                        0,
                        0) { _ ,value, _ ->
                    mYearLiveData.value = value.toDate("yyyy")
                }
    }

    /**
     * Overload that takes a View and delegates to the inherited switchStore().
     */
    fun switchStore(v: View) {
        switchStore()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            // 刷新数据
            when (requestCode) {
                REQUEST_CODE_DETAIL -> {
                    // A detail screen returning RESULT_OK re-sets the year, which reattaches the
                    // adapter and refreshes the months.
                    mYearLiveData.value = mYearLiveData.value
                }
            }
        }
    }

    private fun bindItem(holder: ViewHolder, item: MonthTarget) {

        var view = holder.itemView.findViewById<TextView>(R.id.tv_date)
        view.text = item.yearMonth

        view = holder.itemView.findViewById(R.id.tv_target)
        // The ",##0.00" pattern groups thousands and keeps two decimals.
        view.text = item.monthPerformance.format(",##0.00")

        holder.itemView.findViewById<TextView>(R.id.tv_day_target).setOnClickListener {
            // Passes the store id, the store name or "--", and this row's yearMonth.
            DayTargetAct.start(this@TargetIndexAct,
                    mStoreLiveData.value!!.storeId,
                    mStoreLiveData.value?.storeName ?: "--",
                    item.yearMonth)
        }
        holder.itemView.findViewById<TextView>(R.id.tv_clerk).setOnClickListener {
            // Started with REQUEST_CODE_DETAIL so that its result reaches onActivityResult and
            // triggers a reload.
            MonthTargetDetailAct.start(this@TargetIndexAct, mStoreLiveData.value!!.storeId,
                    null,
                    mStoreLiveData.value?.storeName ?: "--",
                    item.yearMonth,
                    REQUEST_CODE_DETAIL)
        }

        // Rows alternate: position 0 is white and position 1 is transparent. NO_POSITION (-1)
        // gives a remainder of -1, so it is transparent.
        holder.itemView.setBackgroundColor(if (holder.adapterPosition % 2 == 0) 0xFFFFFFFF.toInt() else 0x00000000)

    }

    override val trackName = "page_enterTargetmgt"

    companion object {

        /**
         * Matched in onActivityResult to recognise results from MonthTargetDetailAct.
         */
        const val REQUEST_CODE_DETAIL = 1001
    }
}
