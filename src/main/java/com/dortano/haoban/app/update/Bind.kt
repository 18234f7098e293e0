/*
 * Binds the activity to CheckUpdateService and also starts it, so the service keeps running apart
 * from the binding. On connection, a fragment tagged "UnbindServiceFm" is made to hold the current
 * ServiceConnection. The binder is then wrapped as an IUpdateServiceProxy and handed to cb. A
 * CheckUpdateCallbackImpl is registered before an update check is requested. If that fails, the
 * binding is dropped, rebuilt and the exception reported.
 */
package com.dortano.haoban.app.update

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import androidx.fragment.app.FragmentActivity
import com.tencent.bugly.crashreport.CrashReport

fun FragmentActivity.bindCheckUpdateService(
        showCheckError: Boolean = false,
        showIgnoredVersion: Boolean = false,
        cb: ((IUpdateServiceProxy) -> Unit)? = null) {

    val intent = Intent(this, CheckUpdateService::class.java)
    bindService(intent, object : ServiceConnection {

        //服务连接断开时的回调
        override fun onServiceDisconnected(name: ComponentName?) {

            println("onServiceDisconnected")

            // Removing the tagged fragment lets the next connection add a new one;
            // commitAllowingStateLoss lets this run after the activity saved its state.
            this@bindCheckUpdateService.supportFragmentManager.findFragmentByTag("UnbindServiceFm")?.let { fm ->

                this@bindCheckUpdateService.supportFragmentManager.beginTransaction().remove(fm).commitAllowingStateLoss()
            }
        }

        override fun onServiceConnected(name: ComponentName?, service: IBinder) {

            // An existing fragment gets this connection swapped in; the apply branch runs only
            // when no fragment with the tag exists, because the let block returns Unit.
            this@bindCheckUpdateService.supportFragmentManager.findFragmentByTag("UnbindServiceFm")?.let { fm ->

                if (fm is UnbindServiceFm) {

                    fm.connection = this
                }
            } ?: apply {

                this@bindCheckUpdateService.supportFragmentManager.beginTransaction().add(UnbindServiceFm(this), "UnbindServiceFm").commitAllowingStateLoss()
            }

            val proxy = IUpdateServiceProxy.Stub.asInterface(service)

            cb?.invoke(proxy)

            // setCallback must come before checkUpdate so the check's result has a receiver.
            try {
                proxy.setCallback(CheckUpdateCallbackImpl(proxy, showCheckError = showCheckError, showIgnoredVersion = showIgnoredVersion, activity = this@bindCheckUpdateService))
                //检查更新
                proxy.checkUpdate()
            } catch (e: Exception) {

                // The retry binds with the default arguments, so both flags are false and no cb is
                // passed.
                unbindService(this)
                bindCheckUpdateService()

                //捕获异常并上报、输出日志
                CrashReport.postCatchedException(e)
                println("检查更新服务启动异常 = ${e::class.simpleName}")
            }
        }
    }, Context.BIND_AUTO_CREATE)

    //持续启动
    startService(intent)
}
