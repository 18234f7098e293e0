package com.dortano.haoban.message.mvvm.model.api.response

// 会话信息
data class CustomerChatInfoResponse(
    // 用户编号
    var memberId: String? = null,
    // 用户昵称
    var thirdNickname: String? = null,
    // 用户姓名
    var memberName: String? = null,
    // 用户等级id
    var gradeId: String? = null,
    // 用户等级名称
    var gradeName: String? = null,
    // 用户头像url
    var headPicUrl: String? = null,
    var cardNum: String? = null,
    // 用户电话
    var phoneNumber: String? = null,
    var chatTime: String? = null,
    // 服务剩余时间
    var chatCountdown: String? = null,
    // 是否能聊天
    var canChat: String? = null,
    // 会话id
    var messageId: String? = null,
    // 会话状态
    var chatFlag: String? = null
)
