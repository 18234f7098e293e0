package com.dortano.haoban.personalcenter.mvvm.model

import android.app.Application
import com.dortano.haoban.base.BaseModel

/**
 * 我的收藏Model
 **/
class MyCollectionModel(application: Application) : BaseModel(application)
