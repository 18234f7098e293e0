/*
 * Holds the state for picking a brand. It passes the inherited dataFlow and model to a
 * BrandDelegate, and finish() signals closing by posting FINISH into the single-fire uiEvent for
 * whichever view observes it.
 */
package com.dortano.haoban.phonebook.mvvm.view.fragment.departmentRadio.mvvm.viewModel

import android.app.Application
import com.dortano.haoban.base.BaseViewModel
import com.dortano.haoban.common.tools.livedata.SingleLiveEvent
import com.dortano.haoban.phonebook.architecture.delegates.BrandDelegate
import com.dortano.haoban.phonebook.mvvm.model.architecture.ArchitectureModel

class RadioBrandViewModel(application: Application,
                          model: ArchitectureModel) : BaseViewModel<ArchitectureModel>(application, model) {

    enum class UIEvent {
        FINISH
    }

    var delegate = BrandDelegate(dataFlow, this.model, this)

    var uiEvent = SingleLiveEvent<UIEvent>()

    fun finish() {
        uiEvent.value = UIEvent.FINISH
    }

}
