package com.dortano.haoban.app.search.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * The unique index on name, type and userId allows one row per name in each type's list of each user.
 */
@Entity(tableName = SearchRecord.SEARCH_RECORD_TABLE_NAME,
        indices = [Index(value = ["name", "type", "userId"], unique = true)])
class SearchRecord {

    @PrimaryKey(autoGenerate = true)
    var id = 0

    @ColumnInfo(name = "type")
    var type = 0

    @ColumnInfo(name = "insertTime")
    var insertTime = 0L

    @ColumnInfo(name = "keywords")
    var keywords = ""

    @ColumnInfo(name = "name")
    var name = ""

    @ColumnInfo(name = "userId")
    var userId = ""

    /**
     * The property ext is stored in the businessExt column.
     */
    @ColumnInfo(name = "businessExt")
    var ext: String? = null

    companion object {
        const val SEARCH_RECORD_TABLE_NAME = "search_record"
    }

}
