/*
 * Boots the whole app: it wires up the feature modules, dependency injection, routing, crash
 * reporting, analytics, IM and a help overlay shown after screenshots. attachBaseContext installs
 * MultiDex and registers the module applications with ILikeApplication. onCreate then runs the
 * shared setup in setupCommonPlugins before handing off to the flavor and build-type plugins.
 * Shared state lives in ActivityTaskMgr, which the lifecycle callbacks fill with created
 * activities and a started-activity count. Both the screenshot overlay and logout read it to find
 * the top activity. UI and analytics work runs only in the main process, found by comparing the
 * current process name with the package name.
 */
package com.dortano.haoban.basic.mobile

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.annotation.SuppressLint
import android.app.Activity
import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Process
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.multidex.MultiDex
import cn.udesk.UDESKApplication
import com.alibaba.android.arouter.launcher.ARouter
import com.dortano.AccountApplication
import com.dortano.haoban.BuildTypePluginImpl
import com.dortano.haoban.FlavorPluginImpl
import com.dortano.haoban.app.evaluate.EvaluateApplication
import com.dortano.haoban.app.ewash.IEWashApplication
import com.dortano.haoban.app.search.SearchApplication
import com.dortano.haoban.app.signin.SignInApplication
import com.dortano.haoban.app.stroe.act.StoreActivityApplication
import com.dortano.haoban.app.target.TargetApplication
import com.dortano.haoban.base.ActionTrack
import com.dortano.haoban.base.BaseApplication
import com.dortano.haoban.base.api.IUDESKService
import com.dortano.haoban.base.api.LoginInformation
import com.dortano.haoban.base.api.ServiceFactory
import com.dortano.haoban.call.task.TaskApplication
import com.dortano.haoban.common.ActivityTaskMgr
import com.dortano.haoban.common.EnvironmentManager
import com.dortano.haoban.common.ILikeApplication
import com.dortano.haoban.common.extension.center
import com.dortano.haoban.common.extension.dp2px
import com.dortano.haoban.common.extension.density
import com.dortano.haoban.common.extension.createGradientDrawable
import com.dortano.haoban.common.extension.load
import com.dortano.haoban.common.extension.removeSelfFromParent
import com.dortano.haoban.common.extension.sizeByRatio
import com.dortano.haoban.common.extension.textSizeDip
import com.dortano.haoban.common.util.ScreenShotListener
import com.dortano.haoban.customer.CSTApplication
import com.dortano.haoban.daily.DailyApplication
import com.dortano.haoban.h5.H5Module
import com.dortano.haoban.im.IMCenter
import com.dortano.haoban.message.MessageApplication
import com.dortano.haoban.notice.NoticeApplication
import com.dortano.haoban.personalcenter.PersonalCenterModuleApplication
import com.dortano.haoban.phonebook.PhoneBookApplication
import com.dortano.haoban.phonebook.PhoneBookModuleApplication
import com.dortano.haoban.common.widget.page.GlobalLoadTail
import com.dortano.haoban.common.widget.page.GlobalRefreshHeader
import com.dortano.haoban2.LauncherActivity
import com.dortano.haoban2.goodsCenter.GoodsCenterApplication
import com.dortano.haoban2.guanyuntai.GuanyuntaiApplication
import com.dortano.haoban2.verification.VerificationApplication
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.sensorsdata.analytics.android.sdk.SAConfigOptions
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.tencent.bugly.crashreport.CrashReport
import com.tencent.smtt.sdk.QbSdk
import io.reactivex.plugins.RxJavaPlugins
import java.io.File
import org.jetbrains.anko.backgroundDrawable
import org.jetbrains.anko.frameLayout
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.imageView
import org.jetbrains.anko.intentFor
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.padding
import org.jetbrains.anko.textColor
import org.jetbrains.anko.textView
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.wrapContent
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import timber.log.Timber
import com.dortano.haoban.account.di.main.accountInterfaceModule
import com.dortano.haoban.base.di.baseInterfaceModule
import com.dortano.haoban.common.arms.modules.clientModule
import com.dortano.haoban.daily.di.dailyModules
import com.dortano.haoban.function.di.main.functionInterfaceModule
import com.dortano.haoban.message.di.main.messageInterfaceModule
import com.dortano.haoban.personalcenter.di.main.personalCenterInterfaceModule
import com.dortano.haoban.phonebook.di.homeActivityModule
import com.dortano.haoban.phonebook.di.main.phoneBookInterfaceModule
import com.dortano.haoban.workbench.di.main.workbenchInterfaceModule
import com.dortano.haoban2.verification.di.verificationCancelModule
import org.koin.core.module.Module

