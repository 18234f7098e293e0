/*
 * Carries one dated row of member counts and conversion rates, split between WeChat and offline
 * POS members, with every field nullable and mutable.
 */
package com.dortano.haoban2.guanyuntai.pojo

import java.math.BigDecimal

/**
 * Being a data class, it gets equals, hashCode and copy over all thirteen fields; the POS
 * conversion rate is a Float, while the member rate is a BigDecimal.
 */
data class MemberDataTrend(var date: Long?, var memberInversionRate: BigDecimal?, // 会员转化率
                           var newAdd: Int?, // 新增会员数
                           var historyWeChat: Int?, // 历史微信会员数
                           var historyPos: Int?, // 历史线下会员数
                           var wechat: Int?, // 新增微信会员
                           var pos: Int?, // 新增线下会员
                           var totalMemberCount: Int?, // 累计会员
                           var totalWeChatMemberCount: Int?, // 累计微信会员
                           var totalPosMemberCount: Int?, // 累计线下会员
                           var totalPosOpenCard: Int?,
                           var posOpenCard: Int?, var posInversionRate: Float?)
