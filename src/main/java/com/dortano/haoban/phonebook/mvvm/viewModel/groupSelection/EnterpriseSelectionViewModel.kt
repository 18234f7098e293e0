/*
 * Exposes two LiveData lists of architecture nodes, departmentList and groupList, to a selection
 * screen. init runs loadDepartmentList and then loadBrandList, in that order.
 */
package com.dortano.haoban.phonebook.mvvm.viewModel.groupSelection

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.dortano.haoban.base.BaseViewModel
import com.dortano.haoban.phonebook.architecture.IArchitecture
import com.dortano.haoban.phonebook.mvvm.model.groupSelection.EnterpriseSelectionModel

class EnterpriseSelectionViewModel(application: Application, model: EnterpriseSelectionModel) : BaseViewModel<EnterpriseSelectionModel>(application, model) {

    fun init() {
        loadDepartmentList()
        loadBrandList()
    }

    private fun loadDepartmentList() {

    }

    private fun loadBrandList() {

    }


    /**
     * Starts with no value, and observers receive nothing until something sets it.
     */
    var departmentList : MutableLiveData<List<IArchitecture<*>>> = MutableLiveData()
    var groupList : MutableLiveData<List<IArchitecture<*>>> = MutableLiveData()


}
