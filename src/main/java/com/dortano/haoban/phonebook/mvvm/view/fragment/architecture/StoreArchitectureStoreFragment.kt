/*
 * Shows the staff of one store as a paged list and opens a staff member's business card when an
 * item is tapped. initView inflates the data-binding layout and gives it both this fragment's view
 * model and the activity-scoped main view model. lazyInitData reads the binding that initView
 * stored, so it depends on initView having run first. It then wires the adapter, its click
 * navigation and the LiveData observer that feeds pages to the adapter.
 */
package com.dortano.haoban.phonebook.mvvm.view.fragment.architecture

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.dortano.haoban.base.entitiy.HBStaff
import com.dortano.haoban.common.constant.key.KeyConst
import com.dortano.haoban.common.constant.phoneBook.ArchitectureConst
import com.dortano.haoban.common.constant.phoneBook.ManageCenterConst
import com.dortano.haoban.phonebook.R
import com.dortano.haoban.phonebook.databinding.FragmentStoreArchitectureStoreBinding
import com.dortano.haoban.phonebook.mvvm.view.adapter.HBStaffPagedAdapter
import com.dortano.haoban.phonebook.mvvm.viewModel.architecture.ArchitectureMainViewModel
import com.dortano.haoban.phonebook.mvvm.viewModel.architecture.StoreArchitectureStoreViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * 门店架构 - 某门店下通讯录
 */
@Route(path = ArchitectureConst.StoreArchitectureStoreConst.URL)
class StoreArchitectureStoreFragment :
    AbstractArchitectureFragment<FragmentStoreArchitectureStoreBinding, StoreArchitectureStoreViewModel>(
        StoreArchitectureStoreViewModel::class
    ) {

    /**
     * The adapter is resolved through Koin on first access and is shared by the RecyclerView, the
     * click listener and the page observer.
     */
    val staffAdapter by inject<HBStaffPagedAdapter<HBStaff>>()

    /**
     * Scoped to the hosting activity, so the fragment gets the same instance as other users of
     * that activity's store; resolving it needs an attached activity.
     */
    private val mainViewModel by sharedViewModel<ArchitectureMainViewModel>(
        from = { activity as ViewModelStoreOwner }
    )

    override fun initView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding: FragmentStoreArchitectureStoreBinding =
            DataBindingUtil.inflate(
                inflater,
                R.layout.fragment_store_architecture_store,
                container,
                false
            )
        // Stored on the fragment so lazyInitData and the observer can reach the views later.
        this.binding = binding
        this.binding.viewModel = mViewModel
        this.binding.mainViewModel = mainViewModel
        return this.binding.root
    }

    override fun lazyInitData(savedInstanceState: Bundle?) {
        binding.staffRecycler.apply {
            adapter = staffAdapter
            layoutManager = LinearLayoutManager(this@StoreArchitectureStoreFragment.context)
        }
        // The tapped item's realObject is passed as a Parcelable under KEY_STAFF to the business
        // card route.
        staffAdapter.setListener {
            ARouter.getInstance()
                .build(ManageCenterConst.BusinessCardConst.URL)
                .withParcelable(KeyConst.KEY_STAFF, it.realObject)
                .navigation()
        }
        registerLiveData()
    }

    private fun registerLiveData() {
        // Observing with viewLifecycleOwner stops updates once the view is destroyed; each emitted
        // page list replaces the adapter's list through submitList.
        mViewModel.staffPage.observe(viewLifecycleOwner, Observer {
            staffAdapter.submitList(it)
        })
    }

    override fun onResume() {
        super.onResume()
    }
}
