/*
 * A function object that turns an order type into its name property.
 */
package com.dortano.haoban.app.ewash.model

internal object OrderTypeNameMapper : (OrderType) -> String {
    override fun invoke(orderType: OrderType) = orderType.name
}
