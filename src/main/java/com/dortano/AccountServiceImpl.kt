/*
 * Implements the account service that other modules get from the factory. It opens the entry and
 * login screens and answers enterprise queries. Some queries use a Retrofit AccountApi and others
 * go through a shared LoginModel. Empty responses become either errors or default values,
 * depending on the method.
 */
package com.dortano

import android.app.Activity
import android.os.Bundle

import com.dortano.haoban.account.mvvm.model.LoginModel
import com.dortano.haoban.account.mvvm.model.api.AccountApi
import com.dortano.haoban.account.mvvm.view.activity.LoginActivity
import com.dortano.haoban.base.api.IAccountService
import com.dortano.haoban.base.entitiy.HBEnterprise
import com.dortano.haoban.common.arms.modules.HBApp
import com.dortano.haoban.common.extension.INavigator
import com.dortano.haoban.common.extension.fullSubscribe
import com.dortano.haoban2.LauncherActivity
import com.dortano.haoban2.WXEntryActivity

import io.reactivex.Completable
import io.reactivex.Single

import kotlin.reflect.KClass

import org.jetbrains.anko.startActivity

import retrofit2.Retrofit

import org.koin.core.context.GlobalContext

class AccountServiceImpl : IAccountService {

    /**
     * Built on first use, so Koin must already hold a Retrofit instance by the time an API-backed
     * method runs.
     */
    private val api: AccountApi by lazy { GlobalContext.get().koin.get<Retrofit>().create(AccountApi::class.java) }

    /**
     * Created as soon as the service is constructed, using HBApp.
     */
    private val loginModel = LoginModel(HBApp)

    override fun startEntrace(activity: Activity) {
        activity.startActivity<WXEntryActivity>()
    }

    override fun getEntryClass(): KClass<*> {
        return LauncherActivity::class
    }

    override fun startLoginForResult(navigator: INavigator, requestCode: Int) {
        val bundle = Bundle()
        bundle.putBoolean("forResult", true)
        // The "forResult" extra tells the started screen it was opened to return a result under
        // requestCode.
        navigator.startForResult(LoginActivity::class.java, requestCode, bundle)
    }

    override fun findEnterpriseGroupId(enterpriseId: String): Single<String> {
        return api.getEnterpriseDetail(enterpriseId)
            .map {
                // If the department or its id is missing, the Single fails with a
                // RuntimeException. An empty response makes toSingle() fail with
                // NoSuchElementException.
                return@map it.departmentVO?.departmentId
                    ?: throw java.lang.RuntimeException("groupId is NULL")
            }
            .toSingle()
    }

    override fun acquireLoginInfo() {
        // The subscription is neither returned nor stored, so callers cannot wait for it or cancel
        // it.
        loginModel.loginThen().fullSubscribe()
    }

    override fun enterpriseActions(): Completable {
        return loginModel.enterpriseActions()
    }

    override fun acquireEnterprises(): Single<Pair<String, List<HBEnterprise>>> {
        return loginModel.enterpriseList()
            .map {
                // A null enterpriseId becomes "" and a null list becomes empty. An empty response
                // becomes ("", empty list).
                Pair(it.enterpriseId.orEmpty(), it.enterpriseDTOList ?: emptyList())
            }
            .toSingle(Pair("", emptyList()))
    }

    override fun changeEnterprise(enterpriseId: String): Completable {
        return loginModel.changeEnterprise(enterpriseId)
    }

    override fun isContactHidden(enterpriseId: String): Single<Boolean> {
        return api.isContactHidden(enterpriseId).map {
            // Only the exact string "1" means hidden. A missing key, any other value or an empty
            // response gives false.
            it["contactHideFlag"] == "1"
        }
            .toSingle(false)
    }
}
