/*
 * Robolectric test that ARouter's generated route tables are reachable at run time: a screen route
 * started from the application opens CountryCodeActivity, and the search fragment route gives a
 * SearchFragment.
 */
package com.dortano.haoban.function.navigation

import android.app.Application
import com.alibaba.android.arouter.launcher.ARouter
import com.dortano.haoban.common.constant.common.CommonConst
import com.dortano.haoban.common.constant.function.FunctionConst
import com.dortano.haoban.common.tools.arouter.ARouterExt
import com.dortano.haoban.function.mvvm.view.activity.CountryCodeActivity
import com.dortano.haoban.function.mvvm.view.fragment.SearchFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** ARouter's route tables (kapt) reach ARouter through the build's register step: routes resolve with no dex to scan. */
@RunWith(RobolectricTestRunner::class)
class RoutesTest {

    @Test
    fun aRouteStartsItsScreenAndAFragmentRouteGivesTheAndroidXFragment() {
        // The application is used as the context, so the started screen is read from its shadow.
        val app: Application = RuntimeEnvironment.getApplication()

        ARouterExt.navigation(CommonConst.CountryCode.URL, app)
        assertEquals(CountryCodeActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)

        // ARouterExt.fragment returns the routed fragment, here an instance of SearchFragment.
        assertTrue(ARouterExt.fragment(FunctionConst.SearchConst.URL) is SearchFragment)
    }
}
