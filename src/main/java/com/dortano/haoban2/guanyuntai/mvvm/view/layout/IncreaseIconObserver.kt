/*
 * Updates the bound ImageView's increase indicator from each emitted RankDetail through
 * showIncreaseIcon.
 */
package com.dortano.haoban2.guanyuntai.mvvm.view.layout

import android.view.View
import android.widget.ImageView
import androidx.lifecycle.Observer
import com.dortano.haoban2.guanyuntai.pojo.RankDetail

class IncreaseIconObserver(private val view: View, private val imageView: ImageView) :
    Observer<RankDetail> {
    override fun onChanged(t: RankDetail?) {
        // A missing detail or missing field falls back to 0, for both increase and rank.
        imageView.showIncreaseIcon(t?.increase ?: 0, t?.rank ?: 0)
    }
}
