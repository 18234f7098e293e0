/*
 * Backs the management center screen: the logged-in enterprise, an on-work count and staff counts
 * per staff type, plus one-shot navigation events. The enterprise is seeded from LoginInformation
 * at construction. The counts stay empty until init() is called, which fetches the staff count
 * details, sets onWorkCount first and then fills iActiveStaffTypes.
 */
package com.dortano.haoban.personalcenter.mvvm.viewmodel

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.dortano.haoban.base.BaseViewModel
import com.dortano.haoban.base.api.LoginInformation
import com.dortano.haoban.base.entitiy.HBEnterprise
import com.dortano.haoban.common.constant.key.KeyConst
import com.dortano.haoban.common.tools.data.SerializableLiveData
import com.dortano.haoban.common.tools.livedata.SingleLiveEvent
import com.dortano.haoban.personalcenter.mvvm.model.ManageCenterModel
import com.google.common.collect.ImmutableList
import com.uber.autodispose.AutoDispose

class ManageCenterViewModel(
    application: Application,
    model: ManageCenterModel
) : BaseViewModel<ManageCenterModel>(application, model) {

    var uiEvent = SingleLiveEvent<UIEvent>()
    /**
     * Holds five pairs, in the fixed order of codes 1, 2, 4, 3, 5 as built in init(), not sorted
     * by code.
     */
    var iActiveStaffTypes: SerializableLiveData<ImmutableList<Pair<Int, Int>>> = dataFlow.defaultSerializable<ImmutableList<Pair<Int, Int>>>(KeyConst.KEY_STAFF_TYPES)
    var onWorkCount: MutableLiveData<String> = dataFlow.defaultSerializable<String>(KeyConst.KEY_ON_WORK_COUNT)
    var enterprise: MutableLiveData<HBEnterprise> = dataFlow.defaultParcelable<HBEnterprise>(KeyConst.KEY_ENTERPRISE)

    /**
     * Runs on construction, replacing whatever value defaultParcelable gave enterprise with the
     * current login data.
     */
    init {
        enterprise.value = LoginInformation.enterprise
    }

    fun regularStaff() {
        uiEvent.postValue(UIEvent.ACTIVE_STAFF)
    }

    /**
     * A detail with onWorkCout 12 shows "12". Errors are only printed, so on failure both
     * onWorkCount and iActiveStaffTypes keep their previous values.
     */
    fun init() {
        model.getStaffCountDetail()
            .doOnSuccess { onWorkCount.value = it.onWorkCout.toString() }
            .map {
                // pairs of staff type code and staff count
                ImmutableList.builder<Pair<Int, Int>>()
                    .add(Pair(1, it.allWorkCount))
                    .add(Pair(2, it.partTimeWorkCount))
                    .add(Pair(4, it.practiceWorkCount))
                    .add(Pair(3, it.outWorkCount))
                    .add(Pair(5, it.noTypeWorkCount))
                    .build()
            }
            .`as`(AutoDispose.autoDisposable(this))
            .subscribe({ iActiveStaffTypes.value = it }, { it.printStackTrace() })
    }

    fun finish() {
        uiEvent.value = UIEvent.FINISH
    }

    enum class UIEvent {
        FINISH, ACTIVE_STAFF
    }

}
