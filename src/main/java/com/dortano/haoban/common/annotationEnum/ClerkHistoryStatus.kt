/*
 * Maps a clerk's history status code to its string resource and localized text, with an IntDef for
 * lint checks.
 */
package com.dortano.haoban.common.annotationEnum

import android.content.Context
import androidx.annotation.IntDef
import androidx.annotation.StringRes
import com.dortano.haoban.common.R
import kotlin.annotation.AnnotationRetention

/**
 * desc：状态 1新进 2转正 3离职 4调岗 5再转正
 */
object ClerkHistoryStatus {
    const val NEW_RECRUITS = 1
    const val BECOME_REGULAR = 2
    const val LEAVING_OFFICE = 3
    const val JOB_TRANSFER = 4
    const val REGULAR_AGAIN = 5

    /**
     * Any code outside 1–5 falls back to the new-recruit string, so getStatus(0) and getStatus(9)
     * both return clerk_history_status_1.
     */
    @StringRes
    fun getStatus(status: Int): Int =
            when (status) {
                NEW_RECRUITS -> R.string.clerk_history_status_1
                BECOME_REGULAR -> R.string.clerk_history_status_2
                LEAVING_OFFICE -> R.string.clerk_history_status_3
                JOB_TRANSFER -> R.string.clerk_history_status_4
                REGULAR_AGAIN -> R.string.clerk_history_status_5
                else -> R.string.clerk_history_status_1
            }

    /**
     * Resolves through the given context, so the text follows that context's locale and
     * configuration.
     */
    fun getText(context: Context, status: Int): String =
            context.getString(getStatus(status))

    @IntDef(NEW_RECRUITS, BECOME_REGULAR, LEAVING_OFFICE, JOB_TRANSFER, REGULAR_AGAIN)
    @Retention(AnnotationRetention.SOURCE)
    annotation class ClerkHistoryStatusEnum
}
