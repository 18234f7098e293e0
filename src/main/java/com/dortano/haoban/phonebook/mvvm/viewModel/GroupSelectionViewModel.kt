/*
 * Drives a group-selection screen. On construction it publishes a one-item list holding
 * Architecture.createMain() through groupSelection. goToNext hands a chosen entry to
 * architectureWrapper, and backClick emits a FINISH event for the view.
 */
package com.dortano.haoban.phonebook.mvvm.viewModel

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.dortano.haoban.base.BaseViewModel
import com.dortano.haoban.common.tools.livedata.SingleLiveEvent
import com.dortano.haoban.phonebook.architecture.ArchitectureWrapper
import com.dortano.haoban.phonebook.architecture.IArchitecture
import com.dortano.haoban.phonebook.architecture.entity.Architecture
import com.dortano.haoban.phonebook.mvvm.model.groupSelection.GroupSelectionModel

class GroupSelectionViewModel(application: Application, model: GroupSelectionModel) : BaseViewModel<GroupSelectionModel>(application, model) {
    var architectureWrapper: ArchitectureWrapper = ArchitectureWrapper.create(dataFlow)
    var groupSelection: MutableLiveData<List<IArchitecture<*>>> = MutableLiveData()
    var uiEventSingleLiveEvent = SingleLiveEvent<UIEvent>()

    enum class UIEvent {
        FINISH
    }

    /**
     * Kotlin runs property initializers and init blocks in declaration order, so this block must
     * stay below groupSelection; otherwise initList would write to a field that is not yet set.
     */
    init {
        initList()
    }

    fun goToNext(architecture: IArchitecture<*>) {
        architectureWrapper.append(architecture)
    }

    private fun initList() {
        val list = arrayListOf<IArchitecture<*>>().apply {
            add(Architecture.createMain())
        }
        groupSelection.value = list
    }

    fun backClick() {
        uiEventSingleLiveEvent.value = UIEvent.FINISH
    }
}
