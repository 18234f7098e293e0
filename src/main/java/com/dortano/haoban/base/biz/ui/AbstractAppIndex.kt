/*
 * Serves as the base for app screens that open with a chosen store. It reads the enterprise id,
 * user id, pref name and source from the launching intent and keeps the current store in a
 * LiveData. Every value set on that LiveData, including the first one from the intent, is logged
 * through ActionTrack. switchStore opens AppEntryActImpl for a result, and the store it returns
 * replaces the LiveData value, which logs it again.
 */
package com.dortano.haoban.base.biz.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.dortano.haoban.base.ActionTrack
import com.dortano.haoban.base.entitiy.Store
import com.dortano.haoban.common.constant.key.KeyConst
import com.dortano.haoban.common.extension.from
import com.dortano.haoban.common.extension.get
import com.dortano.haoban.common.ui.act.BaseAct

abstract class AbstractAppIndex : BaseAct() {
    companion object {
        const val REQUEST_CODE_STORE = 1000
    }

    /**
     * Lazy and checked, so the first access throws IllegalStateException if the launching intent
     * lacks this extra.
     */
    val enterpriseId: String by lazy { checkNotNull(intent.get("enterpriseId")) }
    val userId: String by lazy { checkNotNull(intent.get("userId")) }
    protected val prefName: String by lazy { checkNotNull(intent.get("prefName")) }
    protected val source: String? by lazy { intent.get("source") }

    val mStoreLiveData = MutableLiveData<Store>()

    /**
     * Null when the intent has no such key, so switchStore forwards it only when the caller set
     * it. The default 1 is used only if the key is present but its value is not an Int.
     */
    open val manageOnly: Int? by lazy {
        if (intent.extras?.containsKey("manageOnly") == true) {
            intent.getIntExtra("manageOnly", 1)
        } else {
            null
        }
    }

    open val trackName = "未知"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The value is set before observing, so once the activity is started the observer also
        // receives and tracks the initial store, even when the extra was absent and the value is
        // null.
        mStoreLiveData.value = intent.getParcelableExtra(KeyConst.KEY_STORE)
        mStoreLiveData.observe(this, Observer {
            ActionTrack.track(trackName, source ?: "未知来源", it)
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // A cancelled result keeps the current store. An OK result without the store extra sets
        // the value to null.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                REQUEST_CODE_STORE -> {
                    val store = data?.getParcelableExtra<Store>(KeyConst.KEY_STORE)
                    mStoreLiveData.value = store
                }
            }
        }
    }

    /**
     * Needs a current store: checkNotNull throws if the LiveData holds no store id. The store list
     * from this activity's intent is passed on only when it is present and non-empty.
     */
    fun switchStore() {
        startActivityForResult(Intent(this, AppEntryActImpl::class.java).apply { from(
            KeyConst.KEY_STORE_ID to checkNotNull(mStoreLiveData.value?.storeId),
            "enterpriseId" to enterpriseId,
            "userId" to userId,
            "prefName" to prefName,
            "forResult" to true
        ) }.apply {
            manageOnly?.let { from("manageOnly" to it) }
            val arrayListExtra = intent.getParcelableArrayListExtra<Store>(KeyConst.KEY_STORE_LIST)
            if (arrayListExtra != null && arrayListExtra.isNotEmpty()) {
                from(KeyConst.KEY_STORE_LIST to arrayListExtra)
            }
        }, REQUEST_CODE_STORE)
    }
}
