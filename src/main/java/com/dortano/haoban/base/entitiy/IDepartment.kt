/*
 * Defines a Parcelable department that exposes an id, display name, breadcrumb and permission
 * check.
 */
package com.dortano.haoban.base.entitiy

import android.os.Parcelable

interface IDepartment : Parcelable {
    fun uniqueId(): String
    fun getDisplayName(): String
    fun getBreadCrumb(): BreadCrumb
    fun hasOperatePermission(): Boolean
}
