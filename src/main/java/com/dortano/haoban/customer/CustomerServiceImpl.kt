/*
 * Opens the customer screens behind ICustomerService, after first resolving the Store each screen
 * needs. Most entry points fetch the store through GlobalBizApi and start an activity in the
 * success callback, so navigation happens only if that lookup succeeds. The screens are set up
 * through extras such as the preference name, the user and enterprise ids, the data source class
 * and the store. The two direct-entry methods instead go through AppEntryActImpl, which is handed
 * the preference name, the extras and the destination activity.
 */
package com.dortano.haoban.customer

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import com.dortano.haoban.base.ActionTrack
import com.dortano.haoban.base.api.ICustomerService
import com.dortano.haoban.base.api.LoginInformation
import com.dortano.haoban.base.biz.GlobalBizApi
import com.dortano.haoban.base.biz.repository.StoreDatabase
import com.dortano.haoban.base.biz.ui.AppEntryActImpl
import com.dortano.haoban.base.entitiy.Store
import com.dortano.haoban.common.arms.modules.HBApp
import com.dortano.haoban.common.arms.modules.http.bindPrompt
import com.dortano.haoban.common.constant.key.KeyConst
import com.dortano.haoban.common.extension.INavigator
import com.dortano.haoban.common.extension.activity
import com.dortano.haoban.common.extension.fullSubscribe
import com.dortano.haoban.common.extension.from
import com.dortano.haoban.common.extension.result
import com.dortano.haoban.common.extension.navigator
import com.dortano.haoban.customer.repository.CSTDataSource
import com.dortano.haoban.customer.repository.NearlyDataSource
import com.dortano.haoban.customer.repository.http.Api
import com.dortano.haoban.customer.ui.act.CSTDetailAct
import com.dortano.haoban.customer.ui.act.CSTFilterAct
import com.dortano.haoban.customer.ui.act.StaffQRCodeAct
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlin.Pair

class CustomerServiceImpl : ICustomerService {

    /**
     * Resolves the member's store in two chained requests: the member-store lookup must emit
     * exactly one item, or singleOrError fails the chain, and that item's storeId then feeds
     * GlobalBizApi.getStore.
     */
    override fun startDetail(navigator: INavigator, memberId: String, source: String) {
        val userId = LoginInformation.userIdSafely
        val enterpriseId = LoginInformation.enterpriseIdSafely
        Api.releaseInstance.findMemberStore(memberId).result
                .singleOrError()
                .flatMap { GlobalBizApi.getStore(it.storeId, userId, enterpriseId) }
                .bindPrompt(navigator.activity)
        .fullSubscribe {
            // The store is tracked together with the caller-supplied source label before the
            // detail screen opens.
            ActionTrack.track("page_enterMycustomer", source, it)
            CSTDetailAct.start(
                navigator,
                enterpriseId,
                userId,
                memberId,
                it,
                dataSourceClazz = CSTDataSource::class.java
            )
        }

    }

    /**
     * Unlike the overload above, this one reads the user and enterprise ids only after the store
     * arrives, and falls back to an empty string when either is missing.
     */
    override fun startDetail(
        navigator: INavigator,
        memberId: String,
        storeId: String,
        source: String
    ) {
        GlobalBizApi.getStore(storeId).bindPrompt(navigator.activity).fullSubscribe {
            val user = LoginInformation.user
            val userId = user?.id ?: ""
            val enterpriseId = LoginInformation.enterprise?.enterpriseId ?: ""
            CSTDetailAct.start(
                navigator,
                enterpriseId,
                userId,
                memberId,
                it,
                dataSourceClazz = CSTDataSource::class.java
            )
        }

    }

    /**
     * Needs no request because the caller already holds the Store, so the detail screen opens
     * immediately.
     */
    override fun startDetail(
        navigator: INavigator,
        store: Store,
        memberId: String,
        source: String
    ) {
        val enterpriseId = LoginInformation.enterpriseIdSafely
        val userId = LoginInformation.userIdSafely
        CSTDetailAct.start(
            navigator,
            enterpriseId,
            userId,
            memberId,
            store,
            dataSourceClazz = CSTDataSource::class.java
        )
    }

