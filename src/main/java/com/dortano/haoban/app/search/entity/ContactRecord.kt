package com.dortano.haoban.app.search.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * The unique index on staffId and userId allows only one row per staff member in each user's list,
 * so a duplicate insert breaks the index.
 */
@Entity(tableName = "contact_record",
        indices = [Index(value = ["staffId", "userId"], unique = true)])
class ContactRecord {

    @PrimaryKey(autoGenerate = true)
    var id: Int = 0

    @ColumnInfo(name = "insertTime")
    var insertTime: Long = 0L

    @ColumnInfo(name = "keywords")
    var keywords: String = ""

    @ColumnInfo(name = "userId")
    var userId: String = ""

    @ColumnInfo(name = "staffId")
    var staffId: String = ""

    @ColumnInfo(name = "name")
    var name: String = ""

    @ColumnInfo(name = "image")
    var image: String? = ""
}
