/*
 * Builds a MonthApi from the Retrofit instance held in Koin's global context, so Koin must be
 * started before invoke runs.
 */
package com.dortano.haoban2.guanyuntai.mvvm.view.activity

import com.dortano.haoban2.guanyuntai.mvvm.model.api.MonthApi
import org.koin.core.context.GlobalContext
import retrofit2.Retrofit

object MonthApiFactory : () -> MonthApi {
    override fun invoke(): MonthApi {
        return GlobalContext.get().koin.get<Retrofit>().create(MonthApi::class.java)
    }
}
