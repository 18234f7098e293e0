package com.dortano.haoban.im.entity.pojo

import com.dortano.haoban.im.entity.UserInfoEntity

/**
 * Fields map one to one, the inverse of UserInfo.toEntity.
 */
fun UserInfoEntity.toPojo(): UserInfo =
        UserInfo(
                this.accountId,
                this.accountType,
                this.accountName,
                this.accountHeadpic
        )
