/*
 * Backs a personal center screen by loading the current staff record into user and exposing
 * enterprise from LoginInformation. user stays empty until initUser is called. Each goto method
 * and showQRCode only posts a UIEvent constant through uiEvent, and whoever observes it acts on
 * the request.
 */
package com.dortano.haoban.personalcenter.mvvm.viewmodel

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.dortano.haoban.base.BaseViewModel
import com.dortano.haoban.base.api.LoginInformation
import com.dortano.haoban.base.entitiy.HBEnterprise
import com.dortano.haoban.common.extension.updateValue
import com.dortano.haoban.common.extension.ifNullOrEmpty
import com.dortano.haoban.common.tools.livedata.SingleLiveEvent
import com.dortano.haoban.personalcenter.mvvm.model.PersonalCenterModel
import com.dortano.haoban.personalcenter.mvvm.model.StaffInfo
import com.uber.autodispose.autoDisposable

class PersonalCenterViewModel(application: Application, model: PersonalCenterModel) : BaseViewModel<PersonalCenterModel>(application, model) {

  /**
   * Values are sent with postValue, so the trigger methods can be called from any thread, and the
   * value reaches observers later on the main thread.
   */
  var uiEvent: SingleLiveEvent<UIEvent> = SingleLiveEvent()

  enum class UIEvent {
    SHOW_QRCODE, PERSONAL_MESSAGE, ARCHIVES_CENTER, MY_WALLET, MY_COLLECTION, HELP_SERVICE, SETTING_CENTER, LOCAL_APPENDIX
  }

  var user = MutableLiveData<StaffInfo>()

  /**
   * This is the same LiveData object as LoginInformation.enterpriseLiveData, so any update made
   * there shows up here too.
   */
  var enterprise: LiveData<HBEnterprise> = LoginInformation.enterpriseLiveData

  /**
   * The subscription is bound to this ViewModel with autoDisposable, so it ends with the
   * ViewModel's scope.
   */
  fun initUser() {
    model.userInfo()
        .autoDisposable(this)
        .subscribe({
          // Before publishing, nickName is passed through ifNullOrEmpty with "--" as the fallback,
          // and a null item skips this step.
          it?.let {
            it.nickName = it.nickName.ifNullOrEmpty("--")
          }
          user.updateValue(it)
        }, {
          // On error the stack trace is only printed, and user keeps whatever value it already
          // had.
          it.printStackTrace()
        })
  }

  fun showQRCode() {
    uiEvent.postValue(UIEvent.SHOW_QRCODE)
  }

  fun gotoPersonalMessage() {
    uiEvent.postValue(UIEvent.PERSONAL_MESSAGE)
  }

  fun gotoArchivesCenter() {
    uiEvent.postValue(UIEvent.ARCHIVES_CENTER)
  }

  fun gotoMyWallet() {
    uiEvent.postValue(UIEvent.MY_WALLET)
  }

  fun gotoMyCollection() {
    uiEvent.postValue(UIEvent.MY_COLLECTION)
  }

  fun gotoHelpService() {
    uiEvent.postValue(UIEvent.HELP_SERVICE)
  }

  fun gotoSettingCenter() {
    uiEvent.postValue(UIEvent.SETTING_CENTER)
  }

  fun gotoLocalAppendix() {
    uiEvent.postValue(UIEvent.LOCAL_APPENDIX)
  }

}
