/*
 * Audit state codes 0 to 3; the IntDef lets lint flag any other int where AuditStatusEnum is
 * applied.
 */
package com.dortano.haoban.base.entitiy.annotations

import androidx.annotation.IntDef

object AuditStatus {

    @Retention(AnnotationRetention.SOURCE)
    @IntDef(UNHANDLED, AGREED, REJECTED, BLOCK)
    annotation class AuditStatusEnum

    const val UNHANDLED = 0

    const val AGREED = 1

    const val REJECTED = 2

    const val BLOCK = 3
}
