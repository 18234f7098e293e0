/*
 * Fetches the stores for the logged-in enterprise and user into storeList, with pageStatusLiveData
 * tracking the request through its transformer. Like ReportClerkViewModel, it gets its DailyApi
 * lazily from Koin's Retrofit.
 */
package com.dortano.haoban.daily.mvvm.viewModel

import android.app.Application
import com.dortano.haoban.base.api.LoginInformation
import com.dortano.haoban.base.base2.Base2ViewModel
import com.dortano.haoban.base.base2.livedata.KotlinLiveData
import com.dortano.haoban.base.entitiy.Store
import com.dortano.haoban.common.mvvm.status.page.PageStatusLiveData
import com.dortano.haoban.daily.mvvm.model.api.DailyApi
import com.uber.autodispose.AutoDispose
import org.koin.core.context.GlobalContext
import org.koin.core.scope.Scope
import retrofit2.Retrofit

/**
 * @description 切换门店列表
 */
class SwitchStoreViewModel(application: Application): Base2ViewModel(application) {
    private val dailyApi: DailyApi by lazy {
        GlobalContext.get().koin.get<Retrofit>().create(DailyApi::class.java)
    }

    var storeList: List<Store> by KotlinLiveData(emptyList())

    var pageStatusLiveData = PageStatusLiveData()

    /**
     * 加载门店列表
     */
    fun getStoreList() {
        // The enterprise id fills the first two arguments; with no enterprise or user, nulls are
        // passed. On error storeList keeps its previous value.
        dailyApi.storeList(LoginInformation.enterprise?.enterpriseId,
            LoginInformation.enterprise?.enterpriseId,
            LoginInformation.userLiveData.value?.id)
            .compose(pageStatusLiveData.formStatusTransformer())
            .`as`(AutoDispose.autoDisposable(this))
            .subscribe({
                storeList = it
            }, {
                it.printStackTrace()
            })
    }
}
