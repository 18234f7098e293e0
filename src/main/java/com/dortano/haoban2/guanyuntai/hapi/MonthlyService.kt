/*
 * Sends a user into the Guanyuntai feature by one of two paths. start reads the logged-in user and
 * enterprise ids and asks the server whether the user is a manager. A manager is sent to a WeChat
 * mini program; anyone else gets GuanyuntaiActivity through the navigator, and failures are passed
 * to onError. startByStore fetches a store on an IO thread, then on the main thread opens
 * GuanyuntaiActivity with the ids and the store as extras, or shows a toast on failure. Both
 * subscriptions are tied to a lifecycle.
 */
package com.dortano.haoban2.guanyuntai.hapi

import android.annotation.SuppressLint
import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleOwner
import com.dortano.haoban.base.api.LoginInformation
import com.dortano.haoban.base.biz.GlobalBizApi
import com.dortano.haoban.base.biz.ui.AppEntryActImpl
import com.dortano.haoban.common.api.IMonthlyService
import com.dortano.haoban.common.arms.modules.HBApp
import com.dortano.haoban.common.extension.INavigator
import com.dortano.haoban.common.ui.dialog.Prompt
import com.dortano.haoban2.guanyuntai.mvvm.model.api.MonthApi
import com.dortano.haoban2.guanyuntai.mvvm.view.activity.GuanyuntaiActivity
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.trello.rxlifecycle3.android.lifecycle.kotlin.bindToLifecycle
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import com.uber.autodispose.autoDisposable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.jetbrains.anko.startActivity
import org.koin.core.context.GlobalContext
import retrofit2.Retrofit
import java.util.NoSuchElementException

class MonthlyService : IMonthlyService {

    /**
     * The Retrofit instance is taken from Koin on first use, so Koin must be started before start
     * is first called.
     */
    private val api: MonthApi by lazy { GlobalContext.get().koin.get<Retrofit>().create(MonthApi::class.java) }

    @SuppressLint("CheckResult")
    override fun start(navigator: INavigator, owner: LifecycleOwner, onError: (Throwable) -> Unit) {
        val userId = LoginInformation.user?.id ?: ""
        val enterpriseId = LoginInformation.enterprise?.enterpriseId ?: ""

        // Missing ids fall back to an empty string, so this check catches both null and empty
        // values and stops before any request is made.
        if (userId.isNullOrEmpty() || enterpriseId.isNullOrEmpty()) {
            onError(NoSuchElementException("userId or enterpriseId is NULL"))
            return
        }

        // bindToLifecycle ties the request to owner's lifecycle, so the subscription is cut off
        // along with it.
        api.isManager(userId, enterpriseId)
            .bindToLifecycle(owner)
            .subscribe({
                if (it) { // 当前用户是管理员时跳转小程序
                    val req = WXLaunchMiniProgram.Req().apply {
                        userName = "YOUR_MINI_PROGRAM_ID"
                        miniprogramType = 0
                    }
                    val wxApi = WXAPIFactory.createWXAPI(HBApp, "YOUR_WECHAT_APP_ID", true)
                    wxApi?.registerApp("YOUR_WECHAT_APP_ID")
                    wxApi.sendReq(req)
                } else { // 跳转 Native 页面
                    AppEntryActImpl.start(
                        navigator,
                        "com.dortano.haoban2.guanyuntai",
                        destClass = GuanyuntaiActivity::class.java
                    )
                }
            }, { onError(it) }, { onError(RuntimeException("服务器异常")) })
    }

    override fun startByStore(activity: Activity, storeId: String, userId: String, enterpriseId: String) {
        GlobalBizApi.getStore(storeId, userId, enterpriseId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .autoDisposable(AndroidLifecycleScopeProvider.from(activity as AppCompatActivity))
            .subscribe({
                // This runs on the main thread because of observeOn, and the fetched store is
                // passed as an extra alongside the two ids.
                activity.startActivity<GuanyuntaiActivity>(
                    "userId" to userId,
                    "enterpriseId" to enterpriseId,
                    "store" to it
                )
            }, { Prompt(activity).toast(it.message ?: "获取门店失败，无法跳转") })
    }
}
