/*
 * Supplies a MonthApi by asking Koin's global container for the Retrofit instance and creating the
 * service from it.
 */
package com.dortano.haoban2.guanyuntai.mvvm.view.activity

import com.dortano.haoban2.guanyuntai.mvvm.model.api.MonthApi
import org.koin.core.context.GlobalContext
import retrofit2.Retrofit

object MonthApiProvider: () -> MonthApi {
    override fun invoke(): MonthApi {
        // Koin must already be started, and each call builds a new service proxy.
        return GlobalContext.get().koin.get<Retrofit>().create(MonthApi::class.java)
    }
}
