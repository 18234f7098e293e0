/*
 * Codes 1 to 8 for enterprise headcount brackets, plus size(), which turns a code into its display
 * label; EnterpriseScaleAnnotation restricts annotated ints to these eight codes via IntDef.
 */
package com.dortano.haoban.base.entitiy.annotations

import androidx.annotation.IntDef

/**
 * 企业规模
 */
object EnterpriseScale {
    @Retention(AnnotationRetention.SOURCE)
    @IntDef(
        SIZE_1_50, SIZE_51_100, SIZE_101_200, SIZE_201_500, SIZE_501_1000, SIZE_1001_2000,
        SIZE_2001_5000, SIZE_MORE_THAN_5000
    )
    annotation class EnterpriseScaleAnnotation

    const val SIZE_1_50 = 1

    const val SIZE_51_100 = 2

    const val SIZE_101_200 = 3

    const val SIZE_201_500 = 4

    const val SIZE_501_1000 = 5

    const val SIZE_1001_2000 = 6

    const val SIZE_2001_5000 = 7

    const val SIZE_MORE_THAN_5000 = 8

    /**
     * Maps a code to its range text, so 4 gives "201-500"; 0 or any unknown code falls back to
     * "1-50", so the result is never empty.
     */
    fun size(size: Int) = when (size) {
        SIZE_1_50 -> "1-50"
        SIZE_51_100 -> "51-100"
        SIZE_101_200 -> "101-200"
        SIZE_201_500 -> "201-500"
        SIZE_501_1000 -> "501-1000"
        SIZE_1001_2000 -> "1001-2000"
        SIZE_2001_5000 -> "2001-5000"
        SIZE_MORE_THAN_5000 -> ">5000"
        else -> "1-50"
    }
}
