package com.dortano.haoban.account.mvvm.model

import android.app.Application
import com.dortano.haoban.account.mvvm.model.api.AccountApi
import com.dortano.haoban.base.BaseModel
import io.reactivex.Completable
import io.reactivex.Single
import org.koin.core.context.GlobalContext
import retrofit2.Retrofit

/**
 * Registration and password reset: a code sent to the phone (type 0 register, 4 reset), its
 * check, then for registration the new user, whose token the call answers.
 */
class RegisterModel(application: Application) : BaseModel(application) {

    private val api by lazy {
        GlobalContext.get().koin.get<Retrofit>().create(AccountApi::class.java)
    }

    fun getVerificationCode(phoneNumber: String?, nationCode: String?, type: Int): Completable =
        api.requestVerifyCode(phoneNumber, type, nationCode)

    fun verifyCode(phoneNumber: String?, code: String?, nationCode: String?, type: Int = 0): Completable =
        api.verifyCode(phoneNumber, code, type, nationCode)

    /** The same save-user call as a WeChat bind, without WeChat fields: a user by phone alone. */
    fun saveUser(phoneNumber: String?, nationCode: String?): Single<String> =
        api.saveUser(phoneNumber, null, null, null, null, null, nationCode)
}
