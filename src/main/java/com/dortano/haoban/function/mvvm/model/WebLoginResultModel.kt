/*
 * Adds nothing to BaseModel and only passes the Application to it.
 */
package com.dortano.haoban.function.mvvm.model

import android.app.Application

import com.dortano.haoban.base.BaseModel

class WebLoginResultModel(
    application: Application
) : BaseModel(application) {

}
