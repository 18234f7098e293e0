/*
 * Drives a dashboard screen by tying a view model's live data to several list adapters. onCreate
 * hands the activity's enterprise id, user id and store live data to the view model, then
 * registers observers, then sets the store-rank click action. Once both a store and a date range
 * are present, a change to either rebuilds the whole layout and calls reloadAll. Each result live
 * data is reached through its view model property's delegate and replaces its adapter's contents;
 * expand flags reach the adapters the same way. chooseDate and sortedRule are public entry points
 * that change the date range or the sort of the orders-rate list.
 */
package com.dortano.haoban2.guanyuntai.mvvm.view.activity

import android.os.Bundle
import androidx.lifecycle.Observer
import com.dortano.haoban.base.api.LoginInformation
import com.dortano.haoban.base.api.ServiceFactory
import com.dortano.haoban.base.base2.livedata.KotlinLiveData
import com.dortano.haoban.base.biz.ui.AbstractAppIndex
import com.dortano.haoban.common.arms.modules.HBApp
import com.dortano.haoban.h5.hapi.IH5ComponentService
import com.dortano.haoban2.guanyuntai.mvvm.view.adapter.MemberSummaryAdapter
import com.dortano.haoban2.guanyuntai.mvvm.view.adapter.SaleAmountAdapter
import com.dortano.haoban2.guanyuntai.mvvm.view.adapter.SaleOrdersRateAdapter
import com.dortano.haoban2.guanyuntai.mvvm.view.adapter.SaleStructureAdapter
import com.dortano.haoban2.guanyuntai.mvvm.view.adapter.StoreRankAdapter
import com.dortano.haoban2.guanyuntai.mvvm.view.adapter.TelTaskAdapter
import com.dortano.haoban2.guanyuntai.mvvm.view.layout.GuanyuntaiLayout
import com.dortano.haoban2.guanyuntai.mvvm.viewModel.GuanyuntaiViewModel
import kotlin.reflect.KProperty0
import kotlin.reflect.jvm.isAccessible
import org.jetbrains.anko.setContentView
import org.jetbrains.anko.startActivity

// Live data behind a view model property delegated to KotlinLiveData
@Suppress("UNCHECKED_CAST")
private inline val <R> KProperty0<R>.data
    get() = (apply { isAccessible = true }.getDelegate() as KotlinLiveData<R>).data

class GuanyuntaiActivity : AbstractAppIndex() {
    /**
     * A new view model is built for each activity instance, so its state and loaded data live only
     * as long as this activity object.
     */
    val viewModel = GuanyuntaiViewModel(HBApp)
    val storeRankAdapter by lazy { StoreRankAdapter() }
    val telTaskAdapter by lazy { TelTaskAdapter() }
    val memberSummaryAdapter by lazy { MemberSummaryAdapter() }
    val saleAmountAdapter by lazy { SaleAmountAdapter() }
    val saleOrdersRateAdapter by lazy { SaleOrdersRateAdapter() }
    /**
     * Being lazy, the adapter reads isDateRange() only when an observer first touches it, and that
     * flag is not read again afterwards.
     */
    val saleStructureAdapter by lazy { SaleStructureAdapter(viewModel.isDateRange(), this) }

