/*
 * Adds no members of its own and only passes the application to BaseModel.
 */
package com.dortano.haoban.function.mvvm.model

import android.app.Application

import com.dortano.haoban.base.BaseModel

class EditModel(application: Application) : BaseModel(application)
