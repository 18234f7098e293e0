/*
 * Holds a title, a list of choices and the chosen entries, each bound through dataFlow by a
 * KeyConst key, and posts HIDE or OK events for the screen.
 */
package com.dortano.haoban.function.mvvm.viewModel

import android.app.Application
import com.dortano.haoban.base.BaseViewModel
import com.dortano.haoban.common.constant.key.KeyConst
import com.dortano.haoban.common.tools.livedata.SingleLiveEvent
import com.dortano.haoban.function.mvvm.model.MultiSelectionModel
import java.util.ArrayList

class MultiSelectionViewModel(application: Application, model: MultiSelectionModel
) : BaseViewModel<MultiSelectionModel>(application, model) {

    var title = dataFlow.defaultSerializable<String>(KeyConst.KEY_TITLE)
    var selections = dataFlow.defaultSerializable<ArrayList<String>>(KeyConst.KEY_SELECTION_LIST)
    var selected = dataFlow.defaultSerializable<ArrayList<String>>(KeyConst.KEY_SELECTION_SELECTED)
    var uiEvent = SingleLiveEvent<UIEvent>()

    init {
        selections.value = ArrayList()
        selected.value = ArrayList()
    }

    fun hide() { uiEvent.postValue(UIEvent.HIDE) }

    /**
     * Clears the chosen list in place, then assigns that same instance back so the setter of
     * selected runs again; if value is null, clear is skipped and null is assigned.
     */
    fun reset() {
        selected.value.apply {
            this?.clear()
        }.let {
            selected.value = it
        }
    }

    fun ok() { uiEvent.postValue(UIEvent.OK) }

    enum class UIEvent { HIDE, OK }
}
