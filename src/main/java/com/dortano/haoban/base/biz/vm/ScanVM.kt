/*
 * Turns scanned text into screen events: qrCodeDispatcher parses it as a JSON QRCode and routes it
 * by its type string to the LiveData that the screen observes. Only web-login and shared codes
 * call ScanApi. All other types just post their data string. The tab-specific dispatchers take
 * plain codes that are not JSON: the desk-tab one wraps its code as a web-login QRCode and
 * re-enters qrCodeDispatcher, while the others post straight to a preview or error event.
 */
package com.dortano.haoban.base.biz.vm

import android.annotation.SuppressLint

import androidx.lifecycle.MutableLiveData

import com.dortano.haoban.base.biz.repository.ScanApi
import com.dortano.haoban.base.biz.ui.Priority
import com.dortano.haoban.base.entitiy.QRCode
import com.dortano.haoban.base.entitiy.shared.SharedEnterprise
import com.dortano.haoban.common.arms.modules.http.State
import com.dortano.haoban.common.arms.modules.http.bindState
import com.dortano.haoban.common.mvvm.status.form.FormStatusLiveData
import com.dortano.haoban.common.tools.livedata.SingleLiveEvent
import com.google.gson.Gson

/**
 * QRScanViewModel
 */
@SuppressLint("AutoDispose")
class ScanVM {
    val model = ScanApi.get()

    var formStatusLiveData = FormStatusLiveData()

    var qrCodeLogin = MutableLiveData<String>()
    var hasPermission = MutableLiveData<Boolean>()
    var sharedEnterprise = MutableLiveData<SharedEnterprise>()
    var recordUrl = MutableLiveData<String>()

    var dailyDetail = SingleLiveEvent<String>()
    var dailyPreview = SingleLiveEvent<String>()
    var taskPreview = SingleLiveEvent<String>()
    var noticePreview = SingleLiveEvent<String>()

    /**
     * 扫码结果不能被识别
     */
    var unknownResult = MutableLiveData<String>()

    /**
     * 扫码结果不能被当前环境处理
     */
    var errorResult = MutableLiveData<String>()

    /**
     * Driven by bindState during the web-login permission check, so it follows that request's
     * progress and outcome.
     */
    var loginState = MutableLiveData<State>()
    /**
     * Set only by a shared code whose enterprise lookup succeeded.
     */
    var qrCodeId = MutableLiveData<String>()

    var uiEvent = SingleLiveEvent<UIEvent>()

    fun qrCodeDispatcher(qrCodeText: String) {
        val qrCode: QRCode
        try {
            // Any parse failure, such as text that is not JSON, ends here and hands the raw text
            // to unknownResult.
            qrCode = Gson().fromJson(qrCodeText, QRCode::class.java)
        } catch (e: Exception) {
            unknownResult.postValue(qrCodeText)
            return
        }
        // The when has no else branch, so a parsed code with an unlisted or null type posts
        // nothing at all.
        when (qrCode.type) {
            "web-login" -> {
                val data = qrCode.data
                // Posted before the permission request, so observers have the login code whatever
                // the check returns; a failed check only prints its error.
                qrCodeLogin.postValue(data)
                model.checkPermission(data)
                    .bindState(loginState)
                    .subscribe({
                        hasPermission.postValue(it)
                    }, {
                        it.printStackTrace()
                    })
            }
            "shared" -> {
                val data = qrCode.data
                model.findEnterpriseByQRCode(data)
                    .compose(formStatusLiveData.singleTransformer())
                    .subscribe({
                        // setValue updates immediately, while postValue delivers later, so the id
                        // is already readable when sharedEnterprise observers run.
                        qrCodeId.value = data
                        sharedEnterprise.postValue(it)
                    }, {
                        it.printStackTrace()
                    })
            }
            "task" -> {
                taskPreview.postValue(qrCode.data)
            }
            "announcement" -> {
                noticePreview.postValue(qrCode.data)
            }
            "daily-detail" -> {
                val data = qrCode.data
                dailyDetail.postValue(data)
            }
            "daily-preview" -> {
                val data = qrCode.data
                dailyPreview.postValue(data)
            }
            "record" -> {
                recordUrl.postValue(qrCode.data)
            }
        }
    }

    /**
     * A plain code scanned on a desk tab logs that desk's computer in, as a web-login code does.
     */
    fun quickScanDispatcher(code: String, priority: Priority) {
        // The round trip through JSON makes the plain code land in the web-login branch above.
        qrCodeDispatcher(Gson().toJson(QRCode().apply {
            type = "web-login"
            data = code
        }))
    }

    /** A plain code scanned on the task tab is a task id. */
    fun taskDispatcher(code: String) {
        taskPreview.postValue(code)
    }

    /** The attendance tab takes no plain codes: the code is reported back as an error. */
    fun attendanceDispatcher(code: String) {
        errorResult.postValue(code)
    }

    /** A plain code scanned on the notice tab is an announcement id. */
    fun noticeDispatcher(code: String) {
        noticePreview.postValue(code)
    }

    fun finish() {
        uiEvent.value = UIEvent.FINISH
    }

    enum class UIEvent {
        FINISH
    }
}
