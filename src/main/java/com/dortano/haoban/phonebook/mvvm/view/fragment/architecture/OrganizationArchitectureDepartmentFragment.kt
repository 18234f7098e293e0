/*
 * Shows one department's sub-departments and its staff in two lists, with pull-to-refresh and
 * optional management buttons. The view model loads the data through init(), and the fragment
 * observes its LiveData to fill the two adapters, toggle the management bar and drive the refresh
 * spinner. Tapping a sub-department drills down by handing it to the view model shared with the
 * activity. Tapping a staff entry opens that person's business card through ARouter. The data is
 * reloaded on refresh, in lazyInitData and again on every resume.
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
import com.dortano.haoban.base.entitiy.HBDepartment
import com.dortano.haoban.base.entitiy.HBStaff
import com.dortano.haoban.common.constant.key.KeyConst
import com.dortano.haoban.common.constant.phoneBook.ArchitectureConst
import com.dortano.haoban.common.constant.phoneBook.ManageCenterConst
import com.dortano.haoban.common.mvvm.status.page.statusHandler.createSwipeRefreshHandler
import com.dortano.haoban.phonebook.R
import com.dortano.haoban.phonebook.architecture.entity.Architecture
import com.dortano.haoban.phonebook.databinding.FragmentOrganizationArchitectureBinding
import com.dortano.haoban.phonebook.mvvm.view.adapter.DepartmentArchitectureAdapter
import com.dortano.haoban.phonebook.mvvm.view.adapter.HBStaffPagedAdapter
import com.dortano.haoban.phonebook.mvvm.viewModel.architecture.ArchitectureMainViewModel
import com.dortano.haoban.phonebook.mvvm.viewModel.architecture.OrganizationArchitectureDepartmentViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * Registered as an ARouter destination, so other screens reach it by this path rather than by
 * creating the fragment directly.
 */
@Route(path = ArchitectureConst.OrganizationArchitectureConst.URL)
class OrganizationArchitectureDepartmentFragment :
    AbstractArchitectureFragment<FragmentOrganizationArchitectureBinding, OrganizationArchitectureDepartmentViewModel>(
        OrganizationArchitectureDepartmentViewModel::class
    ) {

    /**
     * Koin's inject() is lazy, so the adapter instance is only created the first time lazyInitData
     * touches it.
     */
    val departmentArchitectureAdapter: DepartmentArchitectureAdapter<HBDepartment> by inject()

    /**
     * A paged adapter: it receives whole paged lists through submitList instead of replaceData.
     */
    val staffAdapter: HBStaffPagedAdapter<HBStaff> by inject()

    /**
     * Scoped to the activity rather than this fragment, so navigation requests from here reach the
     * same view model the hosting activity and sibling fragments use.
     */
    private val mainViewModel: ArchitectureMainViewModel by sharedViewModel(from = { activity as ViewModelStoreOwner })

    override fun initView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is created here and its variables are set before any data arrives, so layout
        // expressions can read both view models from the first frame.
        binding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_organization_architecture, container, false)
        binding.viewModel = mViewModel
        binding.mainViewModel = mainViewModel
        // A pull gesture reruns the same loading entry point used on first display and on resume.
        binding.swipeRefreshLayout.setOnRefreshListener {
            mViewModel.init()
        }
        return binding.root
    }

    /**
     * Recyclers and listeners are wired here, after the view exists, and before init() and the
     * observers so that the first emitted data lands in attached adapters.
     */
    override fun lazyInitData(savedInstanceState: Bundle?) {

        binding.departmentRecycler.adapter = departmentArchitectureAdapter
        binding.staffRecycler.adapter = staffAdapter
        binding.departmentRecycler.layoutManager = LinearLayoutManager(activity)
        binding.staffRecycler.layoutManager = LinearLayoutManager(activity)

        // Wraps the chosen department so the main view model can push it as the next level of the
        // hierarchy.
        departmentArchitectureAdapter.setDepartmentSelectedListener {
            mainViewModel.goToNext(Architecture.wrap(it.realObject))
        }

        // open the staff's business card
        staffAdapter.setListener { data ->
            ARouter.getInstance().build(ManageCenterConst.BusinessCardConst.URL)
                .withParcelable(KeyConst.KEY_STAFF, data.realObject)
                .navigation()
        }


        mViewModel.init()
        // LiveData delivers its latest value to a new observer, so data already loaded by init()
        // is not missed.
        registerLiveData()

    }

    override fun onResume() {
        super.onResume()
        mViewModel.init()
    }

    private fun registerLiveData() {
        // The department list replaces the adapter's contents wholesale on each emission.
        mViewModel.departmentListLiveData.observe(this, Observer {
            departmentArchitectureAdapter.replaceData(it)
        })

        // Uses the view lifecycle, so the observer is removed when the fragment's view is
        // destroyed.
        mViewModel.staffPage.observe(viewLifecycleOwner, Observer {
            staffAdapter.submitList(it)
        })

        // management buttons are only shown when managing is allowed
        mViewModel.enableManage.observe(this, Observer {
            if (it == true) {
                // Clearing first keeps repeated true emissions from stacking duplicate buttons.
                binding.subButtonLayout.removeAllViews()
                binding.subButtonLayout
                    .addButton(getString(R.string.add_staff), View.OnClickListener {
                        // Each button reads enterprise and department at click time, so it uses
                        // whatever the view model holds then, not when the buttons were built.
                        ARouter.getInstance().build(ManageCenterConst.StaffAddConst.URL)
                            .withParcelable(
                                KeyConst.KEY_ENTERPRISE,
                                mViewModel.enterprise.value
                            ).withParcelable(
                                KeyConst.KEY_DEPARTMENT,
                                mViewModel.department.value
                            )
                            .navigation()
                    }).addButton(getString(R.string.delete_staff), View.OnClickListener {
                        ARouter.getInstance().build(ManageCenterConst.StaffDeleteConst.URL)
                            .withParcelable(
                                KeyConst.KEY_ENTERPRISE,
                                mViewModel.enterprise.value
                            ).withParcelable(
                                KeyConst.KEY_DEPARTMENT,
                                mViewModel.department.value
                            )
                            .navigation()
                    }).addButton(getString(R.string.add_sub_division), View.OnClickListener {
                        ARouter.getInstance().build(ManageCenterConst.SubdivisionAddConst.URL)
                            .withParcelable(KeyConst.KEY_ENTERPRISE, mViewModel.enterprise.value)
                            .withParcelable(KeyConst.KEY_DEPARTMENT, mViewModel.department.value)
                            .navigation()
                    }).addButton(getString(R.string.department_setting), View.OnClickListener {
                        ARouter.getInstance().build(ManageCenterConst.DepartmentSettingConst.URL)
                            .withParcelable(KeyConst.KEY_ENTERPRISE, mViewModel.enterprise.value)
                            .withParcelable(KeyConst.KEY_DEPARTMENT, mViewModel.department.value)
                            .navigation()
                    })
            }
        })

        // Maps page status changes onto the swipe layout's refresh indicator for as long as the
        // view lives.
        viewLifecycleOwner.createSwipeRefreshHandler(binding.swipeRefreshLayout)
            .observe(mViewModel.pageStatusLiveData)


    }

}
