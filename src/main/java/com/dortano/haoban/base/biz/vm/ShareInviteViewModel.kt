/*
 * Holds a scanned shared-code id and asks ScanApi to build a relation for it, with request status
 * shown through formStatusLiveData. A successful request emits FINISH, the same event finish()
 * sends. A failure only prints the error.
 */
package com.dortano.haoban.base.biz.vm

import android.annotation.SuppressLint

import com.dortano.haoban.base.biz.repository.ScanApi
import com.dortano.haoban.common.mvvm.status.form.FormStatusLiveData
import com.dortano.haoban.common.tools.livedata.SingleLiveEvent

class ShareInviteViewModel(val qrCodeId: String, val error: String) {
    val model = ScanApi.get()

    var uiEvent = SingleLiveEvent<UIEvent>()

    var formStatusLiveData = FormStatusLiveData()

    enum class UIEvent {
        FINISH
    }

    fun finish() {
        uiEvent.value = UIEvent.FINISH
    }

    @SuppressLint("CheckResult")
    fun buildRelation() {
        model.buildRelation(qrCodeId)
            .compose(formStatusLiveData.singleTransformer())
            .subscribe({
                uiEvent.value = UIEvent.FINISH
            }, {
                it.printStackTrace()
            })
    }
}
