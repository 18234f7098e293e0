/*
 * View model for the store-brand screen that holds no data. It only exposes a single-shot uiEvent,
 * and finish posts FINISH so the observing view can close itself.
 */
package com.dortano.haoban.phonebook.mvvm.view.fragment.shared.mvvm.viewModel

import android.app.Application

import com.dortano.haoban.base.BaseViewModel
import com.dortano.haoban.common.tools.livedata.SingleLiveEvent
import com.dortano.haoban.phonebook.mvvm.view.fragment.shared.mvvm.model.SharedModel

/**
 *    desc   : 门店品牌viewmodel
 */
class SharedStoreBrandViewModel(application: Application, model: SharedModel) : BaseViewModel<SharedModel>(application, model) {

    var uiEvent: SingleLiveEvent<UIEvent> = SingleLiveEvent<UIEvent>()

    enum class UIEvent {
        FINISH
    }

    fun finish() {
        uiEvent.value = UIEvent.FINISH
    }

}
