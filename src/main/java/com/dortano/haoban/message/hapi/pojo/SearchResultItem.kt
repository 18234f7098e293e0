/*
 * Mutable record of one search hit: picture, title, conversation and message ids, content, send
 * time, type and optional business data.
 */
package com.dortano.haoban.message.hapi.pojo

import android.net.Uri

data class SearchResultItem(
  var headPic: Uri?,
  var title: String,
  var conversationId: String,
  var messageId: String,
  var content: String,
  var sendDate: Long,
  var messageType: Int,
  var bizType: Int? = null,
  var bizId: String? = null,
  var extension: String?
) {
  companion object {
    /**
     * Constant string available for the conversationId field.
     */
    const val INVALID_CONVERSATION_ID = "invalid_conversation_id"
  }
}
