/*
 * Lists the reasons for leaving a job as codes 1–9 and turns a nullable code into a string
 * resource id or its text.
 */
package com.dortano.haoban.common.annotationEnum

import android.content.Context
import androidx.annotation.IntDef
import androidx.annotation.StringRes
import com.dortano.haoban.common.R
import kotlin.annotation.AnnotationRetention

object DepartureReason {

    const val REASON_FAMILY = 1             // 家庭原因
    const val REASON_PERSONAL = 2           // 个人
    const val REASON_DEVELOPMENT = 3        // 发展
    const val REASON_CONTRACT_EXPIRE = 4    // 合同到期
    const val REASON_CONTRACT_REMOVE = 5    // 解除合同
    const val REASON_INCOMPETENCE = 6       // 不能胜任
    const val REASON_LAYOFFS = 7            // 裁员
    const val REASON_VIOLATIONS = 8         // 违法违纪
    const val REASON_OTHER = 9              // 其他

    @IntDef(REASON_FAMILY, REASON_PERSONAL, REASON_DEVELOPMENT, REASON_CONTRACT_EXPIRE,
            REASON_CONTRACT_REMOVE, REASON_INCOMPETENCE, REASON_LAYOFFS, REASON_VIOLATIONS, REASON_OTHER)
    @Retention(AnnotationRetention.SOURCE)
    annotation class DepartureReasonEnum


    /**
     * A null reason gives null. Any non-null code that is not listed, such as 0 or 12, falls into
     * the else branch and is reported as other (departure_reason_9), the same as REASON_OTHER.
     */
    @StringRes
    fun getTextId(@DepartureReasonEnum reason: Int?): Int? =
            when (reason) {
                null -> null
                REASON_FAMILY -> R.string.departure_reason_1
                REASON_PERSONAL -> R.string.departure_reason_2
                REASON_DEVELOPMENT -> R.string.departure_reason_3
                REASON_CONTRACT_EXPIRE -> R.string.departure_reason_4
                REASON_CONTRACT_REMOVE -> R.string.departure_reason_5
                REASON_INCOMPETENCE -> R.string.departure_reason_6
                REASON_LAYOFFS -> R.string.departure_reason_7
                REASON_VIOLATIONS -> R.string.departure_reason_8
                else -> R.string.departure_reason_9
            }

    /**
     * Returns an empty string for null before any lookup, so callers can bind the result directly.
     * For a non-null reason getTextId always returns an id, so the -1 fallback is not reached.
     */
    fun getText(context: Context, @DepartureReasonEnum reason: Int?): String {
        if (reason == null) {
            return ""
        }
        val textId = getTextId(reason)
        return context.getString(textId ?: -1)
    }
}
