/*
 * Holds state for a single-choice picker: a title, a map of selections and the currently chosen
 * value. Each value is read from dataFlow under its key and cast to MutableLiveData so the view
 * can bind and change it. hide emits a one-shot HIDE event so the view can dismiss itself.
 */
package com.dortano.haoban.function.mvvm.viewModel

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.dortano.haoban.base.BaseViewModel
import com.dortano.haoban.common.constant.key.KeyConst
import com.dortano.haoban.common.tools.livedata.SingleLiveEvent
import com.dortano.haoban.function.mvvm.model.SimpleSelectionModel

import java.util.HashMap

class SingleChoiceViewModel(application: Application, model: SimpleSelectionModel)
    : BaseViewModel<SimpleSelectionModel>(application, model) {

    enum class UIEvent {
        HIDE
    }

    var uiEvent = SingleLiveEvent<UIEvent>()

    var title = dataFlow.defaultSerializable<String>(KeyConst.KEY_TITLE) as MutableLiveData<String>
    var selectionList = dataFlow.defaultSerializable<HashMap<String, String>>(KeyConst.KEY_SELECTION_LIST)
            as MutableLiveData<HashMap<String, String>>
    var current = dataFlow.defaultSerializable<String>("current")
            as MutableLiveData<String>

    fun hide() {
        uiEvent.value = UIEvent.HIDE
    }

}
