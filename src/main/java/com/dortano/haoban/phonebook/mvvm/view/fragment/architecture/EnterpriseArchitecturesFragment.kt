/*
 * Shows one enterprise's organisation as three lists (departments, brands and staff), filled from
 * LiveData on the view model's delegate, plus add buttons when managing is enabled. initView
 * inflates the binding, attaches the adapters and wires their clicks. Department and brand
 * selections go forward to the activity-shared ArchitectureMainViewModel through goToNext, and
 * staff taps route to another screen. lazyInitData starts the delegate's load and then registers
 * the observers. The same delegate init runs again on pull to refresh and on every onResume, so
 * the lists reload whenever the fragment comes back into view.
 */
package com.dortano.haoban.phonebook.mvvm.view.fragment.architecture

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.dortano.haoban.base.entitiy.HBDepartment
import com.dortano.haoban.base.entitiy.HBStaff
import com.dortano.haoban.common.constant.key.KeyConst
import com.dortano.haoban.common.constant.phoneBook.ArchitectureConst
import com.dortano.haoban.common.constant.phoneBook.ManageCenterConst
import com.dortano.haoban.common.mvvm.status.page.statusHandler.createSwipeRefreshHandler
import com.dortano.haoban.phonebook.R
import com.dortano.haoban.phonebook.architecture.entity.Architecture
import com.dortano.haoban.phonebook.databinding.FragmentArchitectureEnterpriseBinding
import com.dortano.haoban.phonebook.mvvm.view.adapter.DepartmentArchitectureAdapter
import com.dortano.haoban.phonebook.mvvm.view.adapter.HBStaffPagedAdapter
import com.dortano.haoban.phonebook.mvvm.view.adapter.architecture.BrandArchitectureAdapter
import com.dortano.haoban.phonebook.mvvm.viewModel.architecture.ArchitectureMainViewModel
import com.dortano.haoban.phonebook.mvvm.viewModel.architecture.EnterpriseArchitectureViewModel
import com.google.common.base.Preconditions
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

