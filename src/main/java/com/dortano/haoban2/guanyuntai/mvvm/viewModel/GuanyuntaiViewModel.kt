/*
 * Holds the state of a store dashboard screen and fetches each of its sections through MonthApi.
 * Construction first fetches a date range. After that, every load method builds its request from
 * enterpriseId, the current store and dateRange. Each one writes the response into a
 * KotlinLiveData property and reports its progress through that section's PageStatusLiveData
 * transformer. AutoDispose ties every subscription to this ViewModel, and enterpriseId and store
 * must be assigned before any load method runs. reloadAll decides which sections fit the current
 * date range type.
 */
package com.dortano.haoban2.guanyuntai.mvvm.viewModel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.dortano.haoban.base.base2.Base2ViewModel
import com.dortano.haoban.base.base2.livedata.KotlinLiveData
import com.dortano.haoban.base.entitiy.Store
import com.dortano.haoban.common.extension.fullSubscribe
import com.dortano.haoban.common.extension.toDate
import com.dortano.haoban.common.extension.updateValue
import com.dortano.haoban.common.mvvm.status.page.PageStatusLiveData
import com.dortano.haoban2.guanyuntai.constant.Structure
import com.dortano.haoban2.guanyuntai.mvvm.model.api.MonthApi
import com.dortano.haoban2.guanyuntai.pojo.DateRange
import com.dortano.haoban2.guanyuntai.pojo.DynamicManagementResponse
import com.dortano.haoban2.guanyuntai.pojo.ErrorMonitorResponse
import com.dortano.haoban2.guanyuntai.pojo.MemberSummaryResponse
import com.dortano.haoban2.guanyuntai.pojo.RankItem
import com.dortano.haoban2.guanyuntai.pojo.SaleAmountResponse
import com.dortano.haoban2.guanyuntai.pojo.SaleOrdersRateResponse
import com.dortano.haoban2.guanyuntai.pojo.SaleStructureResponse
import com.dortano.haoban2.guanyuntai.pojo.TelTask
import com.uber.autodispose.AutoDispose
import org.koin.core.context.GlobalContext
import retrofit2.Retrofit

class GuanyuntaiViewModel(application: Application) : Base2ViewModel(application) {

    companion object {
        /**
         * Column identifiers; DEFAULT equals sortedColumn's starting value of 0.
         */
        const val DEFAULT = 0

        const val CORRELATION_RATE = 1

        const val GUEST_UNIT_PRICE = 2

        const val UNIT_PRICE = 3

        const val DISCOUNT_RATE = 4
    }

    lateinit var userId: String

    /**
     * Every load method reads this, so calling one before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var enterpriseId: String

    /**
     * Must also be assigned before loading; when its value is null, storeId and clerkId are sent
     * as null.
     */
    lateinit var store: MutableLiveData<Store>

    /**
     * Resolved lazily from Koin's global container on first access, which happens in init, so a
     * Retrofit instance must be registered before this ViewModel is constructed.
     */
    val api: MonthApi by lazy {
        GlobalContext.get().koin.get<Retrofit>().create(MonthApi::class.java)
    }

    val dateRange = MutableLiveData<DateRange>()

    /**
     * True when currentType is "4", the same test the range-aware load methods use to choose the
     * request with explicit start and end dates.
     */
    private val isDateRange: LiveData<Boolean> = Transformations.map(dateRange) { it.currentType == "4" }

    /**
     * Read-only view so observers cannot write the mapped value.
     */
    fun isDateRange(): LiveData<Boolean> = isDateRange

    /**
     * Starts at NEW_OR_OLD.
     */
    var structureMode by KotlinLiveData(Structure.NEW_OR_OLD)

    var storeRank by KotlinLiveData<List<RankItem>?>(emptyList())

    var storeRankPage = PageStatusLiveData()

    var memberSummary by KotlinLiveData<MemberSummaryResponse?>(null)

    var memberSummaryPage = PageStatusLiveData()

    var memberSummaryExpand by KotlinLiveData(false)

    var saleAmountResponse by KotlinLiveData<SaleAmountResponse?>(null)

    var saleAmountPage = PageStatusLiveData()

    var saleAmountExpand by KotlinLiveData(false)

    var saleOrdersRateResponse by KotlinLiveData<SaleOrdersRateResponse?>(null)

    var saleOrdersPage = PageStatusLiveData()

