/*
 * Displays the cart total, the sum of price × count over all items, prefixed with ￥. A null list
 * leaves the total at 0.0.
 */
package com.dortano.haoban.app.ewash.ui

import android.widget.TextView
import androidx.lifecycle.Observer
import com.dortano.haoban.app.ewash.model.EWashGoods
import com.dortano.haoban.common.extension.format
import java.math.BigDecimal

internal class GoodsTotalObserver(
        private val textView: TextView
) : Observer<List<EWashGoods>?> {
    override fun onChanged(t: List<EWashGoods>?) {
        var total = 0.0
        t?.forEach { total += it.price * it.count }
        // The Double sum goes into BigDecimal and is then formatted with pattern 0.00. For
        // example, 12.5×2 + 8×1 = 33.0.
        textView.text = "￥${BigDecimal(total).format("0.00")}"
    }

}
