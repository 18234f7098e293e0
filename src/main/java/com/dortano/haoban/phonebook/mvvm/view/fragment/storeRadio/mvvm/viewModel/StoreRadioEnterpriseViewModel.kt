/*
 * Backs the enterprise level of the single-store picker: it hands the Application and a
 * StoreRadioEnterpriseModel to BaseViewModel and exposes dataList, a SingleLiveEvent carrying the
 * StoreRadioBrandEntity list that the enterprise screen shows.
 */
package com.dortano.haoban.phonebook.mvvm.view.fragment.storeRadio.mvvm.viewModel

import android.app.Application
import com.dortano.haoban.base.BaseViewModel
import com.dortano.haoban.common.tools.livedata.SingleLiveEvent
import com.dortano.haoban.phonebook.mvvm.model.storeRadio.StoreRadioEnterpriseModel
import com.dortano.haoban.phonebook.mvvm.view.fragment.storeRadio.mvvm.view.fragment.StoreRadioBrandFragment

/**
 * - @description   门店单选（企业层）ViewModel
 */
class StoreRadioEnterpriseViewModel(
        application: Application,
        model: StoreRadioEnterpriseModel
):
        BaseViewModel<StoreRadioEnterpriseModel>(application, model) {

    /**
     * [com.dortano.haoban.phonebook.mvvm.view.fragment.storeRadio.mvvm.view.fragment.StoreRadioEnterpriseFragment]的数据列表
     */
    var dataList =
            SingleLiveEvent<List<StoreRadioBrandFragment.StoreRadioBrandEntity>>()

    fun init() {

    }
}
