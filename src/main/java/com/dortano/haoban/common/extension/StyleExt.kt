/*
 * Applies fixed visual styles to switches, toolbar text actions, buttons and a tab strip, and
 * builds state-dependent backgrounds. Several helpers read one theme attribute with
 * obtainStyledAttributes, take index 0 as a drawable or resource id, then recycle the TypedArray
 * before returning. The switch style pairs a StateListDrawable track, with one shape per checked
 * state, with a separate oval thumb. Colors come partly from the app resources via getHBApp() and
 * partly from the view's own resources.
 */
package com.dortano.haoban.common.extension

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.Switch
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import com.dortano.haoban.common.R
import com.dortano.haoban.common.arms.modules.getHBApp
import com.dortano.haoban.common.widget.PagerSlidingTabStrip
import org.jetbrains.anko.backgroundDrawable
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.dimen
import org.jetbrains.anko.dip
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.textColorResource
import org.jetbrains.anko.textSizeDimen

/* ios switch */
fun Switch.iosStyle() {
    // The minimum switch width and the exact view width both use the same 44 dimension as the
    // track shapes below.
    setSwitchMinWidth(dimen(R.dimen.size_44))
    setShowText(false)
    width = dimen(R.dimen.size_44)


    // The negative state_checked entry matches only when unchecked. The two entries are mutually
    // exclusive, so whichever is added first does not change which one is shown.
    val drawable = StateListDrawable()
    drawable.addState(
        intArrayOf(-android.R.attr.state_checked),
        GradientDrawable().apply {
            setSize(dimen(R.dimen.size_44), dimen(R.dimen.size_22))
            setColor(ResourcesCompat.getColor(getHBApp().resources, R.color.color_e4e7ed, null))
            shape = GradientDrawable.RECTANGLE
            cornerRadius = dimen(R.dimen.size_12).toFloat()
        })
    drawable.addState(
        intArrayOf(android.R.attr.state_checked),
        GradientDrawable().apply {
            // Assigning colors makes this shape a left-to-right gradient between two resource
            // colors, rather than the solid fill used by the unchecked track.
            setSize(dimen(R.dimen.size_22), dimen(R.dimen.size_22))
            orientation = GradientDrawable.Orientation.LEFT_RIGHT
            cornerRadius = dimen(R.dimen.size_12).toFloat()
            colors = intArrayOf(
                ResourcesCompat.getColor(
                    resources,
                    R.color.main_color_gradient_00CCFF,
                    null
                ),
                ResourcesCompat.getColor(resources, R.color.main_color_448cfa, null)
            )
            shape = GradientDrawable.RECTANGLE
        }
    )

    setTrackDrawable(drawable)

    // The thumb is a solid oval with a transparent 1-size stroke, so the stroke adds width but no
    // visible outline.
    val thumb = GradientDrawable().apply {
        setSize(dimen(R.dimen.size_22), dimen(R.dimen.size_22))
        setColor(getHBApp().resources.getColor(R.color.c9_color))
        shape = GradientDrawable.OVAL
        setStroke(
            dimen(R.dimen.size_1),
            ResourcesCompat.getColor(resources, R.color.transparent, null)
        )
    }

    setThumbDrawable(thumb)
}

/* toolbar 右侧文字按钮样式 */
fun TextView.toolbarActionStyle() {
    // The borderless selectable background comes from the current theme and is null when the theme
    // does not define the attribute.
    backgroundDrawable = context.selectableItemBackgroundBorderless()
    horizontalPadding = dimen(R.dimen.size_12)
    // The color is loaded as a ColorStateList rather than a single color, so it can vary with the
    // view's state.
    setTextColor(ResourcesCompat.getColorStateList(getHBApp().resources, R.color.default_text_colors, null))
    textSizeDimen = R.dimen.text_t5_16pt
    gravity = Gravity.CENTER_VERTICAL
}

/* 渐变背景 */
fun buttonPrettyBackground() : StateListDrawable {
    // The first two states share an identical bottom-left-to-top-right gradient, and the normal
    // state uses a left-to-right gradient.
    return createStateListDrawable(
        GradientDrawable(GradientDrawable.Orientation.BL_TR, intArrayOf(0xFF99EBFF.toInt(), 0xFFB5D1FD.toInt())),
        GradientDrawable(GradientDrawable.Orientation.BL_TR, intArrayOf(0xFF99EBFF.toInt(), 0xFFB5D1FD.toInt())),
        normal = GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, intArrayOf(0xFF00CCFF.toInt(), 0xFF448CFA.toInt()))
    )
}



/* Selectable */
fun Context.selectableItemBackground(): Drawable? {
    // The drawable returned by getDrawable stays usable after recycle(). Recycling only returns
    // the TypedArray to the pool.
    val backgroundDrawable = obtainStyledAttributes(intArrayOf(R.attr.selectableItemBackground))
    val drawable = backgroundDrawable.getDrawable(0)
    backgroundDrawable.recycle()
    return drawable
}

/**
 * This delegates to the View property below, which resolves the attribute through the view's
 * context.
 */
fun View.setSelectableItemBackground() {
    backgroundDrawable = selectableItemBackground
}

val View.selectableItemBackground: Drawable?
    get() {
        val backgroundDrawable = context.obtainStyledAttributes(intArrayOf(R.attr.selectableItemBackground))
        val drawable = backgroundDrawable.getDrawable(0)
        backgroundDrawable.recycle()
        return drawable
    }

fun Context.selectableItemBackgroundBorderless(): Drawable? {
    val backgroundDrawable =
        obtainStyledAttributes(intArrayOf(R.attr.selectableItemBackgroundBorderless))
    val drawable = backgroundDrawable.getDrawable(0)
    backgroundDrawable.recycle()
    return drawable
}

/* Button */
fun Button.buttonStyle1() {
    textColorResource = R.color.c9_color
    textSizeDimen = R.dimen.text_t6_17pt
    setTypeface(null, Typeface.BOLD)
    gravity = Gravity.CENTER
    backgroundResource = R.drawable.selector_bt_pretty_bg_corner
}

/* Tab strip */
fun PagerSlidingTabStrip.tabStyle() {
    // A dividerColor of 0 is fully transparent.
    dividerColor = 0
    indicatorColor = ResourcesCompat.getColor(resources, R.color.main_color_448cfa, null)
    indicatorHeight = dip(3)
    shouldExpand = true
    val array = context.obtainStyledAttributes(intArrayOf(R.attr.selectableItemBackground))
    // getResourceId returns 0 when the theme lacks the attribute, and that 0 is passed on
    // unchanged.
    setTabBackground(array.getResourceId(0, 0))
    array.recycle()
    underlineHeight = 0
    setTabVerticalPadding(dip(14))
    setIndicatorFraction(0.15F)
}
