/*
 * Loads and saves the current staff profile and sends edit requests to the view. init fetches the
 * profile into staff and copies its headPic into mRemoteImageLiveData. save sends the given
 * StaffInfo's fields to the model and reports progress through mStateLiveData via bindState. It
 * runs the caller's task only after the save completes. The edit methods set uiEvent with
 * setValue, so they must run on the main thread.
 */
package com.dortano.haoban.personalcenter.mvvm.viewmodel

import android.annotation.SuppressLint
import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.dortano.haoban.base.BaseViewModel
import com.dortano.haoban.common.arms.modules.http.State
import com.dortano.haoban.common.arms.modules.http.bindState
import com.dortano.haoban.common.tools.livedata.SingleLiveEvent
import com.dortano.haoban.personalcenter.mvvm.model.PersonalInformationModel
import com.dortano.haoban.personalcenter.mvvm.model.StaffInfo
import com.uber.autodispose.autoDisposable

import io.reactivex.Completable

@SuppressLint("CheckResult,AutoDispose")
class PersonalInformationViewModel(application: Application, model: PersonalInformationModel) : BaseViewModel<PersonalInformationModel>(application, model) {

  val mStateLiveData: MutableLiveData<State> = MutableLiveData()

  enum class UIEvent {
    FINISH, EDIT_IMAGE, EDIT_NICK_NAME, EDIT_BIRTHDAY, EDIT_WECHAT, EDIT_QQ
  }

  var uiEvent: SingleLiveEvent<UIEvent> = SingleLiveEvent()

  val mLocalImageLiveData = MutableLiveData<String>()
  /**
   * This is filled only by init, from the fetched headPic.
   */
  val mRemoteImageLiveData = MutableLiveData<String>()

  val staff = MutableLiveData<StaffInfo>()

  fun init() {
    model.getStaffInformation()
        .autoDisposable(this)
        .subscribe({
          staff.value = it
          mRemoteImageLiveData.value = it.headPic
        }, {
          it.printStackTrace()
        })
  }

  /**
   * The task gets the same staff object that was passed in, not a reloaded one. On error the trace
   * is printed and the task is never called.
   */
  fun save(staff: StaffInfo?, task: (StaffInfo?) -> Unit) {
    saveInternal(staff)
        .bindState(mStateLiveData)
        .autoDisposable(this)
        .subscribe({
          task(staff)
        }, {
          it.printStackTrace()
        })
  }

  /**
   * If staff is null, all six fields are passed to the model as null.
   */
  private fun saveInternal(staff: StaffInfo?): Completable {
    return model.saveStaffInformation(
        staff?.headPic,
        staff?.nickName,
        staff?.birthday,
        staff?.wechatNumber,
        staff?.qqNumber,
        staff?.sex
    )
  }

  fun saveImage(path: String) {

  }

  fun finish() {
    uiEvent.value = UIEvent.FINISH
  }

  fun editImage() {
    uiEvent.value = UIEvent.EDIT_IMAGE
  }

  fun editNickName() {
    uiEvent.value = UIEvent.EDIT_NICK_NAME
  }

  fun editBirthday() {
    uiEvent.value = UIEvent.EDIT_BIRTHDAY
  }

  fun editWeChat() {
    uiEvent.value = UIEvent.EDIT_WECHAT
  }

  fun editQQ() {
    uiEvent.value = UIEvent.EDIT_QQ
  }

}
