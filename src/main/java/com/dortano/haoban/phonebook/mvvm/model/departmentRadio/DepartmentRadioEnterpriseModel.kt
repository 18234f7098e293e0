/*
 * Declares a model that takes the Application and adds no members to BaseModel.
 */
package com.dortano.haoban.phonebook.mvvm.model.departmentRadio

import android.app.Application

import com.dortano.haoban.base.BaseModel

class DepartmentRadioEnterpriseModel(application: Application) : BaseModel(application)
