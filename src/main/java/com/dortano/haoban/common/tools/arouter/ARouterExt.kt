/*
 * Thin wrappers over ARouter that build a route from a path and start it, with or without a
 * context or a request code.
 */
package com.dortano.haoban.common.tools.arouter

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.launcher.ARouter
import com.dortano.haoban.common.ActivityTaskMgr
import com.dortano.haoban.common.constant.NavigationConst

object ARouterExt {
    fun navigation(url: String?, context: Context) {
        ARouter.getInstance().build(url).navigation(context)
    }

    fun navigation(url: String) {
        ARouter.getInstance().build(url).navigation()
    }

    /**
     * The route must resolve to a Fragment. Anything else, null included, makes the cast throw.
     */
    fun fragment(url: String): Fragment {
        return ARouter.getInstance().build(url).navigation() as Fragment
    }

    fun toHome(activity: Activity, clearStack: Boolean = false) {
        ARouter.getInstance().build(NavigationConst.Home.URL)
                .withFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                .navigation(activity)
        // This runs after the home route has been started. The predicate is true for null entries
        // and for every class whose simple name is not HomeActivity.
        if (clearStack)
            ActivityTaskMgr.forEachFinish { it == null || it::class.simpleName != "HomeActivity" }

    }

    fun navigationForResult(url: String?, requestCode: Int, activity: Activity) {
        ARouter.getInstance().build(url).navigation(activity, requestCode)
    }
}
