/*
 * Holds the state of a staff-selection screen. Settings, option and crumb request are read from
 * dataFlow under fixed keys. Each level the user opens is appended to an ArchitectureWrapper built
 * on the same dataFlow. One-shot UI events tell the view to finish or go back.
 */
package com.dortano.haoban.phonebook.mvvm.view.fragment.staffSelection.mvvm.viewModel

import android.annotation.SuppressLint
import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.dortano.haoban.base.BaseViewModel
import com.dortano.haoban.base.api.Option
import com.dortano.haoban.base.entitiy.CrumbRequest
import com.dortano.haoban.common.constant.key.KeyConst
import com.dortano.haoban.common.tools.livedata.SingleLiveEvent
import com.dortano.haoban.phonebook.architecture.ArchitectureWrapper
import com.dortano.haoban.phonebook.architecture.IArchitecture
import com.dortano.haoban.phonebook.mvvm.model.architecture.ArchitectureMainModel
import com.dortano.haoban.phonebook.mvvm.model.architecture.ArchitectureModel
import com.dortano.haoban.phonebook.mvvm.view.fragment.staffSelection.settings.Settings

class StaffSelectionContainerViewModel(
        application: Application,
        model: ArchitectureMainModel
) : BaseViewModel<ArchitectureMainModel>(application, model) {
    val am = ArchitectureModel(application)

    /**
     * Created from the same dataFlow that supplies the parcelable fields below. goToNext adds to
     * it one level per call.
     */
    var architectureWrapper = ArchitectureWrapper.create(dataFlow)

    private val current get() = architectureWrapper.current

    /** 员工列表 */
    var staffSelection = MutableLiveData<List<IArchitecture<*>>>()

    var settings: MutableLiveData<Settings> = dataFlow
            .saveAndTransferParcelable<Settings>(KeyConst.KEY_STAFF_SELECTION_SETTING)

    var option: MutableLiveData<Option> = dataFlow
            .saveAndTransferParcelable<Option>(KeyConst.KEY_STAFF_OPTION)
    var crumbRequest: MutableLiveData<CrumbRequest> = dataFlow.saveAndTransferParcelable<CrumbRequest>(KeyConst.KEY_CRUMB_REQUEST)

    /**
     * Carries navigation signals, FINISH or BACK_CLICK, for the view to act on.
     */
    var uiEvent = SingleLiveEvent<UIEvent>()

    fun init() {

    }

    fun finish() {
        // Set through value, so finish must be called on the main thread. backClick uses postValue
        // and can be called from any thread.
        uiEvent.value = UIEvent.FINISH
    }


    fun goToNext(architecture: IArchitecture<*>) {
        // Each call appends the chosen node to the wrapper, so the path grows by one level per
        // selection.
        architectureWrapper.append(architecture)
    }

    fun backClick() {
        uiEvent.postValue(UIEvent.BACK_CLICK)
    }

    enum class UIEvent {
        FINISH, BACK_CLICK
    }

    @SuppressLint("AutoDispose", "CheckResult", "RxLeakedSubscription")
    fun loadFirst() {
    }
}
