/*
 * Backs the store settings screen by loading one store's details and sending edits back. Once the
 * intent is loaded, it fetches the details for the enterprise and store held in `dataFlow` and
 * publishes the result into `storeInfo`. The per-field LiveData are mapped from `storeInfo`.
 * `updateStore` reads those fields together with `phoneRegion`, sends them to the server, and
 * reports progress through `mStateLiveData`. `selectGroup` bundles the enterprise and the store's
 * breadcrumb into a request for the view to act on.
 */
package com.dortano.haoban.phonebook.mvvm.viewModel

import android.app.Application
import android.content.Intent
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.dortano.haoban.base.entitiy.CrumbRequest
import com.dortano.haoban.base.entitiy.HBEnterprise
import com.dortano.haoban.base.entitiy.HBStore
import com.dortano.haoban.base.entitiy.StoreMessage
import com.dortano.haoban.common.arms.modules.http.State
import com.dortano.haoban.common.arms.modules.http.bindState
import com.dortano.haoban.common.constant.key.KeyConst
import com.dortano.haoban.common.extension.fullSubscribe
import com.dortano.haoban.common.mvvm.MVVMViewModel
import com.dortano.haoban.phonebook.mvvm.model.StoreAddModel
import com.dortano.haoban.phonebook.mvvm.model.api.ManagerCenterApi
import org.koin.core.context.GlobalContext
import retrofit2.Retrofit

/**
 * 门店设置
 */
class StoreSettingVM(
        application: Application
) : MVVMViewModel<StoreAddModel>(application, StoreAddModel(application)) {
    /**
     * Built lazily from the Retrofit instance in Koin, so creation waits until the first request
     * in `loadIntent`.
     */
    private val api by lazy { GlobalContext.get().koin.get<Retrofit>().create(ManagerCenterApi::class.java) }

    /** 企业 */
    val enterprise: MutableLiveData<HBEnterprise> = dataFlow.saveAndTransferParcelable(KeyConst.KEY_ENTERPRISE)
    val store: MutableLiveData<HBStore> = dataFlow.saveAndTransferParcelable(KeyConst.KEY_STORE)

    /**
     * Filled only by the `storeDetail` response. Mapped fields such as `storeCode` take their
     * values from it, and recompute only while observed.
     */
    val storeInfo = MutableLiveData<StoreMessage>()

    /** 手机区号 */
    var phoneRegion = MutableLiveData<String>()


    /** 门店编号 */
    val storeCode: MutableLiveData<String> = Transformations.map(storeInfo) { it.storeCode } as MutableLiveData<String>

    /** 门店名称 */
    val storeName: MutableLiveData<String> = Transformations.map(storeInfo) { it.storeName } as MutableLiveData<String>

    /** 店长名称 */
    val managerName: MutableLiveData<String> = Transformations.map(storeInfo) { it.managerName } as MutableLiveData<String>

    /** 门店电话 */
    val managerPhone: MutableLiveData<String> = Transformations.map(storeInfo) { it.storePhoneNumber } as MutableLiveData<String>

    /** 店长编号 */
    val managerCode: MutableLiveData<String> = Transformations.map(storeInfo) { it.managerCode } as MutableLiveData<String>

    /** 所属分组 */
    val groupName: MutableLiveData<String> = Transformations.map(storeInfo) { it.departmentName } as MutableLiveData<String>

    /** 是否可以保存 */
    val canSave = MutableLiveData<Boolean>()

    /** 选择分组请求 */
    val mCrumbLiveData = MutableLiveData<CrumbRequest>()

    /** 更新门店的状态 */
    val mStateLiveData = MutableLiveData<State>()

    /**
     * Sets defaults before any intent is loaded. The save flag starts out false.
     */
    init {
        // This region value is sent unchanged by `updateStore` unless the view replaces it.
        phoneRegion.value = "86"
        canSave.value = false
    }

    override fun loadIntent(intent: Intent) {
        // Lets the base class handle the intent before `store` and `enterprise` are read for the
        // request below.
        super.loadIntent(intent)
        // Missing ids are passed through as null rather than stopping the call.
        api.storeDetail(store.value?.storeId, enterprise.value?.enterpriseId)
                .fullSubscribe {
                    // `postValue` lets the callback deliver from any thread; if two posts land
                    // before dispatch, only the latest is seen.
                    storeInfo.postValue(it)
                }
    }

    /** 更新门店 */
    fun updateStore() {
        // Enterprise id comes before store id here, the reverse of `storeDetail`. The group id
        // comes from the loaded `storeInfo`, not from the mapped `groupName`.
        api.updateStore(enterprise.value?.enterpriseId, store.value?.storeId, storeInfo.value?.storeGroupId, storeCode.value, storeName.value, managerName.value, managerCode.value, phoneRegion.value)
                .bindState(mStateLiveData)
                .fullSubscribe()
    }

    /** 选择分组 */
    fun selectGroup() {
        // Fails fast instead of emitting a request without an enterprise.
        val enterprise = enterprise.value ?: throw RuntimeException("enterprise is null")
        val crumb = store.value?.getBreadCrumb() ?: throw RuntimeException("store is null")
        mCrumbLiveData.value = CrumbRequest(enterprise, crumb)
    }
}
