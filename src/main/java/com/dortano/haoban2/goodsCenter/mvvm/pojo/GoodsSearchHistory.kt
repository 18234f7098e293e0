package com.dortano.haoban2.goodsCenter.mvvm.pojo

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class GoodsSearchHistory(
    @PrimaryKey(autoGenerate = true)
    var id: Int? = null,
    var searchText: String,  // 保存商品关键字
    var saveDate: Long,  // 保存时间
    var userId: String,
    var storeId: String
)
