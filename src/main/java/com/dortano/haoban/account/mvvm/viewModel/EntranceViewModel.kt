/*
 * EntranceViewModel drives the entry screen: it checks for an app update and then either publishes
 * the update or falls through to auto-login, runs WeChat login, and downloads the update APK.
 * Every navigation request goes out through uiEventSingleLiveEvent, and request state goes to
 * mStateLiveData or mCheckUpdate through bindState. mUpdateLiveData is the shared state between
 * the steps: checkUpdate fills it and download reads it. Call order matters: download must come
 * after an update has been published, or its checkNotNull throws. After a successful login, the
 * view can download the APK file it gets from mDownloadComplete or handle the error in
 * mDownloadError.
 */
package com.dortano.haoban.account.mvvm.viewModel

import android.annotation.SuppressLint
import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.dortano.haoban.account.mvvm.model.LoginModel
import com.dortano.haoban.account.mvvm.model.Update
import com.dortano.haoban.account.mvvm.model.loginThen
import com.dortano.haoban.base.BaseViewModel
import com.dortano.haoban.base.api.LoginInformation
import com.dortano.haoban.base.entitiy.Wechat
import com.dortano.haoban.common.arms.modules.HBApp
import com.dortano.haoban.common.arms.modules.http.State
import com.dortano.haoban.common.arms.modules.http.bindState
import com.dortano.haoban.common.arms.modules.http.callAdapter.ServerBusinessError
import com.dortano.haoban.common.constant.key.KeyConst
import com.dortano.haoban.common.tools.livedata.SingleLiveEvent
import com.liulishuo.okdownload.DownloadTask
import com.liulishuo.okdownload.StatusUtil
import com.liulishuo.okdownload.core.cause.ResumeFailedCause
import com.liulishuo.okdownload.core.listener.DownloadListener3

import java.io.File

import kotlin.math.roundToInt

@SuppressLint("AutoDispose", "CheckResult")
class EntranceViewModel(application: Application, model: LoginModel) : BaseViewModel<LoginModel>(application, model) {

    enum class UIEvent {
        LOGIN_BY_ACCOUNT, WECHAT_LOGIN, NEED_BIND_PHONE, REGISTER, LOGIN_SUCCESS, AUTO_LOGIN_FAILED, URL_MANAGER
    }

    var wechat: MutableLiveData<Wechat> = dataFlow.defaultParcelable(KeyConst.KEY_WECHAT)

    var uiEventSingleLiveEvent: SingleLiveEvent<UIEvent> = SingleLiveEvent()

    val mStateLiveData = MutableLiveData<State>()

    val mCheckUpdate = MutableLiveData<State>()

    val loginLiveData = MutableLiveData<Int>()

    val mUpdateLiveData = MutableLiveData<Update>()

    /**
     * 进度
     */
    val mProgress = MutableLiveData<Int>()
    /**
     * 下载出错, 强更提示, 非强更提示
     */
    val mDownloadError = MutableLiveData<UpdateError>()
    /**
     * 下载完成, 返回APK文件所在地
     */
    val mDownloadComplete = MutableLiveData<File>()

    init {
        // The value starts at 4 when login information is already stored and at 0 otherwise; a
        // failed auto-login resets it to 0.
        loginLiveData.value = if (LoginInformation.isLogin()) 4 else 0
    }

    fun autoLogin() {
        // When no login is stored, nothing happens and no UI event is emitted.
        if (LoginInformation.isLogin()) {
            model.autoLogin()
                    .loginThen(model)
                    .bindState(mStateLiveData)
                    .subscribe({
                        uiEventSingleLiveEvent.value = UIEvent.LOGIN_SUCCESS
                    }, { e ->
                        e.printStackTrace()
                        loginLiveData.postValue(0)
                        uiEventSingleLiveEvent.value = UIEvent.AUTO_LOGIN_FAILED
                    })
        }
    }

    fun loginByAccount() {
        uiEventSingleLiveEvent.value = UIEvent.LOGIN_BY_ACCOUNT

    }

    fun loginByWechat() {
        uiEventSingleLiveEvent.value = UIEvent.WECHAT_LOGIN
    }

