/*
 * Room query result that loads one conversation together with all UserInfoEntity rows whose
 * accountId equals the conversation's conversationId.
 */
package com.dortano.haoban.im.entity.entity

import androidx.room.Embedded
import androidx.room.Relation
import com.dortano.haoban.im.entity.IMConversationEntity
import com.dortano.haoban.im.entity.UserInfoEntity

/**
 * The relation has no associateBy, so Room matches these two columns directly and does not go
 * through the conversationUser table.
 */
data class ConversationWithUserInfo(
        @Embedded val conversation: IMConversationEntity,
        @Relation(
                entity = UserInfoEntity::class,
                entityColumn = "accountId",
                parentColumn = "conversationId"
        )
        val userInfoList: List<UserInfoEntity>
)
