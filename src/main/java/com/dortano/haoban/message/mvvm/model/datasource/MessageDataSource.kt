/*
 * Loads a conversation's messages from the local IM database for Android paging and inserts
 * time-divider entries between them. On the first load it queries either from a requested message
 * or the initial page, then passes the rows through calculateDuration before handing them to the
 * paging callback. Each query subscription is bound to the supplied view model's lifecycle through
 * AutoDispose.
 */
package com.dortano.haoban.message.mvvm.model.datasource

import android.text.format.DateUtils

import androidx.paging.ItemKeyedDataSource

import com.dortano.haoban.base.base2.Base2ViewModel
import com.dortano.haoban.common.arms.modules.getHBApp
import com.dortano.haoban.im.IMCenter
import com.dortano.haoban.im.entity.IMConversation
import com.dortano.haoban.im.entity.IMMessage
import com.dortano.haoban.im.entity.IMMessageEntity
import com.dortano.haoban.im.entity.toPojo
import com.dortano.haoban.message.mvvm.model.api.MessageApi
import com.uber.autodispose.AutoDispose

import kotlin.collections.emptyList

import org.koin.core.context.GlobalContext

import retrofit2.Retrofit

class MessageDataSource(private val conversation: IMConversation, private val lifeCycleProvider: Base2ViewModel) :
    ItemKeyedDataSource<IMMessage, IMMessageEntity>() {

  /**
   * Built from the Retrofit instance held by Koin's global container, created on first access.
   */
  private val messageApi by lazy { GlobalContext.get().koin.get<Retrofit>().create(MessageApi::class.java) }

  override fun loadInitial(
    params: LoadInitialParams<IMMessage>,
    callback: LoadInitialCallback<IMMessageEntity>
  ) {
    // A non-null key selects the query by that message id, with Int.MAX_VALUE as the size.
    if (params.requestedInitialKey != null) {
      IMCenter.imDatabase.messageDao()
        .getMessageById(conversation.conversationId, params.requestedInitialKey?.messageId ?: "", Int.MAX_VALUE)
        .map { calculateDuration(it) }
        .`as`(AutoDispose.autoDisposable(lifeCycleProvider))
        .subscribe({
          callback.onResult(it)
        }, {
          // On failure the callback still receives a result, an empty list, so the initial load
          // completes.
          callback.onResult(emptyList())
          it.printStackTrace()
        })
    } else {
      println("loadInitial")
      // Without a key, the first page uses the size requested by the paging config.
      IMCenter.imDatabase.messageDao()
        .getInitMessages(conversation.conversationId, params.requestedLoadSize)
        .map { calculateDuration(it) }
        .`as`(AutoDispose.autoDisposable(lifeCycleProvider))
        .subscribe({
          callback.onResult(it)
        }, {
          callback.onResult(emptyList())
          it.printStackTrace()
        })
    }

  }

  override fun loadAfter(
    params: LoadParams<IMMessage>,
    callback: LoadCallback<IMMessageEntity>
  ) {
    println("loadAfter = ${params.key}")
  }

  override fun loadBefore(
    params: LoadParams<IMMessage>,
    callback: LoadCallback<IMMessageEntity>
  ) {
    println("loadBefore")
  }

  /**
   * Each item's key is the entity converted with toPojo, matching the IMMessage key type of this
   * source.
   */
  override fun getKey(item: IMMessageEntity): IMMessage = item.toPojo()

  // Inserts a time divider entry wherever two neighbouring messages are more than five minutes apart
  private fun calculateDuration(
    msgs: List<IMMessageEntity>,
    nail: Long? = null,
    header: Long? = null
  ): List<IMMessageEntity> {
    // Every call here omits nail and header, so only gaps inside the list produce dividers.
    if (msgs.isEmpty()) return msgs

    val msgList = mutableListOf<IMMessageEntity>()

    val msg = msgs.first()

    // A header time more than five minutes after the first message adds a divider before it.
    if (header != null && header - (msg.sendDate
        ?: 0) > 5 * 60 * 1000
    ) {
      val timeText = DateUtils.getRelativeTimeSpanString(getHBApp(), msg.sendDate ?: 0, false)
      msgList.add(
        IMMessageEntity(
          messageId = "-1",
          status = -1,
          conversationId = null,
          msgType = "format_time",
          msgContent = timeText.toString()
        )
      )
    }
    msgList.add(msg)

    if (msgs.size > 1) {
      for (i in 1 until msgs.size) {
        val currentMsg = msgs[i]
        // msgList.last() is always the previous real message here, because each pass ends by
        // adding msgs[i]. Example: 10:00 then 10:07 is 420000 ms, so a divider goes in; 10:00 then
        // 10:05 is exactly 300000 ms, not more, so none.
        if ((currentMsg.sendDate
            ?: 0) - (msgList.last().sendDate ?: 0) > 5 * 60 * 1000
        ) {
          val timeText = DateUtils.getRelativeTimeSpanString(getHBApp(), currentMsg.sendDate ?: 0, false)
          msgList.add(
            IMMessageEntity(
              messageId = "-1",
              status = -1,
              conversationId = null,
              msgType = "format_time",
              msgContent = timeText.toString()
            )
          )
        }
        msgList.add(msgs[i])
      }
    }
    // A trailing divider is labelled with the nail time itself, not with a message's time.
    if (nail != null && nail - (msgList.last().sendDate ?: 0) > 5 * 60 * 1000) {
      val timeText = DateUtils.getRelativeTimeSpanString(getHBApp(), nail, false)
      msgList.add(
        IMMessageEntity(
          messageId = "-1",
          status = -1,
          conversationId = null,
          msgType = "format_time",
          msgContent = timeText.toString()
        )
      )
    }
    return msgList
  }

}
