/*
 * Holds the parcelable scope of a staff selection: the architecture to browse, plus flags for
 * backtracking, multiple enterprises and frequent contacts.
 */
package com.dortano.haoban.phonebook.mvvm.view.fragment.staffSelection.settings.scope

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class Scope(
    @ScopeArchitecture
    var architectureScope: Int = 0,
    var enableBacktrack: Boolean = false,
    var multiEnterprise: Boolean = false,
    var withFrequentContacts: Boolean = false
) : Parcelable {

}
