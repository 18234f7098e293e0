/*
 * Adds the delete, search and loadData operations every recycler view model must implement,
 * keeping BaseViewModel's two constructors, with or without a model.
 */
package com.dortano.haoban.base

import android.app.Application

abstract class BaseRecyclerViewModel<Model : BaseModel> : BaseViewModel<Model> {
    constructor(application: Application, model: Model) : super(application, model)
    constructor(application: Application) : super(application)

    /**
     * 删除选中
     */
    abstract fun delete()

    /**
     * 搜索
     */
    abstract fun search()

    /**
     * 加载数据
     */
    abstract fun loadData()
}
