/*
 * Holds the state for a screen that shows an inner application: a URL read from dataFlow under
 * KeyConst.KEY_URL, and a FINISH event that the view observes in order to close.
 */
package com.dortano.haoban.workbench.mvvm.viewModel

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.dortano.haoban.base.BaseViewModel
import com.dortano.haoban.common.constant.key.KeyConst
import com.dortano.haoban.common.tools.livedata.SingleLiveEvent
import com.dortano.haoban.workbench.mvvm.model.InnerApplicationModel

class InnerApplicationViewModel(application: Application, model: InnerApplicationModel) :
    BaseViewModel<InnerApplicationModel>(application, model) {

    enum class UIEvent {
        FINISH
    }

    /**
     * SingleLiveEvent carries a one-shot signal, so observers are not meant to see FINISH again
     * when they re-subscribe.
     */
    var uiEvent: SingleLiveEvent<UIEvent> = SingleLiveEvent()

    var url: MutableLiveData<String> =
        dataFlow.saveAndTransferSerializable<String>(KeyConst.KEY_URL)

    fun finish() {
        uiEvent.value = UIEvent.FINISH
    }

}
