/*
 * Supplies a GoodsApi by taking the Retrofit instance from the global Koin container and creating
 * the service from it. Each call creates a new service proxy.
 */
package com.dortano.haoban2.goodsCenter.mvvm.view.fragment

import com.dortano.haoban2.goodsCenter.mvvm.model.api.GoodsApi
import org.koin.core.context.GlobalContext
import retrofit2.Retrofit

internal object GoodsApiProvider : Function0<GoodsApi> {
    override fun invoke() = GlobalContext.get().koin.get<Retrofit>().create(GoodsApi::class.java)
}
