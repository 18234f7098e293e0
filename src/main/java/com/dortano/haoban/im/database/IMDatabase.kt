/*
 * Defines the Room database for IM data, storing conversations, messages, user info,
 * conversation-user links and last messages. Room generates the implementation of each abstract
 * DAO accessor, and the Converters class supplies type conversions for every entity and DAO.
 */
package com.dortano.haoban.im.database

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.dortano.haoban.im.database.dao.IMConversationDao
import com.dortano.haoban.im.database.dao.IMConversationUserInfoDao
import com.dortano.haoban.im.database.dao.IMMessageDao
import com.dortano.haoban.im.database.dao.LastMessageDao
import com.dortano.haoban.im.database.dao.UserInfoDao
import com.dortano.haoban.im.entity.Converters
import com.dortano.haoban.im.entity.IMConversationEntity
import com.dortano.haoban.im.entity.IMMessageEntity
import com.dortano.haoban.im.entity.LastMessageEntity
import com.dortano.haoban.im.entity.UserInfoEntity
import com.dortano.haoban.im.entity.entity.ConversationUserInfoEntity

/**
 * Room checks this version against the stored schema, so any change to the listed entities needs a
 * higher version.
 */
@Database(
    entities = [IMConversationEntity::class,
        IMMessageEntity::class,
        UserInfoEntity::class, ConversationUserInfoEntity::class, LastMessageEntity::class],
    version = 2
)
@TypeConverters(Converters::class)
abstract class IMDatabase : RoomDatabase() {
    abstract fun conversationDao(): IMConversationDao

    abstract fun messageDao(): IMMessageDao

    abstract fun userInfoDao(): UserInfoDao

    abstract fun conversationUserInfoDao(): IMConversationUserInfoDao

    abstract fun lastMessageDao(): LastMessageDao
}
