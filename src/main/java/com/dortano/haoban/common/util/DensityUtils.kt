package com.dortano.haoban.common.util

import android.content.Context
import com.dortano.haoban.common.arms.modules.getHBApp

object DensityUtils {

    /** [dpValue] in pixels on the context's display, rounded. */
    @JvmStatic
    fun dip2px(context: Context = getHBApp(), dpValue: Float): Int =
        (dpValue * context.resources.displayMetrics.density + 0.5f).toInt()

    /** [dpValue] in pixels on the application's display. */
    @JvmStatic
    fun dip2px(dpValue: Float): Int = dip2px(getHBApp(), dpValue)

    /** [pxValue] in dp, rounded. */
    @JvmStatic
    fun px2dip(context: Context = getHBApp(), pxValue: Float): Int =
        (pxValue / context.resources.displayMetrics.density + 0.5f).toInt()
}
