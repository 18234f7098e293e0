/*
 * Loads a list of Problem entries as an RxJava Single by sending one request with fixed arguments
 * on the IO scheduler and mapping the response to its list.
 */
package com.dortano.haoban.personalcenter.mvvm.model

import android.app.Application
import com.dortano.haoban.base.BaseModel
import com.dortano.haoban.base.entitiy.Problem
import com.dortano.haoban.personalcenter.mvvm.model.api.SettingApi
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import org.koin.core.context.GlobalContext
import retrofit2.Retrofit

class HelpServiceModel(application: Application) : BaseModel(application) {

    /**
     * Built lazily from the Retrofit held in Koin's global context, so Koin must be started before
     * the first call.
     */
    val api: SettingApi by lazy { GlobalContext.get().koin.get<Retrofit>().create(SettingApi::class.java) }

    fun loadSingleProblemsPage(): Single<List<Problem>> {
        return api.faqList(1, 5, java.lang.Boolean.FALSE, false).subscribeOn(Schedulers.io())
                .map { it.list }
    }

}
