/*
 * Builds the small circular close badge that an EmbellishLayout adds for an anchor view; only
 * ImageView anchors get one. Each badge captures the index it was created for. Tapping it removes
 * the image at that index from a copy of the activity's image list and publishes the copy.
 * Observers of that list then rebuild the grid.
 */
package com.dortano.haoban.personalcenter.mvvm.view.activity

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.dortano.haoban.common.widget.EmbellishLayout
import com.dortano.haoban.personalcenter.R
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import org.jetbrains.anko.dip

class FeedbackActEmbellishFactory(
    private val embellishLayout: EmbellishLayout,
    val act: FeedbackAct
) : (Int, View, ViewGroup) -> View? {

    override fun invoke(index: Int, anchor: View, parent: ViewGroup): View? {
        // Any anchor that is not an ImageView yields null, so it gets no badge.
        if (anchor is ImageView) {
            val imageView = ImageView(embellishLayout.context)
            imageView.apply {
                scaleType = ImageView.ScaleType.FIT_XY
                setBackgroundResource(R.drawable.shape_circle_solid_ffffff)
                setImageResource(R.drawable.ic_vec_close_8_a5afb8)
                setPadding(dip(4), dip(4), dip(4), dip(4))
                layoutParams = ViewGroup.LayoutParams(dip(16), dip(16))

                setOnClickListener(object : View.OnClickListener {
                    @SensorsDataInstrumented
                    override fun onClick(view: View?) {
                        // The removal works on a new list, so the value is replaced rather than
                        // changed in place. For example, index 1 of [a, b, c] gives [a, c]. If the
                        // value is null, the code starts from an empty list.
                        val list = ArrayList(act.imageUris.value ?: emptyList())
                        list.removeAt(index)
                        act.imageUris.value = list
                        SensorsDataAutoTrackHelper.trackViewOnClick(view)
                    }
                })
            }
            return imageView
        }
        return null
    }

}
