/*
 * Shows a DateRange in one TextView: a month label at 16dip when currentType is "2", otherwise a
 * start-to-end day range at 14dip.
 */
package com.dortano.haoban2.guanyuntai.mvvm.view.activity

import android.widget.TextView
import androidx.lifecycle.Observer
import com.dortano.haoban.common.extension.setTextSizeDipInt
import com.dortano.haoban.common.extension.toDate
import com.dortano.haoban2.guanyuntai.pojo.DateRange

/**
 * @description 日期文字
 * */
class DateRangeTextObserver(private val textView: TextView) : Observer<DateRange> {
    override fun onChanged(range: DateRange) {
        // Any currentType other than "2" takes the range branch, so only "2" ignores endTime.
        if (range.currentType == "2") {
            textView.setTextSizeDipInt(16)
            textView.text = range.startTime.toDate("yyyy年MM月")
        } else {
            textView.setTextSizeDipInt(14)
            textView.text = "${range.startTime.toDate("yyyy年MM月dd日")}-${range.endTime.toDate("yyyy年MM月dd日")}"
        }
    }
}
