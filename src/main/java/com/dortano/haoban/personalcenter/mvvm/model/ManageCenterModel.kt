/*
 * Fetches staff count details via RecordApi, returning the Single untouched for the caller to
 * schedule and subscribe to.
 */
package com.dortano.haoban.personalcenter.mvvm.model

import android.app.Application
import com.dortano.haoban.base.BaseModel
import com.dortano.haoban.personalcenter.mvvm.model.api.RecordApi
import com.dortano.haoban.personalcenter.mvvm.model.api.archives.StaffCountResponse
import io.reactivex.Single
import org.koin.core.context.GlobalContext
import retrofit2.Retrofit

class ManageCenterModel(application: Application) : BaseModel(application) {

    /**
     * Created on first access from the Retrofit held by Koin's global context, so Koin must
     * already be started by then.
     */
    private val api: RecordApi by lazy {
        GlobalContext.get().koin.get<Retrofit>().create(RecordApi::class.java)
    }

    /**
     * 获取人员总数详情
     */
    fun getStaffCountDetail(): Single<StaffCountResponse> =
        api.getStaffCountDetail()

}
