/*
 * A BaseModel subclass built from the Application that adds no members of its own.
 */
package com.dortano.haoban.phonebook.mvvm.view.fragment.staffSelection.mvvm.model

import android.app.Application
import com.dortano.haoban.base.BaseModel

class StaffSelectionContainerModel(application: Application) : BaseModel(application)
