/*
 * Loads the current user's StaffInfo from RecordApi as a Single, leaving threading and
 * subscription to the caller.
 */
package com.dortano.haoban.personalcenter.mvvm.model

import android.app.Application
import com.dortano.haoban.base.BaseModel
import com.dortano.haoban.personalcenter.mvvm.model.api.RecordApi
import io.reactivex.Single
import org.koin.core.context.GlobalContext
import retrofit2.Retrofit

class PersonalCenterModel(application: Application) : BaseModel(application) {

    /**
     * The proxy is made once, on the first userInfo call, from the Retrofit registered in Koin.
     */
    private val api: RecordApi by lazy {
        GlobalContext.get().koin.get<Retrofit>().create(RecordApi::class.java)
    }

    /**
     * 获取用户信息
     */
    fun userInfo(): Single<StaffInfo> = api.getStaffInformation()

}
