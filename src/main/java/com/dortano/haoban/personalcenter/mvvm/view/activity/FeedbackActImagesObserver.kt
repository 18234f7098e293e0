/*
 * Rebuilds the image grid from scratch each time the activity's image list changes. It adds one
 * center-cropped thumbnail with rounded corners for each URI, in list order. While fewer than
 * three images are present, it then appends an add-image tile. Tapping that tile calls start on
 * the activity's album presenter. Each cell uses match-parent width with a dimenRatio of 1.
 */
package com.dortano.haoban.personalcenter.mvvm.view.activity

import android.net.Uri
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.Observer
import com.dortano.haoban.common.extension.load
import com.dortano.haoban.common.widget.GridLayout
import com.dortano.haoban.common.widget.HBImageGridSelectView
import com.dortano.haoban.personalcenter.R
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import org.jetbrains.anko.backgroundColorResource
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.dimen
import org.jetbrains.anko.imageView
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.wrapContent

class FeedbackActImagesObserver(val grid: GridLayout, val act: FeedbackAct): Observer<List<Uri>> {
    override fun onChanged(list: List<Uri>) {
        // Clearing first means each change is a full redraw, so removed URIs leave no stale
        // thumbnails and the add tile is never duplicated.
        grid.removeAllViews()
        list.forEach { uri ->
            grid.imageView {
                scaleType = ImageView.ScaleType.CENTER_CROP
                backgroundColorResource = R.color.c2_color
                load(uri, radius = dimen(R.dimen.radius_1).toFloat())
            }.layoutParams = GridLayout.LayoutParams(matchParent, wrapContent).apply {
                dimenRatio = 1f
            }
        }

        // The limit of three is enforced through the UI. With 2 images the tile appears as the
        // third cell; with 3 images it is left out, so no more can be added.
        if (list.size < 3) {
            grid.ankoView({ HBImageGridSelectView(it) }, theme = 0) {
                setOnClickListener(object : View.OnClickListener {
                    @SensorsDataInstrumented
                    override fun onClick(view: View?) {
                        act.mAlbumPresenter.start()
                        SensorsDataAutoTrackHelper.trackViewOnClick(view)
                    }
                })
                hint = "添加图片\n(最多3张)"
            }.layoutParams = GridLayout.LayoutParams(matchParent, wrapContent).apply {
                dimenRatio = 1f
            }
        }
    }
}
