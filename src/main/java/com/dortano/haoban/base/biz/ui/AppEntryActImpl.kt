/*
 * Picks which store an app opens with, building on AbstractAppEntryAct. It looks up a locally
 * saved store for the app id. Once a store is confirmed, it starts the destination class named in
 * its intent, passing the store, the full store list, the ids, and any forwarded extras. The
 * companion's request opens it for a result with a store id and list, and hands the returned
 * intent to a callback. Both start overloads open it to move on to a destination, and they do
 * nothing when no destination class can be resolved.
 */
package com.dortano.haoban.base.biz.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.dortano.haoban.base.ActionTrack
import com.dortano.haoban.base.api.LoginInformation
import com.dortano.haoban.base.biz.repository.StoreDatabase
import com.dortano.haoban.base.entitiy.Store
import com.dortano.haoban.common.arms.modules.getHBApp
import com.dortano.haoban.common.constant.key.KeyConst
import com.dortano.haoban.common.extension.INavigator
import com.dortano.haoban.common.extension.from
import com.dortano.haoban.common.extension.navigator
import com.dortano.haoban.common.extension.toArrayList

class AppEntryActImpl : AbstractAppEntryAct() {
    /**
     * Both ids come from login state when the activity is constructed, not from the intent. userId
     * falls back to an empty string, while enterpriseId throws if no enterprise is loaded.
     */
    override val userId: String = LoginInformation.user?.id ?: ""
    override val enterpriseId: String = checkNotNull(LoginInformation.enterpriseLiveData.value?.enterpriseId)
    /**
     * Read from the "prefName" extra, the same key AbstractAppIndex reads, so the app id travels
     * as the pref name.
     */
    override val appId: String by lazy { intent.getStringExtra("prefName") }

    /**
     * Throws on first access if the intent has no "destClass" extra.
     */
    private val destClass by lazy { intent.getSerializableExtra("destClass") as Class<*> }
    private val toExtras: Bundle? by lazy { intent.getBundleExtra("to_extras") }
    private val source: String? by lazy { intent.getStringExtra("source") }

    override fun tryFindLocalStore(): String? {
        // Null when no store has been saved for this app id.
        return StoreDatabase.storeForAppDao.queryStoreForApp(appId)?.storeId
    }

    /**
     * Uses the keys AbstractAppIndex reads, so the destination gets its store, list and ids from
     * here. A null source or manageOnly is passed through as given.
     */
    override fun onStoreConfirmed(selectedStore: Store, stores: List<Store>) {
        val intent = Intent(this,
            destClass
        ).apply { from(
            KeyConst.KEY_STORE to selectedStore,
            KeyConst.KEY_STORE_LIST to ArrayList(stores),
            "userId" to userId,
            "prefName" to appId,
            "enterpriseId" to enterpriseId,
            "source" to source,
            "manageOnly" to manageOnly
        ) }.apply {
            // Added after the values above, so a forwarded extra with the same key overrides them.
            toExtras?.let { putExtras(it) }
        }

        // The shared ActionTrack store is updated before the destination starts.
        ActionTrack.store.value = selectedStore
        startActivity(intent)
    }

    companion object {
        fun request(
            navigator: INavigator,
            userId: String,
            enterpriseId: String,
            appId: String,
            stores: List<Store>? = null,
            storeId: String? = null,
            onResultOk: (Intent) -> Unit
        ) {
            // onResultOk runs only with a non-null result intent.
            navigator.startForResult(
                Intent(
                    getHBApp(),
                    AppEntryActImpl::class.java
                ).apply { from(
                    "enterpriseId" to enterpriseId,
                    "userId" to userId,
                    "prefName" to appId,
                    KeyConst.KEY_STORE_ID to storeId,
                    "forResult" to true,
                    KeyConst.KEY_STORE_LIST to stores.toArrayList()
                ) },
                { it?.let(onResultOk) }
            )
        }

        fun start(
            navigator: INavigator,
            prefName: String,
            source: String = "工作台",
            extras: Bundle? = null,
            manageOnly: Int? = null,
            destClass: Class<*>? = null,
            destClassPath: String? = null
        ) {
            // An explicit class wins; otherwise resolve it from the class path, if given
            val clazz = destClass ?: (if (destClassPath.isNullOrEmpty()) null else Class.forName(destClassPath))

            // With neither an explicit class nor a non-empty path, nothing starts. An unknown path
            // makes Class.forName throw ClassNotFoundException.
            if (clazz != null) {
                println(clazz)

                navigator.start(Intent(
                    getHBApp(),
                    AppEntryActImpl::class.java
                ).apply { from(
                    "prefName" to prefName,
                    "manageOnly" to manageOnly,
                    "source" to source,
                    "destClass" to clazz,
                    "to_extras" to extras
                ) })
            }
        }

        /**
         * Delegates to the navigator overload through the activity's navigator, using the same
         * defaults.
         */
        fun start(
            activity: Activity,
            prefName: String,
            source: String = "工作台",
            extras: Bundle? = null,
            manageOnly: Int? = null,
            destClass: Class<*>? = null,
            destClassPath: String? = null
        ) = start(
            activity.navigator,
            prefName,
            source,
            extras,
            manageOnly,
            destClass,
            destClassPath
        )
    }
}
