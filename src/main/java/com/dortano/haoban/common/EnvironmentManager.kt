/*
 * Chooses which server environment the app talks to and saves the choice as JSON in the "config"
 * shared preferences. Reading mCurrentEnvironment falls back to ONLINE when switching is disabled,
 * nothing is stored, or the JSON cannot be parsed. switchToNext shows an action sheet of the three
 * preset environments and marks the one whose API host matches the current one. It saves the pick,
 * and after half a second it offers a dialog that kills the process so the new setting takes
 * effect on restart. The web view base URLs are separate preference-backed strings.
 */
package com.dortano.haoban.common

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context

import androidx.core.content.edit
import com.dortano.haoban.common.arms.modules.getHBApp
import com.dortano.haoban.common.gson.getGson
import com.dortano.haoban.common.sharedPreference.DelegatesExt
import com.google.gson.reflect.TypeToken
import com.pelveto.lib.dialog.ActionSheetDialog
import com.pelveto.lib.dialog.AlertDialog

@SuppressLint("StaticFieldLeak")
object EnvironmentManager {

    val DEV =
        Environment(
            "http://www.devserver.example/",
            "http://www.devserver.example/",
            "devserver",
            "测试环境",
            0
        )

    val ONLINE_HTTP =
        Environment(
            "http://www.prodserver.example/",
            "http://www.prodserver.example/",
            "prodserver",
            "线上环境(http)",
            0
        )

    val ONLINE =
        Environment(
            "https://www.prodserver.example/",
            "http://www.prodserver.example/",
            "prodserver",
            "线上环境(https)",
            0
        )

    /**
     * When false, the getter ignores any stored choice and switchToNext does nothing.
     */
    var SERVER_SWITCH_ENABLE = true

    var webViewBaseUrl: String by DelegatesExt.preference(
        "webView_current_url",
        "http://web.appserver.example/"
    )

    var webViewBaseUrl2: String by DelegatesExt.preference(
        "webView_current_url2",
        "http://www.devserver.example/"
    )

    const val ENV_KEY = "environment_v2"

    /**
     * Gson builds a new Environment from the stored fields, so the result is never the same object
     * as a preset; showConfig therefore compares apiServerHost instead of references.
     */
    var mCurrentEnvironment: Environment
        get() {
            if (!SERVER_SWITCH_ENABLE) {
                return ONLINE
            }
            val sp = getHBApp().getSharedPreferences("config", Context.MODE_PRIVATE)
            val jsonString = sp.getString(ENV_KEY, null)
            if (jsonString.isNullOrEmpty()) {
                return ONLINE
            }
            return try {
                getGson().fromJson(jsonString, object : TypeToken<Environment>() {}.type)
            } catch (e: Exception) {
                ONLINE
            }
        }
        private set(value) {
            val sp = getHBApp().getSharedPreferences("config", Context.MODE_PRIVATE)
            // The androidx edit helper applies the change asynchronously by default, and a
            // serialization failure leaves the stored key unchanged.
            sp.edit {
                try {
                    putString(ENV_KEY, getGson().toJson(value))
                } catch (e: Exception) {
                }
            }
        }

    fun switchToNext(activity: Activity) {
        if (!SERVER_SWITCH_ENABLE) {
            return
        }
        showConfig(activity)
    }

    private fun showConfig(activity: Activity) {
        val envs = arrayListOf<Environment>(DEV, ONLINE_HTTP, ONLINE)

        val builder = ActionSheetDialog.Builder(activity)
        envs.forEach {
            builder.addAction(
                it.display_name,
                mCurrentEnvironment.apiServerHost == it.apiServerHost
            ) { dialog, _ ->
                dialog.dismiss()
                mCurrentEnvironment = it
                // Posting on the decor view delays the restart prompt by 500 ms, after the sheet
                // has been dismissed.
                activity.window.decorView.postDelayed({
                    killLately(activity, "切换到\n$it\n重启APP生效")
                }, 500)
            }
        }
        builder.build().show()
    }

    private fun killLately(activity: Activity, content: String) {
        AlertDialog.Builder(activity)
            .setMessage(content + "\n\n点击确定强杀应用")
            .setNegativeButton(
                activity.getString(R.string.cancel),
                AlertDialog.OnClickListener {
                }
            )
            .setPositiveButton(activity.getString(R.string.ok_button),
                AlertDialog.OnClickListener {
                    // Only this button ends the process; Cancel keeps the new choice stored for
                    // the next launch.
                    android.os.Process.killProcess(android.os.Process.myPid())
                })
            .build().show()
    }

    class Environment(
        val apiServerHost: String,
        val h5ServerHost: String,
        val name: String,
        val display_name: String,
        val imSDKId: Int
    ) {
        override fun toString(): String {
            return """
                接口地址
                $apiServerHost
                h5地址
                $h5ServerHost
                name
                $name
                imSDKId
                $imSDKId
            """.trimIndent()
        }
    }
}
