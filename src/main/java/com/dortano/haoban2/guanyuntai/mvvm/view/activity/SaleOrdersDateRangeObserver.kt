/*
 * Renders each new DateRange into a TextView: type "2" shows only the start month at 16dip, and
 * any other type shows the start–end days at 14dip.
 */
package com.dortano.haoban2.guanyuntai.mvvm.view.activity

import android.widget.TextView
import androidx.lifecycle.Observer
import com.dortano.haoban.common.extension.toDate
import com.dortano.haoban.common.extension.setTextSizeDipInt
import com.dortano.haoban2.guanyuntai.pojo.DateRange

internal class SaleOrdersDateRangeObserver(
        private val textView: TextView
) : Observer<DateRange> {
    override fun onChanged(t: DateRange) {
        if (t.currentType == "2") {
            textView.setTextSizeDipInt(16)
            // End time is not shown for this type; only the month of startTime is used.
            textView.text = t.startTime.toDate("yyyy年MM月")
        } else {
            textView.setTextSizeDipInt(14)
            textView.text = "${t.startTime.toDate("yyyy年MM月dd日")}-${t.endTime.toDate("yyyy年MM月dd日")}"
        }
    }
}
