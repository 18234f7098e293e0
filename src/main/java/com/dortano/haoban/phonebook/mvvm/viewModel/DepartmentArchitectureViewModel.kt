/*
 * Holds two output LiveData for the department architecture screen. One holds departments grouped
 * as GroupVO, and the other holds a list of HBGroup. Nothing here fills them, so they stay empty
 * until something else sets them.
 */
package com.dortano.haoban.phonebook.mvvm.viewModel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.dortano.haoban.base.BaseViewModel
import com.dortano.haoban.base.entitiy.HBDepartment
import com.dortano.haoban.base.entitiy.HBGroup
import com.dortano.haoban.base.entitiy.vo.GroupVO
import com.dortano.haoban.phonebook.mvvm.model.architecture.DepartmentArchitectureModel

class DepartmentArchitectureViewModel(
    application: Application,
    model: DepartmentArchitectureModel
) : BaseViewModel<DepartmentArchitectureModel>(application, model) {

    // 输出
    var listDepartmentLiveData =
        MutableLiveData<List<GroupVO<HBDepartment>>>()

    var listBrandLiveData =
        MutableLiveData<List<HBGroup>>()


}
