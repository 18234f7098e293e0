/*
 * Holds one coupon record tying a clerk, a member and a store together, as an immutable data class
 * whose equality, hashCode and copy come from its constructor fields.
 */
package com.dortano.haoban.customer.model

/**
 * Only receiveTime, sendTime, storeId and storeName may be null; every other field must be
 * supplied non-null.
 */
data class CouponRecord(val cardName: String, val clerkCode: String, val clerkId: String,
                        val clerkImage: String, val clerkName: String, val clerkPhone: String,
                        val coupCardId: String, val memberCardNo: String, val memberId: String,
                        val memberName: String, val memberPhone: String, val memberUrl: String,
                        val positionName: String, val receiveName: String,
                        val receiveTime: Long?, val sendTime: Long?,
                        val sex: Int, val storeId: String?, val storeName: String?)
