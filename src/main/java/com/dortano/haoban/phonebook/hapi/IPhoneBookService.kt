/*
 * Declares the phone book entry points that other modules call: opening a staff member's business
 * card, and showing a staff selection screen whose result is passed to a callback returning a
 * Completable.
 */
package com.dortano.haoban.phonebook.hapi

import androidx.fragment.app.FragmentActivity
import com.dortano.haoban.base.entitiy.CrumbRequest
import com.dortano.haoban.base.entitiy.HBStaff
import com.dortano.haoban.phonebook.mvvm.view.fragment.staffSelection.selectionGroup.impl.SelectionGroupCollection
import com.dortano.haoban.phonebook.mvvm.view.fragment.staffSelection.settings.Settings
import io.reactivex.Completable

interface IPhoneBookService {
    fun personalCard(context: FragmentActivity, staff: HBStaff)

    fun showSelection(
        context:FragmentActivity,
        settings: Settings,
        action: (SelectionGroupCollection, List<String>) -> Completable
    )

    /**
     * Works like the overload above, but also passes a CrumbRequest to the selection screen.
     */
    fun showSelection(
        context:FragmentActivity,
        settings: Settings,
        crumbRequest: CrumbRequest,
        action: (SelectionGroupCollection, List<String>) -> Completable
    )
}