    /**
     * loadData must run before observers, because observers subscribe to viewModel.store, which
     * loadData replaces; the other order would leave the observer on the old live data.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        loadData()
        observers()
        viewExt()
    }

    private fun loadData() {
        viewModel.enterpriseId = enterpriseId
        viewModel.userId = userId
        // The view model now shares the activity's store live data, so store changes made outside
        // it reach the observer below.
        viewModel.store = mStoreLiveData
    }

    fun viewExt() {
        // The extras carry the whole storeRank list, the clicked item, and the range start time,
        // which is null when no range is set yet.
        storeRankAdapter.action = { item ->
            startActivity<RankDetailActivity>(
                    "store" to viewModel.store.value,
                    "rankByList" to viewModel.storeRank,
                    "item" to item,
                    "enterpriseId" to enterpriseId,
                    "userId" to userId,
                    "date" to viewModel.dateRange.value?.startTime
            )
        }
    }

    private fun observers() {
        // The layout is built only when a date range exists too; together with the date-range
        // observer below, whichever value arrives second triggers the first build, and every later
        // change rebuilds and reloads again.
        viewModel.store.observe(this, Observer { store ->
            if (viewModel.dateRange.value != null) {
                GuanyuntaiLayout(store, LoginInformation.enterprise?.enterpriseId ?: "").setContentView(this)
                viewModel.reloadAll()
            }
        })
        viewModel.dateRange.observe(this, Observer {
            viewModel.store.value?.let {
                GuanyuntaiLayout(it, LoginInformation.enterprise?.enterpriseId ?: "").setContentView(this)
                viewModel.reloadAll()
            }
        })
        // The data extension reads the property's delegate through reflection, so the property
        // must be delegated to KotlinLiveData or the cast fails; a null list clears the adapter.
        viewModel::storeRank.data.observe(this, Observer {
            storeRankAdapter.replaceData(it ?: emptyList())
        })
        viewModel::telTaskList.data.observe(this, Observer {
            telTaskAdapter.replaceData(it ?: emptyList())
        })
        viewModel::memberSummary.data.observe(this, Observer {
            memberSummaryAdapter.replaceData(it?.list ?: emptyList())
        })
        viewModel::saleAmountResponse.data.observe(this, Observer {
            saleAmountAdapter.replaceData(it?.list ?: emptyList())
        })
        viewModel::saleOrdersRateResponse.data.observe(this, Observer {
            saleOrdersRateAdapter.replaceData(it?.list ?: emptyList())
        })
        // Unlike the other results, a null structure response leaves the adapter's current
        // contents in place.
        viewModel::saleStructureResponse.data.observe(this, Observer {
            if (it != null) {
                saleStructureAdapter.replaceData(it)
            }
        })
        viewModel::structureMode.data.observe(this, Observer {
            saleStructureAdapter.structure = it
        })

        viewModel::memberSummaryExpand.data.observe(this, Observer {
            memberSummaryAdapter.expand = it
        })
        viewModel::saleAmountExpand.data.observe(this, Observer {
            saleAmountAdapter.expand = it
        })
        viewModel::saleOrdersExpand.data.observe(this, Observer {
            saleOrdersRateAdapter.expand = it
        })
        viewModel::telTaskExpand.data.observe(this, Observer {
            telTaskAdapter.expand = it
        })
    }

    override val trackName = "page_enterDatasta"

    /**
     * The calendar type defaults to "2" and becomes "24" for a store whose isManager_2 is set;
     * missing range values are sent as 0 and the current type as "2".
     */
    fun chooseDate() {
        var type = "2"
        viewModel.store.value?.let {
            if (it.isManager_2) {
                type = "24"
            }
        }

        // The callback copies the current range with the chosen type and times; if no range was
        // set, the value stays null and nothing reloads.
        ServiceFactory.alias(IH5ComponentService::class).dateChooser(
                activity = this,
                minDate = viewModel.dateRange.value?.startDate ?: 0,
                maxDate = viewModel.dateRange.value?.endDate ?: 0,
                currentType = viewModel.dateRange.value?.currentType ?: "2",
                calendarType = type,
                startDate = viewModel.dateRange.value?.startTime ?: 0,
                endDate = viewModel.dateRange.value?.endTime ?: 0
        ) { newType, startTime, endTime ->
            viewModel.dateRange.value = viewModel.dateRange.value?.copy(newType, startTime, endTime)
        }
    }


    /**
     * Cycle per column: another column starts descending, a second click switches to ascending,
     * and a third click returns to column 0, the default order. Example: column 2 descending,
     * click 2 gives ascending, click 2 again gives column 0, click 3 gives column 3 descending.
     * Resetting to 0 leaves sortedAsc true, but the next column click sets it false anyway.
     */
    fun sortedRule(clickColumn: Int) {
        if (viewModel.sortedColumn == clickColumn && viewModel.sortedAsc) {
            // 正在升序排系统默认降序
            viewModel.sortedColumn = 0
        } else if (viewModel.sortedColumn == clickColumn && !viewModel.sortedAsc) {
            // 正在降序排,改为升序
            viewModel.sortedAsc = true
        } else {
            // 切换列排序 默认降序
            viewModel.sortedColumn = clickColumn
            viewModel.sortedAsc = false
        }
        notifyAdapter()
    }

    /**
     * sortedBy and sortedByDescending return new lists, so the response list keeps its server
     * order, which column 0 and any unknown column show.
     */
    private fun notifyAdapter() {
        val list = when (viewModel.sortedColumn) {
            // 系统默认排序
            0 -> viewModel.saleOrdersRateResponse?.list
            1 -> {
                // 关联率进行排序
                if (viewModel.sortedAsc) {
                    viewModel.saleOrdersRateResponse?.list?.sortedBy {
                        it.correlationRate
                    }
                } else {
                    viewModel.saleOrdersRateResponse?.list?.sortedByDescending {
                        it.correlationRate
                    }
                }

            }
            2 -> {
                // 顾单价进行排序
                if (viewModel.sortedAsc) {
                    viewModel.saleOrdersRateResponse?.list?.sortedBy {
                        it.guestUnitPrice
                    }
                } else {
                    viewModel.saleOrdersRateResponse?.list?.sortedByDescending {
                        it.guestUnitPrice
                    }
                }
            }
            3 -> {
                // 连带单价
                if (viewModel.sortedAsc) {
                    viewModel.saleOrdersRateResponse?.list?.sortedBy {
                        it.unitPrice
                    }
                } else {
                    viewModel.saleOrdersRateResponse?.list?.sortedByDescending {
                        it.unitPrice
                    }
                }
            }
            4 -> {
                // 折扣率
                if (viewModel.sortedAsc) {
                    viewModel.saleOrdersRateResponse?.list?.sortedBy {
                        it.discountRate
                    }
                } else {
                    viewModel.saleOrdersRateResponse?.list?.sortedByDescending {
                        it.discountRate
                    }
                }
            }
            else -> {
                viewModel.saleOrdersRateResponse?.list
            }
        }
        // A missing response or list empties the adapter.
        saleOrdersRateAdapter.replaceData(list ?: emptyList())
    }
}
