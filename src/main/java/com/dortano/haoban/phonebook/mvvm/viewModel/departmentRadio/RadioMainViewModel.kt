/*
 * Exposes, for observers, a list of GroupVO groups, each grouping HBEnterprise items.
 */
package com.dortano.haoban.phonebook.mvvm.viewModel.departmentRadio

import android.app.Application

import com.dortano.haoban.base.BaseViewModel
import com.dortano.haoban.base.entitiy.HBEnterprise
import com.dortano.haoban.base.entitiy.vo.GroupVO
import com.dortano.haoban.common.tools.livedata.SingleLiveEvent
import com.dortano.haoban.phonebook.mvvm.model.departmentRadio.DepartmentRadioMainModel

class RadioMainViewModel(application: Application, model: DepartmentRadioMainModel) : BaseViewModel<DepartmentRadioMainModel>(application, model) {
    /**
     * Declared var, so the event object itself can be replaced, and observers registered on the
     * old instance would then receive no further values.
     */
    var enterpriseList = SingleLiveEvent<List<GroupVO<HBEnterprise>>>()

    fun init() {

    }

}
