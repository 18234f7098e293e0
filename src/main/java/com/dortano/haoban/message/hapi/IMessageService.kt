/*
 * Declares the message module's service contract: keyword search over messages and chats as RxJava
 * Singles, business navigation, opening conversations, and handing in received messages.
 */
package com.dortano.haoban.message.hapi

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import com.dortano.haoban.im.entity.IMMessage
import com.dortano.haoban.message.hapi.pojo.SearchResultItem
import io.reactivex.Single
import org.json.JSONObject
import java.security.NoSuchAlgorithmException

interface IMessageService {
  fun searchByKeyword(keyword: String): Single<List<SearchResultItem>>

  /**
   * Unlike IMessageEvent.jumpEvent, the business type here may be null; callers must handle the
   * declared NoSuchAlgorithmException.
   */
  @Throws(NoSuchAlgorithmException::class)
  fun bizJump(
    bizType: Int?,
    bizId: String?,
    ext: JSONObject,
    userId: String,
    enterpriseId: String,
    activity: Activity
  )

  /**
   * The conversation parameter defaults to null, so callers may omit it.
   */
  fun searchChatByKeyword(keyword: String, conversation: String? = null): Single<List<SearchResultItem>>

  /**
   * A member extension, so callers invoke it on an AppCompatActivity only within the scope of an
   * IMessageService.
   */
  fun AppCompatActivity.startConversation(toAccount: String, toAccountName: String, type: Int)

  fun onMessagesReceive(msgs: List<IMMessage>)

  fun jumpToChat(activity: Activity, messageId: String, conversationId: String)

  fun isChatActForeground(): Boolean
}
