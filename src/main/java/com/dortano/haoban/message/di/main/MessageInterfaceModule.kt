package com.dortano.haoban.message.di.main

import com.dortano.haoban.message.di.basicInformationActivityModule
import com.dortano.haoban.message.di.chatConversationModule
import com.dortano.haoban.message.di.assembleMessageModule
import com.dortano.haoban.message.di.conversationActivityModule
import com.dortano.haoban.message.di.enterpriseJoinApplyActivityModule
import com.dortano.haoban.message.di.enterpriseJoinApplyDetailActivityModule
import com.dortano.haoban.message.di.inviteJoinEnterpriseActivityModule
import com.dortano.haoban.message.di.messageFragmentModule
import com.dortano.haoban.message.di.messageSettingActivityModule
import com.dortano.haoban.message.di.regularStaffActivityModule
import com.dortano.haoban.message.di.systemNotificationActivityModule

/**
 * 消息模块koin module
 */
val messageInterfaceModule = listOf(
    messageFragmentModule,
    systemNotificationActivityModule,
    inviteJoinEnterpriseActivityModule,
    messageSettingActivityModule,
    regularStaffActivityModule,
    enterpriseJoinApplyActivityModule,
    enterpriseJoinApplyDetailActivityModule,
    basicInformationActivityModule,
    conversationActivityModule,
    chatConversationModule,
    assembleMessageModule
)
