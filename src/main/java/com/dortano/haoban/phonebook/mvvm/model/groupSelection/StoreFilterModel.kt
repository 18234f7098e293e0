/*
 * Declares a model that takes the Application and adds nothing to BaseModel.
 */
package com.dortano.haoban.phonebook.mvvm.model.groupSelection

import android.app.Application

import com.dortano.haoban.base.BaseModel

class StoreFilterModel(application: Application) : BaseModel(application)
