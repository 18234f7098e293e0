/*
 * Backs the brand level of the single-store picker: it hands the Application and a
 * StoreRadioBrandModel to BaseViewModel and exposes groupList, a SingleLiveEvent through which a
 * list of StoreRadioGroupEntity items reaches the brand screen.
 */
package com.dortano.haoban.phonebook.mvvm.view.fragment.storeRadio.mvvm.viewModel

import android.app.Application
import com.dortano.haoban.base.BaseViewModel
import com.dortano.haoban.common.tools.livedata.SingleLiveEvent
import com.dortano.haoban.phonebook.mvvm.view.fragment.storeRadio.mvvm.model.StoreRadioBrandModel
import com.dortano.haoban.phonebook.mvvm.view.fragment.storeRadio.mvvm.view.fragment.StoreRadioGroupFragment

/**
 * - @description   门店单选（品牌层）ViewModel
 */
class StoreRadioBrandViewModel(application: Application, model: StoreRadioBrandModel) :
        BaseViewModel<StoreRadioBrandModel>(application, model) {

    /**
     * [com.dortano.haoban.phonebook.mvvm.view.fragment.storeRadio.mvvm.view.fragment.StoreRadioBrandFragment]中的数据
     */
    var groupList =
            SingleLiveEvent<List<StoreRadioGroupFragment.StoreRadioGroupEntity>>()

    fun init() {

    }
}
