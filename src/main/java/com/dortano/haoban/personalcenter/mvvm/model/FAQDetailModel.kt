/*
 * Declares a BaseModel subclass that adds nothing beyond passing the Application on.
 */
package com.dortano.haoban.personalcenter.mvvm.model

import android.app.Application

import com.dortano.haoban.base.BaseModel

class FAQDetailModel(application: Application) : BaseModel(application)
