/*
 * Fetches conversation message history through a MessageApi built lazily from the Retrofit
 * instance held in Koin's global context.
 */
package com.dortano.haoban.message.mvvm.model

import android.app.Application

import com.dortano.haoban.base.BaseModel
import com.dortano.haoban.im.entity.IMMessage
import com.dortano.haoban.message.mvvm.model.api.MessageApi

import io.reactivex.Single

import org.koin.core.context.GlobalContext

import retrofit2.Retrofit

class ConversationModel(application: Application) : BaseModel(application) {

    /**
     * Resolved on first use, so Koin must be started before historyMessages is called.
     */
    private val messageApi: MessageApi by lazy { GlobalContext.get().koin.get<Retrofit>().create(MessageApi::class.java) }

    fun historyMessages(messageId: String?, size: Int?, userMessageId: String?): Single<List<IMMessage>> {
        // A null messageId becomes an empty string and a null size becomes 0; userMessageId passes
        // through as given.
        return messageApi.messageContent(messageId ?: "", size ?: 0, userMessageId)
    }
}
