/*
 * Room entity for a workbench shortcut, stored in table app_shortcuts and Parcelable so it can be
 * passed between Android components.
 */
package com.dortano.haoban.workbench.mvvm.model

import android.os.Parcelable

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

import kotlinx.android.parcel.Parcelize

@Entity(tableName = "app_shortcuts", indices = [Index(unique = true, value = ["id"])])
@Parcelize
data class Shortcut(
    @PrimaryKey(autoGenerate = true)
    val _id: Int = 0,
    var logo: String,
    val name: String,
    val id: String,
    val appCode: String,
    val deleted: Boolean = false,
    var sort: Int = 0
): Parcelable {
    /**
     * Equality uses only id and appCode, so two shortcuts that differ in _id, logo, name, deleted
     * or sort still compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Shortcut

        if (id != other.id) return false
        if (appCode != other.appCode) return false

        return true
    }

    /**
     * Combines the same two fields as equals, which keeps hashing consistent with equality.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + appCode.hashCode()
        return result
    }
}
