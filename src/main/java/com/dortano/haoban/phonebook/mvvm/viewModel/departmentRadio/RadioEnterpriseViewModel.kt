/*
 * Holds the enterprise bound from the data flow under KeyConst.KEY_ENTERPRISE. It also holds an
 * EnterpriseDelegate built from the same data flow and model, with this view model as the
 * delegate's third argument.
 */
package com.dortano.haoban.phonebook.mvvm.viewModel.departmentRadio

import android.app.Application

import androidx.lifecycle.LiveData

import com.dortano.haoban.base.BaseViewModel
import com.dortano.haoban.base.entitiy.HBEnterprise
import com.dortano.haoban.common.constant.key.KeyConst
import com.dortano.haoban.phonebook.architecture.delegates.EnterpriseDelegate
import com.dortano.haoban.phonebook.mvvm.model.architecture.ArchitectureModel

class RadioEnterpriseViewModel(application: Application, model: ArchitectureModel) : BaseViewModel<ArchitectureModel>(application, model) {

    /**
     * Callers observe this as LiveData, and its value is whatever dataFlow holds for the key.
     * Because it is a var, reassigning it leaves earlier observers on the old instance.
     */
    var enterprise: LiveData<HBEnterprise> = dataFlow.saveAndTransferParcelable<HBEnterprise>(KeyConst.KEY_ENTERPRISE)

    /**
     * Built once during construction and passed this, so the delegate is given a view model whose
     * other fields may still be initializing.
     */
    val enterpriseDelegate: EnterpriseDelegate = EnterpriseDelegate(dataFlow, model, this)

    fun init() {

    }

}
