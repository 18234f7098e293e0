package com.dortano.haoban.common.extension

import androidx.lifecycle.LiveData
import androidx.paging.Config
import androidx.paging.DataSource
import androidx.paging.PagedList
import androidx.paging.toLiveData

/**
 * 直接将当前的DataSource.Factory转换为LiveData，内部调用toLiveData扩展方法进行建造。
 * Config等信息直接配置在这里的方法里。
 *
 * 以应用/通用的Config进行建造，无法单独对每个DataSource进行定制化。
 */
fun <Key : Any, Value : Any> DataSource.Factory<Key, Value>.toDefaultLiveData(): LiveData<PagedList<Value>> =
    this.toLiveData(
        Config(
            pageSize = 20,
            prefetchDistance = 5,
            initialLoadSizeHint = 20
        )
    )
