/*
 * Shows two lists of shared contact groups, one in organizationRecycler and one in storeRecycler,
 * each filled from its own LiveData on SharedEnterpriseViewModel. initView inflates the binding
 * first. lazyInitData then attaches the adapters, registers the observers and only then starts
 * loading, so results land in adapters that are already in place. Tapping a group in either list
 * builds a type 2 breadcrumb and passes it to the activity-scoped SharedMainViewModel.
 */
package com.dortano.haoban.phonebook.mvvm.view.fragment.shared.mvvm.view.fragment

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
import com.dortano.haoban.base.entitiy.shared.SharedBreadCrumb
import com.dortano.haoban.base.entitiy.shared.SharedGroup
import com.dortano.haoban.common.constant.phoneBook.SharedArchitectureConst
import com.dortano.haoban.phonebook.R
import com.dortano.haoban.phonebook.architecture.entity.Architecture
import com.dortano.haoban.phonebook.databinding.FragmentSharedEnterpriseBinding
import com.dortano.haoban.phonebook.mvvm.view.adapter.DepartmentArchitectureAdapter
import com.dortano.haoban.phonebook.mvvm.view.fragment.shared.mvvm.viewModel.SharedEnterpriseViewModel
import com.dortano.haoban.phonebook.mvvm.view.fragment.shared.mvvm.viewModel.SharedMainViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

@Route(path = SharedArchitectureConst.EnterpriseArchitectureConst.URL)
class SharedEnterpriseFragment : BaseFragment<FragmentSharedEnterpriseBinding, SharedEnterpriseViewModel>(
    SharedEnterpriseViewModel::class) {

    /**
     * Both adapters are resolved from Koin by the same generic type, so they are separate objects
     * only if that Koin definition creates a new instance per request.
     */
    val departmentAdapter: DepartmentArchitectureAdapter<SharedGroup> by inject()
    val brandAdapter: DepartmentArchitectureAdapter<SharedGroup> by inject()
    /**
     * Scoped to the hosting activity's ViewModelStore, so goToNext reaches the same instance the
     * activity and its other fragments see, not one owned by this fragment.
     */
    private val mainViewModel by sharedViewModel<SharedMainViewModel>(from = { activity as ViewModelStoreOwner })

    override fun initView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_shared_enterprise, container, false)
        binding?.viewModel = mViewModel
        // The binding was assigned just above, so the !! throws only if inflate returned null.
        return binding?.root!!
    }

    override fun lazyInitData(savedInstanceState: Bundle?) {
        setAdapter()
        registerUIEvent()
        // Called after registerUIEvent so that the lists produced by the load have observers
        // waiting for them.
        mViewModel.loadData()
    }

    override fun onFragmentVisibleChange(isVisible: Boolean) {
        super.onFragmentVisibleChange(isVisible)
        if (isVisible) {
            // Runs on every change to visible, not just once, so the status bar colour and dark
            // font are set again each time this page is shown; a null mImmersionBar skips it.
            mImmersionBar?.statusBarColor(R.color.c9_color)?.statusBarDarkFont(true)?.init()
        }
    }

    private fun setAdapter() {
        binding!!.organizationRecycler.adapter = departmentAdapter
        binding!!.organizationRecycler.layoutManager = LinearLayoutManager(context)
        // Turns the tapped item's realObject.sharedContactGroupId and title into a breadcrumb, so
        // the next level is opened by group id, with the title kept as its name.
        departmentAdapter.setDepartmentSelectedListener {
            val breadCrumb = SharedBreadCrumb()
            breadCrumb.type = 2
            breadCrumb.id = it.realObject.sharedContactGroupId
            breadCrumb.name = it.title
            mainViewModel.goToNext(Architecture.createBySharedBreadCrumb(breadCrumb))
        }

        binding!!.storeRecycler.adapter = brandAdapter
        binding!!.storeRecycler.layoutManager = LinearLayoutManager(context)
        brandAdapter.setDepartmentSelectedListener {
            val breadCrumb = SharedBreadCrumb()
            breadCrumb.type = 2
            breadCrumb.id = it.realObject.sharedContactGroupId
            breadCrumb.name = it.title
            mainViewModel.goToNext(Architecture.createBySharedBreadCrumb(breadCrumb))
        }
    }

    private fun registerUIEvent() {
        mViewModel.uiEvent.observe(this, Observer {

        })

        // Each LiveData feeds only its own adapter, so the organization and store lists refresh
        // independently of each other.
        mViewModel.organizationGroups.observe(this, Observer {
            departmentAdapter.replaceData(it)
        })

        mViewModel.storeGroups.observe(this, Observer {
            brandAdapter.replaceData(it)
        })
    }
}
