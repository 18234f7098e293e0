/*
 * Shows the storeName of each emitted RankDetail in the bound TextView; a null detail or a null
 * name clears the text.
 */
package com.dortano.haoban2.guanyuntai.mvvm.view.layout

import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import com.dortano.haoban2.guanyuntai.pojo.RankDetail

class StoreNameObserver(private val view: View, private val textView: TextView) :
    Observer<RankDetail> {
    override fun onChanged(t: RankDetail?) {
        textView.text = t?.storeName
    }
}
