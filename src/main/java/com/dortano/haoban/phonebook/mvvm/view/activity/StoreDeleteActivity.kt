/*
 * Shows a paged list of stores that the user can select for deletion, and confirms before
 * deleting. Each row toggle in the adapter goes to the view model's add or remove method. The view
 * model's UI events either close the screen or open a confirmation dialog. The paged store list is
 * passed to the adapter, and form status is observed. On back, RESULT_OK goes to the caller that
 * used start(), but only when hasStoreDeleted is true.
 */
package com.dortano.haoban.phonebook.mvvm.view.activity

import android.app.Activity
import android.os.Bundle

import androidx.lifecycle.Observer
import androidx.paging.PagedList
import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.android.arouter.facade.annotation.Route
import com.dortano.haoban.base.BaseActivity
import com.dortano.haoban.base.entitiy.BreadCrumb
import com.dortano.haoban.base.entitiy.HBEnterprise
import com.dortano.haoban.base.entitiy.HBStore
import com.dortano.haoban.base.entitiy.vo.StoreVO
import com.dortano.haoban.common.constant.key.KeyConst
import com.dortano.haoban.common.constant.phoneBook.ManageCenterConst
import com.dortano.haoban.common.extension.createBundleFromPairs
import com.dortano.haoban.common.extension.INavigator
import com.dortano.haoban.common.mvvm.status.form.FormObserver
import com.dortano.haoban.common.ui.dialog.Prompt
import com.dortano.haoban.phonebook.R
import com.dortano.haoban.phonebook.databinding.ActivityStoreDeleteBinding
import com.dortano.haoban.phonebook.mvvm.view.adapter.staffSelection.StoreSelectionAdapter
import com.dortano.haoban.phonebook.mvvm.viewModel.StoreDeleteViewModel

import org.koin.android.ext.android.inject

@Route(path = ManageCenterConst.StoreDeleteConst.URL)
class StoreDeleteActivity : BaseActivity<ActivityStoreDeleteBinding, StoreDeleteViewModel>(StoreDeleteViewModel::class) {

    /**
     * Koin supplies the adapter lazily, so it is resolved on first access in initData.
     */
    val adapter: StoreSelectionAdapter<HBStore> by inject()

    /**
     * Returns the layout resource for the base class to inflate before initData uses binding.
     */
    override fun initView(savedInstanceState: Bundle?) = R.layout.activity_store_delete

    override fun initData(savedInstanceState: Bundle?) {
        // The view model is bound before observers are registered so layout expressions can read
        // it.
        binding.viewModel = mViewModel
        registerObservers()
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        // A selected row adds its realObject to the view model's delete set, and a deselected row
        // removes it.
        adapter.setStaffListener { selected, staff -> if (selected) mViewModel.addToDelete(staff.realObject) else mViewModel.removeFromToDelete(staff.realObject) }
    }

    override fun onBackPressed() {
        // Comparing with true means a null value, not yet set, counts as no deletion, so the
        // result stays unset.
        if (mViewModel.hasStoreDeleted.value == true) {
            setResult(Activity.RESULT_OK)
        }

        super.onBackPressed()
    }

    private fun registerObservers() {
        val prompt = Prompt(this)

        mViewModel.uiEvent.observe(this, Observer { event ->
            when (event) {
                StoreDeleteViewModel.UIEvent.FINISH -> finish()
                // DELETE does not delete directly: the view model call runs only if the user
                // confirms in the dialog.
                StoreDeleteViewModel.UIEvent.DELETE -> prompt.determineDialog(this, R.string.ensure_delete_store) {
                    mViewModel.deleteStaffFromDepartment()
                }
                else -> {
                }
            }
        })

        registerAdapterData()
        FormObserver.observeFormLiveData(this, mViewModel.formStatusLiveData)
    }

    /**
     * Each new PagedList emitted by the view model replaces the adapter's current list.
     */
    private fun registerAdapterData() =
            mViewModel.storeList.observe(this, Observer<PagedList<StoreVO<HBStore>>> { list -> adapter.submitList(list) })

    companion object {
        // requestCode identifies this screen's RESULT_OK in the caller, and the crumb and
        // enterprise go into the extras under KeyConst keys.
        fun start(navigator: INavigator, crumb: BreadCrumb, enterprise: HBEnterprise, requestCode: Int) {
            navigator.startForResult(StoreDeleteActivity::class.java, requestCode, createBundleFromPairs(
                    KeyConst.KEY_BREAD_CRUMB to crumb,
                    KeyConst.KEY_ENTERPRISE to enterprise
            ))
        }
    }
}
