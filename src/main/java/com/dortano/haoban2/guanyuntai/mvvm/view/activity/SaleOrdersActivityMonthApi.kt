/*
 * Creates a MonthApi on each invoke from the Retrofit registered in Koin's global context, so Koin
 * must be started first.
 */
package com.dortano.haoban2.guanyuntai.mvvm.view.activity

import com.dortano.haoban2.guanyuntai.mvvm.model.api.MonthApi
import org.koin.core.context.GlobalContext
import retrofit2.Retrofit

/**
 * 月统计接口
 */
internal object SaleOrdersActivityMonthApi : () -> MonthApi {
    override fun invoke(): MonthApi = GlobalContext.get().koin.get<Retrofit>().create(MonthApi::class.java)
}
