/*
 * Builds a grid cell as a frame layout holding a rounded, center-cropped image loaded from uri,
 * with a small circular close icon in a bottom corner chosen by deleteOnRight. The icon is added
 * second, so it draws above the image.
 */
package com.dortano.haoban.common.widget.anko

import android.net.Uri
import android.view.Gravity
import android.widget.ImageView
import com.dortano.haoban.common.R
import com.dortano.haoban.common.extension.load
import com.dortano.haoban.common.util.DensityUtils
import org.jetbrains.anko.AnkoComponent
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.backgroundColorResource
import org.jetbrains.anko.dimen
import org.jetbrains.anko.frameLayout
import org.jetbrains.anko.imageView
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.padding

class HBImageGridItemComponent<in T>(
    val uri: Uri,
    val deleteIconSize: Int = DensityUtils.dip2px(dpValue = 16f),
    val deleteOnRight: Boolean = false
) : AnkoComponent<T> {
    override fun createView(ui: AnkoContext<T>) = with(ui) {
        frameLayout {
            imageView {
                scaleType = ImageView.ScaleType.CENTER_CROP
                backgroundColorResource = R.color.c2_color
                // Corner radius comes from the radius_1 dimension converted to a float, and the c2
                // background shows wherever the image is not drawn.
                load(uri, radius = dimen(R.dimen.radius_1).toFloat())
            }.lparams(matchParent, matchParent) {
                // the image sits in the bottom corner opposite to the delete icon
                gravity = if (deleteOnRight) {
                    Gravity.START or Gravity.BOTTOM
                } else {
                    Gravity.END or Gravity.BOTTOM
                }
            }

            imageView {
                scaleType = ImageView.ScaleType.FIT_XY
                setBackgroundResource(R.drawable.shape_circle_solid_ffffff)
                setImageResource(R.drawable.ic_vec_close_8_a5afb8)
                // A quarter of the size as padding on each side leaves the close glyph half the
                // icon's width, e.g. 48 px gives 12 px padding and a 24 px glyph.
                padding = deleteIconSize / 4
            }.lparams(deleteIconSize, deleteIconSize) {
                // The icon goes bottom-right when deleteOnRight is true, otherwise bottom-left.
                gravity = if (deleteOnRight) {
                    Gravity.END or Gravity.BOTTOM
                } else {
                    Gravity.START or Gravity.BOTTOM
                }
            }
        }
    }

}
