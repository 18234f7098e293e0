/*
 * Backs the settings screen. Most actions only post a one-shot UIEvent for the view to act on.
 * Cache clearing and logout run Rx work that AutoDispose disposes with this view model as the
 * scope. Cache clearing reports its progress through formStatusLiveData. Logout emits LOG_OUT once
 * the server call ends, whether it succeeds or fails.
 */
package com.dortano.haoban.personalcenter.mvvm.viewmodel

import android.app.Application

import com.dortano.haoban.base.BaseViewModel
import com.dortano.haoban.base.api.LoginInformation
import com.dortano.haoban.common.arms.modules.getHBApp
import com.dortano.haoban.common.mvvm.status.form.FormStatusLiveData
import com.dortano.haoban.common.tools.imageloader.glide.ImageConfigImpl
import com.dortano.haoban.common.tools.imageloader.glide.imageloader.ImageLoader
import com.dortano.haoban.common.tools.livedata.SingleLiveEvent
import com.dortano.haoban.personalcenter.mvvm.model.SettingModel
import com.uber.autodispose.AutoDispose

import io.reactivex.Completable

import org.koin.android.ext.android.getKoin

class SettingViewModel(application: Application, model: SettingModel) : BaseViewModel<SettingModel>(application, model) {

    /**
     * The observing view reacts to each navigation or logout request posted here.
     */
    var uiEvent = SingleLiveEvent<UIEvent>()

    var formStatusLiveData = FormStatusLiveData()

    fun accountSecurity() {
        uiEvent.value = UIEvent.ACCOUNT_SECURITY
    }

    fun privacySetting() {
        uiEvent.value = UIEvent.PRIVACY_SETTING
    }

    fun shanjiSetting() {
        uiEvent.value = UIEvent.SHANJI_SETTING
    }

    fun messageNotification() {
        uiEvent.value = UIEvent.MESSAGE_NOTIFICATION
    }

    fun cleanCache() {
        Completable.fromAction {
            // Running the clear inside fromAction turns any exception into onError, which is
            // printed below. It also clears the in-memory image cache, not only the disk cache.
            getHBApp().getKoin().get<ImageLoader>().clear(getApplication(), ImageConfigImpl.builder().isClearMemory(true).build())
        }
                .compose(formStatusLiveData.completableTransformer())
                .`as`(AutoDispose.autoDisposable<Any>(this))
                .subscribe({

                }, {
                    it.printStackTrace()
                })
    }

    fun about() {
        uiEvent.value = UIEvent.ABOUT
    }

    fun logout() {
        model.loginOut()
                .`as`(AutoDispose.autoDisposable<Any>(this))
                .subscribe({
                    // Local login data is cleared and LOG_OUT is sent in both branches, so a
                    // failed server call still logs the user out on this device.
                    LoginInformation.clear()
                    uiEvent.value = UIEvent.LOG_OUT
                }, {
                    LoginInformation.clear()
                    uiEvent.value = UIEvent.LOG_OUT
                })
    }

    enum class UIEvent {
        FINISH, ACCOUNT_SECURITY, PRIVACY_SETTING, SHANJI_SETTING, ABOUT, LOG_OUT, MESSAGE_NOTIFICATION
    }

}
