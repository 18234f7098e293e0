/*
 * Chat permission and timing fields; each starts null except sendTemplateMessage, which defaults
 * to false.
 */
package com.dortano.haoban.message.mvvm.model.api.response

data class CustomerChatAbleResponse(
    var chatTime: Long? = null,
    var chatCountdown: Long? = null,
    var canChat: Boolean? = null,
    var chatFlag: Int? = null,
    var sendTemplateMessage: Boolean = false
)
