/*
 * Builds a MonthApi from the Retrofit instance held in the global Koin container, creating a new
 * proxy each call; Koin must be started with a Retrofit definition first.
 */
package com.dortano.haoban2.guanyuntai.mvvm.view.fragment

import com.dortano.haoban2.guanyuntai.mvvm.model.api.MonthApi
import org.koin.core.context.GlobalContext
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import retrofit2.Retrofit

object MonthApiProvider : () -> MonthApi {
    override fun invoke(): MonthApi {
        return GlobalContext.get().koin.get<Retrofit>().create(MonthApi::class.java)
    }
}
