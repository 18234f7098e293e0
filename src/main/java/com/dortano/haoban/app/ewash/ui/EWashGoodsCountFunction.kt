/*
 * Adds up count across every goods item; a null or empty list yields 0.
 */
package com.dortano.haoban.app.ewash.ui

import androidx.arch.core.util.Function
import com.dortano.haoban.app.ewash.model.EWashGoods

internal object EWashGoodsCountFunction : Function<List<EWashGoods>?, Int> {
    override fun apply(input: List<EWashGoods>?): Int {
        var count = 0
        input?.forEach { count += it.count }

        return count
    }
}
