/*
 * Int constants for crumb levels: MAIN is -1, and the others run 1 to 6 from ENTERPRISE down to
 * STAFF.
 */
package com.dortano.haoban.base.entitiy.annotations

@Retention(AnnotationRetention.SOURCE)
annotation class ArchitectureCrumbType {
    companion object {

        const val MAIN = -1

        const val ENTERPRISE = 1

        const val BRAND = 2

        const val DEPARTMENT = 3

        const val GROUP = 4

        const val STORE = 5

        const val STAFF = 6
    }
}