@Route(path = ArchitectureConst.EnterpriseArchitectureConst.URL)
class EnterpriseArchitecturesFragment :
    AbstractArchitectureFragment<FragmentArchitectureEnterpriseBinding, EnterpriseArchitectureViewModel>(
        EnterpriseArchitectureViewModel::class
    ) {

    /**
     * Adapters are injected by Koin rather than built here, and are attached to their recyclers in
     * initView.
     */
    val departmentArchitectureAdapter: DepartmentArchitectureAdapter<HBDepartment> by inject()
    val groupArchitectureAdapter: BrandArchitectureAdapter by inject()
    val staffAdapter: HBStaffPagedAdapter<HBStaff> by inject()

    /**
     * sharedViewModel scopes this to the host activity, so other fragments in the same activity
     * see the same instance.
     */
    private val mainViewModel: ArchitectureMainViewModel by sharedViewModel()

    override fun initView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment framework adds the returned root itself.
        // binding must be assigned before the wiring below reads it.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_architecture_enterprise,
            container,
            false
        )

        binding.viewModel = mViewModel
        binding.mainViewModel = mainViewModel

        binding.organizationRecycler.adapter = departmentArchitectureAdapter
        binding.organizationRecycler.layoutManager = LinearLayoutManager(activity)

        binding.storeRecycler.adapter = groupArchitectureAdapter
        binding.storeRecycler.layoutManager = LinearLayoutManager(activity)

        // Department rows carry the department in realObject, which is wrapped as an Architecture.
        // Brand rows are wrapped directly, so both lists end in the same goToNext call.
        departmentArchitectureAdapter.setDepartmentSelectedListener {
            mainViewModel.goToNext(Architecture.wrap(it.realObject))
        }
        groupArchitectureAdapter.setBrandSelectedListener {
            mainViewModel.goToNext(Architecture.wrap(it))
        }


        binding.staffRecycler.adapter = staffAdapter
        binding.staffRecycler.layoutManager = LinearLayoutManager(requireActivity())

        // A staff tap opens the business card screen and passes the underlying staff object as a
        // Parcelable under KEY_STAFF.
        staffAdapter.setListener {
            ARouter.getInstance().build(ManageCenterConst.BusinessCardConst.URL)
                .withParcelable(KeyConst.KEY_STAFF, it.realObject)
                .navigation()
        }

        // Pull to refresh reruns the same init as the first load. The refresh handler set up in
        // registerLiveData is tied to pageStatusLiveData.
        binding.swipeRefreshLayout.setOnRefreshListener {
            mViewModel.delegate.init()
        }

        return binding.root
    }

    /**
     * init runs before the observers are registered. LiveData hands its latest value to a new
     * observer, so values already set by init still reach the adapters.
     */
    override fun lazyInitData(savedInstanceState: Bundle?) {
        mViewModel.delegate.init()

        registerLiveData()
    }

    private fun registerLiveData() {
        // replaceData swaps the adapter's whole list on each emission.
        mViewModel.delegate.organizationDepartment
            .observe(this, Observer {
                departmentArchitectureAdapter.replaceData(it)
            })

        mViewModel.delegate.brand.observe(this, Observer {
            groupArchitectureAdapter.replaceData(it)
        })

        // Each new staff page list is handed to the paged adapter through submitList.
        mViewModel.delegate.staffPage.observe(viewLifecycleOwner, Observer {
            staffAdapter.submitList(it)
        })

        this.viewLifecycleOwner.createSwipeRefreshHandler(
            binding.swipeRefreshLayout
        ).observe(mViewModel.delegate.pageStatusLiveData)

        // Buttons are added only when the emitted value is true. removeAllViews runs first so that
        // repeated true emissions do not stack duplicate buttons.
        mViewModel.delegate.enableManage.observe(this, Observer {
            if (it) {
                binding.subButtonLayout.removeAllViews()
                binding.subButtonLayout.addButton(
                    getString(R.string.add_staff),
                    View.OnClickListener {
                        // The enterprise itself serves as the parent department
                        val department = HBDepartment()
                        // The enterprise's groupId and name become the department's id and name.
                        // The add-staff screen therefore receives the enterprise both as itself
                        // and, in department form, under KEY_DEPARTMENT.
                        department.departmentId = mViewModel.enterprise.value?.groupId
                        department.departmentName = mViewModel.enterprise.value?.enterpriseName

                        ARouter.getInstance().build(ManageCenterConst.StaffAddConst.URL)
                            .withParcelable(KeyConst.KEY_ENTERPRISE, mViewModel.enterprise.value)
                            .withParcelable(KeyConst.KEY_DEPARTMENT, department)
                            .navigation()

                        // Manual click report to the analytics SDK, made after navigation is
                        // started.
                        SensorsDataAutoTrackHelper.trackViewOnClick(it)
                    }
                ).addButton(
                    getString(R.string.add_sub_division),
                    View.OnClickListener {
                        // Guava throws NullPointerException here if the enterprise has not loaded.
                        // This stops the subdivision screen from opening with a department whose
                        // id and name are null.
                        Preconditions.checkNotNull(mViewModel.enterprise.value)
                        val department = HBDepartment()
                        department.departmentId = mViewModel.enterprise.value?.groupId
                        department.departmentName = mViewModel.enterprise.value?.enterpriseName

                        ARouter.getInstance().build(ManageCenterConst.SubdivisionAddConst.URL)
                            .withParcelable(KeyConst.KEY_ENTERPRISE, mViewModel.enterprise.value)
                            .withParcelable(KeyConst.KEY_DEPARTMENT, department)
                            .navigation()

                        SensorsDataAutoTrackHelper.trackViewOnClick(it)
                    }
                )
            }
        })
    }

    /**
     * Runs on every resume, so coming back from the add screens reloads the lists. This call is in
     * addition to the one in lazyInitData.
     */
    override fun onResume() {
        super.onResume()
        mViewModel.delegate.init()
    }
}
