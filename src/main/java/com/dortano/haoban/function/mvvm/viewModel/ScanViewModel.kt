/*
 * Parses scanned text as a JSON QRCode and routes its data string by type to one LiveData per
 * destination. Only "web-login" and "shared" call the model: one checks permission, the other
 * loads a shared enterprise. Both subscriptions end with this view model. Other known types only
 * post the data string. A type matching no branch posts nothing at all, so no observer hears of
 * it.
 */
package com.dortano.haoban.function.mvvm.viewModel

import android.annotation.SuppressLint
import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.dortano.haoban.base.BaseViewModel
import com.dortano.haoban.base.entitiy.QRCode
import com.dortano.haoban.base.entitiy.shared.SharedEnterprise
import com.dortano.haoban.common.arms.modules.http.State
import com.dortano.haoban.common.arms.modules.http.bindState
import com.dortano.haoban.common.mvvm.status.form.FormStatusLiveData
import com.dortano.haoban.common.tools.livedata.SingleLiveEvent
import com.dortano.haoban.function.mvvm.model.ScanModel
import com.google.gson.Gson
import com.uber.autodispose.AutoDispose

/**
 * This class-wide suppression silences the AutoDispose lint check.
 */
@SuppressLint("AutoDispose")
class ScanViewModel(application: Application, model: ScanModel
) : BaseViewModel<ScanModel>(application, model) {

    var formStatusLiveData = FormStatusLiveData()

    /**
     * Receives the web-login data string before the permission request starts, so it is set even
     * if that request fails.
     */
    var qrCodeLogin = MutableLiveData<String>()
    var hasPermission = MutableLiveData<Boolean>()
    var sharedEnterprise = MutableLiveData<SharedEnterprise>()
    var recordUrl = MutableLiveData<String>()
    var dailyDetail = SingleLiveEvent<String>()
    var dailyPreview = SingleLiveEvent<String>()
    var taskPreview = SingleLiveEvent<String>()
    var noticePreview = SingleLiveEvent<String>()
    var unknownResult = MutableLiveData<String>()
    var errorResult = MutableLiveData<String>()
    var loginState = MutableLiveData<State>()

    /**
     * Set only after a shared enterprise loads successfully, holding the data string that produced
     * it.
     */
    var qrCodeId = MutableLiveData<String>()

    var uiEvent = SingleLiveEvent<ScanViewModel.UIEvent>()

    // Text that isn't a JSON QR code is reported as unknown; otherwise it is routed by its type
    fun qrCodeDispatcher(qrCodeText: String) {
        val qrCode: QRCode
        try {
            // For example, {"type":"record","data":"x"} parses and posts "x" to recordUrl, while
            // text that Gson cannot read as an object throws and is reported as unknown.
            qrCode = Gson().fromJson(qrCodeText, QRCode::class.java)
        } catch (e: Exception) {
            unknownResult.postValue(qrCodeText)
            return
        }

        when (qrCode.type) {
            "web-login" -> {
                qrCode.data.apply {
                    qrCodeLogin.postValue(this)
                    // Inside apply, this is the data string, so the view model must be named
                    // explicitly as the AutoDispose scope; each emitted Boolean goes to
                    // hasPermission, and request state is bound to loginState.
                    model.checkPermission(this).bindState(loginState)
                            .`as`(AutoDispose.autoDisposable(this@ScanViewModel)).subscribe({
                        hasPermission.postValue(it)
                    }, { it.printStackTrace() })
                }
            }
            "record" -> {
                qrCode.data.apply {
                    recordUrl.postValue(this)
                }
            }

            "shared" -> {
                qrCode.data.apply shared@{
                    model.getShareEnterprise(this)
                            .compose(formStatusLiveData.singleTransformer())
                            .`as`(AutoDispose.autoDisposable(this@ScanViewModel)).subscribe({
                        it.apply {
                            // qrCodeId is set synchronously before sharedEnterprise is posted, so
                            // an observer of sharedEnterprise finds the matching id already in
                            // place; this@shared is the scanned data string, not the result.
                            qrCodeId.value = this@shared
                            sharedEnterprise.postValue(it)
                        }
                    }, { it.printStackTrace() })
                }
            }

            "daily-detail" -> {
                dailyDetail.postValue(qrCode.data)
            }

            "daily-preview" -> {
                dailyPreview.postValue(qrCode.data)
            }

            "task" -> {
                taskPreview.postValue(qrCode.data)
            }

            "announcement" -> {
                noticePreview.postValue(qrCode.data)
            }
        }
    }

    fun finish() {
        // Sets value directly, unlike the posted results above, so the event is delivered at once.
        uiEvent.value = ScanViewModel.UIEvent.FINISH
    }

    enum class UIEvent {FINISH}
}
