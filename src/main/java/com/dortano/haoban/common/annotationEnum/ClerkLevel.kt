/*
 * Maps a clerk's rank code, 0 for ordinary and 1 for manager, to a string resource or its text.
 */
package com.dortano.haoban.common.annotationEnum

import android.content.Context
import androidx.annotation.IntDef
import androidx.annotation.StringRes
import com.dortano.haoban.common.R
import kotlin.annotation.AnnotationRetention

/**
 * desc：店员职级
 */
object ClerkLevel {

    const val COMMON = 0
    const val MANAGER = 1

    /**
     * Every value other than MANAGER, including negatives such as -1, yields the common-level
     * string.
     */
    @StringRes
    fun getLevel(status: Int): Int =
            when (status) {
                COMMON -> R.string.clerk_level_common
                MANAGER -> R.string.clerk_level_manager
                else -> R.string.clerk_level_common
            }

    /**
     * Uses the caller's context for the lookup.
     */
    fun getText(context: Context, status: Int): String =
            context.getString(getLevel(status))

    @IntDef(COMMON, MANAGER)
    @Retention(AnnotationRetention.SOURCE)
    annotation class ClerkLevelEnum
}
