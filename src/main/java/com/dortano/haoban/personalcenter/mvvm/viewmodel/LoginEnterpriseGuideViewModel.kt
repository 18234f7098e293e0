/*
 * Turns the enterprise login guide's scan and back taps into one-shot UI events that the view
 * observes through singleLiveEvent.
 */
package com.dortano.haoban.personalcenter.mvvm.viewmodel

import android.app.Application

import com.dortano.haoban.base.BaseViewModel
import com.dortano.haoban.common.tools.livedata.SingleLiveEvent
import com.dortano.haoban.personalcenter.mvvm.model.LoginEnterpriseGuideModel

class LoginEnterpriseGuideViewModel(
    application: Application, model: LoginEnterpriseGuideModel
) : BaseViewModel<LoginEnterpriseGuideModel>(application, model) {

    var singleLiveEvent = SingleLiveEvent<UIEvent>()
    /**
     * Posts the event rather than assigning it, so the view gets SCAN asynchronously.
     */
    fun gotoScan() {
        singleLiveEvent.postValue(UIEvent.SCAN)
    }

    fun backClick() {
        singleLiveEvent.postValue(UIEvent.FINISH)
    }

    enum class UIEvent {
        SCAN, FINISH
    }

}