    /**
     * The extras set here use the same keys and values as the Bundle built by createIndexArgs, so
     * both paths configure CSTFilterAct alike.
     */
    override fun startIndex(navigator: INavigator, storeId: String, source: String) {
        val userId = LoginInformation.userIdSafely
        val enterpriseId = LoginInformation.enterpriseIdSafely

        GlobalBizApi.getStore(storeId, userId = userId, enterpriseId = enterpriseId)
                .bindPrompt(navigator.activity)
        .fullSubscribe { store ->
            val intent = Intent(HBApp, CSTFilterAct::class.java)
            intent.from(
                "userId" to userId,
                "prefName" to "com.dortano.haoban.customer",
                "enterpriseId" to enterpriseId,
                "dataSource" to CSTDataSource::class.java,
                KeyConst.KEY_STORE to store
            )
            navigator.start(intent)
        }

    }

    /**
     * Differs from startNearlyIndexDirectly only in the preference name and the data source class
     * stored in the extras.
     */
    override fun startIndexDirectly(activity: Activity) {
        AppEntryActImpl.start(
            activity.navigator,
            prefName = "com.dortano.haoban.customer",
            extras = Bundle().also {
                it.putSerializable("dataSource", CSTDataSource::class.java)
            },
            destClass = CSTFilterAct::class.java
        )
    }

    /**
     * Uses a separate ".nearly" preference name and NearlyDataSource, while keeping the same
     * filter screen as destination.
     */
    override fun startNearlyIndexDirectly(activity: Activity) {
        AppEntryActImpl.start(
            activity.navigator,
            prefName = "com.dortano.haoban.customer.nearly",
            extras = Bundle().also {
                it.putSerializable("dataSource", NearlyDataSource::class.java)
            },
            destClass = CSTFilterAct::class.java
        )
    }

    @SuppressLint("CheckResult")
    override fun startClerkQRCode(navigator: INavigator) {
        // Reads the store saved for this module's preference name; when none is saved, store is
        // null and a null storeId is passed to getStore.
        val store = StoreDatabase.storeForAppDao.queryStoreForApp("com.dortano.haoban.customer")
        val userId = LoginInformation.user?.id ?: ""
        val enterpriseId = LoginInformation.enterprise?.enterpriseId ?: ""
        // Results are moved to the main thread because both callbacks either start activities or
        // show a toast.
        GlobalBizApi.getStore(store?.storeId, userId, enterpriseId)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                ActionTrack.track("page_enterMycustomer", "快捷方式", it)
                StaffQRCodeAct.start(navigator, it)
            }, {
                // Only a StoreException opens the store picker; any other error is shown in a
                // short toast.
                if (it is GlobalBizApi.StoreException) {
                    // Opens the store picker for this module's preference name; the QR screen
                    // starts only if the returned data carries a Store, so a null result or a
                    // missing extra does nothing.
                    AppEntryActImpl.request(
                        navigator,
                        userId,
                        enterpriseId,
                        "com.dortano.haoban.customer"
                    ) { data ->
                        data?.getParcelableExtra<Store>(KeyConst.KEY_STORE)?.let { store ->
                            ActionTrack.track("page_enterMycustomer", "快捷方式", store)
                            StaffQRCodeAct.start(navigator, store)
                        }
                    }
                } else {
                    // Falls back to the throwable's toString when it has no message.
                    Toast.makeText(HBApp, it.message ?: it.toString(), Toast.LENGTH_SHORT).show()
                }
            })
    }

    /**
     * Builds the launch arguments without navigating: on success it emits the filter activity
     * class paired with its argument Bundle, and a failed store lookup fails the Single instead.
     */
    override fun createIndexArgs(
        storeId: String,
        userId: String,
        enterpriseId: String
    ): Single<Pair<Class<*>, Bundle>> {
        return GlobalBizApi.getStore(storeId, userId = userId, enterpriseId = enterpriseId)
            .map {
                CSTFilterAct::class.java to Bundle().also { b ->
                    b.putString("userId", userId)
                    b.putString("prefName", "com.dortano.haoban.customer")
                    b.putString("enterpriseId", enterpriseId)
                    b.putSerializable("dataSource", CSTDataSource::class.java)
                    // The store goes in as a Parcelable, under the same key that startIndex uses.
                    b.putParcelable(KeyConst.KEY_STORE, it)
                }
            }
    }

}
