/*
 * Backs a FAQ detail screen and only offers a finish action, which the view receives through a
 * one-shot FINISH event.
 */
package com.dortano.haoban.personalcenter.mvvm.viewmodel

import android.app.Application

import com.dortano.haoban.base.BaseViewModel
import com.dortano.haoban.common.tools.livedata.SingleLiveEvent
import com.dortano.haoban.personalcenter.mvvm.model.FAQDetailModel

class FAQDetailViewModel(application: Application, model: FAQDetailModel) : BaseViewModel<FAQDetailModel>(application, model) {
    var uiEvent: SingleLiveEvent<UIEvent> = SingleLiveEvent()

    fun finish() {
        uiEvent.value = UIEvent.FINISH
    }

    enum class UIEvent {
        FINISH
    }
}
