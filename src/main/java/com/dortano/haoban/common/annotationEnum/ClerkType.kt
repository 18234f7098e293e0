/*
 * Maps employment type codes to string resources. It adds NONE (5) beyond the four types named in
 * the description.
 */
package com.dortano.haoban.common.annotationEnum

import android.content.Context
import androidx.annotation.IntDef
import androidx.annotation.StringRes
import com.dortano.haoban.common.R
import com.dortano.haoban.common.arms.modules.HBApp
import kotlin.annotation.AnnotationRetention

/**
 * desc：店员类型 1 正式工 2 兼职 3 外包 4实习生
 */
object ClerkType {
    const val FULL_TIME = 1
    const val PART_TIME = 2
    const val OUTSOURCING = 3
    const val INTERNS = 4
    const val NONE = 5

    /**
     * Codes outside 1–5, for example 0 or 6, resolve to the NONE string.
     */
    @StringRes
    fun getStatus(status: Int): Int =
            when (status) {
                FULL_TIME -> R.string.clerk_type_full_time
                PART_TIME -> R.string.clerk_type_part_time
                OUTSOURCING -> R.string.clerk_type_outsourcing
                INTERNS -> R.string.clerk_type_interns
                NONE -> R.string.clerk_type_none
                else -> R.string.clerk_type_none
            }

    fun getText(context: Context, type: Int): String =
            context.getString(getStatus(type))

    /**
     * Does the same lookup as the context overload, but through the application object, for
     * callers that have no Context. The text then follows the application's configuration.
     */
    fun getText(type: Int): String =
            HBApp.getString(getStatus(type))

    @IntDef(FULL_TIME, PART_TIME, OUTSOURCING, INTERNS, NONE)
    @Retention(AnnotationRetention.SOURCE)
    annotation class ClerkTypeEnum
}
