/*
 * Holds a FunctionApi client that is created lazily, on first access, from the Retrofit instance
 * registered in Koin's global container.
 */
package com.dortano.haoban.function.mvvm.model

import android.app.Application

import com.dortano.haoban.base.BaseModel
import com.dortano.haoban.function.mvvm.model.api.FunctionApi

import org.koin.core.context.GlobalContext

import retrofit2.Retrofit

class MemberChangeModel(application: Application): BaseModel(application) {
    private val functionApi by lazy {
        GlobalContext.get().koin.get<Retrofit>().create(FunctionApi::class.java)
    }
    fun transferPost() {
    }
}
