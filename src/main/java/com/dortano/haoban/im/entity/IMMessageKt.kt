package com.dortano.haoban.im.entity

fun IMMessageEntity.toPojo(): IMMessage {

    val msg = IMMessage(
        enterpriseId,
        fromAccountId,
        messageType,
        messageId,
        status,
        toAccountId,
        conversationId.orEmpty(),
        msgType,
        msgContent,
        messageTitle,
        businessRelationId,
        businessType,
        businessStatus,
        businessAppPath,
        sendDate,
        extenstion,
        businessTitle
    )

    // emojiString is not a constructor argument, so it is copied here; the LastMessageEntity
    // mapping sets none.
    msg.emojiString = emojiString

    return msg
}

fun LastMessageEntity.toPojo(): IMMessage =
    IMMessage(
        enterpriseId,
        fromAccountId,
        messageType,
        messageId,
        status,
        toAccountId,
        conversationId,
        msgType,
        msgContent,
        messageTitle,
        businessRelationId,
        businessType,
        businessStatus,
        businessAppPath,
        sendDate,
        extenstion,
        businessTitle
    )


/**
 * 消息内容的简短描述
 */
fun IMMessage.abbreviation(): String {
    // A null or unlisted msgType falls to else; text with null content gives an empty string.
    return when (msgType) {
        "text" -> msgContent ?: ""
        "image" -> "[图片]"
        "voice" -> "[语音消息]"
        "coupon" -> "[卡券消息]"
        "image-text" -> msgContent ?: ""
        "wechat_app" -> "[商品消息]"
        "wechat_news" -> "[图文消息]"
        "template_message" -> "[模板消息]"
        else -> "[未知类型]"
    }
}
