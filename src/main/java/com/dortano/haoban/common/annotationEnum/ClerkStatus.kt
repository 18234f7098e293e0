/*
 * Maps a clerk's employment status (regular, probation, none) to a label string and a coloured
 * background drawable.
 */
package com.dortano.haoban.common.annotationEnum

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.IntDef
import androidx.annotation.StringRes
import com.dortano.haoban.common.R
import com.dortano.haoban.common.arms.modules.HBApp
import kotlin.annotation.AnnotationRetention

/**
 * desc：店员状态 1正式 2试用 3无
 */
object ClerkStatus {

    const val REGULAR = 1
    const val PROBATION = 2
    const val NONE = 3

    /**
     * Unknown codes are labelled as NONE, which matches the fallback in getBackground.
     */
    @StringRes
    fun getStatus(status: Int): Int =
            when (status) {
                REGULAR -> R.string.clerk_status_regular
                PROBATION -> R.string.clerk_status_probation
                NONE -> R.string.clerk_status_none
                else -> R.string.clerk_status_none
            }

    fun getText(context: Context, status: Int): String =
            context.getString(getStatus(status))

    /**
     * Loads from the application resources held by HBApp rather than from a caller's context, and
     * returns a new Drawable on each call. An unknown code gets the same a5afb8 shape as NONE.
     */
    fun getBackground(status: Int): Drawable? = HBApp.resources.run {
        when (status) {
            REGULAR -> getDrawable(R.drawable.shape_solid_448cfa)
            PROBATION -> getDrawable(R.drawable.shape_solid_1fdbdd)
            NONE -> getDrawable(R.drawable.shape_solid_a5afb8)
            else -> getDrawable(R.drawable.shape_solid_a5afb8)
        }
    }

    @IntDef(value = [REGULAR, PROBATION, NONE])
    @Retention(AnnotationRetention.SOURCE)
    annotation class ClerkStatusEnum
}
