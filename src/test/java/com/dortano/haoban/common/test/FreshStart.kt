package com.dortano.haoban.common.test

import androidx.core.content.FileProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.dortano.haoban.BuildTypePluginImpl
import com.dortano.haoban.base.api.LoginInformation
import com.dortano.haoban.base.api.ServiceFactory
import com.dortano.haoban.common.Haoban
import com.dortano.haoban.common.ILikeApplication
import com.dortano.haoban.im.IMCenter
import com.dortano.haoban.im.IMUserProvider
import com.dortano.haoban.im.LatestIMMessageApi
import com.dortano.haoban.im.database.IMMessageSQLHelper
import com.dortano.haoban.im.strategy.tim.TIMStrategy
import com.dortano.haoban.message.mvvm.view.activity.ChatConversationActivity
import com.dortano.haoban.personalcenter.mvvm.view.activity.InstructionManualAct
import com.tencent.imsdk.TIMManager
import io.reactivex.schedulers.Schedulers
import org.koin.core.context.stopKoin
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowPausedLooper
import sun.misc.Unsafe
import timber.log.Timber
import java.io.File
import java.lang.reflect.Field
import java.nio.file.Files
import stubs.server.StubServer

/**
 * Robolectric calls this before it creates each test's application, the manifest's HaoBanApplication: every test is a
 * new start of the app. One JVM runs all tests, so what a real start finds empty (Koin's global context, the module
 * lists that HaoBanApplication registers modules and services into, ARouter not yet initialised, FileProvider's
 * folders, nobody logged in) is emptied here, and what one process builds once for its life (the log-in's LiveData and
 * preferences, the Retrofit clients kept in companions, Timber's trees) is made anew; stubs/server is started with
 * fresh data and the build-type plugin's setting `haoban.server` points the app at it (`haoban.manual` the help manuals),
 * as the README's start does.
 */
class FreshStart : TestEnvironmentLifecyclePlugin {

    override fun onSetupApplicationState() {
        // a new process has no timers of the one before: an earlier test's log-in screen ticked its 60 s code countdown
        // on RxJava's threads into later tests, and a tick queued on the main looper laid that screen out while this
        // test's application was not yet made (ShadowDisplay read it: NullPointerException). The schedulers start
        // anew and what they queued goes.
        Schedulers.shutdown()
        Schedulers.start()
        ShadowPausedLooper.resetLoopers()
        stopKoin()
        // a new install: nobody logged in (the log-in lives in process-wide objects; the app's start reads it at once)
        if (Haoban.application != null) LoginInformation.clear()
        newProcess()
        empty(ILikeApplication.Companion.javaClass, "pool")
        empty(ServiceFactory.javaClass, "list")
        // ARouter initialises once per process: this start's ARouter.init hands it this test's application again
        listOf(ARouter::class.java, Class.forName("com.alibaba.android.arouter.launcher._ARouter"))
            .forEach { it.getDeclaredField("hasInit").apply { isAccessible = true }.setBoolean(null, false) }
        // FileProvider keeps each authority's folders (under the previous test's application) for the process
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        // FileConst's top-level HB_CACHE_DIR / HB_IMAGES_CACHE_DIR are fixed once per process, at their first read, to
        // that test's external cache folder, which FileProvider no longer serves for a later test (the camera's file
        // is refused). Each start gets a new external storage folder, and FileConst's two values are pointed into it
        // (through Unsafe: they are static finals), as a new process would compute them.
        ShadowEnvironment.setExternalStorageDirectory(Files.createTempDirectory("external-storage"))
        // the main thread's AnimationHandler lives on while each test's Choreographer starts anew: an animator still
        // running when a test ended stayed in its list, so it never asked the new Choreographer for frames and no later
        // animation ran (a chat's pull-to-refresh never opened)
        Class.forName("android.animation.AnimationHandler").let { h ->
            (h.getDeclaredField("mAnimationCallbacks").apply { isAccessible = true }.get(h.getMethod("getInstance").invoke(null)) as MutableList<*>).clear()
        }
        if (Haoban.application != null) {
            val fileConst = Class.forName("com.dortano.haoban.common.constant.key.FileConstKt")
            fun set(name: String, value: File?) = putStatic(fileConst.getDeclaredField(name), value)
            val cache = Haoban.application!!.externalCacheDir
            set("HB_CACHE_DIR", cache)
            set("HB_IMAGES_CACHE_DIR", File(cache, "images"))
        }
        if (Haoban.application != null) newImInstall()
        StubServer.start()
        System.setProperty(BuildTypePluginImpl.SERVER_SETTING, StubServer.url)
        System.setProperty(InstructionManualAct.MANUAL_SETTING, "${StubServer.url}manual/")
    }