    var saleOrdersExpand by KotlinLiveData(false)

    var saleStructureResponse by KotlinLiveData<SaleStructureResponse?>(null)

    var saleStructurePage = PageStatusLiveData()

    var dynamicManagementResponse by KotlinLiveData<DynamicManagementResponse?>(null)

    var dynamicManagementPage = PageStatusLiveData()

    var errorMonitorResponse by KotlinLiveData<ErrorMonitorResponse?>(null)

    var errorMonitorPage = PageStatusLiveData()

    var telTaskList by KotlinLiveData<List<TelTask>?>(emptyList())

    var telTaskPage = PageStatusLiveData()

    var telTaskExpand by KotlinLiveData(false)

    var sortedColumn by KotlinLiveData(0)

    var sortedAsc by KotlinLiveData(true)

    /**
     * Until this response arrives, dateRange has no value and any load call sends null dates.
     */
    init {
        api.dateRange()
                .fullSubscribe({
                    // Copies the server range, replacing its first three constructor fields with
                    // "2" and the current time twice.
                    dateRange.updateValue(
                            it.copy(
                                    "2",
                                    System.currentTimeMillis(),
                                    System.currentTimeMillis()
                            )
                    )
                })
    }

    /**
     * Queries by month only: startTime is formatted as "yyyy-MM", so any day within the same month
     * gives the same request.
     */
    fun loadStoreRank() {
        // On a Maybe, doOnEvent receives the value, or null on empty completion or error. So
        // storeRank becomes null in those cases before the page status transformer sees the event.
        api.storeRank(enterpriseId, store.value?.storeId, store.value?.clerkId, dateRange.value?.startTime.toDate("yyyy-MM"))
                .doOnEvent { t1, t2 -> storeRank = t1 }
                .compose(storeRankPage.formMaybeTransformer())
                .`as`(AutoDispose.autoDisposable(this))
                .subscribe({}, { it.printStackTrace() })
    }

    fun loadMemberSummary() {
        // For type "4", this sends null, then 1, then start and end in toDate's default format.
        // Every other type sends only the start month as "yyyy-MM".
        val maybe = if (dateRange.value?.currentType == "4")
            api.memberSummary(
                    enterpriseId,
                    store.value?.storeId,
                    store.value?.clerkId,
                    null,
                    1,
                    dateRange.value?.startTime.toDate(),
                    dateRange.value?.endTime.toDate()
            )
        else
            api.memberSummary(
                    enterpriseId,
                    store.value?.storeId,
                    store.value?.clerkId,
                    dateRange.value?.startTime.toDate("yyyy-MM")
            )
        // Errors are printed here after the page status transformer has seen them; the success
        // callback does nothing because doOnEvent already stored the value.
        maybe.doOnEvent { t1, t2 -> memberSummary = t1 }
                .compose(memberSummaryPage.formMaybeTransformer())
                .`as`(AutoDispose.autoDisposable(this))
                .subscribe({}, { it.printStackTrace() })
    }

    fun loadSaleAmount() {
        // Same two request shapes as loadMemberSummary, chosen by the same currentType test.
        val maybe = if (dateRange.value?.currentType == "4")
            api.saleAmount(
                    enterpriseId,
                    store.value?.storeId,
                    store.value?.clerkId,
                    null,
                    1,
                    dateRange.value?.startTime.toDate(),
                    dateRange.value?.endTime.toDate()
            )
        else
            api.saleAmount(
                    enterpriseId,
                    store.value?.storeId,
                    store.value?.clerkId,
                    dateRange.value?.startTime.toDate("yyyy-MM")
            )
        maybe.doOnEvent { t1, t2 -> saleAmountResponse = t1 }
                .compose(saleAmountPage.formMaybeTransformer())
                .`as`(AutoDispose.autoDisposable(this))
                .subscribe({}, { it.printStackTrace() })
    }

    /**
     * Same two request shapes as loadMemberSummary, chosen by the same currentType test.
     */
    fun loadSaleOrdersRate() {
        val maybe = if (dateRange.value?.currentType == "4")
            api.salesOrdersRate(
                    enterpriseId,
                    store.value?.storeId,
                    store.value?.clerkId,
                    null,
                    1,
                    dateRange.value?.startTime.toDate(),
                    dateRange.value?.endTime.toDate()
            )
        else
            api.salesOrdersRate(
                    enterpriseId,
                    store.value?.storeId,
                    store.value?.clerkId,
                    dateRange.value?.startTime.toDate("yyyy-MM")
            )
        // Unlike the other loads, the page status transformer is applied before doOnEvent. Here
        // the property receives whatever the transformer emits downstream, not the raw response.
        maybe.compose(saleOrdersPage.formMaybeTransformer())
                .doOnEvent { t1, t2 -> saleOrdersRateResponse = t1 }
                .`as`(AutoDispose.autoDisposable(this))
                .subscribe({}, { it.printStackTrace() })
    }

