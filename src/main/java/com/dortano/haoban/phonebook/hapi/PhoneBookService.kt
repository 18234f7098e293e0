/*
 * Implements the phone book entry points. The business card is handed to BusinessCardActivity, and
 * the selection screen is built through an ARouter route. Both showSelection overloads pack the
 * Settings, and in one case a CrumbRequest, into the route. Each then registers the caller's
 * callback on the resulting object and adds it as a fragment over the activity's content view
 * without deferring the transaction. The overloads differ only in the extra CrumbRequest argument.
 */
package com.dortano.haoban.phonebook.hapi

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentTransaction
import com.alibaba.android.arouter.launcher.ARouter
import com.dortano.haoban.base.entitiy.CrumbRequest
import com.dortano.haoban.base.entitiy.HBStaff
import com.dortano.haoban.common.constant.key.KeyConst
import com.dortano.haoban.common.constant.phoneBook.StaffSelectionConst
import com.dortano.haoban.phonebook.mvvm.view.activity.BusinessCardActivity
import com.dortano.haoban.phonebook.mvvm.view.activity.StaffSelectionActivity
import com.dortano.haoban.phonebook.mvvm.view.fragment.staffSelection.selectionGroup.impl.SelectionGroupCollection
import com.dortano.haoban.phonebook.mvvm.view.fragment.staffSelection.settings.Settings
import io.reactivex.Completable

class PhoneBookService : IPhoneBookService {
    override fun personalCard(context: FragmentActivity, staff: HBStaff) {
        BusinessCardActivity.start(context, staff)
    }

    override fun showSelection(
        activity: FragmentActivity,
        settings: Settings,
        action: (SelectionGroupCollection, List<String>) -> Completable
    ) {
        // The object the route resolves to is cast to StaffSelectionActivity, so a route that
        // yields any other type throws ClassCastException here.
        val selection =
            ARouter.getInstance()
                .build(StaffSelectionConst.StaffSelectionMainConst.URL)
                .withParcelable(
                    KeyConst.KEY_STAFF_SELECTION_SETTING,
                    settings
                )
                .withSerializable(
                    KeyConst.KEY_SELECTION_EVENT,
                    1
                )
                .navigation(activity) as StaffSelectionActivity

        // The callback is set before the transaction, so it is already in place when the fragment
        // attaches.
        selection.onResult(action)

        // commitNow runs the add synchronously, so the selection is attached under the tag
        // "selection" by the time this method returns.
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, selection, "selection")
            .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
            .commitNow()
    }

    override fun showSelection(
        activity: FragmentActivity,
        settings: Settings,
        crumbRequest: CrumbRequest,
        action: (SelectionGroupCollection, List<String>) -> Completable
    ) {
        val demandSelection =
            ARouter.getInstance()
                .build(StaffSelectionConst.StaffSelectionMainConst.URL)
                .withParcelable(
                    KeyConst.KEY_STAFF_SELECTION_SETTING,
                    settings
                )
                .withParcelable(
                    KeyConst.KEY_CRUMB_REQUEST,
                    crumbRequest
                )
                .withSerializable(
                    KeyConst.KEY_SELECTION_EVENT,
                    1
                )
                .navigation(activity) as StaffSelectionActivity

        // As in the other overload, the callback is set before the synchronous add.
        demandSelection.onResult(action)

        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, demandSelection, "selection")
            .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
            .commitNow()
    }
}
