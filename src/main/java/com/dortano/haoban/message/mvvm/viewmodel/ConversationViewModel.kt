/*
 * Holds one conversation, taken from dataFlow under KEY_MESSAGE, and loads its history into
 * LiveData for the screen to observe. loadHistoryMessages reads the conversation, asks the model
 * for its messages, reports progress through formStatusLiveData and stores the result in
 * historyMessages. finish sends a one-off FINISH event through uiEvent.
 */
package com.dortano.haoban.message.mvvm.viewmodel

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.dortano.haoban.base.BaseViewModel
import com.dortano.haoban.common.constant.key.KeyConst
import com.dortano.haoban.common.mvvm.status.form.FormStatusLiveData
import com.dortano.haoban.common.tools.livedata.SingleLiveEvent
import com.dortano.haoban.im.entity.IMConversation
import com.dortano.haoban.im.entity.IMMessage
import com.dortano.haoban.message.mvvm.model.ConversationModel
import com.google.common.base.Preconditions
import com.uber.autodispose.autoDisposable

/**
 * 会话模式公用VM
 */
class ConversationViewModel(
  application: Application, model: ConversationModel)
  : BaseViewModel<ConversationModel>(application, model) {

  var uiEvent = SingleLiveEvent<UIEvent>()

  var conversation: MutableLiveData<IMConversation> = dataFlow.saveAndTransferParcelable(KeyConst.KEY_MESSAGE)

  var historyMessages: MutableLiveData<List<IMMessage>> = MutableLiveData()

  var formStatusLiveData = FormStatusLiveData()

  fun loadHistoryMessages() {

    // Throws IllegalStateException if no conversation has been set, so call this only after
    // conversation holds a value.
    val conversationValue = checkNotNull(conversation.value)

    model.historyMessages(
      conversationValue.conversationId,
      100,
      conversationValue.userMessageId
    ).compose(
      formStatusLiveData.singleTransformer()
    ).autoDisposable(this).subscribe({
      historyMessages.value = it
    }) {
      // On failure the error is only printed, and historyMessages keeps its earlier value.
      it.printStackTrace()
    }
  }

  // 结束UI
  fun finish() {
    uiEvent.value = UIEvent.FINISH
  }

  enum class UIEvent {
    FINISH
  }
}
