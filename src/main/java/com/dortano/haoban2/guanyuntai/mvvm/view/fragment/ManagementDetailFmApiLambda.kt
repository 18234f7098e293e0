/*
 * Supplies a MonthApi on demand: each invoke pulls Retrofit from the global Koin container, which
 * must already be started, and builds the service.
 */
package com.dortano.haoban2.guanyuntai.mvvm.view.fragment

import com.dortano.haoban2.guanyuntai.mvvm.model.api.MonthApi
import org.koin.core.context.GlobalContext
import org.koin.core.scope.Scope
import retrofit2.Retrofit

object ManagementDetailFmApiLambda : Function0<MonthApi> {
    override operator fun invoke(): MonthApi = GlobalContext.get().koin.get<Retrofit>().create(MonthApi::class.java)
}
