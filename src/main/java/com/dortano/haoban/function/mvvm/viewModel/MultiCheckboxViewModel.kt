/*
 * Carries a title, the option list and the already selected options for a multi-choice dialog, all
 * read from dataFlow under KeyConst keys. It reports closing or confirming through uiEvent.
 */
package com.dortano.haoban.function.mvvm.viewModel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.dortano.haoban.base.BaseViewModel
import com.dortano.haoban.common.constant.key.KeyConst
import com.dortano.haoban.common.tools.livedata.SingleLiveEvent
import com.dortano.haoban.function.mvvm.model.MultiCheckboxModel

class MultiCheckboxViewModel(application: Application, model: MultiCheckboxModel) :
    BaseViewModel<MultiCheckboxModel>(application, model) {

    var title =
        dataFlow.defaultSerializable<String>(KeyConst.KEY_TITLE) as MutableLiveData<String>

    var selections =
        dataFlow.defaultSerializable<ArrayList<String>>(KeyConst.KEY_SELECTION_LIST) as MutableLiveData<ArrayList<String>>

    var selected =
        dataFlow.defaultSerializable<ArrayList<String>>(KeyConst.KEY_SELECTION_SELECTED) as MutableLiveData<ArrayList<String>>

    var uiEvent = SingleLiveEvent<UIEvent>()

    /**
     * postValue lets hide and ok be called from any thread, and the event reaches observers later
     * on the main thread.
     */
    fun hide() {
        uiEvent.postValue(UIEvent.HIDE)
    }

    fun ok() {
        uiEvent.postValue(UIEvent.OK)
    }

    enum class UIEvent {
        HIDE, OK
    }
}
