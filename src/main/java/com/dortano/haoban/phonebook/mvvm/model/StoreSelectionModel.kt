/*
 * Store-selection model that adds nothing beyond BaseModel and its Application.
 */
package com.dortano.haoban.phonebook.mvvm.model

import android.app.Application

import com.dortano.haoban.base.BaseModel

class StoreSelectionModel(application: Application) : BaseModel(application)
