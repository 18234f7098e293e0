/*
 * Shows the size of each emitted RankDetail's increase in the bound TextView, with the sign
 * dropped.
 */
package com.dortano.haoban2.guanyuntai.mvvm.view.layout

import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import com.dortano.haoban2.guanyuntai.pojo.RankDetail
import kotlin.math.absoluteValue

class IncreaseTextObserver(private val view: View, private val textView: TextView) :
    Observer<RankDetail> {
    override fun onChanged(t: RankDetail?) {
        // A null detail, a null increase and a zero increase all give empty text; any other value
        // shows its absolute value, so -3 shows as 3.
        textView.text = if (t?.increase == null || t.increase != 0) {
            "${(t?.increase?.absoluteValue) ?: ""}"
        } else {
            ""
        }
    }
}
