/*
 * Backs the settings screen for one ConversationCollection, loading and changing its push and pin
 * states. lazyInitData fills stickState from stored pins and pushState from the server.
 * setPushState and setStickState send or store the change, report progress through the shared
 * pushStateSubmitStatus, and then write the updated conversation list to the local database.
 * lazyInitData and setStickState throw if conversation is unset.
 */
package com.dortano.haoban.message.mvvm.viewmodel

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.dortano.haoban.base.BaseViewModel
import com.dortano.haoban.base.biz.common.getGlobalPrefs
import com.dortano.haoban.common.arms.modules.getHBApp
import com.dortano.haoban.common.lang.Otherwise
import com.dortano.haoban.common.lang.WithData
import com.dortano.haoban.common.mvvm.status.form.FormStatusLiveData
import com.dortano.haoban.im.IMCenter
import com.dortano.haoban.im.entity.ConversationCollection
import com.dortano.haoban.im.entity.pojo.UserInfo
import com.dortano.haoban.message.mvvm.model.MessageSettingModel
import com.dortano.haoban.message.mvvm.model.api.MessageApi
import com.uber.autodispose.autoDisposable

import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers

import org.json.JSONObject

import org.koin.core.context.GlobalContext

import retrofit2.Retrofit

class MessageSettingViewModel(
  application: Application, model: MessageSettingModel)
  : BaseViewModel<MessageSettingModel>(application, model) {

  // 设置项传递, 包括conversation或者userinfo
  var conversation: ConversationCollection? = null

  var userInfo: UserInfo? = null

  var accountPic: String? = null

  var accountName: String? = null

  /**
   * Built on first use from the Retrofit instance registered in Koin, so Koin must be started
   * before the first request.
   */
  val messageApi: MessageApi by lazy {
    GlobalContext.get().koin.get<Retrofit>().create(MessageApi::class.java)
  }

  // 是否消息推送
  var pushState: MutableLiveData<Int> = dataFlow.saveAndTransferSerializable("pushState")

  // 是否置顶
  var stickState: MutableLiveData<Int> = dataFlow.saveAndTransferSerializable("stickState")

  /**
   * Shared by setPushState and setStickState, so both submits report into this same status.
   */
  var pushStateSubmitStatus = FormStatusLiveData()

  /// 获取conversationId
  private fun conversationId(): String? {
    // An assemble-type collection is addressed by category instead: here it yields a null id while
    // messageCategory() returns its category. Any other collection sends its uniqueId with a null
    // category.
    return if (conversation?.isAssembleType() == true) null else conversation?.uniqueId
  }

  /// 获取messageCategory
  private fun messageCategory(): Int? {
    return if (conversation?.isAssembleType() == true) conversation?.getMessageCategory() else null
  }

  fun lazyInitData() {
    // 初始化stickState
    stickState.postValue(
      checkNotNull(conversation).conversationList?.let {
        // Only the first conversation's pin is used, read from the prefs the list keeps pins in;
        // first() throws on an empty list, and a null list posts null.
        val pins = JSONObject(getHBApp().getGlobalPrefs().getString(MessageViewModel.STICK_CON_KEY, "{}"))
        if (pins.optBoolean(it.first().conversationId)) 1 else 0
      }
    )

    // 请求初始push state
    messageApi.messagePushState(
      conversationId(),
      null,
      messageCategory()
    ).autoDisposable(this).subscribe({
      pushState.value = it
    }) { it.printStackTrace() }

  }


  /**
   * 修改数据库中conversation信息
   */
  fun setPushState(state: Boolean) {

    // The server gets 0 for state true and 1 for false, while local entries get pushState =
    // !state. For example, state = true sends 0 and stores pushState = false.
    messageApi.setMessagePushState(
      conversationId(),
      when (val ext = if (state) WithData(0) else Otherwise) {
        is Otherwise -> 1
        is WithData -> ext.data
        else -> throw IllegalAccessException()
      },
      messageCategory()
    ).compose(
      pushStateSubmitStatus.completableTransformer()
    ).observeOn(Schedulers.io()).andThen(
      // 更新数据库
      Completable.defer { IMCenter.imDatabase.conversationDao().updateConversation(
        conversation.run {
          // Evaluated only after the request succeeds, so entries change together with the
          // database write. A null conversation or list writes an empty
          // list.
          this?.conversationList?.also {
            it.forEach {
              it.pushState = !state
            }
          }?.map {
            it.toEntity()
          }
        } ?: listOf()
      ) }
    ).observeOn(Schedulers.io()).autoDisposable(this).subscribe({
    }) {
      // This runs on the io thread after observeOn, hence postValue. Re-posting the current value
      // lets observers receive the unchanged state after a failed request or write.
      pushState.postValue(pushState.value)
      it.printStackTrace()
    }
  }

  /**
   * 设置置顶
   */
  fun setStickState(state: Boolean) {

    // The pin is kept where the Messages tab reads it (set-message-push-status stores the mute).
    Completable.fromAction {
      // When conversation is null, this throws IllegalStateException inside the Completable, so it
      // ends in the error handler below rather than in the caller.
      MessageViewModel.stick(checkNotNull(conversation), state)
    }.compose(
      pushStateSubmitStatus.completableTransformer()
    ).observeOn(Schedulers.io()).andThen(
      // 更新数据库
      IMCenter.imDatabase.conversationDao().updateConversation(
        conversation.run {
          // Unlike in setPushState, this argument is not deferred: the entries' stickStatus
          // changes when the chain is built, before the pin is stored. State true gives 1 and
          // false gives 0.
          this?.conversationList?.also {
            it.forEach {
              it.stickStatus = when (val ext = if (state) WithData(1) else Otherwise) {
                is Otherwise -> 0
                is WithData -> ext.data
                else -> throw IllegalAccessException()
              }
            }
          }?.map {
            it.toEntity()
          }
        } ?: listOf()
      )
    ).observeOn(Schedulers.io()).autoDisposable(this).subscribe({
    }) {
      // As in setPushState, the current value is re-posted from the io thread so observers see the
      // state unchanged after a failure.
      stickState.postValue(stickState.value)
      it.printStackTrace()
    }
  }
}
