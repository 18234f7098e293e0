/*
 * Backs the group management screen. It restores the enterprise and the bread crumb passed through
 * dataFlow and keeps the logged-in staff member. Each click becomes a UIEvent on a SingleLiveEvent
 * for the view to handle.
 */
package com.dortano.haoban.phonebook.mvvm.viewModel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.dortano.haoban.base.BaseViewModel
import com.dortano.haoban.base.api.LoginInformation
import com.dortano.haoban.base.entitiy.BreadCrumb
import com.dortano.haoban.base.entitiy.HBEnterprise
import com.dortano.haoban.base.entitiy.HBStaff
import com.dortano.haoban.common.constant.key.KeyConst
import com.dortano.haoban.common.tools.livedata.SingleLiveEvent
import com.dortano.haoban.phonebook.mvvm.model.GroupManagementModel

class GroupManagementViewModel(
    application: Application,
    model: GroupManagementModel
) : BaseViewModel<GroupManagementModel>(application, model) {

    var enterprise: MutableLiveData<HBEnterprise> = dataFlow.saveAndTransferParcelable(KeyConst.KEY_ENTERPRISE)
    var crumb: MutableLiveData<BreadCrumb> = dataFlow.saveAndTransferParcelable(KeyConst.KEY_BREAD_CRUMB)
    /**
     * Read from LoginInformation once, when the view model is created, so later login changes are
     * not picked up here.
     */
    var staff: HBStaff? = LoginInformation.user

    enum class UIEvent {
        FINISH,
        GROUP_MANAGE,
        HELP_MANUAL
    }
    var uiEvent: SingleLiveEvent<UIEvent> = SingleLiveEvent()

    fun finish() {
        uiEvent.value = UIEvent.FINISH
    }

    fun groupManage() {
        uiEvent.value = UIEvent.GROUP_MANAGE
    }

    fun helpManual() {
        uiEvent.value = UIEvent.HELP_MANUAL
    }

    /**
     * Posts the same FINISH event as finish(), so the back click and the finish action close the
     * screen the same way.
     */
    fun backClick() {
        uiEvent.value = UIEvent.FINISH
    }
}
