/*
 * Defines int constants 0 to 4 that name what a verification code is requested for, grouped under
 * an annotation type.
 */
package com.dortano.haoban.function.entity

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

/**
 * SOURCE retention means the annotation is discarded at compile time.
 */
@Retention(AnnotationRetention.SOURCE)
annotation class VerifyCodeType {
    companion object {
        const val REGISTER = 0
        const val LOGIN = 1
        const val CHANGE_PHONE = 2
        const val BIND_PHONE = 3
        const val FORGET_PWD = 4
    }
}
