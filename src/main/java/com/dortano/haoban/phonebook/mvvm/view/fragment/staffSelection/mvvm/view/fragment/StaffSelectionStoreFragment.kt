/*
 * Shows a paged staff list with pull-to-refresh and load-more. bind wires the refresh layout to
 * the view model's helper and loaders, and a PageObserver feeds each emitted page into the
 * adapter.
 */
package com.dortano.haoban.phonebook.mvvm.view.fragment.staffSelection.mvvm.view.fragment

import androidx.recyclerview.widget.RecyclerView
import com.dortano.haoban.base.entitiy.HBStaff
import com.dortano.haoban.phonebook.mvvm.view.fragment.staffSelection.AbstractStaffSelectFm
import com.dortano.haoban.phonebook.mvvm.view.fragment.staffSelection.ClerkType
import com.dortano.haoban.phonebook.mvvm.view.fragment.staffSelection.PageObserver
import com.dortano.haoban.phonebook.mvvm.view.fragment.staffSelection.mvvm.viewModel.StaffSelectionStoreViewModel
import com.scwang.smartrefresh.layout.SmartRefreshLayout

class StaffSelectionStoreFragment : AbstractStaffSelectFm<StaffSelectionStoreViewModel>() {

    override fun bind(srl: SmartRefreshLayout, recyclerView: RecyclerView) {

        adapter.register(HBStaff::class.java, ClerkType.create(rootVM))
        vm.helper.wrap(
            this,
            srl,
            requireContext(),
            {
                srl.autoRefresh()
            },
            adapter
        )

        srl.setOnRefreshListener {
            // Clears the old rows before reloading, so the first page is not mixed with stale
            // data.
            adapter.setData(null)

            vm.onRefresh()
        }

        srl.setOnLoadMoreListener {
            vm.onLoad()
        }

        // PageObserver is given the helper's page size to handle each emitted page.
        vm.mStaffList.observe(this, PageObserver(adapter, srl, vm.helper.mPageSize))

        // Set up last, after both listeners exist, so this triggers the refresh listener and loads
        // the first page.
        srl.autoRefresh()
    }



    /**
     * Builds a new view model directly from the application.
     */
    override fun vm(): StaffSelectionStoreViewModel {
        return StaffSelectionStoreViewModel(
            requireActivity().application
        )
    }
}
