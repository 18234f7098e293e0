package com.dortano.haoban.phonebook.mvvm.viewModel.groupSelection

import android.app.Application
import com.dortano.haoban.base.BaseViewModel
import com.dortano.haoban.common.tools.livedata.SingleLiveEvent
import com.dortano.haoban.phonebook.mvvm.model.groupSelection.StoreFilterModel

/**
 * Store filter of the group selection: its rows send one-shot events that StoreFilterFragment turns
 * into the store-type and store-group screens.
 */
class StoreFilterViewModel(application: Application, model: StoreFilterModel) :
    BaseViewModel<StoreFilterModel>(application, model) {

    enum class UIEvent {
        STORE_TYPE, STORE_OF_GROUP
    }

    val uiEventLiveData = SingleLiveEvent<UIEvent>()

    fun storeType() {
        uiEventLiveData.value = UIEvent.STORE_TYPE
    }

    fun storeOfGroup() {
        uiEventLiveData.value = UIEvent.STORE_OF_GROUP
    }
}
