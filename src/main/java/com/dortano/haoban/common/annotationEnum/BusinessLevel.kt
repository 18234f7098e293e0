/*
 * Integer codes for organisation levels, from a single staff member up to the whole group. Each
 * code is a distinct power of two. An IntDef annotation lets lint check the values passed as a
 * level.
 */
package com.dortano.haoban.common.annotationEnum

import androidx.annotation.IntDef
import kotlin.annotation.AnnotationRetention

/**
 * desc：企业级别
 */
object BusinessLevel {

    /**
     * 店员
     */
    const val STAFF = 1
    /**
     * 部门
     */
    const val DEPARTMENT = 2
    /**
     * 门店
     */
    const val STORE = 4
    /**
     * 门店集团
     */
    const val STORE_GROUP = 8
    /**
     * 品牌
     */
    const val STORE_BRAND = 16
    /**
     * 事业群
     */
    const val STORE_ENTERPRISE = 32
    /**
     * 集团
     */
    const val MAIN = 64

    @IntDef(STAFF, DEPARTMENT, STORE, STORE_GROUP, STORE_BRAND, STORE_ENTERPRISE, MAIN)
    @Retention(AnnotationRetention.SOURCE)
    annotation class BusinessLevelEnum
}
