/*
 * Holds the help screen's problem list and turns its button taps into one-shot UI events. The list
 * lives in the base class's data flow under the problems key and is filled by loadData, while
 * finish, more, manual and hotLine each put their matching enum value on uiEvent.
 */
package com.dortano.haoban.personalcenter.mvvm.viewmodel

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.dortano.haoban.base.BaseViewModel
import com.dortano.haoban.base.entitiy.Problem
import com.dortano.haoban.common.constant.key.KeyConst
import com.dortano.haoban.common.tools.livedata.SingleLiveEvent
import com.dortano.haoban.personalcenter.mvvm.model.HelpServiceModel
import com.uber.autodispose.AutoDispose

class HelpServiceViewModel(
    application: Application,
    model: HelpServiceModel
) : BaseViewModel<HelpServiceModel>(application, model) {

    var problems: MutableLiveData<ArrayList<Problem>> = dataFlow.defaultSerializable<ArrayList<Problem>>(KeyConst.KEY_PROBLEMS)

    var uiEvent = SingleLiveEvent<UIEvent>()

    /**
     * Fetches one page of problems from the model and posts a copy as a new ArrayList. The
     * subscription ends with this view model through AutoDispose. Errors are only printed, so
     * problems keeps its old value.
     */
    fun loadData() {
        model.loadSingleProblemsPage()
            .`as`(AutoDispose.autoDisposable(this))
            .subscribe({ problems.postValue(ArrayList(it)) }, { it.printStackTrace() })
    }

    fun finish() {
        uiEvent.value = UIEvent.FINISH
    }

    fun more() {
        uiEvent.value = UIEvent.MORE
    }

    fun manual() {
        uiEvent.value = UIEvent.MANUAL
    }

    fun hotLine() {
        uiEvent.value = UIEvent.HOT_LINE
    }

    enum class UIEvent {
        FINISH, MORE, MANUAL, HOT_LINE
    }

}
