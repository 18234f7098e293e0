/*
 * Shows two vertical lists, of enterprises and of shared enterprises, each fed by LiveData from
 * the fragment's own view model. initView inflates the data-binding layout and binds both this
 * view model and one shared with an ancestor fragment. lazyInitData attaches Koin-injected
 * adapters to the recycler views and registers observers that replace each adapter's contents on
 * every emission. Only after that does it call init to start loading, so the first results arrive
 * at lists that are already wired.
 */
package com.dortano.haoban.phonebook.mvvm.view.fragment.staffSelection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.dortano.haoban.base.BaseFragment
import com.dortano.haoban.common.constant.phoneBook.StaffSelectionConst
import com.dortano.haoban.phonebook.R
import com.dortano.haoban.phonebook.databinding.FragmentStaffSelectionMainBinding
import com.dortano.haoban.phonebook.mvvm.view.adapter.staffSelection.StaffSelectionEnterpriseAdapter
import com.dortano.haoban.phonebook.mvvm.view.adapter.staffSelection.StaffSelectionSharedEnterpriseAdapter
import com.dortano.haoban.phonebook.mvvm.viewModel.staffSelection.StaffSelectionMainViewModel
import com.dortano.haoban.phonebook.mvvm.viewModel.staffSelection.StaffSelectionViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * Registered with ARouter under the staff-selection home path so it can be created by route.
 */
@Route(path = StaffSelectionConst.StaffSelectionHomeConst.URL)
class StaffSelectionMainFragment :
    BaseFragment<FragmentStaffSelectionMainBinding, StaffSelectionMainViewModel>(StaffSelectionMainViewModel::class) {

    /**
     * Koin's inject() delegate resolves the adapter on first access, which is when
     * createEnterprises attaches it.
     */
    val enterpriseAdapter: StaffSelectionEnterpriseAdapter by inject()

    val sharedAdapter: StaffSelectionSharedEnterpriseAdapter<*> by inject()

    // shared with the grandparent fragment
    private val mainViewModel: StaffSelectionViewModel by sharedViewModel(from = { parentFragment?.parentFragment as ViewModelStoreOwner })

    override fun initView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding must be assigned here, because the later setup steps read its recycler
        // views.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_staff_selection_main, container, false
        )

        binding.viewModel = mViewModel
        binding.mainViewModel = mainViewModel

        return binding.root
    }

    override fun lazyInitData(savedInstanceState: Bundle?) {
        // Adapters and observers are set up before init, so no emission is handled before a list
        // can show it.
        createEnterprises()
        createSharedEnterprise()
        registerEnterpriseObserver()
        registerSharedEnterpriseObserver()

        // start query data
        mViewModel.init()
    }


    private fun registerEnterpriseObserver() {
        // The observer is tied to this fragment's lifecycle, and each emission swaps in the whole
        // list.
        mViewModel.phoneBookLiveData.observe(this, Observer {
            enterpriseAdapter.replaceData(it)
        })
    }

    private fun registerSharedEnterpriseObserver() {
        mViewModel.sharedEnterpriseList.observe(this, Observer {
            // The star-projected adapter type accepts only Collection<Nothing>, so the emitted
            // list is cast to fit.
            sharedAdapter.replaceData(it as Collection<Nothing>)
        })
    }

    private fun createSharedEnterprise() {

        binding.sharedRecyclerView.run {
            layoutManager =
                LinearLayoutManager(activity)
            adapter = sharedAdapter
        }


        sharedAdapter.setSharedEnterpriseListener {
        }
    }

    private fun createEnterprises() {
        binding.enterpriseRecyclerView.run {
            adapter = enterpriseAdapter
            layoutManager =
                LinearLayoutManager(activity)
        }

    }
}
