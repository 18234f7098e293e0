/*
 * Turns the account-security screen's button actions into one-shot UI events: each method sets a
 * UIEvent on a SingleLiveEvent, and the observing screen does the matching navigation.
 */
package com.dortano.haoban.personalcenter.mvvm.viewmodel

import android.app.Application

import com.dortano.haoban.base.BaseViewModel
import com.dortano.haoban.common.tools.livedata.SingleLiveEvent
import com.dortano.haoban.personalcenter.mvvm.model.AccountSecurityModel

class AccountSecurityViewModel(application: Application, model: AccountSecurityModel) : BaseViewModel<AccountSecurityModel>(application, model) {
    var uiEvent = SingleLiveEvent<UIEvent>()
    fun finish() {
        uiEvent.value = UIEvent.FINISH
    }

    /**
     * 更换手机号码
     */
    fun changePhone() {
        uiEvent.value = UIEvent.CHANGE_PHONE
    }

    /**
     * 修改密码
     */
    fun changePassword() {
        uiEvent.value = UIEvent.CHANGE_PASSWORD
    }

    /**
     * Each constant matches one of the three action methods above.
     */
    enum class UIEvent {
        FINISH,
        CHANGE_PHONE,
        CHANGE_PASSWORD
    }
}
