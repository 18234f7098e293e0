/*
 * Shows the itemName of each emitted RankItem in the bound TextView, and clears the text when the
 * item is null.
 */
package com.dortano.haoban2.guanyuntai.mvvm.view.layout

import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import com.dortano.haoban2.guanyuntai.pojo.RankItem

class ItemNameTextObserverTwo(private val view: View, private val textView: TextView) :
    Observer<RankItem> {
    override fun onChanged(t: RankItem?) {
        textView.text = t?.itemName
    }
}
