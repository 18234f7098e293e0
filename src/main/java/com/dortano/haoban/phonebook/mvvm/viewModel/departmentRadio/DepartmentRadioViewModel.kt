/*
 * Drives a department radio selection. goToNext pushes a tapped node onto architectureWrapper,
 * which is built from dataFlow. setResult emits the chosen department through departmentResult,
 * and backClick emits a FINISH event for the view.
 */
package com.dortano.haoban.phonebook.mvvm.viewModel.departmentRadio

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.dortano.haoban.base.BaseViewModel
import com.dortano.haoban.base.entitiy.CrumbRequest
import com.dortano.haoban.base.entitiy.HBDepartment
import com.dortano.haoban.base.entitiy.HBEnterprise
import com.dortano.haoban.common.constant.key.KeyConst
import com.dortano.haoban.common.tools.livedata.SingleLiveEvent
import com.dortano.haoban.phonebook.architecture.ArchitectureWrapper
import com.dortano.haoban.phonebook.architecture.IArchitecture
import com.dortano.haoban.phonebook.architecture.entity.DepartmentArchitecture
import com.dortano.haoban.phonebook.mvvm.model.architecture.ArchitectureMainModel

class DepartmentRadioViewModel(application: Application, model: ArchitectureMainModel) :
    BaseViewModel<ArchitectureMainModel>(application, model) {
    var architectureWrapper = ArchitectureWrapper.create(dataFlow)
    var enterprise = dataFlow.saveAndTransferParcelable<HBEnterprise>(KeyConst.KEY_ENTERPRISE) as MutableLiveData<HBEnterprise>
    var crumbRequest = dataFlow.saveAndTransferParcelable<CrumbRequest>(KeyConst.KEY_CRUMB_REQUEST) as MutableLiveData<CrumbRequest>

    /**
     * Carries the chosen department to the view; it is set only by setResult.
     */
    var departmentResult = SingleLiveEvent<HBDepartment>()

    enum class UIEvent {
        FINISH
    }

    /**
     * Channel for one-off UI actions, and FINISH is its only value.
     */
    var uiEvent = SingleLiveEvent<UIEvent>()

    fun backClick() {
        uiEvent.value = UIEvent.FINISH
    }

    fun goToNext(architecture: IArchitecture<*>) {
        architectureWrapper.append(architecture)
    }

    /**
     * Only a DepartmentArchitecture is accepted. Any other IArchitecture throws
     * IllegalArgumentException on the calling thread instead of emitting.
     */
    fun setResult(data: IArchitecture<*>) {
        when (data) {
            is DepartmentArchitecture -> {
                departmentResult.value = data.department
            }
            else -> throw IllegalArgumentException("只有部门点击应该触发setResult")
        }
    }

    fun loadFirst() {
    }
}
