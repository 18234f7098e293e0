/*
 * Restyles a text label and an arrow image each time the observed value changes, choosing colours
 * and the arrow drawable from the zonePopShow flag of the activity that owns the AnkoContext. The
 * changed value itself is ignored, so a source of any type can drive it. Each call re-reads the
 * flag, so the views always follow its current state, and the owner must be a RankDetailActivity
 * or the casts fail.
 */
package com.dortano.haoban2.guanyuntai.mvvm.view.layout

import android.widget.ImageView
import android.widget.TextView

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

import com.dortano.haoban.common.extension.setTint
import com.dortano.haoban.common.lang.BooleanExt
import com.dortano.haoban.common.lang.Otherwise
import com.dortano.haoban.common.lang.WithData
import com.dortano.haoban2.guanyuntai.R
import com.dortano.haoban2.guanyuntai.mvvm.view.activity.RankDetailActivity
import com.dortano.haoban2.guanyuntai.mvvm.viewModel.RankDetailViewModel

import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.textColorResource

class RankDetailColorObserver<T>(
    private val lifecycleOwner: LifecycleOwner,
    private val text: TextView,
    private val image: ImageView,
    private val viewModel: RankDetailViewModel,
    private val layout: RankDetailLayout,
    private val ui: AnkoContext<*>
) : Observer<T> {
    override fun onChanged(t: T?) {
        text.textColorResource = ((ui.owner as RankDetailActivity).zonePopShow.withData(R.color.main_color_448cfa, R.color.c1_color))

        // Tints with the same colour pair as the text, so label and arrow switch together when the
        // flag flips.
        image.setTint((ui.owner as RankDetailActivity).zonePopShow.withData(R.color.main_color_448cfa, R.color.c1_color))
        image.imageResource = (ui.owner as RankDetailActivity).zonePopShow.withData(R.drawable.triangle_up_448cfa, R.drawable.triangle_down_222222)
    }

    // Picks the first value when the flag is set, otherwise the second.
    private fun Boolean.withData(yes: Int, no: Int): Int {
        // Wraps the choice in BooleanExt and unwraps it in the when below; for example with the
        // flag true and yes set to main_color_448cfa, WithData carries that id and it is returned,
        // while false yields Otherwise and the no argument.
        val ext: BooleanExt<Int> = if (this) WithData(yes) else Otherwise
        return when (ext) {
            is Otherwise -> no
            is WithData -> ext.data
            else -> throw IllegalAccessException()
        }
    }
}
