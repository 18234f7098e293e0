/*
 * Room entity for the "message" table: each row is one IM message keyed by messageId, with sender,
 * recipient, conversation, content and linked business fields. Two UI-only fields are declared in
 * the class body with @Ignore, so Room never stores them. Their @Expose flags let Gson leave them
 * out when it is set to honour that annotation.
 */
package com.dortano.haoban.im.entity

import android.text.SpannableString
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.google.gson.annotations.Expose

@Entity(tableName = "message")
data class IMMessageEntity(
    var enterpriseId: String? = null,
    var fromAccountId: String? = null,
    var messageType: MessageType? = null,
    @PrimaryKey var messageId: String,
    var status: Int = 0,
    var toAccountId: String? = null,
    var conversationId: String?,
    var msgType: String? = null,
    var msgContent: String? = null,
    var messageTitle: String? = null,

    // 关联业务
    var businessRelationId: String? = null,
    var businessType: Int? = null,
    var businessStatus: Int = 0,
    var businessAppPath: String? = null,

    var sendDate: Long? = null,
    var extenstion: String? = null,
    var businessTitle: String? = null
) {

    /**
     * Not a column, so it is null again whenever a message is loaded from the database.
     */
    @Expose(serialize = false, deserialize = false)
    @Ignore
    var emojiString: SpannableString? = null

    /**
     * Also not stored; a loaded row always starts at 0.
     */
    @Expose(serialize = false, deserialize = false)
    @Ignore
    var itemType: Int = 0

    /**
     * Compares msgType, not messageType, so a null msgType gives false.
     */
    val isVoice: Boolean
        get() = msgType == TYPE_VOICE

    val isCoupon: Boolean
        get() = msgType == TYPE_COUPON

    /**
     * Data-class toString covers only constructor properties; this version adds itemType and
     * leaves out emojiString.
     */
    override fun toString(): String =
        "IMMessageEntity(enterpriseId=$enterpriseId, fromAccountId=$fromAccountId, messageType=$messageType, " +
            "messageId='$messageId', status=$status, toAccountId=$toAccountId, conversationId=$conversationId, " +
            "msgType=$msgType, msgContent=$msgContent, messageTitle=$messageTitle, " +
            "businessRelationId=$businessRelationId, businessType=$businessType, businessStatus=$businessStatus, " +
            "businessAppPath=$businessAppPath, sendDate=$sendDate, extenstion=$extenstion, " +
            "businessTitle=$businessTitle, itemType=$itemType)"

    /**
     * Exact, case-sensitive msgType values that the isVoice and isCoupon checks look for.
     */
    companion object {
        const val TYPE_VOICE = "voice"
        const val TYPE_COUPON = "coupon"

    }
}
