/*
 * Builds a new FunctionApi service from the Retrofit instance held in Koin's global context, on
 * every call.
 */
package com.dortano.haoban.message.mvvm.view.activity

import com.dortano.haoban.function.mvvm.model.api.FunctionApi
import org.koin.core.context.GlobalContext
import retrofit2.Retrofit

object FunctionApiProvider : () -> FunctionApi {
    override fun invoke(): FunctionApi = GlobalContext.get().koin.get<Retrofit>()
        .create(FunctionApi::class.java)
}
