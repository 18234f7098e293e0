/*
 * Runs the entry screen. It first waits until the privacy policy has been agreed to, which is
 * stored once as a global preference flag. It then starts the carousel, subscribes to the view
 * model, and either exchanges a WeChat code or checks for an update. After that the view model
 * drives the screen through LiveData: an update notice opens a dialog, progress values feed one
 * ProgressDialog, and a finished download leads to an install prompt. A forced update offers no
 * way past it except installing or, on failure, ending the process, while an optional update falls
 * through to checkLogin.
 */
package com.dortano.haoban2

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Process
import android.provider.Settings
import androidx.core.content.FileProvider
import androidx.core.content.edit
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.dortano.haoban.account.R
import com.dortano.haoban.account.databinding.ActivityEntranceBinding
import com.dortano.haoban.account.mvvm.model.Update
import com.dortano.haoban.account.mvvm.view.activity.LoginActivity
import com.dortano.haoban.account.mvvm.view.activity.RegisterActivity
import com.dortano.haoban.account.mvvm.view.adapter.EntranceAdapter
import com.dortano.haoban.account.mvvm.viewModel.EntranceViewModel
import com.dortano.haoban.base.BaseActivity
import com.dortano.haoban.base.biz.common.getGlobalPrefs
import com.dortano.haoban.common.EnvironmentManager
import com.dortano.haoban.common.constant.key.KeyConst
import com.dortano.haoban.common.extension.showErrorToast
import com.dortano.haoban.common.lifecycle.observer.bindPrompt
import com.dortano.haoban.common.ui.dialog.Toast
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.pelveto.lib.dialog.AlertDialog
import com.pelveto.lib.permission.OnRequestPermissionsCallBack
import com.pelveto.lib.permission.PermissionCompat
import java.io.File
import org.jetbrains.anko.startActivity

@Route(path = "/login1/entrace")
class LauncherActivity : BaseActivity<ActivityEntranceBinding, EntranceViewModel>(EntranceViewModel::class) {

