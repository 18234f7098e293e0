/*
 * Keeps the login session: the token is cached in memory and stored in preferences, while the
 * staff and enterprise are saved as timestamped JSON in a separate preferences file. Each LiveData
 * loads its stored value lazily on first access and drops entries that are too old or unreadable.
 * Setters write to preferences first and then publish to the LiveData, and clear wipes both. The
 * role list lives only in memory.
 */
package com.dortano.haoban.base.api

import android.content.Context
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dortano.haoban.base.entitiy.HBEnterprise
import com.dortano.haoban.base.entitiy.HBStaff
import com.dortano.haoban.base.entitiy.Role
import com.dortano.haoban.common.arms.modules.getHBApp
import com.dortano.haoban.common.extension.invalidate
import com.dortano.haoban.common.extension.postInvalidate
import com.dortano.haoban.common.extension.updateValue
import com.dortano.haoban.common.lang.Date
import com.dortano.haoban.common.lang.Image
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken

object LoginInformation {

    var token: String? = null
        get() {
            // A null field means the token is read from preferences again on every get until a
            // value is found.
            if (field == null) {
                field = getHBApp().getSharedPreferences("xx", Context.MODE_PRIVATE)
                    .getString("xx", null)
            }
            return field
        }
        set(value) {
            // The field changes at once; the disk write is asynchronous because of apply.
            field = value
            getHBApp().getSharedPreferences("xx", Context.MODE_PRIVATE).edit()
                .putString("xx", value).apply()
        }

    /**
     * The adapters let Image and Date fields survive the JSON round trip of the stored models.
     */
    private val gson: Gson by lazy {
        GsonBuilder().registerTypeAdapter(Image::class.java, Image.ImageAddressAdapter())
            .registerTypeAdapter(Date::class.java, Date.DateTypeAdapter())
            .create()
    }
    
    private val pref by lazy { getHBApp().getSharedPreferences("hb_login_info", Context.MODE_PRIVATE) }

    /**
     * Not persisted, so it is empty after a process restart until set again.
     */
    private val roleList = MutableLiveData<List<Role>>()

    private const val PREF_KEY_STAFF = "hb_staff"
    private const val PREF_KEY_ENTERPRISE = "hb_enterprise"

    /**
     * A stored entry that is missing, expired or corrupt leaves this LiveData without a value.
     */
    val enterpriseLiveData: LiveData<HBEnterprise> by lazy {
        MutableLiveData<HBEnterprise>().apply {
            fromPref<HBEnterprise>(PREF_KEY_ENTERPRISE)?.let { validObj -> updateValue(validObj.data) }
        }
    }

    val userLiveData: LiveData<HBStaff> by lazy {
        MutableLiveData<HBStaff>().apply {
            fromPref<HBStaff>(PREF_KEY_STAFF)?.let { validObj ->  updateValue(validObj.data) }
        }
    }

    /**
     * This cast holds because the lazy initializer always creates a MutableLiveData.
     */
    private val mutableEnterprise
        get() = enterpriseLiveData as MutableLiveData<HBEnterprise>

    private val mutableStaff
        get() = userLiveData as MutableLiveData<HBStaff>


    fun invalidateEnterprise() {
        // LiveData values may only be set on the main thread, so other threads go through the post
        // variant.
        if (Looper.getMainLooper().thread === Thread.currentThread()) {
            mutableEnterprise.invalidate()
        }else{
            mutableEnterprise.postInvalidate()
        }
    }

    val enterprise
        get() = enterpriseLiveData.value

    /**
     * Returns an empty string instead of null when no user is loaded.
     */
    val userIdSafely
        get() = userLiveData.value?.id ?: ""

    val enterpriseIdSafely
        get() = enterpriseLiveData.value?.enterpriseId ?: ""

    fun setUser(user: HBStaff) {
        // Saving stamps the current time, which restarts the 12-hour validity window.
        saveModel(user, PREF_KEY_STAFF)
        mutableStaff.updateValue(user)
    }

    fun getRoleList() = roleList.value

    fun setRoleList(roleList: List<Role>) {
        // This sets the value directly, so it must run on the main thread.
        this.roleList.value = roleList
    }

    val user
        get() = userLiveData.value

    fun setEnterprise(enterprise: HBEnterprise?) {
        if (enterprise != null) {
            saveModel(enterprise, PREF_KEY_ENTERPRISE)
        } else {
            // A null enterprise deletes the stored copy, so nothing old is restored on the next
            // launch.
            pref.edit().remove(PREF_KEY_ENTERPRISE).apply()
        }
        mutableEnterprise.updateValue(enterprise)
    }

    fun clear() {
        // commit writes synchronously, so the stored models are gone before the in-memory state is
        // reset; the token is in another file and is cleared by its setter.
        pref.edit().clear().commit()
        token = null
        mutableEnterprise.value = null
        mutableStaff.value = null
        // The role list becomes an empty list, not null.
        roleList.value = emptyList()
    }

    fun saveToken(value: String) {
        token = value
    }

    fun token() = token

    fun isLogin(): Boolean {
        // An empty token counts as logged out.
        return !token.isNullOrEmpty()
    }

    private fun <T> saveModel(data: T, key: String) {
        pref.edit().putString(key, gson.toJson(data.toLoginModel())).apply()
    }

    // Reads a stored model; expired or unreadable entries are removed and yield null.
    private inline fun <reified T> fromPref(key: String): LoginModel<T>? {
        return if (pref.contains(key)) {
            val modelJson = pref.getString(key, null)
            try {
                val loginModel =
                    gson.fromJson<LoginModel<T>>(modelJson, TypeToken.getParameterized(LoginModel::class.java, T::class.java).type)

                if (loginModel == null || loginModel.isExpired()) {
                    // A null result, such as from empty JSON, returns null but keeps the entry;
                    // only expired entries are removed here.
                    if (loginModel != null) {
                        pref.edit().remove(key).apply()
                    }
                    null
                } else {
                    loginModel
                }
            } catch (e: Exception) {
                // Malformed JSON is removed so it is not parsed again on every load.
                pref.edit().remove(key).apply()
                null
            }
        } else {
            null
        }
    }

    class LoginModel<T>(val lastUpdateTime: Long, val data: T) {
        /**
         * The check uses a strict greater-than, so a model saved exactly 12 hours ago still counts
         * as valid.
         */
        fun isExpired(): Boolean {
            // 12 hours
            return System.currentTimeMillis() - lastUpdateTime > 43200000L
        }
    }

    private fun <T> T.toLoginModel() =
        LoginModel(lastUpdateTime = System.currentTimeMillis(), data = this)

}
