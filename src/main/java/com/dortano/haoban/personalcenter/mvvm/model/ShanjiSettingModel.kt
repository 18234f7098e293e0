/*
 * Declares an empty model that only inherits BaseModel's construction from an Application.
 */
package com.dortano.haoban.personalcenter.mvvm.model

import android.app.Application

import com.dortano.haoban.base.BaseModel

class ShanjiSettingModel(application: Application) : BaseModel(application) {

}
