/*
 * Adds no members; the Application is passed straight to BaseModel.
 */
package com.dortano.haoban.phonebook.mvvm.model

import android.app.Application

import com.dortano.haoban.base.BaseModel

class ArchitectureStaffSelectionModel(application: Application) : BaseModel(application) {
}
