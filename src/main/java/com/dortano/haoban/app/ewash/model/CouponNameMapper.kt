/*
 * A function object that maps a coupon to its name property.
 */
package com.dortano.haoban.app.ewash.model

internal object CouponNameMapper : (Coupon) -> String {
    override fun invoke(coupon: Coupon) = coupon.name
}
