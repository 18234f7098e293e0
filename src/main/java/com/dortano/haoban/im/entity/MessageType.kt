/*
 * Lists message categories, each pairing a numeric code with a string resource for its label, and
 * provides a Gson adapter that writes a category as its code and reads the code back. The codes
 * skip 6, so that number maps to no category.
 */
package com.dortano.haoban.im.entity

import androidx.annotation.StringRes
import com.dortano.haoban.base.im.entitiy.R
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

enum class MessageType(var type: Int, @StringRes internal var textId: Int) {

    NORMAL(-1, R.string.message_type_normal),

    SYSTEM(0, R.string.message_type_system),

    SHARE_CONTACT(1, R.string.message_type_share_contact),

    ENTERPRISE_CONTACT(2, R.string.message_type_enterprise_contact),

    CLERK_REPORT(3, R.string.message_type_clerk_report),

    HAOBAN_HELPER(4, R.string.message_type_haoban_helper),

    THIRDPART_APP(5, R.string.message_type_third_app),

    GIC_MEMBER(7, R.string.message_type_gic_member),

    HAOBAN_NOTICE(8, R.string.message_type_haoban_notice),

    ENTERPRISE_SMART_BI(9, R.string.message_type_gic_member);

    class MessageTypeAdapter : TypeAdapter<MessageType>() {

        override fun write(out: JsonWriter, value: MessageType?) {
            // A null value is written as -1, the same code as NORMAL, so it reads back as NORMAL
            // rather than null.
            out.value(value?.type ?: -1)
        }

        override fun read(input: JsonReader): MessageType? {
            // A JSON null has to be consumed with nextNull before returning, or the reader stays
            // on that token.
            if (input.peek() == JsonToken.NULL) {
                input.nextNull()
                return null
            }

            // A non-numeric token makes nextInt throw, while an unknown code such as 6 passes the
            // whole loop and yields null.
            val type = input.nextInt()
            for (messageType in MessageType.values()) {
                if (messageType.type == type)
                    return messageType
            }

            return null
        }

    }
}
