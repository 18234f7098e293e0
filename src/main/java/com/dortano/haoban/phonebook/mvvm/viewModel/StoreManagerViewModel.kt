/*
 * Drives the store manager screen. Each click method sets one UIEvent on uiEventLiveData for the
 * view to act on: backClick maps to FINISH, and each other method maps to the event of its own
 * name. The enterprise and bread crumb come from dataFlow under their keys, and staff holds the
 * logged-in user.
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
import com.dortano.haoban.phonebook.mvvm.model.StoreManagerModel

class StoreManagerViewModel(application: Application,model: StoreManagerModel):BaseViewModel<StoreManagerModel>(application,model) {
    var enterprise: MutableLiveData<HBEnterprise> = dataFlow.saveAndTransferParcelable(KeyConst.KEY_ENTERPRISE)
    var crumb: MutableLiveData<BreadCrumb> = dataFlow.saveAndTransferParcelable(KeyConst.KEY_BREAD_CRUMB)
        /**
         * Read once when the view model is created, so a later change to LoginInformation.user is
         * not reflected here.
         */
        var staff: HBStaff? = LoginInformation.user
    var uiEventLiveData=  SingleLiveEvent<UIEvent>()

    enum class UIEvent {
        FINISH, STORE_MESSAGE,HELP_MANUAL,STAFF_ACTIVATION,STORE_MANAGE
    }

    fun storeManage(){
        uiEventLiveData.value= UIEvent.STORE_MANAGE
    }

    fun storeMessage(){
        uiEventLiveData.value= UIEvent.STORE_MESSAGE
    }

    fun helpManual(){
        uiEventLiveData.value= UIEvent.HELP_MANUAL
    }

    fun backClick(){
        uiEventLiveData.value= UIEvent.FINISH
    }

    fun staffActivation(){
        uiEventLiveData.value= UIEvent.STAFF_ACTIVATION
    }
}
