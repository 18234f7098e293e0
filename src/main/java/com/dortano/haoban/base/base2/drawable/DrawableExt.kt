/*
 * Helpers that build or tint drawables. Colors and sizes are resolved through the app-wide HBApp
 * resources rather than a passed Context. The only exception is selectableItemBackground, which
 * reads a theme attribute from its receiver Context. The tint helpers return a drawable, so calls
 * can be chained after loading or creating one.
 */
package com.dortano.haoban.base.base2.drawable

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable

import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.DrawableCompat

import com.dortano.haoban.base.R
import com.dortano.haoban.common.arms.modules.HBApp

import org.jetbrains.anko.dimen

/*************************** Corner Drawable ***************************/
/**
 * 创建一个圆角背景[Drawable]
 *
 * @param color 背景色
 * @param dimenRes 圆角的半径
 * @param strokeColor 描边颜色
 */
fun cornerDrawable(@ColorRes color: Int, @DimenRes dimenRes: Int,
                   @ColorRes strokeColor: Int = R.color.transparent): GradientDrawable {
    return GradientDrawable().apply {
        shape = GradientDrawable.RECTANGLE
        // The dimension is resolved to whole pixels and then converted to float, so any fractional
        // part is lost.
        cornerRadius = HBApp.dimen(dimenRes).toFloat()
        // A stroke is always set, with width size_1; the default stroke color is transparent, so
        // no visible border unless one is passed.
        setStroke(HBApp.dimen(R.dimen.size_1), ResourcesCompat.getColor(HBApp.resources, strokeColor, null))
        setColor(ResourcesCompat.getColor(HBApp.resources, color, null))
    }
}


/*************************** Drawable Tint ***************************/

/**
 * 给[Drawable]染色
 */
fun Drawable.tintRes(@ColorRes color: Int) = apply {
    // Tints the receiver itself without mutate, so the change applies to this instance and the
    // same instance is returned for chaining.
    DrawableCompat.setTint(this, ResourcesCompat.getColor(HBApp.resources, color, null))
}


fun Drawable.tint(color: Int) = apply {
    DrawableCompat.setTint(this, color)
}

/**
 * 给[Drawable]染色，作用于新的[Drawable]，原有[Drawable]不会被改变
 */
fun Drawable.muteTint(color: Int): Drawable {
    // mutate is called before wrapping so that the tint does not spread to other drawables that
    // share state loaded from the same resource.
    val wrappedDrawable = DrawableCompat.wrap(mutate())
    DrawableCompat.setTint(wrappedDrawable, color)
    return wrappedDrawable
}

/**
 * 加载资源中的[Drawable]并染色
 */
fun tintDrawable(@DrawableRes drawableRes: Int, @ColorRes color: Int): Drawable? {
    // Returns null when the resource lookup gives null; otherwise the drawable is mutated before
    // tintRes tints it.
    return ResourcesCompat.getDrawable(HBApp.resources, drawableRes, null)?.mutate()?.apply {
        tintRes(color)
    }
}

/**
 * 获取系统默认的按压背景
 */
fun Context.selectableItemBackground(): Drawable? {
    val typedArray = obtainStyledAttributes(intArrayOf(android.R.attr.selectableItemBackground))
    // Index 0 is the single requested attribute; the result is null if the theme does not define
    // it.
    val drawable = typedArray.getDrawable(0)
    // The TypedArray is recycled after the drawable has been read from it and before returning.
    typedArray.recycle()
    return drawable
}
/*************************** End ***************************/
