/*
 * Sends a password change through SettingApi, passing both entered passwords and the optional
 * phone number and nation code straight through; nothing is sent until a caller subscribes to the
 * Completable.
 */
package com.dortano.haoban.personalcenter.mvvm.model

import android.app.Application
import com.dortano.haoban.base.BaseModel
import com.dortano.haoban.personalcenter.mvvm.model.api.SettingApi
import io.reactivex.Completable
import org.koin.core.context.GlobalContext
import retrofit2.Retrofit

class PasswordEditModel(application: Application) : BaseModel(application) {

    /**
     * Resolved lazily from Koin's global Retrofit on first use.
     */
    private val api: SettingApi by lazy {
        GlobalContext.get().koin.get<Retrofit>().create(SettingApi::class.java)
    }

    /**
     * 修改密码
     */
    fun editePassword(
        newPassword: String?,
        ensurePassword: String?,
        phoneNumber: String? = null,
        nationCode: String? = null
    ): Completable =
        api.changePassword(newPassword, ensurePassword, phoneNumber, nationCode)
}
