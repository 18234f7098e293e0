/*
 * Room entity that pairs an appCode with a storeId; the unique index allows only one row per
 * appCode.
 */
package com.dortano.haoban.base.entitiy

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(tableName = "store_of_app", indices = [Index(value = ["appCode"], unique = true)])
class StoreForApp(@PrimaryKey(autoGenerate = true) val id: Int = 0, val appCode: String, val storeId: String)
