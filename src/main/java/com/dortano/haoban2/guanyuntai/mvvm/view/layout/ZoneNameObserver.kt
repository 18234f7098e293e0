/*
 * Shows the competitionAreaName of each emitted StoreRankZone in the wrapped view after casting it
 * to TextView; a null zone clears the text.
 */
package com.dortano.haoban2.guanyuntai.mvvm.view.layout

import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import com.dortano.haoban2.guanyuntai.pojo.StoreRankZone

class ZoneNameObserver(private val view: View) : Observer<StoreRankZone?> {
    override fun onChanged(t: StoreRankZone?) {
        (view as TextView).text = t?.competitionAreaName
    }
}
