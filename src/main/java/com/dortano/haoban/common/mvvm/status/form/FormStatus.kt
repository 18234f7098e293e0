/*
 * Source-retained IntDef that limits annotated Int values to the three form states 0, 1 and 2
 * declared in its companion.
 */
package com.dortano.haoban.common.mvvm.status.form

import androidx.annotation.IntDef

@Retention(AnnotationRetention.SOURCE)
@IntDef(FormStatus.LOADING, FormStatus.SUCCESS, FormStatus.ERROR)
annotation class FormStatus {
    companion object {
        const val LOADING = 0
        const val SUCCESS = 1
        const val ERROR = 2
    }
}
