/*
 * Gates entry into a target activity: it checks login and enterprise, confirms the enterprise has
 * this app, then finds the user's store cached for the app and forwards it to the target. onCreate
 * registers the warning and loading views on stateLayout and calls allCheck. allCheck either
 * starts login or calls checkAppAndStore, which subscribes to getStore. If the cached store is not
 * among the user's stores, requestStore opens AppEntryActImpl for a result. An OK result from
 * login or store selection reruns allCheck.
 */
package com.dortano.haoban.base.biz.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import com.dortano.haoban.base.R
import com.dortano.haoban.base.api.IAccountService
import com.dortano.haoban.base.api.LoginInformation
import com.dortano.haoban.base.api.ServiceFactory
import com.dortano.haoban.base.biz.GlobalBizApi
import com.dortano.haoban.base.biz.repository.StoreDatabase
import com.dortano.haoban.base.entitiy.Store
import com.dortano.haoban.common.arms.modules.HBApp
import com.dortano.haoban.common.constant.key.KeyConst
import com.dortano.haoban.common.extension.ActivityNavigator
import com.dortano.haoban.common.extension.from
import com.dortano.haoban.common.extension.get
import com.dortano.haoban.common.extension.inflate
import com.dortano.haoban.common.ui.LoadingState
import com.dortano.haoban.common.ui.act.BaseAct
import com.dortano.haoban.common.widget.state.StateLayout
import com.trello.rxlifecycle3.android.lifecycle.kotlin.bindToLifecycle
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.Single
import kotlinx.android.synthetic.main.act_app_shortcut_entry.*
import kotlinx.android.synthetic.main.layout_warn.view.*

/**
 * 应用快捷入口
 */
class AppShortcutEntryAct : BaseAct() {
    /**
     * 应用的唯一标识
     */
    private val appCode by lazy { intent.get("appCode") ?: error("no appCode in intent") }

    /**
     * 本地Cache 唯一标识
     */
    private val appId by lazy { intent.get("prefName") ?: error("no prefName in intent") }

    // Optional extras bundle; createIntent never sets it, so it is null unless a caller adds
    // "args" itself.
    private val args by lazy { intent.getBundleExtra("args") }

    // Fully qualified class name of the target activity, later resolved with Class.forName.
    private val classPath by lazy { intent.get("classPath") ?: error("no classPath in intent") }

    @SuppressLint("AutoDispose")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_app_shortcut_entry)
        // Both state views must be registered before allCheck sets mCurrentData; the warning view
        // falls back to a default text when the throwable has no message.
        stateLayout.register(WarnOption::class, object : StateLayout.IState<WarnOption> {
            override fun onCreateView(parent: ViewGroup, data: WarnOption): View {
                return parent.inflate(R.layout.layout_warn, false).apply {
                    tv_msg.text = data.error.message ?: "系统异常"
                }
            }
        })
        stateLayout.register(LoadingState.Option::class, LoadingState())
        allCheck()
    }

    private fun allCheck() {
        //做一些必要的检测
        stateLayout.mCurrentData = LoadingState.Option()
        // A null or empty user id counts as not logged in; the loading view is shown until a check
        // settles.
        val userId = LoginInformation.user?.id
        val enterpriseId = LoginInformation.enterprise?.enterpriseId
        if (userId == null || userId.isEmpty()) {
            stateLayout.mCurrentData = Throwable("请登录")
            // Request code 1000 is also used for store selection, and onActivityResult ignores the
            // code, so either flow's OK result restarts the checks.
            ServiceFactory
                .alias(IAccountService::class)
                .startLoginForResult(ActivityNavigator(this), 1000)
            return
        }
        // Without an enterprise the activity stops on this message and takes no further action.
        if (enterpriseId == null || enterpriseId.isEmpty()) {
            stateLayout.mCurrentData = Throwable("当前登录账号没有企业")
            return
        }
        checkAppAndStore(userId, enterpriseId)
    }

    @SuppressLint("CheckResult", "AutoDispose")
    private fun checkAppAndStore(userId: String, enterpriseId: String) {
        getStore(userId, enterpriseId)
            .bindToLifecycle(this)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnError {
                // Every failure in getStore, including the exceptions it throws, ends up in the
                // warning view; the error callback below only prints the trace.
                stateLayout.mCurrentData = WarnOption(it)
            }
            .subscribe({
                // first is the user's full store list; second is the cached store if it still
                // appears in that list.
                if (it.second != null) {
                    startTargetActivity(it.second!!)
                } else {
                    requestStore(userId, enterpriseId, it.first)
                }
            }, {
                it.printStackTrace()
            })
    }

    private fun requestStore(userId: String, enterpriseId: String, stores: List<Store>) {
        // Passing the store list and forResult=true lets the picker return here instead of
        // continuing on its own.
        startActivityForResult(
            Intent(this, AppEntryActImpl::class.java).apply { from(
                "enterpriseId" to enterpriseId,
                "userId" to userId,
                "prefName" to appId,
                "forResult" to true,
                KeyConst.KEY_STORE_LIST to stores
            ) }, 1000
        )
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled login or selection leaves the current state view in place.
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        allCheck()
    }

    //拿到当前应用的 认证门店
    @SuppressLint("AutoDispose")
    private fun getStore(userId: String, enterpriseId: String): Single<Pair<List<Store>, Store?>> {
        return GlobalBizApi.get().getApps(enterpriseId)
            .flatMapSingle { apps ->
                if (apps.any { it.appCode == appCode }) {
                    // The cache is keyed by appId (prefName); no entry means no store was chosen
                    // yet, which shows as a warning rather than opening the picker.
                    val app = StoreDatabase.storeForAppDao.queryStoreForApp(appId)
                        ?: throw GlobalBizApi.StoreException.NO_CHOOSE_STORE
                    GlobalBizApi.get().findUserStoreList(userId, enterpriseId)
                        .map { stores ->
                            val store = stores.firstOrNull { it.storeId == app.storeId }
                            stores to store
                        }.singleOrError()
                } else {
                    // The app is absent from the enterprise's app list, so the warning view shows
                    // this message.
                    throw RuntimeException("无此应用，如需使用请联系管理员开通")
                }
            }
    }

    // A distinct wrapper type lets stateLayout choose the warning view by data class.
    class WarnOption(val error: Throwable)

    private fun startTargetActivity(store: Store) {
        /**
         * Class.forName throws if classPath names no loadable class.
         */
        val intent = Intent(this, Class.forName(classPath))
        args?.let { intent.putExtras(it) }
        /**
         * The cast selects the Parcelable overload; finish drops this entry activity from the back
         * stack.
         */
        intent.putExtra(KeyConst.KEY_STORE, store as Parcelable)
        startActivity(intent)
        finish()
    }

    companion object {
        fun createIntent(
            appCode: String,
            appId: String,
            clazz: Class<out Activity>
        ): Intent {
            // Uses the application object as context and ACTION_VIEW, as launcher shortcuts
            // require an intent action.
            return Intent(
                HBApp,
                AppShortcutEntryAct::class.java
            ).apply {
                action = Intent.ACTION_VIEW
                from(
                    "appCode" to appCode,
                    "classPath" to (clazz.name),
                    "prefName" to appId
                )
            }
        }
    }
}
