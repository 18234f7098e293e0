/*
 * Declares no members of its own; everything comes from BaseModel, built from the given
 * Application.
 */
package com.dortano.haoban.phonebook.mvvm.model.architecture

import android.app.Application
import com.dortano.haoban.base.BaseModel

class OrganizationArchitectureDepartmentModel(
    application: Application
) : BaseModel(application) {

}
