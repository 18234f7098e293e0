/*
 * Holds a parcelable Room entity for one search history entry, plus a conversion that turns a
 * staff member into such an entry.
 */
package com.dortano.haoban.base.entitiy

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
@Entity
data class SearchHistory(
        @PrimaryKey
        var id: String,
        @ColumnInfo
        var image: String? = null,
        @ColumnInfo
        var name: String? = null,
        @ColumnInfo
        var type: Int? = null,        // 搜索类型，32 为人员
        @ColumnInfo
        var relationId: String? = null,    // 关联 id，如人员 id
        var searchDate: Long? = System.currentTimeMillis()  // 搜索时间
) : Parcelable {
}

fun HBStaff.toSearchHistory(): SearchHistory {
    // Throws when the staff id is null, since id is the non-null primary key; type 32 marks a
    // person search.
    return SearchHistory(id = id ?: throw NullPointerException("id shouldn't be null"), image = imageUrl?.imageUrl, name = staffName, type = 32, relationId = staffId)
}
