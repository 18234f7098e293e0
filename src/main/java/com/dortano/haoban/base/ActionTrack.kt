/*
 * Sends analytics events through the Sensors Data SDK and adds the current store, enterprise and
 * user to them. init must run once before tracking. It reports a screen view whenever the activity
 * stack grows, reloads the user's first store whenever the enterprise changes, and identifies the
 * user to the SDK. trackWithCommonProperties reads those LiveData values at call time and passes
 * everything to track, and the json helper drops null values.
 */
package com.dortano.haoban.base

import android.app.Activity
import androidx.lifecycle.MutableLiveData
import com.dortano.haoban.base.api.LoginInformation
import com.dortano.haoban.base.biz.GlobalBizApi
import com.dortano.haoban.base.entitiy.Store
import com.dortano.haoban.common.ActivityTaskMgr
import com.dortano.haoban.common.extension.toDate
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import org.json.JSONObject
import java.lang.ref.WeakReference

object ActionTrack {

    /**
     * First store of the logged-in user for the current enterprise, or null when there is no
     * enterprise, the list is empty or the request fails.
     */
    val store = MutableLiveData<Store>()

    fun init() {
        ActivityTaskMgr.addObserver(object : ActivityTaskMgr.Observer {
            override fun onChange(activityList: List<WeakReference<Activity>>, direct: Int) {
                // Only a growing stack (positive direct) counts as a screen view. The previous
                // page is the second-to-last live activity, so with fewer than two it is null and
                // left out of the event.
                if (direct > 0) {
                    val list = activityList.mapNotNull { it.get() }

                    val prepage_name = if (list.size > 1) {
                        list.get(list.lastIndex - 1).javaClass.name
                    } else {
                        null
                    }

                    val context_name = list.lastOrNull()?.javaClass?.name

                    trackWithCommonProperties("\$AppViewScreen",
                            "prepage_name" to prepage_name,
                            "context_name" to context_name
                    )
                }
            }
        })

        LoginInformation.enterpriseLiveData.observeForever {
            if (it != null) {
                // Without a user id or an enterprise id, store keeps its old value.
                val userId = LoginInformation.user?.id ?: return@observeForever
                val enterpriseId = it.enterpriseId ?: return@observeForever
                GlobalBizApi.get()
                        .findUserStoreList(userId, enterpriseId)
                        .subscribe({
                            // Only the first store is kept; an empty list or an error sets null.
                            store.postValue(it.firstOrNull())
                        }, {
                            store.postValue(null)
                        }, {
                        })
            } else {
                // Set synchronously here, unlike postValue in the request callbacks.
                store.value = null
            }
        }

        LoginInformation.userLiveData.observeForever {
            if (it?.id != null) {
                SensorsDataAPI.sharedInstance().identify(it.id)
            }
        }
    }

    /**
     * Pairs with a null value are skipped, so optional keys are absent from the payload rather
     * than sent as null.
     */
    private fun json(vararg params: Pair<String, String?>) = JSONObject().also {
        params.forEach { pair ->
            if (pair.second != null) {
                it.put(pair.first, pair.second)
            }
        }
    }

    fun setUserInfo(vararg params: Pair<String, String?>) {

    }

    fun setCommonProperties(vararg params: Pair<String, String?>) {
        SensorsDataAPI.sharedInstance().registerSuperProperties(json(*params))
    }

    fun removeCommonProperties(vararg key: String) {
        key.forEach {
            SensorsDataAPI.sharedInstance().unregisterSuperProperty(it)
        }
    }

    fun trackWithCommonProperties(name: String, vararg params: Pair<String, String?>) {
        val list = params.toMutableList()

        // For example, if store holds a store with id s1 and a null brand id, store_id is sent as
        // s1 and brand_id is dropped by json.
        store.value?.let {
            list.add("store_id" to it.storeId)
            list.add("brand_id" to it.brandId)
        }

        LoginInformation.enterpriseLiveData.value?.let {
            list.add("enterprise_id" to it.enterpriseId)
        }

        LoginInformation.userLiveData.value?.let {
            list.add("hb_user_id" to it.id)
        }

        // Recomputed on each call from the current time, formatted by toDate.
        list.add("join_date" to System.currentTimeMillis().toDate())

        track(name, *list.toTypedArray())
    }


    /**
     * 埋点接口
     *
     * @param name
     * @param source 来源页面
     * @param store 门店信息
     */
    fun track(name: String,
              source: String,
              store: Store? = null) {
        track(
                name,
                "sourcePage" to source,
                "brandID" to store?.brandId,
                "brandName" to store?.brandName,
                "storeID" to store?.storeId,
                "storeName" to store?.storeName,
                "clerkID" to store?.clerkId)
    }

    /**
     * 埋点接口
     *
     * @param name
     * @param params 额外信息 根据需求 需要什么拼什么
     */
    fun track(name: String, vararg params: Pair<String, String?>) {
        SensorsDataAPI.sharedInstance().track(name, json(*params))
    }
}
