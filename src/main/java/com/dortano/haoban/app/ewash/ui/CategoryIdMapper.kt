/*
 * Exposes an order type's category id as a plain function value.
 */
package com.dortano.haoban.app.ewash.ui

import com.dortano.haoban.app.ewash.model.OrderType

internal object CategoryIdMapper : (OrderType) -> String {

    override fun invoke(type: OrderType): String = type.categoryId
}
