/*
 * Supplies the workbench screen with LiveData for the banner images, the enterprise's application
 * list, the current enterprise and the state of an enterprise switch. Construction starts the
 * banner load at once. loadApplications and switchEnterprise each start their own Rx chain through
 * WorkbenchModel and publish the results through updateValue. A successful switch, like
 * initSetEnterprise, finishes by handing the enterprise to LoginInformation, which also backs
 * mEnterpriseLiveData.
 */
package com.dortano.haoban.workbench.mvvm.viewModel

import android.annotation.SuppressLint
import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.dortano.haoban.base.api.IAccountService
import com.dortano.haoban.base.api.LoginInformation
import com.dortano.haoban.base.api.ServiceFactory
import com.dortano.haoban.base.entitiy.HBEnterprise
import com.dortano.haoban.base.entitiy.InnerApplication
import com.dortano.haoban.common.arms.modules.http.State
import com.dortano.haoban.common.arms.modules.http.bindState
import com.dortano.haoban.common.extension.fullSubscribe
import com.dortano.haoban.common.extension.updateValue
import com.dortano.haoban.workbench.mvvm.model.WorkbenchModel

import org.json.JSONObject

@SuppressLint("CheckResult", "AutoDispose", "RxLeakedSubscription")
class WorkbenchVM(val app: Application) {

    /**
     * The LiveData is shared with LoginInformation, not owned by this class.
     */
    val mEnterpriseLiveData: LiveData<HBEnterprise> = LoginInformation.enterpriseLiveData
    val mBannerLiveData = MutableLiveData<List<String>>()
    val mAppsLiveData = MutableLiveData<List<InnerApplication>>()
    val mStateLiveData = MutableLiveData<State>()

    private val repository: WorkbenchModel by lazy { WorkbenchModel(app) }

    /**
     * The banner load starts at construction. A null imgUrl becomes an empty string, so the list
     * keeps one entry for each advertisement.
     */
    init {
        repository.loadAdvertisement().subscribe(
            { list ->
                mBannerLiveData.updateValue(list.map { it.imgUrl ?: "" })
            },
            { it.printStackTrace() }
        )
    }

    fun loadApplications(enterpriseId: String, sorted: Map<String, Int>) {
        repository.loadApplications(enterpriseId)
            .subscribe({ list ->
                val sortedList = list.sortedByDescending { sorted.getOrElse(it.appCode, { 0 }) }
                mAppsLiveData.updateValue(sortedList)
            }, { it.printStackTrace() }, {
                // This third callback runs on completion and publishes an empty list.
                mAppsLiveData.updateValue(listOf())
            })
    }

    fun switchEnterprise(enterprise: HBEnterprise) {
        // A null enterpriseId is sent as an empty string. The enterprise is passed down the chain
        // only after the change completes.
        repository.changeEnterprise(enterprise.enterpriseId ?: "")
            .toSingleDefault(enterprise)
            .flatMap {
                // If the group-id lookup fails, the whole switch fails.
                ServiceFactory.alias(IAccountService::class)
                    .findEnterpriseGroupId(it.enterpriseId ?: "")
                    .map { groupId -> it.copy(groupId = groupId) }
            }
            .flatMap {
                ServiceFactory.alias(IAccountService::class)
                    .isContactHidden(it.enterpriseId ?: "")
                    .onErrorReturnItem(false)
                    .map { isContactHidden ->
                        it.copy(isContactHidden = isContactHidden)
                    }
            }
            .doOnSuccess {
                val param = JSONObject().apply {
                    put("entID", it.enterpriseId)
                    put("entname", it.enterpriseName)
                }
            }
            .bindState(mStateLiveData)
            .fullSubscribe {
                // The enterprise is stored only after all the preceding steps succeed.
                LoginInformation.setEnterprise(it)
            }
    }

    /**
     * Stores the enterprise directly, with no server change and no group-id or contact lookups.
     */
    fun initSetEnterprise(enterprise: HBEnterprise){
        LoginInformation.setEnterprise(enterprise)

    }
}
