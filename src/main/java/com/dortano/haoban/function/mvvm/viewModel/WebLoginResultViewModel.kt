/*
 * Drives the screen that confirms a web login from a scanned QR code. qrCode and hasPermission
 * come from dataFlow. webLogin sends the code through the model while formStatusLiveData tracks
 * the request, and on success a FINISH event closes the screen.
 */
package com.dortano.haoban.function.mvvm.viewModel

import android.app.Application

import androidx.lifecycle.LiveData

import com.dortano.haoban.base.BaseViewModel
import com.dortano.haoban.common.constant.key.KeyConst
import com.dortano.haoban.common.mvvm.status.form.FormStatusLiveData
import com.dortano.haoban.common.tools.livedata.SingleLiveEvent
import com.dortano.haoban.function.mvvm.model.ScanModel
import com.uber.autodispose.AutoDispose

class WebLoginResultViewModel(application: Application, model: ScanModel) : BaseViewModel<ScanModel>(application, model) {
    enum class UIEvent {
        FINISH
    }

    var uiEvent = SingleLiveEvent<UIEvent>()

    var qrCode = dataFlow.saveAndTransferSerializable<String>(KeyConst.KEY_QRCODE) as LiveData<String>
    var hasPermission = dataFlow.saveAndTransferSerializable<Boolean>(KeyConst.KEY_HAS_PERMISSION) as LiveData<Boolean>
    var formStatusLiveData = FormStatusLiveData()

    fun finish() {
        uiEvent.value = UIEvent.FINISH
    }

    fun webLogin() {
        // qrCode.value can be null if nothing was stored under its key; on error the stack trace
        // is printed and the screen stays open.
        model.webLogin(qrCode.value)
            .compose(formStatusLiveData.completableTransformer())
            .`as`(AutoDispose.autoDisposable<Any>(this))
            .subscribe({
                uiEvent.value = UIEvent.FINISH
            }, {
                it.printStackTrace()
            })

    }

    /**
     * Closes the screen the same way as finish, without sending any request.
     */
    fun sureAboutDiableLogin() {
        uiEvent.value = UIEvent.FINISH
    }

}
