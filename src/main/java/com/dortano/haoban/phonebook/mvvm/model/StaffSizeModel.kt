/*
 * Extends BaseModel with the Application and adds no members of its own.
 */
package com.dortano.haoban.phonebook.mvvm.model

import android.app.Application

import com.dortano.haoban.base.BaseModel

class StaffSizeModel(application: Application) : BaseModel(application) {
}
