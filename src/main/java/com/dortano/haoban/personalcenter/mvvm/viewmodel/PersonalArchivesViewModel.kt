/*
 * Tracks whether an archives screen is in edit mode and sends its button presses to the view as
 * UIEvent values. editMode starts false, the first editOrSave only switches it on, each later call
 * emits SUBMIT, and finish emits FINISH.
 */
package com.dortano.haoban.personalcenter.mvvm.viewmodel

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.dortano.haoban.base.BaseViewModel
import com.dortano.haoban.common.tools.livedata.SingleLiveEvent
import com.dortano.haoban.personalcenter.mvvm.model.PersonalArchivesModel

class PersonalArchivesViewModel(application: Application, model: PersonalArchivesModel) : BaseViewModel<PersonalArchivesModel>(application, model) {

  val editMode = MutableLiveData<Boolean>().apply {
    value = false
  }

  enum class UIEvent {
    FINISH, SUBMIT
  }

  var uiEvent: SingleLiveEvent<UIEvent> = SingleLiveEvent()

  /**
   * Two presses are needed to submit: the first enters edit mode, the second emits SUBMIT.
   */
  fun editOrSave() {
    if (editMode.value == true) {
      submit()
    } else {
      editMode.value = true
    }
  }

  private fun submit() {
    uiEvent.value = UIEvent.SUBMIT
  }

  fun finish() {
    uiEvent.value = UIEvent.FINISH
  }

}
