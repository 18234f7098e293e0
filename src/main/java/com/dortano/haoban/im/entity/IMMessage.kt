/*
 * Defines the chat message model that Gson reads from and writes to JSON and that Android passes
 * between components as a Parcelable. toEntity and toLastMessageEntity build an IMMessageEntity or
 * a LastMessageEntity from the same seventeen fields, in constructor order. The two toPojo
 * extensions map those entities back, and abbreviation picks a short preview string by msgType.
 * Delivery state is kept in status using the three companion codes.
 */
package com.dortano.haoban.im.entity

import android.os.Parcelable
import android.text.SpannableString
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class IMMessage(
    /**公司ID*/
    @Expose(deserialize = true, serialize = true)
    var enterpriseId: String? = null,

    /**发送者ID*/
    @Expose(deserialize = true, serialize = true)
    var fromAccountId: String? = null,

    /**消息的负载内容*/
    @Expose(deserialize = true, serialize = true)
    var messageType: MessageType? = null,

    @Expose(deserialize = true, serialize = true)
    @SerializedName("userMessageId")
    var messageId: String,

    @Expose(deserialize = false, serialize = true)
    var status: Int = STATE_SENDING,

    /**接收者ID*/
    @Expose(deserialize = true, serialize = true)
    var toAccountId: String? = null,

    @SerializedName("messageId")
    @Expose(deserialize = true, serialize = true)
    var conversationId: String,

    /**消息类型*/
    @Expose(deserialize = true, serialize = true)
    var msgType: String? = null,

    /**消息内容*/
    @Expose(deserialize = true, serialize = true)
    var msgContent: String? = null,

    /**消息title*/
    @Expose(deserialize = true, serialize = true)
    var messageTitle: String? = null,

    /**业务关系ID*/
    @Expose(deserialize = true, serialize = true)
    var businessRelationId: String? = null,

    /**业务类型*/
    @Expose(deserialize = true, serialize = true)
    var businessType: Int? = null,

    /**业务状态*/
    @Expose(deserialize = true, serialize = true)
    var businessStatus: Int = 0,

    /**原生跳转代码*/
    @Expose(deserialize = true, serialize = true)
    var businessAppPath: String? = null,

    /**会话发送时间*/
    @SerializedName(value = "sendTime", alternate = ["sendDate"])
    @Expose(deserialize = false, serialize = true)
    var sendDate: Long? = null,

    @Expose(deserialize = true, serialize = true)
    @SerializedName("businessExt")
    var businessExt: String? = null,

    @Expose(deserialize = true, serialize = true)
    var businessTitle: String? = null
) : Parcelable {

    companion object {

        const val STATE_SENDING = 0
        const val STATE_SUCCESS = 1
        const val STATE_FAILED = 2

        /**
         * Placeholder message with blank ids, text type and status 0, which is STATE_SENDING.
         */
        val EMPTY = IMMessage(
            enterpriseId = "",
            fromAccountId = "",
            messageType = null,
            messageId = "",
            status = 0,
            toAccountId = null,
            conversationId = "",
            msgType = "text",
            msgContent = null,
            messageTitle = null,
            businessRelationId = null,
            businessType = null,
            businessStatus = 0,
            businessAppPath = null,
            sendDate = null,
            businessExt = null,
            businessTitle = null
        )
    }

    // Declared outside the primary constructor, so Parcelize does not write it to the parcel, and
    // data-class equals, hashCode and copy ignore it; Expose also keeps it out of JSON in both
    // directions.
    @Expose(deserialize = false, serialize = false)
    var emojiString: SpannableString? = null

    fun sending(): Boolean = status == STATE_SUCCESS

    fun failed(): Boolean = status == STATE_FAILED

    // Arguments are passed by position, so their order must match the IMMessageEntity constructor.
    // A null status or time falls back to this message's own value: toEntity(STATE_FAILED) stores
    // status 2 and keeps the current sendDate.
    fun toEntity(status: Int? = null, time: Long? = null): IMMessageEntity =
        IMMessageEntity(
            enterpriseId,
            fromAccountId,
            messageType,
            messageId,
            status ?: this.status,
            toAccountId,
            conversationId,
            msgType,
            msgContent,
            messageTitle,
            businessRelationId,
            businessType,
            businessStatus,
            businessAppPath,
            time ?: this.sendDate,
            businessExt,
            businessTitle
        )

    // Copies every field unchanged, in the same positional order, with no overrides.
    fun toLastMessageEntity(): LastMessageEntity =
        LastMessageEntity(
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
            businessExt,
            businessTitle
        )
}

fun IMMessageEntity.toPojo(): IMMessage {

    // Positional mapping back to the pojo; orEmpty turns a null conversationId into an empty
    // string because the pojo's field is non-null, and the entity's extenstion becomes
    // businessExt.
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

    // emojiString is not a constructor parameter, so it has to be copied after construction.
    msg.emojiString = emojiString

    return msg
}

/**
 * Same mapping as the IMMessageEntity version, except emojiString is not copied and stays null.
 */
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
    // A null or unlisted msgType falls to the else branch. "text" and "image-text" show
    // msgContent, or an empty string when it is null. For example, msgType "voice" gives "[语音消息]".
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
