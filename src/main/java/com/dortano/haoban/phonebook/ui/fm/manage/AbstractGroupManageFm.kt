/*
 * Offers add-store and delete-store buttons to users with manage permission, each opening a store
 * screen for a result with its own request code, and reloads the list when either screen returns
 * successfully. Button binding comes from the base class's permission observer, and the refresh
 * goes through the base class's refresh layout.
 */
package com.dortano.haoban.phonebook.ui.fm.manage

import android.app.Activity
import android.content.Intent
import android.view.View
import com.dortano.haoban.common.extension.FragmentNavigator
import com.dortano.haoban.common.widget.SubButtonLayout
import com.dortano.haoban.phonebook.R
import com.dortano.haoban.phonebook.mvvm.view.activity.StoreAddActivity
import com.dortano.haoban.phonebook.mvvm.view.activity.StoreDeleteActivity
import com.dortano.haoban.phonebook.mvvm.view.fragment.staffSelection.mvvm.view.fragment.vm.AbstractComponentVm

class AbstractGroupManageFm<T: AbstractComponentVm> : AbstractManageFm<T>() {
    override fun bindSbl(sbl: SubButtonLayout) {
        sbl.addButton(getString(R.string.add_store), View.OnClickListener {StoreAddActivity.start(FragmentNavigator(this), vm.crumb, vm.enterprise, 1001)})
            .addButton(getString(R.string.delete_store), View.OnClickListener { StoreDeleteActivity.start(FragmentNavigator(this), vm.crumb, vm.enterprise, 1000) })
    }

    /**
     * The request code is not checked here, so an OK result from either store screen (1001 or
     * 1000) triggers the same refresh, and cancelled results leave the list as it is.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode == Activity.RESULT_OK) {
            srl.autoRefresh()
        }
    }
}
