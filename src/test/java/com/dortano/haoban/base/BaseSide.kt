package com.dortano.haoban.base

import android.app.Application
import com.dortano.haoban.base.api.LoginInformation
import com.dortano.haoban.base.entitiy.HBEnterprise
import com.dortano.haoban.base.entitiy.HBStaff
import org.robolectric.RuntimeEnvironment
import stubs.server.Store

/**
 * The test's HaoBanApplication (started against stubs/server, see FreshStart) with user-1 of ent-1 logged in
 * (token, user and enterprise as the log-in stores them).
 */
object BaseSide {

    fun start(): Application {
        val app = RuntimeEnvironment.getApplication()
        LoginInformation.clear()
        LoginInformation.saveToken(Store.login(Store.users.first { it["userId"] == "user-1" }))
        LoginInformation.setUser(HBStaff(id = "user-1", staffId = "clerk-1", staffName = "张三"))
        LoginInformation.setEnterprise(HBEnterprise(enterpriseId = "ent-1", enterpriseName = "好办示范企业"))
        return app
    }
}
