/*
 * Loads one level of departments for a radio picker. loadDepartment asks the model with the
 * enterprise and department id from dataFlow and keeps the second part of the result. It then
 * wraps each department in a GroupVO and posts the list. The subscription is tied to this
 * ViewModel through AutoDispose.
 */
package com.dortano.haoban.phonebook.mvvm.viewModel.departmentRadio

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.dortano.haoban.base.BaseViewModel
import com.dortano.haoban.base.entitiy.HBDepartment
import com.dortano.haoban.base.entitiy.HBEnterprise
import com.dortano.haoban.base.entitiy.vo.GroupVO
import com.dortano.haoban.common.constant.key.KeyConst
import com.dortano.haoban.phonebook.mvvm.model.architecture.ArchitectureModel
import com.dortano.haoban.phonebook.mvvm.view.fragment.staffSelection.settings.Settings
import com.uber.autodispose.AutoDispose

import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable

class DepartmentRadioDepartmentViewModel(
    application: Application,
    model: ArchitectureModel
) : BaseViewModel<ArchitectureModel>(application, model) {
    var settings = dataFlow.saveAndTransferParcelable<Settings>(KeyConst.KEY_STAFF_SELECTION_SETTING) as MutableLiveData<Settings>
    var departmentList = MutableLiveData<List<GroupVO<HBDepartment>>>()
    var enterprise = dataFlow.saveAndTransferParcelable<HBEnterprise>(KeyConst.KEY_ENTERPRISE) as MutableLiveData<HBEnterprise>
    var departmentId = dataFlow.saveAndTransferSerializable<String>(KeyConst.KEY_DEPARTMENT_ID) as LiveData<String>

    fun loadDepartment() {
        // Either id may be null when dataFlow holds no value; it is passed through unchanged.
        model.loadDepartments(enterprise.value?.enterpriseId, departmentId.value)
            .map {
                // The model's result is a pair, and only its second element, the department list,
                // is used here.
                it.second
            }
            .map { departments: List<HBDepartment> ->
                departments.map { department ->
                    GroupVO.from(department)
                }
            }
            .`as`(AutoDispose.autoDisposable(this))
            .subscribe(object : SingleObserver<List<GroupVO<HBDepartment>>> {
                override fun onSuccess(data: List<GroupVO<HBDepartment>>) {
                    departmentList.postValue(data)
                }

                // Failures are only printed, so departmentList keeps its previous value and
                // observers get no signal.
                override fun onError(e: Throwable) {
                    e.printStackTrace()
                }

                override fun onSubscribe(d: Disposable) {
                }
            })
    }
}
