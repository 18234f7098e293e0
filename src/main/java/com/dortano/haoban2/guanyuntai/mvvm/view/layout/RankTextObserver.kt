/*
 * Shows each emitted RankDetail's rank in the bound TextView.
 */
package com.dortano.haoban2.guanyuntai.mvvm.view.layout

import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import com.dortano.haoban2.guanyuntai.pojo.RankDetail

class RankTextObserver(private val view: View, private val textView: TextView) :
    Observer<RankDetail> {
    override fun onChanged(t: RankDetail?) {
        // A null detail or a null rank shows "--" instead.
        textView.text = "${t?.rank ?: "--"}"
    }
}
