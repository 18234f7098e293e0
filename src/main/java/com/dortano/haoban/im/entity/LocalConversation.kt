/*
 * Pairs a UserInfoEntity with a ConversationCollection as one read-only holder.
 */
package com.dortano.haoban.im.entity

class LocalConversation(
        val user: UserInfoEntity,
        val cons: ConversationCollection
)