    @SuppressLint("AutoDispose", "CheckResult", "RxLeakedSubscription")
    fun loginByWechat(code: String) {
        // The Wechat profile is published to wechat first, and then the same code is sent to
        // loginByWeChat; the profile value itself is not passed on.
        val single = model.getWeChat(code)
                .doOnSuccess {
                    wechat.value = it
                }
                .flatMap {
                    model.loginByWeChat(code)
                }

        single
                .loginThen(model)
                .bindState(mStateLiveData)
                .subscribe({
                    uiEventSingleLiveEvent.value = UIEvent.LOGIN_SUCCESS
                }, { e ->
                    if (e is ServerBusinessError && "6" == e.code) {
                        uiEventSingleLiveEvent.value = UIEvent.NEED_BIND_PHONE
                    } else {
                        /* 非未绑定情况直接清除登录信息 */
                        LoginInformation.clear()
                    }
                })
    }

    fun register() {
        uiEventSingleLiveEvent.value = UIEvent.REGISTER
    }

    fun debugMode() {
        uiEventSingleLiveEvent.value = UIEvent.URL_MANAGER
    }

    fun checkUpdate() {
        // A null versionName is sent as an empty string.
        model.checkUpdate(HBApp.packageManager.getPackageInfo(HBApp.packageName, 0).versionName ?: "")
            .bindState(mCheckUpdate)
            .subscribe({
                // When forcedUpdating is positive, the update is published and login is not
                // attempted here; otherwise, and also when the check fails, login proceeds.
                if (it.forcedUpdating > 0) {
                    // 有更新
                    mUpdateLiveData.value = it
                } else {
                    checkLogin()
                }
            }, {
                checkLogin()
            })
    }

    fun checkLogin() {
        autoLogin()
    }

    fun download() {
        // This throws IllegalStateException if the external cache directory is unavailable or if
        // no update has been published yet.
        val dir = checkNotNull(HBApp.getExternalCacheDir())
        val update = checkNotNull(mUpdateLiveData.value)
        // For example, version 2.1 gives new_haoban_2.1.apk, so the downloads of different
        // versions never share a file.
        val apkFileName = "new_haoban_${update.version}.apk"
        val apkFile = File(dir, apkFileName)

        // A previous download is reused only when the file exists, is a regular file and
        // okdownload's StatusUtil reports it completed for this url, directory and name.
        if (apkFile.exists() && apkFile.isFile && StatusUtil.isCompleted(update.url, dir.path, apkFileName)) {
            mDownloadComplete.postValue(apkFile)
        } else {
            DownloadTask.Builder(update.url, dir)
                    .setFilename(apkFileName)
                    .setMinIntervalMillisCallbackProcess(30)
                    .setPassIfAlreadyCompleted(false)
                    .build()
                    .enqueue(object : DownloadListener3() {
                        override fun retry(task: DownloadTask, cause: ResumeFailedCause) {
                        }

                        override fun warn(task: DownloadTask) {
                        }

                        override fun progress(task: DownloadTask, currentOffset: Long, totalLength: Long) {
                            // Percentage rounded to an Int; for example, 512 of 2048 bytes gives
                            // 25.
                            mProgress.value = (currentOffset.toFloat() / totalLength * 100).roundToInt()
                        }

                        override fun canceled(task: DownloadTask) {
                        }

                        override fun completed(task: DownloadTask) {
                            mDownloadComplete.postValue(apkFile)
                        }

                        override fun started(task: DownloadTask) {
                            mProgress.value = 0
                        }

                        override fun connected(task: DownloadTask, blockCount: Int, currentOffset: Long, totalLength: Long) {
                        }

                        override fun error(task: DownloadTask, e: Exception) {
                            // The force flag is read when the error happens; if no update is
                            // present, it counts as not forced.
                            mDownloadError.postValue(UpdateError(mUpdateLiveData.value?.isForce == true, e))
                        }

                    })
        }
    }

    /**
     * Pairs the download exception with whether the update was forced, so the view can choose
     * between the forced and the optional prompt.
     */
    class UpdateError(
            val force: Boolean,
            val error: Exception)
}
