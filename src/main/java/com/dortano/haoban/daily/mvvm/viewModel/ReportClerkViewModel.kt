/*
 * Loads a store's clerks and saves the chosen one as the daily report's clerk, through a DailyApi
 * created from the Retrofit instance in Koin's global context. store, enterpriseId and dailyId are
 * lateinit and must be assigned before either call, or reading them throws. getClerkList
 * subscribes by itself, while setReportClerk returns a proxy the caller must subscribe to.
 */
package com.dortano.haoban.daily.mvvm.viewModel

import android.app.Application
import com.dortano.haoban.base.base2.Base2ViewModel
import com.dortano.haoban.base.base2.livedata.KotlinLiveData
import com.dortano.haoban.base.entitiy.Store
import com.dortano.haoban.common.mvvm.status.form.FormStatusLiveData
import com.dortano.haoban.daily.entity.ShopGuide
import com.dortano.haoban.daily.mvvm.model.api.DailyApi
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.CompletableSubscribeProxy
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.koin.core.context.GlobalContext
import org.koin.core.scope.Scope
import retrofit2.Retrofit

class ReportClerkViewModel(application: Application) : Base2ViewModel(application) {
    /**
     * Created on first use, so Koin must already hold a Retrofit by then.
     */
    private val dailyApi by lazy {
        GlobalContext.get().koin.get<Retrofit>().create(DailyApi::class.java)
    }

    lateinit var store: Store

    lateinit var enterpriseId: String

    lateinit var dailyId: String

    lateinit var userId: String

    var currentClerk: String by KotlinLiveData("")

    var clerkList: List<ShopGuide> by KotlinLiveData(emptyList())

    var formStatusLiveData = FormStatusLiveData()

    /**
     * 加载上报人列表
     */
    fun getClerkList() {
        // The request runs on the io scheduler and delivers on the main thread; on error the trace
        // is printed and clerkList keeps its old value.
        dailyApi.listClerk(store.storeId, store.gicEnterpriseId, store.gicStoreId, enterpriseId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(AutoDispose.autoDisposable(this))
            .subscribe({
                clerkList = it
            }, {
                it.printStackTrace()
            })
    }

    /**
     * 设置上报人
     */
    fun setReportClerk(staff: ShopGuide): CompletableSubscribeProxy {
        // Nothing is sent until the returned proxy is subscribed; formStatusLiveData's transformer
        // wraps the request, and AutoDispose ties it to this view model.
        return dailyApi.saveDailyReportClerk(staff.gicClerkId, dailyId, store.gicEnterpriseId, enterpriseId,
            store.gicStoreId, store.storeId, store.gicClerkId, store.clerkId)
            .compose(formStatusLiveData.completableTransformer())
            .`as`(AutoDispose.autoDisposable<Any>(this))
    }
}