/**
 * Koin modules collected into one flat list for startKoin: entries that are themselves lists are
 * merged with addAll, and single modules are added with add. clientModule comes first and the rest
 * follow in the order written.
 */
val mainModule: List<Module> = mutableListOf(
    clientModule
)
    .apply {
        addAll(phoneBookInterfaceModule)
        addAll(messageInterfaceModule)
        add(accountInterfaceModule)
        add(homeActivityModule)
        addAll(functionInterfaceModule)
        addAll(personalCenterInterfaceModule)
        add(baseInterfaceModule)
        add(workbenchInterfaceModule)
        addAll(dailyModules)
        add(verificationCancelModule)
    }

class HaoBanApplication : BaseApplication() {

    /**
     * Flavor-specific setup, called from onCreate only after the common setup has finished.
     */
    private val flavorPlugin: IFlavorPlugin = FlavorPluginImpl()  //獲取不同app

    /**
     * Build-type-specific setup, which runs last in onCreate, after the flavor plugin.
     */
    private val buildTypePlugin: IBuildTypePlugin = BuildTypePluginImpl() //获取不同环境

    /**
     * MultiDex.install must run before any class from a secondary dex file is loaded, so it comes
     * right after super and before the module applications are touched. Registering them in
     * setupModules before ILikeApplication.attachBaseContext means the registry is already filled
     * when that call runs.
     */
    override fun attachBaseContext(context: Context) {
        super.attachBaseContext(context)
        MultiDex.install(this)
        setupModules() //集成ilike 第三方
        ILikeApplication.attachBaseContext(context)

    }

    /**
     * Common setup comes first, so Koin, routing, IM and crash reporting exist before the flavor
     * and build-type plugins run.
     */
    override fun onCreate() {
        super.onCreate()
        setupCommonPlugins()
        flavorPlugin.setupFlavorPlugins(this) //application內接口子類實現

        buildTypePlugin.setupBuildTypePlugins(this)
    }

    /**
     * Runs in every process of the app. Koin is started first so later initializers can resolve
     * dependencies, and the RxJava error handler is set last. The process name is looked up once
     * and reused for the Bugly upload flag and the main-process check; if no name is found it is
     * null, which turns both off.
     */
    fun setupCommonPlugins() {
        //Koin
        daggerInject()

        val processName = processName(Process.myPid())

        //关闭本地服开关
        EnvironmentManager.SERVER_SWITCH_ENABLE = false

        // Reached after SERVER_SWITCH_ENABLE has been set to false, so any module that reads that
        // flag during ILikeApplication.onCreate sees the new value.
        ILikeApplication.onCreate(this)

        aRouter()  //初始化路由相关

        setupIM()

        setupLog()

        //bugly SDK初始化
        val strategy = CrashReport.UserStrategy(this)
        // Bugly uploads crash reports only from the main process; in any other process, or when
        // the name lookup returned null, uploading is off.
        strategy.setUploadProcess(processName == this.packageName)
        CrashReport.initCrashReport(this, "YOUR_BUGLY_APP_ID", false, strategy)

        // Every SmartRefreshLayout without its own footer gets a GlobalLoadTail that spans the
        // width and is 46 dp tall, converted by dp2px and truncated to Int.
        SmartRefreshLayout.setDefaultRefreshFooterCreator(object : DefaultRefreshFooterCreator {
            override fun createRefreshFooter(context: Context, layout: RefreshLayout): GlobalLoadTail {
                return GlobalLoadTail(context)
                    .apply {
                        layoutParams = ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, context.dp2px(46).toInt()
                        )
                    }
            }
        })

