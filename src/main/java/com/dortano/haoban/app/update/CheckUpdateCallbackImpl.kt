/*
 * Implements the AIDL callback the update service calls on binder threads. Each method posts its
 * UI work to an activity held only weakly, so events are dropped once that activity is gone.
 * onUpdateReceive publishes the info to UpdateStore and skips results with no update or a
 * still-ignored version. Otherwise it builds UpdateInfoDialog, whose actions start a download or
 * store a seven-day ignore deadline and cancel. onStart, onProgress, onError and onFinish then
 * drive that same dialog, so they rely on onUpdateReceive having created it.
 */
package com.dortano.haoban.app.update

import android.util.Log
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import com.dortano.haoban.app.update.dialog.UpdateInfoDialog
import com.dortano.haoban.app.update.repository.UpdateInfo
import com.dortano.haoban.base.biz.common.editGlobalPrefs
import com.dortano.haoban.base.biz.common.getGlobalPrefs
import com.dortano.haoban.common.extension.showErrorToast
import com.dortano.haoban.common.extension.showToast
import com.dortano.haoban.common.extension.updateValue
import com.dortano.haoban.common.util.APKUtils
import java.io.File
import java.lang.ref.WeakReference

class CheckUpdateCallbackImpl(
        val proxy: IUpdateServiceProxy,
        val showCheckError: Boolean = false,
        val showIgnoredVersion: Boolean = false,
        activity: FragmentActivity) : ICallback.Stub() {

    /**
     * Key is version and md5 joined by "_", e.g. version "1.2" and md5 "ab" give "1.2_ab"; a null
     * info gives "null_null".
     */
    private fun getIgnoreKey(info: UpdateInfo? = UpdateStore.updateInfo.value) = "${info?.version}_${info?.md5}"

    /**
     * A weak reference keeps the service-held stub from pinning the activity in memory.
     */
    private val ref = WeakReference(activity)

    /**
     * Created on the UI thread in onUpdateReceive and replaced on each new update.
     */
    private lateinit var dialog: UpdateInfoDialog

    override fun onCheckError(message: String) {

        // Check errors are toasted only when the caller asked for them.
        if (showCheckError) {
            val act = ref.get() ?: return
            act.runOnUiThread {

                act.showToast(message)
            }
        }
    }

    /**
     * Download errors are always shown, and the dialog is told the download failed.
     */
    override fun onError(message: String) {
        val act = ref.get() ?: return
        println("下载失败 = $message")
        act.runOnUiThread {

            act.showErrorToast(message)
            dialog.onDownloadError()
        }
    }

    /**
     * The store is updated before the hasUpdate check, so observers also see results that carry no
     * update.
     */
    override fun onUpdateReceive(info: UpdateInfo) {

        (UpdateStore.updateInfo as MutableLiveData<UpdateInfo>).updateValue(info)

        if (!info.hasUpdate()) {
            return
        }


        val activity = ref.get() ?: return

        // An ignored version stays hidden until its stored deadline. showIgnoredVersion skips this
        // check.
        // The binder thread posts the store's value, so the key is taken from the info itself.
        if (!showIgnoredVersion && activity.getGlobalPrefs().contains(getIgnoreKey(info))) {

            // The contains check means the stored value is always read. E.g. ignored at time T
            // stores T+604800000; a result at T plus one day is before that end and returns.
            val end = activity.getGlobalPrefs().getLong(getIgnoreKey(info), System.currentTimeMillis())
            Log.d("shubw", "${System.currentTimeMillis() - end}")

            if (System.currentTimeMillis() < end) {

                Log.d("shubw", "展示时间未到 = $end")
                return
            }
        }
        val act = ref.get() ?: return
        // No dialog is shown on an activity that is finishing or destroyed.
        if (act.isFinishing || act.isDestroyed) {
            return
        }

        act.runOnUiThread {

            // Dismissing the previous dialog keeps only one on screen when updates arrive again.
            if (::dialog.isInitialized) {

                dialog.dismiss()
            }

            // First action starts the download through the service; second stores now plus
            // 604800000 ms (seven days) under the ignore key, then cancels.
            dialog = UpdateInfoDialog(act, { proxy.startDownload() }, {

                act.editGlobalPrefs {

                    putLong(getIgnoreKey(info), System.currentTimeMillis() + 7 * 24 * 60 * 60 * 1000)
                }
                //取消更新
                proxy.cancelUpdate()
            })

            dialog.title = info.title
            dialog.version = info.version
            dialog.message = info.content

            dialog.isForce = info.isForce()

            dialog.show()
        }
    }

    override fun onStart() {

        val activity = ref.get() ?: return

        activity.runOnUiThread {

            println("开始下载")

            dialog.onStartDownload()
        }
    }

    override fun onProgress(progress: Int) {

        val act = ref.get() ?: return

        act.runOnUiThread {

            println("下载进度 = $progress")

            dialog.onDownloadProgress(progress)
        }
    }

    override fun onFinish(apkPath: String) {

        val act = ref.get() ?: return

        act.runOnUiThread {

            println("下载完成")

            // This action checks the file again: a missing APK gets an error toast and a new
            // download, otherwise the installer opens.
            dialog.onDownloadFinish {

                fun install() {
                    if (!File(apkPath).exists()) {
                        act.showErrorToast("安装包不存在，重新下载")
                        proxy.startDownload()
                    } else {
                        APKUtils.installAPK(apkPath, act)
                    }
                }
                install()
            }

            // Installation also starts right away when the download finishes.
            APKUtils.installAPK(apkPath, act)
        }

    }
}
