/*
 * Shows one FAQ entry whose id comes from faqId via dataFlow. There is no init block, so the view
 * must call init() to fill faq.
 */
package com.dortano.haoban.personalcenter.mvvm.viewmodel

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.dortano.haoban.base.BaseViewModel
import com.dortano.haoban.base.entitiy.Problem
import com.dortano.haoban.common.constant.key.KeyConst
import com.dortano.haoban.common.tools.livedata.SingleLiveEvent
import com.dortano.haoban.personalcenter.mvvm.model.ProblemModel
import com.uber.autodispose.AutoDispose

class ProblemDetailViewModel(application: Application, model: ProblemModel) :
    BaseViewModel<ProblemModel>(application, model) {

    var faqId: MutableLiveData<String> = dataFlow.saveAndTransferSerializable<String>(KeyConst.KEY_PROBLEM_ID)
    var faq = MutableLiveData<Problem>()

    var uiEvent = SingleLiveEvent<UIEvent>()

    enum class UIEvent {
        FINISH
    }

    fun finish() {
        uiEvent.value = UIEvent.FINISH
    }

    fun init() {
        // faqId.value is passed even if it is still null. On error faq stays unchanged and the
        // stack trace is printed.
        model.loadProblemDetail(faqId.value)
            .`as`(AutoDispose.autoDisposable(this))
            .subscribe({ faq.value = it }, { it.printStackTrace() })
    }
}
