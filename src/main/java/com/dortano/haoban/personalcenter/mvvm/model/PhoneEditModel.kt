/*
 * Handles phone number changes: requestCode asks FunctionApi to send a verification code, and
 * editPhoneNumber submits the number, code, type and nation code through SettingApi. Both return
 * Completables that send nothing until subscribed.
 */
package com.dortano.haoban.personalcenter.mvvm.model

import android.app.Application
import com.dortano.haoban.base.BaseModel
import com.dortano.haoban.function.mvvm.model.api.FunctionApi
import com.dortano.haoban.personalcenter.mvvm.model.api.SettingApi
import io.reactivex.Completable
import org.koin.core.context.GlobalContext
import retrofit2.Retrofit

class PhoneEditModel(application: Application) : BaseModel(application) {

    /**
     * Each proxy here is created lazily on first use from Koin's global Retrofit, so Koin must be
     * started by then.
     */
    private val functionApi: FunctionApi by lazy {
        GlobalContext.get().koin.get<Retrofit>().create(FunctionApi::class.java)
    }

    private val api: SettingApi by lazy {
        GlobalContext.get().koin.get<Retrofit>().create(SettingApi::class.java)
    }

    /**
     * 获取验证码
     */
    fun requestCode(phoneNumber: String, nationCode: String?): Completable =
        functionApi.requestVerifyCode(phoneNumber , 2 , nationCode)

    /**
     * 提交手机号修改的请求
     */
    fun editPhoneNumber(
        phoneNumber: String?, code: String?, type: Int, nationCode: String?
    ): Completable =
        api.changePhoneNumber(phoneNumber, code, type, nationCode)

}
