/*
 * Loads whether relationship requests need agreement when the ViewModel is built, and exposes the
 * result in needAgree. Changes are written back through setNeedAgree.
 */
package com.dortano.haoban.personalcenter.mvvm.viewmodel

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.dortano.haoban.base.BaseViewModel
import com.dortano.haoban.common.constant.key.KeyConst
import com.dortano.haoban.common.tools.livedata.SingleLiveEvent
import com.dortano.haoban.personalcenter.mvvm.model.PrivacySettingModel
import com.uber.autodispose.AutoDispose

class PrivacySettingViewModel(application: Application, model: PrivacySettingModel) :
    BaseViewModel<PrivacySettingModel>(application, model) {

    var needAgree: MutableLiveData<Boolean> = dataFlow.defaultSerializable<Boolean>(KeyConst.KEY_RELATIONSHIP_NEED_AGREE)

    var uiEvent = SingleLiveEvent<UIEvent>()

    enum class UIEvent {
        FINISH
    }

    init {
        initValue()
    }

    fun initValue() {
        // Copies the result's validate flag into needAgree. On error the stack trace is printed
        // and needAgree keeps its dataFlow value.
        model.getNeedAgee()
            .`as`(AutoDispose.autoDisposable(this))
            .subscribe({ needAgree.value = it.validate }, { it.printStackTrace() })
    }

    fun finish() {
        uiEvent.value = UIEvent.FINISH
    }

    fun setNeedAgree(need: Boolean) {
        // needAgree is not updated here, so it keeps whatever was last loaded or set by the view.
        model.setNeedAgree(need)
            .`as`(AutoDispose.autoDisposable<Any>(this))
            .subscribe({}, { it.printStackTrace() })
    }
}
