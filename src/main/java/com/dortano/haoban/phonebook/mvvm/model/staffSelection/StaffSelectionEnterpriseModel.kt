/*
 * Declares a model with no members of its own, relying wholly on BaseModel and the Application.
 */
package com.dortano.haoban.phonebook.mvvm.model.staffSelection

import android.app.Application

import com.dortano.haoban.base.BaseModel

class StaffSelectionEnterpriseModel(application: Application) : BaseModel(application)
