/*
 * Model with no members of its own beyond what BaseModel provides.
 */
package com.dortano.haoban.personalcenter.mvvm.model

import android.app.Application
import com.dortano.haoban.base.BaseModel

class PersonalArchivesModel(application: Application) : BaseModel(application)
