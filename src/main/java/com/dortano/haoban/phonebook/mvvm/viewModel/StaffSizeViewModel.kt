/*
 * Exposes one-shot events for a screen: a selection text, and a FINISH event that finish emits so
 * the view can close.
 */
package com.dortano.haoban.phonebook.mvvm.viewModel

import android.app.Application

import com.dortano.haoban.base.BaseViewModel
import com.dortano.haoban.common.tools.livedata.SingleLiveEvent
import com.dortano.haoban.phonebook.mvvm.model.StaffSizeModel

class StaffSizeViewModel(application: Application, model: StaffSizeModel) :
    BaseViewModel<StaffSizeModel>(application, model) {

    var uiEvent = SingleLiveEvent<UIEvent>()

    var selectionText = SingleLiveEvent<String>()

    enum class UIEvent {
        FINISH
    }

    fun finish() {
        uiEvent.value = UIEvent.FINISH
    }
}
