/*
 * Shows each emitted RankItem's itemName in the wrapped view, which must be a TextView or the cast
 * throws.
 */
package com.dortano.haoban2.guanyuntai.mvvm.view.layout

import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import com.dortano.haoban2.guanyuntai.pojo.RankItem

class ItemNameViewObserver(private val view: View) : Observer<RankItem> {
    override fun onChanged(t: RankItem?) {
        (view as TextView).text = t?.itemName
    }
}
