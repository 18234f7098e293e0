/*
 * Shows a paged staff list in a RecyclerView and opens a business card screen when an entry is
 * tapped. initView inflates the layout with data binding and attaches the view model. The adapter
 * and the LiveData observers are set up later, in lazyInitData. From then on, each staffPage
 * emission reaches the adapter through submitList. The status bar is restyled each time the
 * fragment becomes visible.
 */
package com.dortano.haoban.phonebook.mvvm.view.fragment.shared.mvvm.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.dortano.haoban.base.BaseFragment
import com.dortano.haoban.base.entitiy.HBStaff
import com.dortano.haoban.common.constant.phoneBook.SharedArchitectureConst
import com.dortano.haoban.phonebook.R
import com.dortano.haoban.phonebook.databinding.FragmentSharedStoreBinding
import com.dortano.haoban.phonebook.mvvm.view.activity.BusinessCardActivity
import com.dortano.haoban.phonebook.mvvm.view.adapter.HBStaffPagedAdapter
import com.dortano.haoban.phonebook.mvvm.view.fragment.shared.mvvm.viewModel.SharedStoreViewModel
import org.koin.android.ext.android.inject

/**
 * Registers this fragment with ARouter under the store path constant, so it can be opened by
 * route.
 */
@Route(path = SharedArchitectureConst.StoreConst.URL)
class SharedStoreFragment : BaseFragment<FragmentSharedStoreBinding, SharedStoreViewModel>(SharedStoreViewModel::class) {

    /**
     * Koin supplies the adapter lazily, so it is resolved the first time initAdapter reads it.
     */
    val staffPagedAdapter by inject<HBStaffPagedAdapter<HBStaff>>()

    override fun initView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_shared_store, container, false)
        binding.viewModel = mViewModel
        return binding.root
    }

    override fun lazyInitData(savedInstanceState: Bundle?) {
        initAdapter()
        registerUIEvent()
    }

    override fun onFragmentVisibleChange(isVisible: Boolean) {
        super.onFragmentVisibleChange(isVisible)
        if (isVisible) {
            // If mImmersionBar is null, the safe calls skip the restyle; init() applies the
            // chained colour and dark-font settings.
            mImmersionBar?.statusBarColor(R.color.c9_color)
                    ?.statusBarDarkFont(true)
                    ?.init()
        }
    }

    private fun initAdapter() {
        binding.staffRecycler.adapter = staffPagedAdapter
        binding.staffRecycler.layoutManager = LinearLayoutManager(activity)
        // Opens the business card of the tapped staff member
        staffPagedAdapter.setListener { data ->
            val activity = requireActivity()
            // The list item is not passed on; only its realObject goes to the business card
            // screen.
            BusinessCardActivity.start(activity, data.realObject)
        }
    }

    private fun registerUIEvent() {
        mViewModel.uiEvent.observe(this, androidx.lifecycle.Observer {
            it ?: return@Observer
        })

        // Each emitted page list is handed to the adapter, which replaces what the list currently
        // shows.
        mViewModel.staffPage.observe(this, androidx.lifecycle.Observer {
            staffPagedAdapter.submitList(it)
        })

    }

}