    /**
     * Created by the first progress value. The download error and completion observers dismiss it.
     */
    private var dialog: ProgressDialog? = null

    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_entrance
    }

    /**
     * If the flag was stored earlier, init runs directly. Otherwise init runs only from the accept
     * callback of the privacy dialog.
     */
    override fun initData(savedInstanceState: Bundle?) {
        if (!getGlobalPrefs().getBoolean("agree_privacy_policy", false)) {
            // Showing the dialog is deferred by 300 ms through the decor view's message queue, so
            // it runs after initData has returned.
            window?.decorView?.postDelayed({
                PrivacyPolicyDialog(this) {
                    // The flag is saved before init, so every later launch skips the dialog and
                    // goes straight to init.
                    getGlobalPrefs().edit {
                        putBoolean("agree_privacy_policy", true)
                    }
                    init()
                }.show()
            }, 300)
        } else {
            init()
        }
    }

    fun init() {
        // The view model reaches the layout bindings only here, once consent exists.
        binding.viewModel = mViewModel
        binding.carouseLayout.setAdapter(EntranceAdapter(this))
        binding.carouseLayout.start()
        // Observers are registered before checkUpdate or loginByWechat is called, so any event
        // those calls post already has an observer.
        registerObservers()

        // A non-empty wechat_login_code extra is exchanged through loginByWechat; null and empty
        // both go to the update check, which goes on to checkLogin.
        intent.getStringExtra("wechat_login_code").also {
            if (it.isNullOrEmpty()) {
                mViewModel.checkUpdate()
            } else {
                mViewModel.loginByWechat(it)
            }
        }
    }

    private fun registerObservers() {
        mViewModel.mUpdateLiveData.observe(this, Observer {
            displayUpdateDialog(it)
        })
        mViewModel.mProgress.observe(this, Observer {
            // The first progress value creates and shows the dialog; each value after that only
            // updates its progress.
            if (dialog == null) dialog = ProgressDialog(this).apply { show() }
            dialog?.setProgress(it)
        })
        mViewModel.mDownloadError.observe(this, Observer {
            dialog?.dismiss()
            // A null error message falls back to the generic failure text, and force decides
            // between ending the app and continuing to login.
            onDownloadError(it.force, it.error?.message ?: "抱歉，下载失败，请稍候重试")
        })
        mViewModel.mDownloadComplete.observe(this, Observer {
            dialog?.dismiss()
            // Force is read from the last update notice; if there is none, the install prompt is
            // treated as optional.
            displayInstallDialog(it, mViewModel.mUpdateLiveData.value?.isForce ?: false)
        })
        mViewModel.uiEventSingleLiveEvent.observe(this, Observer {
            when (it) {
                EntranceViewModel.UIEvent.LOGIN_SUCCESS -> {
                    // The home screen is looked up by class name at runtime. Class.forName throws
                    // if that class is absent. This activity then finishes, so back does not
                    // return here.
                    val cls = Class.forName("com.dortano.haoban.basic.mobile.module.mvvm.HomeActivity")
                    startActivity(Intent(this, cls))
                    finish()
                }
                EntranceViewModel.UIEvent.REGISTER -> startActivity<RegisterActivity>()
                EntranceViewModel.UIEvent.LOGIN_BY_ACCOUNT -> startActivity<LoginActivity>()
                // Both a failed auto login and an explicit account login open LoginActivity.
                EntranceViewModel.UIEvent.AUTO_LOGIN_FAILED -> startActivity<LoginActivity>()
                EntranceViewModel.UIEvent.WECHAT_LOGIN -> requestWechatLogin()
                EntranceViewModel.UIEvent.NEED_BIND_PHONE -> {
                    // The WeChat data currently held by the view model is passed under
                    // KeyConst.KEY_WECHAT.
                    ARouter.getInstance()
                            .build("/login1/bindPhone")
                            .withParcelable(KeyConst.KEY_WECHAT, mViewModel.wechat.value)
                            .navigation(this)
                }
                EntranceViewModel.UIEvent.URL_MANAGER -> EnvironmentManager.switchToNext(this)
            }
        })

        bindPrompt(mViewModel.mStateLiveData)
        bindPrompt(mViewModel.mCheckUpdate) { true }
    }

    private fun requestWechatLogin() {
        // Each call creates and registers a new API object. When WeChat is installed, an
        // authorization request with the user-info scope is sent; otherwise an error toast is
        // shown and nothing is sent.
        val api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID")
        api.registerApp("YOUR_WECHAT_APP_ID")
        if (api.isWXAppInstalled) {
            val req = SendAuth.Req().apply {
                scope = "snsapi_userinfo"
                // The state is "state" followed by the current millisecond count, so two requests
                // differ unless they are sent in the same millisecond.
                state = "state${System.currentTimeMillis()}"
                transaction = "request_wechat_login"
            }
            api.sendReq(req)
        } else {
            Toast.makeErrorToast(this, getString(R.string.error_field_required), 0).show()
        }
    }

    private fun displayUpdateDialog(it: Update) {
        val force = it.isForce
        val builder = AlertDialog.Builder(this).setTitle(it.title).setMessage(it.content)
        // Only an optional update gets a decline button, which moves on to checkLogin; a forced
        // update can only proceed.
        if (!force)
            builder.setNegativeButton("以后再说") { dialog ->
                dialog.dismiss()
                mViewModel.checkLogin()
            }
        builder.setPositiveButton("立即更新") { dialog ->
            dialog.dismiss()
            // Storage read and write permissions are requested with retry enabled. A grant starts
            // the download, and a denial goes through onDownloadError with this update's force
            // flag.
            PermissionCompat.create(this)
                    .permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                    .retry(true)
                    .callBack(object : OnRequestPermissionsCallBack {
                        override fun onDenied(permission: String?, never: Boolean) {
                            onDownloadError(force, "抱歉，没有内存卡的读写权限，请再设置里面允许好办对内存卡的读写")
                        }

                        override fun onGrant() {
                            mViewModel.download()
                        }
                    })
                    .build()
                    .request()
        }.build().apply {
            show()
            // Back and taps outside cannot close the dialog, so a button must be chosen.
            setCancelable(false)
            setCanceledOnTouchOutside(false)
        }
    }

    /**
     * For a forced update, the only button finishes the activity and kills the process, leaving no
     * path into the app. Otherwise the error is toasted and the login check continues as if the
     * update had been declined.
     */
    fun onDownloadError(force: Boolean, msg: String = "抱歉，下载失败，请稍候重试") {
        if (force) {
            AlertDialog.Builder(this).setTitle(msg).setPositiveButton("知道了") { dialog ->
                dialog.dismiss()
                finish()
                Process.killProcess(Process.myPid())
            }.build().show()
        } else {
            showErrorToast(msg)
            mViewModel.checkLogin()
        }
    }

    /**
     * Cancel exists only when the update is optional. The install button does not dismiss the
     * dialog, so it stays up and can be tapped again, for instance after returning from the
     * unknown-sources settings.
     */
    private fun displayInstallDialog(apkFile: File, force: Boolean) {
        val builder = AlertDialog.Builder(this)
            .setTitle("下载完成,请点击安装")
        if (!force) {
            builder.setNegativeButton("取消") { dialog ->
                dialog.dismiss()
                mViewModel.checkLogin()
            }
        }
        builder.setPositiveButton("立即安装") {
            installAPK(apkFile.absolutePath)
        }.build().apply {
            show()
            setCancelable(false)
            setCanceledOnTouchOutside(false)
        }
    }

    private fun installAPK(path: String) {
        // On API 26 and above, installing needs the per-app unknown-sources permission. Without
        // it, the settings page for this package opens and no install is attempted, so the install
        // button has to be tapped again afterwards.
        if (Build.VERSION.SDK_INT >= 26 && !packageManager.canRequestPackageInstalls()) {
            val packageURI = Uri.parse("package:$packageName")
            val intent =
                Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI).apply { addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) }
            startActivity(intent)
            return
        }
        realInstallApk(path)
    }

    private fun realInstallApk(apkPath: String) {
        val intent = Intent(Intent.ACTION_VIEW)
        val file = File(apkPath)
        // From API 24, a file URI handed to another app throws FileUriExposedException, so the APK
        // is shared through FileProvider with URI grants. The authority must match a provider
        // declared in the manifest.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val contentUri =
                FileProvider.getUriForFile(this, "com.dortano.haoban.fileProvider", file)
            intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        } else {
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        }
        // NEW_TASK is added on both branches, so the installer starts in its own task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

}
