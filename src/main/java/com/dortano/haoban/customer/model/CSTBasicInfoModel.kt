/*
 * Holds one member's profile, points, stored value, clerk, card and grade details, spending
 * figures and body measurements. Every field is kept as a String.
 */
package com.dortano.haoban.customer.model

/**
 * Numeric and time values arrive as strings, so callers must parse them before doing arithmetic or
 * comparisons.
 */
class CSTBasicInfoModel(
    val memberId: String,
    val accumulatPoints: String,
    val storedValue: String,
    val clerkId: String,
    val clerkName: String,
    val attentionTime: String,
    val cardGivingTime: String,
    val cardNum: String,
    val gradeId: String,
    val gradeName: String,
    val memberValueType: String,
    val memberType: String,
    val attentionType: String,
    val attentionChannel: String,
    val costFee: String,
    val costTimes: String,
    val lastCostTime: String,
    val avgNumber: String,
    val highestCost: String,
    val discountRate: String,
    val thirdImgUrl: String,
    val memberName: String,
    val memberAge: String,
    val memberBirthday: String,
    val bodyHigh: String,
    val bodyWeight: String,
    val monthIn: String,
    val isOperGuideAuth: String
)
