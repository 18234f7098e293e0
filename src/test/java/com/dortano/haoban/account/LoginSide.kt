package com.dortano.haoban.account

import android.app.Application
import android.telephony.TelephonyManager
import com.dortano.haoban.base.api.LoginInformation
import com.dortano.haoban.common.arms.modules.HBApp
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The log-in side as a new user finds it: the test's HaoBanApplication (started against stubs/server, see FreshStart)
 * on a phone with a SIM card, nobody logged in.
 */
object LoginSide {

    fun start(): Application {
        val app = RuntimeEnvironment.getApplication()
        // a phone with a SIM card: the log-in reports its carrier
        // (the log-in asks HBApp, the first application of this process)
        shadowOf(HBApp.getSystemService(TelephonyManager::class.java)).setSimOperatorName("中国移动")
        LoginInformation.clear()
        return app
    }
}
