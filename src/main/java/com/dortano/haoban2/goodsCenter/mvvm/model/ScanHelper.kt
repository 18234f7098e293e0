/*
 * Looks up the goods detail for a scanned QR code and opens the detail screen for it. goodsApi
 * creates its Retrofit service from the Koin container on first use, so Koin must be started
 * before handleQRCode runs.
 */
package com.dortano.haoban2.goodsCenter.mvvm.model

import android.annotation.SuppressLint

import com.dortano.haoban.base.biz.createParams
import com.dortano.haoban.base.entitiy.Store
import com.dortano.haoban.common.arms.modules.http.bindPrompt
import com.dortano.haoban.common.extension.INavigator
import com.dortano.haoban.common.extension.getActivity
import com.dortano.haoban2.goodsCenter.mvvm.model.api.GoodsApi
import com.dortano.haoban2.goodsCenter.mvvm.view.GoodsDetailAct

import io.reactivex.android.schedulers.AndroidSchedulers

import org.koin.core.context.GlobalContext

import retrofit2.Retrofit

object ScanHelper {

    val goodsApi: GoodsApi by lazy {
        GlobalContext.get().koin.get<Retrofit>().create(GoodsApi::class.java)
    }

    @SuppressLint("CheckResult")
    fun handleQRCode(navigator: INavigator,
                     qrCode: String,
                     enterpriseId: String,
                     userId: String,
                     store: Store,
                     action: (isSuccess: Boolean) -> Unit) {
        // Nothing happens, and action is never called, when the navigator yields no activity.
        navigator.getActivity()?.let {
            // Spaces are stripped from the scanned code before the lookup, and the request params
            // are built from the store, enterprise and user.
            goodsApi.findGoodsDetail(null, qrCode.replace(" ",""), createParams(store, enterpriseId, userId)).bindPrompt(it)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            {
                                // The caller hears of success before the detail screen is started
                                // with the result.
                                action(true)
                                GoodsDetailAct.start(navigator, store, enterpriseId, userId, it)

                            },
                            {
                                it.printStackTrace()
                                // On any error the caller gets false and no navigation happens.
                                action(false)
                            }
                    )
        }
    }
}
