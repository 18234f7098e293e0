/*
 * Adds nothing to BaseModel beyond taking the Application.
 */
package com.dortano.haoban.personalcenter.mvvm.model

import android.app.Application

import com.dortano.haoban.base.BaseModel

class StaffRecordModel(application: Application) : BaseModel(application) {

}
