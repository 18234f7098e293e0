/*
 * Declares the entity kinds a selection can target as single-bit Int constants, which lint checks
 * through this annotation.
 */
package com.dortano.haoban.phonebook.mvvm.view.fragment.staffSelection.settings

import androidx.annotation.IntDef

@IntDef(
    Target.ENTERPRISE,
    Target.BRAND,
    Target.STORE,
    Target.DEPARTMENT,
    Target.GROUP,
    Target.STAFF
)
@Retention(AnnotationRetention.SOURCE)
annotation class Target {
    companion object {
        /**
         * Each value is a distinct bit; note that GROUP (8) comes before STORE (16) in bit order.
         */
        const val ENTERPRISE = 1 shl 0
        const val DEPARTMENT = 1 shl 1
        const val BRAND = 1 shl 2
        const val STORE = 1 shl 4
        const val GROUP = 1 shl 3
        const val STAFF = 1 shl 5
    }
}
