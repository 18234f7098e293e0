package com.dortano.haoban.phonebook.mvvm.view.fragment.staffSelection.settings

import android.os.Parcelable

import com.dortano.haoban.phonebook.mvvm.view.fragment.staffSelection.selectionGroup.impl.SelectionGroupCollection
import com.dortano.haoban.phonebook.mvvm.view.fragment.staffSelection.settings.scope.Scope

import kotlinx.android.parcel.Parcelize

/**
 * @property maxSelect bigger than 0 to set a max count on selection, will ignore if it is less than 1
 */
@Parcelize
data class Settings(
    var title: String? = null,
    @SelectionMode
    var mode: Int = SelectionMode.MODE_MULTI_SELECTION,
    var maxSelect: Int = 0,
    var scope: Scope,
    @Target
    var target: Int = Target.STAFF,
    var selectionGroupCollection: SelectionGroupCollection? = null
) : Parcelable
