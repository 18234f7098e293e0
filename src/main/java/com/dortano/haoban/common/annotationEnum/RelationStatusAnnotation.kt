/*
 * Turns a relation status code into the error message to show, where an empty string means there
 * is no message.
 */
package com.dortano.haoban.common.annotationEnum

import android.content.Context
import androidx.annotation.IntDef
import com.dortano.haoban.common.R
import kotlin.annotation.AnnotationRetention

object RelationStatusAnnotation {

    const val ADD_ABLE = 0
    const val UNCERTIFICATED = 1
    const val OPPOSITE_SIZE_LIMIT = 2
    const val OUR_SIZE_LIMIT = 3
    const val EXIST = 4
    /**
     * AUTHORITY_LIMIT breaks the 0–4 sequence with its own code.
     */
    const val AUTHORITY_LIMIT = 99

    @IntDef(ADD_ABLE,
            UNCERTIFICATED,
            OPPOSITE_SIZE_LIMIT,
            OUR_SIZE_LIMIT,
            EXIST,
            AUTHORITY_LIMIT)
    @Retention(AnnotationRetention.SOURCE)
    annotation class RelationStatus


    /**
     * ADD_ABLE and any code not listed, for example 5, both return an empty string; only codes 1–4
     * and 99 read a relation_error string from the context.
     */
    fun relationStatusText(context: Context, @RelationStatus relationStatus: Int): String =
        when (relationStatus) {

            ADD_ABLE -> ""

            UNCERTIFICATED -> context.getString(R.string.relation_error_1)

            OPPOSITE_SIZE_LIMIT -> context.getString(R.string.relation_error_2)

            OUR_SIZE_LIMIT -> context.getString(R.string.relation_error_3)

            EXIST -> context.getString(R.string.relation_error_4)

            AUTHORITY_LIMIT -> context.getString(R.string.relation_error_99)

            else -> ""
        }
}
