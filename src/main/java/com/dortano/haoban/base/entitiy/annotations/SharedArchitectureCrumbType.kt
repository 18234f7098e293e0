/*
 * Int codes 1 to 3 for phone book, shared group and shared staff crumbs.
 */
package com.dortano.haoban.base.entitiy.annotations

@Retention(AnnotationRetention.SOURCE)
annotation class SharedArchitectureCrumbType {
    companion object {

        const val PHONE_BOOK = 1

        const val SHARED_GROUP = 2

        const val SHARED_STAFF = 3
    }
}
