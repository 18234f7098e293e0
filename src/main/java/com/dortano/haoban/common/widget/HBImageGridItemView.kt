/*
 * Shows one image thumbnail with a small round delete button centred on one of its corners, as a
 * cell of an image grid. Setting uri loads the picture. Measuring sizes the button from the
 * incoming width and deleteIconSizePercent. Layout stretches the image over the whole view and
 * places the button by deleteIconPosition, half outside the view's bounds. Tapping the button
 * detaches the whole cell from its parent before deleteAction is called.
 */
package com.dortano.haoban.common.widget

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.dortano.haoban.common.R
import com.dortano.haoban.common.extension.load
import com.dortano.haoban.common.extension.removeSelfFromParent
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.backgroundColorResource
import org.jetbrains.anko.dimen
import org.jetbrains.anko.imageView
import kotlin.math.roundToInt
import android.view.ViewManager
import org.jetbrains.anko.custom.ankoView

class HBImageGridItemView(
    context: Context,
    attrs: AttributeSet? = null
) : ViewGroup(context, attrs) {

    // delete icon click action
    var deleteAction: (View.OnClickListener)? = null

    /**
     * 显示图片 Uri
     */
    var uri: Uri = Uri.EMPTY
        set(value) {
            field = value
            // The picture is reloaded on every assignment, with its corners rounded by the
            // R.dimen.radius_1 size in pixels.
            imageView.load(uri, radius = dimen(R.dimen.radius_1).toFloat())
        }

    /**
     * 删除图标大小
     */
    var deleteIconSizePercent: Float = 0.2f

    /**
     * 删除图标定位
     */
    var deleteIconPosition: DeleteIconPosition = DeleteIconPosition.LT

    enum class DeleteIconPosition {
        LT, RT, LB, RB
    }

    private val imageView: ImageView
    private val deleteIconView: ImageView

    init {
        // Both children are built through an Anko delegate on this view, so each imageView call
        // adds the child here. The image is added first and the button second, so the button draws
        // on top.
        val manager = AnkoContext.createDelegate(this)
        imageView =
            manager.imageView {
                scaleType = ImageView.ScaleType.CENTER_CROP
                backgroundColorResource = R.color.c2_color
            }
        deleteIconView =
            manager.imageView {
                scaleType = ImageView.ScaleType.FIT_XY
                setBackgroundResource(R.drawable.shape_circle_solid_ffffff)
                setImageResource(R.drawable.ic_vec_close_8_a5afb8)
                setOnClickListener {
                    // The cell removes itself before deleteAction runs, so the listener gets a
                    // cell that has already been taken out of its parent.
                    this@HBImageGridItemView.removeSelfFromParent()

                    deleteAction?.onClick(it)

                    SensorsDataAutoTrackHelper.trackViewOnClick(it)
                }
            }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val mw = MeasureSpec.getSize(widthMeasureSpec)
        val mode = MeasureSpec.getMode(widthMeasureSpec)

        // The button is measured before the image. Neither result sets this view's own size, which
        // super.onMeasure takes from the two specs.
        measureDeleteIcon(mw, mode)

        measureImageView(mw, mode)

        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    private fun measureImageView(
        measuredWidth: Int,
        mode: Int
    ) {
        var width = measuredWidth
        // A non-positive mode falls back to a fixed 60 dp square, e.g. 180 px at density 3.
        if (mode <= 0) {
            width = (resources.displayMetrics.density * 60).roundToInt()
        }

        val widthSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY)
        imageView.measure(widthSpec, widthSpec)
    }

    private fun measureDeleteIcon(
        measuredWidth: Int,
        mode: Int
    ) {
        val iconSize: Int
        if (mode > 0) {
            // With an exact width of 300 px and the default 0.2, the button is 60 px square with
            // 15 px padding on each side. The fallback is 16 dp, which is 48 px at density 3 with
            // 12 px padding.
            iconSize = (measuredWidth * deleteIconSizePercent).roundToInt()
        } else {
            iconSize = (resources.displayMetrics.density * 16).roundToInt()
        }

        val iconSizeSpec = MeasureSpec.makeMeasureSpec(iconSize, MeasureSpec.EXACTLY)
        val padding = iconSize / 4
        deleteIconView.setPadding(padding, padding, padding, padding)
        deleteIconView.measure(iconSizeSpec, iconSizeSpec)
    }

    override fun onLayout(
        changed: Boolean,
        l: Int,
        t: Int,
        r: Int,
        b: Int
    ) {
        val w = width
        val h = height

        val iconWidth = deleteIconView.measuredWidth
        val iconHeight = deleteIconView.measuredHeight

        // The image fills the final bounds whatever square size it was measured at.
        imageView.layout(0, 0, w, h)
        when (deleteIconPosition) {
            DeleteIconPosition.LT ->
                deleteIconView.layout(-iconWidth / 2, -iconHeight / 2, iconWidth / 2, iconHeight / 2)
            // Each corner case centres the button on that corner. For w = 300 and a 60 px button,
            // RT gives (270, -30, 330, 30).
            DeleteIconPosition.RT ->
                deleteIconView.layout(
                    w - iconWidth / 2, -iconHeight / 2,
                    w + iconWidth / 2, iconHeight / 2
                )
            DeleteIconPosition.LB ->
                deleteIconView.layout(
                    -iconWidth / 2, h - iconHeight / 2,
                    iconWidth / 2, h + iconHeight / 2
                )
            DeleteIconPosition.RB ->
                deleteIconView.layout(
                    w - iconWidth / 2, h - iconHeight / 2,
                    w + iconWidth / 2, h + iconHeight / 2
                )
            else -> {
            }
        }
    }
}

inline fun ViewManager.hbImageGridItemView(
    uri: Uri,
    init: HBImageGridItemView.() -> Unit = {}
) = ankoView(
    { HBImageGridItemView(it) },
    0
) {
    // init runs first, so the uri argument replaces any uri set inside the block.
    init()
    this.uri = uri
}
