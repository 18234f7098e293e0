/*
 * Room entity for one saved search result row, read newest first by saveDate.
 */
package com.dortano.haoban.function.mvvm.model.database

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class SearchResultEntity(
    @PrimaryKey(autoGenerate = true)
    var id: Long? = null,
    //头像
    var headPic: String?,
    //标题
    var title: String,
    //内容
    var content: String,
    // 时间
    var sendDate: Long,
    //消息类型
    var messageType: Int,
    //扩展字段
    var extension: String,
    //用于排序
    var saveDate: Long
)
