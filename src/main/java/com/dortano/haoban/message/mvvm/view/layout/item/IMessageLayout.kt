/*
 * Declares what a message item layout must do: bind one message with optional callbacks, then bind
 * sender info.
 */
package com.dortano.haoban.message.mvvm.view.layout.item

import com.dortano.haoban.im.entity.IMMessage
import com.dortano.haoban.im.entity.pojo.UserInfo

interface IMessageLayout {

    fun bindMessage(position : Int, message : IMMessage, imMessage : ((IMMessage) -> Unit)?, failedAction : ((IMMessage) -> Unit)?, headAction : ((IMMessage) -> Unit)?)

    fun bindUserInfo(userInfo : UserInfo?)
}
