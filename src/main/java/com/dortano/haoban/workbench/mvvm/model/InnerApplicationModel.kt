/*
 * Model for inner applications that adds nothing to what BaseModel provides.
 */
package com.dortano.haoban.workbench.mvvm.model

import android.app.Application

import com.dortano.haoban.base.BaseModel

class InnerApplicationModel(application: Application) : BaseModel(application) {

}
