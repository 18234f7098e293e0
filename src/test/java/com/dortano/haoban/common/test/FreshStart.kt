package com.dortano.haoban.common.test

import androidx.core.content.FileProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.dortano.haoban.BuildTypePluginImpl
import com.dortano.haoban.base.api.LoginInformation
import com.dortano.haoban.base.api.ServiceFactory
import com.dortano.haoban.common.Haoban
import com.dortano.haoban.common.ILikeApplication
import org.koin.core.context.stopKoin
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin
import stubs.server.StubServer

/**
 * Robolectric calls this before it creates each test's application, the manifest's HaoBanApplication: every test is a
 * new start of the app. One JVM runs all tests, so what a real start finds empty (Koin's global context, the module
 * lists that HaoBanApplication registers modules and services into, ARouter not yet initialised, FileProvider's
 * folders, nobody logged in) is emptied here; stubs/server is started with fresh data and the build-type plugin's
 * setting `haoban.server` points the app at it, as the README's start does.
 */
class FreshStart : TestEnvironmentLifecyclePlugin {

    override fun onSetupApplicationState() {
        stopKoin()
        // a new install: nobody logged in (the log-in lives in process-wide objects; the app's start reads it at once)
        if (Haoban.application != null) LoginInformation.clear()
        empty(ILikeApplication.Companion.javaClass, "pool")
        empty(ServiceFactory.javaClass, "list")
        // ARouter initialises once per process: this start's ARouter.init hands it this test's application again
        listOf(ARouter::class.java, Class.forName("com.alibaba.android.arouter.launcher._ARouter"))
            .forEach { it.getDeclaredField("hasInit").apply { isAccessible = true }.setBoolean(null, false) }
        // FileProvider keeps each authority's folders (under the previous test's application) for the process
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        StubServer.start()
        System.setProperty(BuildTypePluginImpl.SERVER_SETTING, StubServer.url)
    }

    private fun empty(owner: Class<*>, field: String) =
        (owner.getDeclaredField(field).apply { isAccessible = true }.get(null) as MutableList<*>).clear()
}
