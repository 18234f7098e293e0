/*
 * Lets the member change screen close itself. finish sets FINISH on uiEvent with value, so it must
 * be called on the main thread.
 */
package com.dortano.haoban.function.mvvm.viewModel

import android.app.Application
import com.dortano.haoban.base.BaseViewModel
import com.dortano.haoban.common.tools.livedata.SingleLiveEvent
import com.dortano.haoban.function.mvvm.model.MemberChangeModel

class MemberChangeViewModel(application: Application, model: MemberChangeModel) :
    BaseViewModel<MemberChangeModel>(application, model) {

    var uiEvent = SingleLiveEvent<UIEvent>()

    fun finish() {
        uiEvent.value = UIEvent.FINISH
    }

    enum class UIEvent {
        FINISH
    }

}
