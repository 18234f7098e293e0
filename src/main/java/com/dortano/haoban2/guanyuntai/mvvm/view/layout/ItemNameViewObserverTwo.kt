/*
 * Writes each emitted RankItem's itemName into the wrapped view after casting it to TextView; a
 * null item clears the text.
 */
package com.dortano.haoban2.guanyuntai.mvvm.view.layout

import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import com.dortano.haoban2.guanyuntai.pojo.RankItem

class ItemNameViewObserverTwo(private val view: View) : Observer<RankItem> {
    override fun onChanged(t: RankItem?) {
        (view as TextView).text = t?.itemName
    }
}
