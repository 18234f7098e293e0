package com.dortano.haoban.phonebook.mvvm.model

import android.app.Application

import com.dortano.haoban.base.BaseModel

/**
 * 通讯录首页Model
 */
class HomeModel(application: Application) : BaseModel(application)
