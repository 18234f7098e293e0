/*
 * Holds the state for picking a group. It restores the staff-selection Settings from dataFlow,
 * passes dataFlow and model to a GroupDelegate, and signals closing through a single-fire FINISH
 * event.
 */
package com.dortano.haoban.phonebook.mvvm.view.fragment.departmentRadio.mvvm.viewModel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.dortano.haoban.base.BaseViewModel
import com.dortano.haoban.common.constant.key.KeyConst
import com.dortano.haoban.common.tools.livedata.SingleLiveEvent
import com.dortano.haoban.phonebook.architecture.delegates.GroupDelegate
import com.dortano.haoban.phonebook.mvvm.model.architecture.ArchitectureModel
import com.dortano.haoban.phonebook.mvvm.view.fragment.staffSelection.settings.Settings

class RadioGroupViewModel(application: Application,
                          model: ArchitectureModel): BaseViewModel<ArchitectureModel>(application, model) {

    enum class UIEvent {
        FINISH
    }

    /**
     * Obtained from dataFlow through saveAndTransferParcelable under KEY_STAFF_SELECTION_SETTING
     * and exposed as MutableLiveData, so views observe updates instead of reading a snapshot.
     */
    var settings: MutableLiveData<Settings> = dataFlow.saveAndTransferParcelable<Settings>(KeyConst.KEY_STAFF_SELECTION_SETTING)

    /**
     * Property initialisers run after the superclass constructor, so dataFlow and model from
     * BaseViewModel already exist here.
     */
    var delegate = GroupDelegate(dataFlow, this.model, this)

    var uiEvent = SingleLiveEvent<UIEvent>()

    fun finish() {
        uiEvent.value = UIEvent.FINISH
    }

}
