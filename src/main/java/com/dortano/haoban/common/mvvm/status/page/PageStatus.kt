/*
 * Defines the four integer page states as constants on a source-only annotation, used by the
 * status LiveData classes.
 */
package com.dortano.haoban.common.mvvm.status.page

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Retention(AnnotationRetention.SOURCE)
annotation class PageStatus {
    companion object {
        const val LOADING = 0
        const val SUCCESS = 1
        const val ERROR = 2
        const val EMPTY = 3
    }
}
