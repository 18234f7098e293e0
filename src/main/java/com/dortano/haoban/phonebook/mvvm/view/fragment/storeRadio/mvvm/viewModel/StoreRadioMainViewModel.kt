/*
 * Shared data holder for the store picker's fragments at the enterprise step. It hands a
 * StoreRadioMainModel to BaseViewModel and exposes enterpriseList, a SingleLiveEvent carrying the
 * StoreRadioEnterpriseEntity list shown by StoreRadioEnterpriseFragment.
 */
package com.dortano.haoban.phonebook.mvvm.view.fragment.storeRadio.mvvm.viewModel

import android.app.Application
import com.dortano.haoban.base.BaseViewModel
import com.dortano.haoban.common.tools.livedata.SingleLiveEvent
import com.dortano.haoban.phonebook.mvvm.view.fragment.storeRadio.mvvm.model.StoreRadioMainModel
import com.dortano.haoban.phonebook.mvvm.view.fragment.storeRadio.mvvm.view.fragment.StoreRadioEnterpriseFragment

/**
 * - @description   门店单选Fragment之间进行数据存取的ViewModel（企业）
 */
class StoreRadioMainViewModel(application: Application, model: StoreRadioMainModel) :
        BaseViewModel<StoreRadioMainModel>(application, model) {

    /**
     * [StoreRadioEnterpriseFragment]中的数据列表
     */
    var enterpriseList =
            SingleLiveEvent<List<StoreRadioEnterpriseFragment.StoreRadioEnterpriseEntity>>()

    fun init() {

    }
}
