/*
 * Read-only search result row for one member; as a plain class it has no generated equals,
 * hashCode or copy.
 */
package com.dortano.haoban.customer.model

/**
 * The clerkName and phoneNumber defaults apply only when the argument is omitted; passing null
 * stores null.
 */
class SearchCSTModel(
    val gicEnterpriseId: String,
    val memberId: String,
    val thirdNickname: String,
    val memberName: String?,
    val gradeId: String,
    val gradeName: String,
    val lastCostTime: Long,
    val costFee: Float,
    val costTimes: Int,
    val gicClerkId: String,
    val clerkName: String? = "\u65e0\u5f52\u5c5e",
    val headPicUrl: String,
    val cardNum: String?,
    val phoneNumber: String? = "--",
    val mainGicStoreId: String,
    val mainStoreName: String?
)