        // Each layout that uses this default header gets a max header drag rate of 2, so the
        // header can be pulled to twice its height. It also gets a full-width, wrap-content
        // GlobalRefreshHeader with 10 dp padding added above and below, keeping its own side
        // padding.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(object : DefaultRefreshHeaderCreator {
            override fun createRefreshHeader(
                context: Context,
                layout: RefreshLayout
            ): GlobalRefreshHeader {
                layout.setHeaderMaxDragRate(2f)
                return GlobalRefreshHeader(context)
                    .apply {
                        layoutParams = ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )

                        setPadding(
                            paddingLeft, context.dp2px(10).toInt(),
                            paddingRight, context.dp2px(10).toInt()
                        )
                    }
            }
        })

        // Keeps ActivityTaskMgr in step with the activity lifecycle: activities join its stack on
        // create and leave it on destroy. foregroundNumber counts activities that are started but
        // not yet stopped, e.g. it goes from 1 to 0 when the last visible activity stops. These
        // callbacks are registered in every process.
        registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityPaused(activity: Activity?) {
            }

            override fun onActivityResumed(activity: Activity?) {
            }

            override fun onActivityStopped(activity: Activity?) {
                ActivityTaskMgr.foregroundNumber -= 1
            }

            override fun onActivityDestroyed(activity: Activity) {
                ActivityTaskMgr.popFromStack(activity)
            }

            override fun onActivitySaveInstanceState(activity: Activity?, outState: Bundle?) {
            }

            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                ActivityTaskMgr.pushToStack(activity)
            }

            override fun onActivityStarted(activity: Activity?) {
                ActivityTaskMgr.foregroundNumber += 1
            }
        })

        // Main-process work runs only when the process name equals the package name; a null name
        // never matches.
        if (processName == packageName) {
            initInMainProcess()
        }

        // Handles errors that RxJava cannot deliver to a subscriber; without a handler, RxJava
        // passes them to the thread's uncaught exception handler and the app crashes. Here they
        // are printed and sent to Bugly as caught exceptions, wrapped with a marker message.
        RxJavaPlugins.setErrorHandler { t ->
            t.printStackTrace()

            CrashReport.postCatchedException(Exception("from RxJavaPlugins", t))
        }
    }

    /**
     * Main process only: starts the screenshot listener, which calls onScreenShot with the saved
     * image path, then analytics, then the X5 web core. The X5 callbacks only log that the core
     * has finished and ignore the view init result.
     */
    private fun initInMainProcess() {
        ScreenShotListener.newInstance(this)
            .setListener(object : ScreenShotListener.OnScreenShotListener {
                override fun onShot(imagePath: String) {
                    onScreenShot(imagePath)
                }
            })
            .listen()
        initSensors()

        //x5内核初始化接口
        QbSdk.initX5Environment(this, object : QbSdk.PreInitCallback {
            override fun onCoreInitFinished() {
                println("QbSdk init over")
            }

            override fun onViewInitFinished(success: Boolean) {
            }
        })
    }

    /**
     * Shows a floating help card over the top activity after a screenshot; if ActivityTaskMgr has
     * no top activity, nothing happens. A full-size FrameLayout is added to the activity's content
     * view. Inside it, a card 120 units wide (sizes scaled by sizeByRatio) sits at the end edge,
     * centred vertically, holding the screenshot, a customer-service label with an icon, and the
     * service hours.
     */
    private fun onScreenShot(imagePath: String) {
        ActivityTaskMgr.peekTopActivity()?.run {
            val contentView = findViewById(android.R.id.content) as ViewGroup

            contentView.frameLayout {
                verticalLayout {
                    padding = sizeByRatio(8)

                    backgroundDrawable = createGradientDrawable(
                        Color.BLACK,
                        0,
                        null,
                        4.toFloat(),
                        null,
                        null,
                        null,
                        density
                    )

                    imageView {
                        adjustViewBounds = true

                        load(
                            Uri.fromFile(
                                File(imagePath)
                            )
                        )
                    }.lparams {
                        width = matchParent
                        height = wrapContent
                    }

                    linearLayout {
                        orientation = LinearLayout.HORIZONTAL

                        center()

                        imageView {
                            imageTintList = ColorStateList.valueOf(Color.WHITE)

                            imageResource = cn.udesk.R.drawable.ic_vec_after_sale
                        }.lparams {
                            width = sizeByRatio(13)
                            height = sizeByRatio(13)
                        }

                        textView {
                            text = "客服帮助"
                            textColor = Color.WHITE
                            textSizeDip = 14f
                        }.lparams {
                            leftMargin = sizeByRatio(6)
                        }
                    }.lparams {
                        width = matchParent
                        height = wrapContent

                        topMargin = sizeByRatio(4)
                    }

                    textView {
                        text = "在线时间\n9:00-21:30"
                        textColor = Color.WHITE
                        textSizeDip = 14f

                        center()
                    }.lparams {
                        width = matchParent
                        height = wrapContent

                        topMargin = sizeByRatio(4)
                    }

                    // Tapping anywhere on the card starts the customer-service screen through the
                    // IUDESKService alias from ServiceFactory.
                    setOnClickListener {
                        (ServiceFactory.alias(IUDESKService::class))
                            .start(context)
                    }
                }.lparams {
                    width = sizeByRatio(120)
                    height = wrapContent

                    gravity = Gravity.END or Gravity.CENTER_VERTICAL
                    rightMargin = sizeByRatio(15)
                }.also {
                    // fade out and remove the whole overlay after 3 seconds
                    postDelayed({
                        // Like postDelayed above, these calls name no receiver, so they resolve to
                        // the enclosing FrameLayout, not to the card passed as it. The alpha
                        // animation runs for 300 ms, and the listener removes the frame only after
                        // it has ended.
                        animate()
                            .alpha(0f)
                            .setDuration(300)
                            .setListener(object : AnimatorListenerAdapter() {
                                override fun onAnimationEnd(animation: Animator?) {
                                    removeSelfFromParent()
                                }
                            })
                            .start()
                    }, 3000L)
                }

                // Set inside the builder, before Anko adds the frame to contentView, so the
                // overlay is attached already filling the whole content area.
                layoutParams = FrameLayout.LayoutParams(matchParent, matchParent)
            }
        }

    }

    /**
     * 初始化神策
     */
    private fun initSensors() {
        // The analytics SDK is pointed at its server endpoint with log output disabled, and
        // ActionTrack.init runs only after SensorsDataAPI has been started.
        val baseUrl = "https://analytics.example:4006/sa?token=YOUR_SENSORS_TOKEN"

        val options = SAConfigOptions(baseUrl)
            .enableLog(false)

        SensorsDataAPI.startWithConfigOptions(this, options)

        ActionTrack.init()
    }

    /**
     * Scans the running app processes for an entry with the given pid and returns its name;
     * returns null when no entry matches.
     */
    private fun processName(pid: Int): String? {
        val am = getSystemService(ACTIVITY_SERVICE) as ActivityManager
        for (process in am.runningAppProcesses) {
            if (process.pid == pid) {
                return process.processName
            }
        }
        return null
    }

    /**
     * Signs out in a fixed order: base logout, IM logout, clearing of login data, then the module
     * logout hooks through ILikeApplication. The top activity, if any, then starts
     * LauncherActivity with FLAG_ACTIVITY_REORDER_TO_FRONT, which brings an existing instance
     * forward instead of creating a second one.
     */
    override fun logout() {
        super.logout()
        IMCenter.imCenter.logout()
        LoginInformation.clear()

        ILikeApplication.onLogout(applicationContext)

        ActivityTaskMgr.peekTopActivity()
            ?.startActivity(intentFor<LauncherActivity>().addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT))

        // The predicate is true for null entries and for every activity whose class is not
        // LauncherActivity, so LauncherActivity is the only kind it excludes.
        ActivityTaskMgr.forEachFinish()
        {
            it == null || it::class != LauncherActivity::class
        }
    }

    private fun setupLog() {
        // A DebugTree is planted here unconditionally, so Timber calls are written to Logcat.
        Timber.plant(Timber.DebugTree())
    }

    /**
     * The IM SDK is initialised with the IM id of the current environment from EnvironmentManager.
     * CheckResult is suppressed because the value returned by init is not used.
     */
    @SuppressLint("CheckResult")
    private fun setupIM() {
        IMCenter.imCenter.init(
            this,
            EnvironmentManager.mCurrentEnvironment.imSDKId
        )
    }

    /**
     * Starts Koin with the application context and the flat mainModule list plus koinModules.
     * startKoin may run only once per process; a second call fails.
     */
    private fun daggerInject() {
        startKoin {
            androidContext(this@HaoBanApplication)
            modules(mainModule + koinModules)
        }
    }

    private fun aRouter() {
        // ARouter.init has to run before any route navigation; here it follows
        // ILikeApplication.onCreate in setupCommonPlugins.
        ARouter.init(this)
    }

    //集成的ilike 第三方
    private fun setupModules() {
        // Registers each feature module's application with ILikeApplication, whose
        // attachBaseContext, onCreate and onLogout this class calls later. Some entries are
        // objects and others are new instances. H5Module is attached separately after all
        // registrations.
        ILikeApplication.run{
            register(PersonalCenterModuleApplication)//注册每个module的application 初始化
            register(PhoneBookModuleApplication)
            register(DailyApplication())
            register(GuanyuntaiApplication())
            register(UDESKApplication())
            register(CSTApplication())
            register(TaskApplication())
            register(NoticeApplication())
            register(SignInApplication())
            register(PhoneBookApplication())
            register(TargetApplication())
            register(EvaluateApplication())
            register(SearchApplication())
            register(AccountApplication())
            register(MessageApplication())
            register(StoreActivityApplication())
            register(VerificationApplication())//注册核销
            register(IEWashApplication())//注册易洗
            register(GoodsCenterApplication())
        }

        H5Module.attach(this)
    }
}
