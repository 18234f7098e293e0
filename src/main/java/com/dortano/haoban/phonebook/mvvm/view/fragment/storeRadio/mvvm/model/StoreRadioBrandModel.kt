/*
 * Declares StoreRadioBrandModel, a BaseModel built from the Application that adds no members of
 * its own.
 */
package com.dortano.haoban.phonebook.mvvm.view.fragment.storeRadio.mvvm.model

import android.app.Application
import com.dortano.haoban.base.BaseModel

class StoreRadioBrandModel(application: Application) : BaseModel(application)
