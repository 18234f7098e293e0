/*
 * Declares the sex codes 0, 1 and 2 as constants inside the IntDef annotation class that checks
 * them.
 */
package com.dortano.haoban.common.annotationEnum

import androidx.annotation.IntDef
import kotlin.annotation.AnnotationRetention

/**
 * desc：性别
 */
@IntDef(Sex.NONE, Sex.MALE, Sex.FEMALE)
@Retention(AnnotationRetention.SOURCE)
annotation class Sex {
    companion object {
        const val NONE = 0
        const val MALE = 1
        const val FEMALE = 2
    }
}
