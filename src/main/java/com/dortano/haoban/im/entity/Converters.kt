/*
 * Room type converters that store Date as epoch milliseconds and MessageType as its Int type code,
 * with decoders for reading rows back.
 */
package com.dortano.haoban.im.entity

import androidx.room.TypeConverter
import java.util.Date

class Converters {
    @TypeConverter
    fun fromTimestamp(value: Long?): Date? {
        return value?.let { Date(it) }
    }

    @TypeConverter
    fun dateToTimestamp(date: Date?): Long? {
        return date?.time
    }

    @TypeConverter
    fun messageTypeToInt(messageType: MessageType?): Int {
        // Null is stored as -1, which messageTypeFromInt reads back as NORMAL.
        return messageType?.type ?: -1
    }

    @TypeConverter
    fun messageTypeFromInt(value: Int): MessageType {
        // Any code not listed here, such as 6, also falls back to NORMAL.
        return when (value) {
            -1 -> MessageType.NORMAL
            0 -> MessageType.SYSTEM
            1 -> MessageType.SHARE_CONTACT
            2 -> MessageType.ENTERPRISE_CONTACT
            3 -> MessageType.CLERK_REPORT
            4 -> MessageType.HAOBAN_HELPER
            5 -> MessageType.THIRDPART_APP
            7 -> MessageType.GIC_MEMBER
            8 -> MessageType.HAOBAN_NOTICE
            9 -> MessageType.ENTERPRISE_SMART_BI
            else -> MessageType.NORMAL
        }
    }
}