    /**
     * What the im part keeps for the process, as a new install finds it. Its three lazily built handles on the "im_v2"
     * database (IMCenter's, IMMessageSQLHelper's, LatestIMMessageApi's) each open the file in the data folder of the
     * test that first used them: the other two are pointed at IMCenter's handle (one file, as in one process), which is
     * emptied. The IM stand-in's session and listeners, IMUserProvider's users by conversation id (the fresh server
     * hands the same ids out again), earlier chat screens' table observers, the last IM signature and the "chat screen
     * in front" flag go.
     */
    private fun newImInstall() {
        for (owner in listOf(IMMessageSQLHelper::class.java, LatestIMMessageApi::class.java)) {
            val handle = owner.getDeclaredField("imDatabase\$delegate").apply { isAccessible = true }.get(null)
            handle.javaClass.getDeclaredField("_value").apply { isAccessible = true }.set(handle, IMCenter.imDatabase)
        }
        io.reactivex.Completable.fromAction { IMCenter.imDatabase.clearAllTables() }
            .subscribeOn(io.reactivex.schedulers.Schedulers.io()).blockingAwait()
        TIMManager.getInstance().logout(null)
        (TIMManager::class.java.getDeclaredField("listeners").apply { isAccessible = true }.get(TIMManager.getInstance()) as MutableList<*>).clear()
        (IMMessageSQLHelper::class.java.getDeclaredField("observers").apply { isAccessible = true }.get(null) as MutableList<*>).clear()
        (IMUserProvider::class.java.getDeclaredField("userCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        TIMStrategy.timSign = null
        ChatConversationActivity::class.java.getDeclaredField("isiForeground").apply { isAccessible = true }.setBoolean(null, false)
    }

    /**
     * What one process builds once and keeps for its life, as a new process has it: not yet built.
     * - LoginInformation's log-in LiveData (user, enterprise) and its preferences: every earlier test's screens
     *   are never destroyed and still observe the old LiveData (BaseFragment, HomeActivity, ActionTrack's
     *   observeForever), so each log-in re-ran their loads; after some hundred starts that flood of store-list and
     *   app-list calls held up a test's own calls past its wait. The preferences were the first application's.
     * - the companions' Retrofit clients (`retrofit`, set at the first `get()`) and Retrofit services (`by lazy` on
     *   Koin's Retrofit): they keep the first start's OkHttpClient, whose dispatcher that flood shared.
     * - Timber's trees: each start's HaoBanApplication plants a DebugTree, so every log line (each call logs two) went
     *   through one tree per earlier start, which slowed that flood further.
     */
    private fun newProcess() {
        Timber.uprootAll()
        relazy("com.dortano.haoban.base.api.LoginInformation", "pref", "enterpriseLiveData", "userLiveData")
        for (owner in listOf("com.dortano.haoban.base.biz.GlobalBizApiKt", "com.dortano.haoban.base.biz.repository.ScanApi",
            "com.dortano.haoban.notice.repository.Api", "com.dortano.haoban.customer.repository.http.Api",
            "com.dortano.haoban.app.evaluate.repository.Api", "com.dortano.haoban.app.target.repository.Api",
            "com.dortano.haoban.app.stroe.act.repository.Api", "com.dortano.haoban.app.ewash.Api",
            "com.dortano.haoban.app.signin.repository.Api", "com.dortano.haoban.call.task.repository.Api")) {
            putStatic(staticField(owner, "retrofit"), null)
        }
        relazy("com.dortano.haoban.message.mvvm.model.api.MessageApi\$Companion", "api")
        relazy("com.dortano.haoban.im.IMCenter\$Companion", "imApi")
        relazy("com.dortano.haoban.im.api.TIMApi\$Companion", "instance")
        relazy("com.dortano.haoban.app.update.repository.Api\$Companion", "api")
        relazy("com.dortano.haoban.personalcenter.mvvm.model.api.FeedbackApi\$Companion", "api")
        relazy("com.dortano.haoban.call.task.repository.Api2\$Companion", "instance")
        relazy("com.dortano.haoban.customer.repository.http.FaceIdApi\$Companion", "instance")
        relazy("com.dortano.haoban2.verification.helper.ScanHelper", "auditApi")
        relazy("com.dortano.haoban2.goodsCenter.mvvm.model.ScanHelper", "goodsApi")
    }

    /**
     * Puts each `by lazy` [properties] of [owner] back to not yet computed: its lazy gets its own initializer (the
     * compiled `Owner$name$2`, which it dropped once computed) again. A class not used yet has no lazy to reset.
     */
    private fun relazy(owner: String, vararg properties: String) = properties.forEach { name ->
        val field = staticField(owner, "$name\$delegate")
        val lazy = unsafe.getObject(unsafe.staticFieldBase(field), unsafe.staticFieldOffset(field)) ?: return@forEach
        lazy.javaClass.getDeclaredField("initializer").apply { isAccessible = true }
            .set(lazy, Class.forName("$owner\$$name\$2").getDeclaredField("INSTANCE").apply { isAccessible = true }.get(null))
        lazy.javaClass.getDeclaredField("_value").apply { isAccessible = true }
            .set(lazy, Class.forName("kotlin.UNINITIALIZED_VALUE").getDeclaredField("INSTANCE").apply { isAccessible = true }.get(null))
    }

    /**
     * [owner]'s static [name]; a companion's property is kept in the companion (an interface's) or its outer class. The
     * class is not initialised here (some read the app's settings as they are): one not yet used is as a new process has it.
     */
    private fun staticField(owner: String, name: String): Field = listOf("$owner\$Companion", owner, owner.removeSuffix("\$Companion"))
        .firstNotNullOf { c -> runCatching { Class.forName(c, false, javaClass.classLoader).getDeclaredField(name) }.getOrNull() }

    /** Sets a static field without initialising its class (through Unsafe; its initialiser, if it runs later, sets its own). */
    private fun putStatic(field: Field, value: Any?) =
        unsafe.putObject(unsafe.staticFieldBase(field), unsafe.staticFieldOffset(field), value)

    private val unsafe = Unsafe::class.java.getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null) as Unsafe

    private fun empty(owner: Class<*>, field: String) =
        (owner.getDeclaredField(field).apply { isAccessible = true }.get(null) as MutableList<*>).clear()
}
