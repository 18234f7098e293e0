/*
 * Serves the department management screen. It reads the enterprise and breadcrumb from dataFlow
 * under their keys. It turns the close, manage and help-manual taps into single-use UIEvents for
 * the view. Every handler sets the event through value, so it must be called on the main thread.
 */
package com.dortano.haoban.phonebook.mvvm.viewModel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.dortano.haoban.base.BaseViewModel
import com.dortano.haoban.base.entitiy.BreadCrumb
import com.dortano.haoban.base.entitiy.HBEnterprise
import com.dortano.haoban.common.constant.key.KeyConst
import com.dortano.haoban.common.tools.livedata.SingleLiveEvent
import com.dortano.haoban.phonebook.mvvm.model.DepartmentManagementModel

class DepartmentManagementViewModel(
    application: Application,
    model: DepartmentManagementModel
) : BaseViewModel<DepartmentManagementModel>(application, model) {

    // 输入
    // 企业信息
    var enterprise: MutableLiveData<HBEnterprise> = dataFlow.saveAndTransferParcelable(KeyConst.KEY_ENTERPRISE)

    // 输入
    // 面包屑内容
    var crumb: MutableLiveData<BreadCrumb> = dataFlow.saveAndTransferParcelable(KeyConst.KEY_BREAD_CRUMB)

    enum class UIEvent {
        FINISH, // 关闭
        DEPARTMENT_MANAGE, // 部门管理
        HELP_MANUAL // 帮助手册
    }

    var uiEvent = SingleLiveEvent<UIEvent>()

    fun finish() {
        uiEvent.value = UIEvent.FINISH
    }

    fun departmentManage() {
        uiEvent.value = UIEvent.DEPARTMENT_MANAGE
    }

    fun helpManual() {
        uiEvent.value = UIEvent.HELP_MANUAL
    }

    /**
     * Back sends the same FINISH event as finish, so the view treats both alike.
     */
    fun backClick(){
        uiEvent.value = UIEvent.FINISH
    }
}
