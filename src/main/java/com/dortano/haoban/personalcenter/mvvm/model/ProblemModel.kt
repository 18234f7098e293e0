/*
 * Fetches FAQ problems as paged lists or as single details through a SettingApi created lazily
 * from Koin's Retrofit, and returns the Singles without further processing.
 */
package com.dortano.haoban.personalcenter.mvvm.model

import android.app.Application

import com.dortano.haoban.base.BaseModel
import com.dortano.haoban.base.entitiy.Problem
import com.dortano.haoban.common.arch.Page
import com.dortano.haoban.personalcenter.mvvm.model.api.SettingApi

import io.reactivex.Single

import org.koin.core.context.GlobalContext
import org.koin.core.scope.Scope

import retrofit2.Retrofit

class ProblemModel(application: Application) : BaseModel(application) {
    private val api by lazy {
        GlobalContext.get().koin.get<Retrofit>(Retrofit::class, null, null)
            .create(SettingApi::class.java)
    }

    fun loadProblemPage(currentPage: Int, pageSize: Int): Single<Page<Problem>> {
        // The two flags after the paging values are fixed as true and false, so callers can only
        // vary the page number and size.
        return api.faqList(currentPage, pageSize, true, false)
    }

    fun loadProblemDetail(faqId: String?): Single<Problem> {
        return api.faqDetail(faqId)
    }
}
