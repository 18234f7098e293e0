/*
 * Declares the Retrofit service for the IM backend: it fetches the login signature, syncs the
 * recent conversation list, loads one chat's conversation, pages its message history and lists its
 * users. Each call returns an RxJava Single or Maybe stream. A lazily built singleton ties the
 * service to the current environment's host, the OkHttpClient from Koin, and Gson with adapters
 * for Uri and MessageType.
 */
package com.dortano.haoban.im.api

import android.net.Uri
import com.dortano.haoban.common.EnvironmentManager
import com.dortano.haoban.common.gson.UriTypeAdapter
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import com.dortano.haoban.im.api.response.IMSignResponse
import com.dortano.haoban.im.entity.IMConversation
import com.dortano.haoban.im.entity.IMMessage
import com.dortano.haoban.im.entity.MessageType
import com.dortano.haoban.im.entity.pojo.UserInfo
import com.google.gson.GsonBuilder
import io.reactivex.Maybe
import io.reactivex.Single
import okhttp3.OkHttpClient
import org.koin.core.context.GlobalContext
import retrofit2.Retrofit
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Both singleChatConversation overloads call the same endpoint, one keyed by account id, name and
 * type and the other by message id; Retrofit omits null query or field values, so a null
 * conversationId or userMessageId is not sent.
 */
interface TIMApi {

    /**
     * IM的登录签名信息
     */
    @GET("haoban-mobile-app-web/get-acc-sign")
    fun imSignResponse(): Single<IMSignResponse>

    /**
     * 同步最近
     */
    @GET("haoban-mobile-app-web/message-index")
    fun syncConversation(): Single<List<IMConversation>>

    /**
     * 聊天会话的基本数据
     */
    @GET("haoban-mobile-app-web/get-single-message")
    fun singleChatConversation(@Query("toAccId") toAccountId: String,@Query("toAccName") toAccName: String,@Query
    ("type") type: Int): Single<IMConversation>

    /**
     * 聊天会话的基本数据
     */
    @GET("haoban-mobile-app-web/get-single-message")
    fun singleChatConversation(@Query("messageId") conversationId: String?): Single<IMConversation>


    /**
     * 聊记录
     */
    @FormUrlEncoded
    @POST("haoban-mobile-app-web/message-history")
    fun messageHistory(@Field("messageId")conversationId: String, @Field("size")size: Int,@Field
    ("userMessageId")messageId: String? = null,@Field("type")type:Int = 0): Maybe<List<IMMessage>>

    /**
     * 会话用户信息
     */
    @GET("haoban-mobile-app-web/query-message-users")
    fun userInfo(@Query("messageId") messageId: String): Single<List<UserInfo>>


    companion object {
        // Built on first access, so Koin must already be started; the environment host is read
        // only at that moment, and later environment switches do not change this instance.
        val instance: TIMApi by lazy {
            Retrofit.Builder()
                .baseUrl(EnvironmentManager.mCurrentEnvironment.apiServerHost)
                .client(GlobalContext.get().koin.get<OkHttpClient>())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.createAsync())
                .addConverterFactory(
                    GsonConverterFactory.create(
                        GsonBuilder()
                            .registerTypeAdapter(Uri::class.java, UriTypeAdapter())
                            .registerTypeAdapter(
                                MessageType::class.java,
                                MessageType.MessageTypeAdapter()
                            )
                            .create()
                    )
                )
                .build().create(TIMApi::class.java)
        }
    }
}

/**
 * Creates the service from the Retrofit registered in Koin, not the one built above, on the first
 * access of the returned Lazy.
 */
inline fun <reified T> api(): Lazy<T> {
    return lazy { GlobalContext.get().koin.get<Retrofit>().create(T::class.java) }
}
