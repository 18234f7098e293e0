package com.dortano.haoban2.guanyuntai.mvvm.view.activity

import android.widget.TextView
import androidx.lifecycle.Observer
import com.dortano.haoban.common.extension.setTextSizeDipInt
import com.dortano.haoban.common.extension.toDate
import com.dortano.haoban2.guanyuntai.pojo.DateRange

class DateRangeTextObserver(private val textView: TextView) : Observer<DateRange> {
    override fun onChanged(t: DateRange) {
        // Type "2" shows one month in larger text; every other type shows a start-to-end day range
        // in smaller text.
        if (t.currentType == "2") {
            textView.setTextSizeDipInt(16)
            textView.text = t.startTime.toDate("yyyy年MM月")
        } else {
            textView.setTextSizeDipInt(14)
            textView.text = t.startTime.toDate("yyyy年MM月dd日") + "-" +
                    t.endTime.toDate("yyyy年MM月dd日")
        }
    }
}