    fun loadSaleStructure() {
        // Same two request shapes as loadMemberSummary, chosen by the same currentType test.
        val maybe = if (dateRange.value?.currentType == "4")
            api.salesStructure(
                    enterpriseId,
                    store.value?.storeId,
                    store.value?.clerkId,
                    null,
                    1,
                    dateRange.value?.startTime.toDate(),
                    dateRange.value?.endTime.toDate()
            )
        else
            api.salesStructure(
                    enterpriseId,
                    store.value?.storeId,
                    store.value?.clerkId,
                    dateRange.value?.startTime.toDate("yyyy-MM")
            )
        // The response is written twice: once in doOnEvent for every event, and again in onSuccess
        // only when a value is emitted.
        maybe
                .doOnEvent { t1, _ -> saleStructureResponse = t1 }
                .compose(saleStructurePage.formMaybeTransformer())
                .`as`(AutoDispose.autoDisposable(this))
                .subscribe({ saleStructureResponse = it }, { it.printStackTrace() })
    }

    fun loadDynamicManagement() {
        // Same two request shapes as loadMemberSummary, chosen by the same currentType test.
        val maybe = if (dateRange.value?.currentType == "4")
            api.dynamicManagement(
                    enterpriseId,
                    store.value?.storeId,
                    store.value?.clerkId,
                    null,
                    1,
                    dateRange.value?.startTime.toDate(),
                    dateRange.value?.endTime.toDate()
            )
        else
            api.dynamicManagement(
                    enterpriseId,
                    store.value?.storeId,
                    store.value?.clerkId,
                    dateRange.value?.startTime.toDate("yyyy-MM")
            )
        maybe
                .doOnEvent { t1, t2 -> dynamicManagementResponse = t1 }
                .compose(dynamicManagementPage.formMaybeTransformer())
                .`as`(AutoDispose.autoDisposable(this))
                .subscribe({}, { it.printStackTrace() })
    }

    /**
     * Month-only query like loadStoreRank; errorMonitorResponse is null after an empty or failed
     * result.
     */
    fun loadErrorMonitor() {
        api.errorMonitor(enterpriseId, store.value?.storeId, store.value?.clerkId, dateRange.value?.startTime.toDate("yyyy-MM"))
                .doOnEvent { t1, t2 -> errorMonitorResponse = t1 }
                .compose(errorMonitorPage.formMaybeTransformer())
                .`as`(AutoDispose.autoDisposable(this))
                .subscribe({}, { it.printStackTrace() })
    }

    /**
     * Uses listMaybeTransformer instead of formMaybeTransformer for the page status, and stores
     * the list both in doOnEvent and on success.
     */
    fun loadTelTask() {
        api.telSummary(enterpriseId, store.value?.storeId, store.value?.clerkId, dateRange.value?.startTime.toDate("yyyy-MM"))
                .doOnEvent { t1, t2 -> telTaskList = t1 }
                .compose(telTaskPage.listMaybeTransformer())
                .`as`(AutoDispose.autoDisposable(this))
                .subscribe({ telTaskList = it }, { it.printStackTrace() })
    }

    /**
     * Refreshes every section for the current dateRange; call this after dateRange or store
     * changes.
     */
    fun reloadAll() {
        // Store rank, error monitor and tel tasks have only month-based requests, so they load
        // only when currentType is "2".
        if (dateRange.value?.currentType == "2") {
            loadStoreRank()
            loadErrorMonitor()
            loadTelTask()
        } else {
            // For any other type, these month-only sections are set to null, so they keep no data
            // from an earlier range.
            storeRank = null
            telTaskList = null
            errorMonitorResponse = null
        }
        // These five loads run for every type, and each picks its request shape from currentType
        // itself.
        loadMemberSummary()
        loadSaleAmount()
        loadSaleOrdersRate()
        loadSaleStructure()
        loadDynamicManagement()
    }
}
