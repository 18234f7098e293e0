/*
 * Restyles a label and its triangle icon whenever the observed value changes. The style follows
 * the owning RankDetailActivity's popShow flag and not the emitted value. The item and rank-zone
 * click listeners set that flag to true. While it is true, the text and the icon take
 * main_color_448cfa and the icon becomes an upward triangle; otherwise they use c1_color and a
 * downward triangle.
 */
package com.dortano.haoban2.guanyuntai.mvvm.view.layout

import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.dortano.haoban.common.extension.setTint
import com.dortano.haoban2.guanyuntai.R
import com.dortano.haoban2.guanyuntai.mvvm.view.activity.RankDetailActivity
import com.dortano.haoban2.guanyuntai.mvvm.viewModel.RankDetailViewModel
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.setTextColorResource

class PopShowObserver(
    private val lifecycleOwner: LifecycleOwner,
    private val textView: TextView,
    private val imageView: ImageView,
    private val viewModel: RankDetailViewModel,
    private val layout: RankDetailLayout,
    private val ui: AnkoContext<Any>
) :
    Observer<Any> {
    override fun onChanged(t: Any?) {
        // The flag is read once, so the three updates below always agree with each other.
        val popShow: Boolean = (ui.owner as RankDetailActivity).popShow
        textView.setTextColorResource(
            if (popShow) {
                R.color.main_color_448cfa
            } else {
                R.color.c1_color
            }
        )
        imageView.setTint(
            if (popShow) {
                R.color.main_color_448cfa
            } else {
                R.color.c1_color
            }
        )
        imageView.setImageResource(
            if (popShow) {
                R.drawable.triangle_up_448cfa
            } else {
                R.drawable.triangle_down_222222
            }
        )
    }
}
