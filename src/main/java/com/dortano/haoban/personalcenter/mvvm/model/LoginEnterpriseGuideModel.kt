/*
 * Declares a model that adds no members to BaseModel.
 */
package com.dortano.haoban.personalcenter.mvvm.model

import android.app.Application
import com.dortano.haoban.base.BaseModel

class LoginEnterpriseGuideModel(application: Application) : BaseModel(application) {
}
