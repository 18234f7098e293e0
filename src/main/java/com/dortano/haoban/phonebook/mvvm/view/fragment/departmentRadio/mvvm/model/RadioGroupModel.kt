/*
 * Subclasses BaseModel with an Application and adds no members of its own.
 */
package com.dortano.haoban.phonebook.mvvm.view.fragment.departmentRadio.mvvm.model

import android.app.Application

import com.dortano.haoban.base.BaseModel

class RadioGroupModel(application: Application) : BaseModel(application) {

}
