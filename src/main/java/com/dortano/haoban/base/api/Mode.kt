/*
 * Defines bit flags for selectable kinds, plus a test for whether a flag set includes every bit of
 * a given mode.
 */
package com.dortano.haoban.base.api

object Mode {
    const val DEPARTMENT = 1
    const val STORE = 1 shl 1
    const val STAFF = 1 shl 2
    const val GROUP = 1 shl 3
    const val BRAND = 1 shl 4
    const val MODE_ALL = DEPARTMENT or STORE or GROUP or STAFF or BRAND
    /**
     * Same as MODE_ALL without STAFF.
     */
    const val MODE_GROUP = DEPARTMENT or STORE or GROUP or BRAND

    infix fun Int?.contain(mode: Int): Boolean {
        if (this == null) return false
        // Example: (STORE or STAFF) contain STORE gives 6 and 2 = 2, so the result is true.
        return (this and mode == mode)
    }
}
