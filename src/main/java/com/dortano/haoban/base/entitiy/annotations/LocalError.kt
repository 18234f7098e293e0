/*
 * Negative error codes: -1 when the token is empty or invalid, and -10 when a required field is
 * empty.
 */
package com.dortano.haoban.base.entitiy.annotations

@Retention(AnnotationRetention.SOURCE)
annotation class LocalError {
    companion object {
        /**
         * token为空或者无效
         */
        const val TOKEN_NULL = -1
        /**
         * 必填字段为空
         */
        const val FIELD_EMPTY = -10
    }
}
