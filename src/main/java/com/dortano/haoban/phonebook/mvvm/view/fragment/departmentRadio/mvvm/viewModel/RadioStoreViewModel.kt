/*
 * Holds the state for picking a store. It restores the staff-selection Settings from dataFlow,
 * builds a StoreDelegate over model and dataFlow, and lets views close the screen by observing the
 * FINISH value that finish() posts into uiEvent.
 */
package com.dortano.haoban.phonebook.mvvm.view.fragment.departmentRadio.mvvm.viewModel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.dortano.haoban.base.BaseViewModel
import com.dortano.haoban.common.constant.key.KeyConst
import com.dortano.haoban.common.tools.livedata.SingleLiveEvent
import com.dortano.haoban.phonebook.architecture.delegates.StoreDelegate
import com.dortano.haoban.phonebook.mvvm.model.architecture.ArchitectureModel
import com.dortano.haoban.phonebook.mvvm.view.fragment.staffSelection.settings.Settings

class RadioStoreViewModel(application: Application, model: ArchitectureModel) : BaseViewModel<ArchitectureModel>(application, model) {

    enum class UIEvent {
        FINISH
    }

    var settings: MutableLiveData<Settings> = dataFlow.saveAndTransferParcelable<Settings>(KeyConst.KEY_STAFF_SELECTION_SETTING)

    var uiEvent = SingleLiveEvent<UIEvent>()

    /**
     * StoreDelegate takes model before dataFlow, which is the reverse of the order used by the
     * Brand and Group delegates.
     */
    var delegate = StoreDelegate(this.model, dataFlow, this)

    fun finish() {
        uiEvent.value = UIEvent.FINISH
    }

}
