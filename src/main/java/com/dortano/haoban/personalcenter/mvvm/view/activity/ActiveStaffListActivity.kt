/*
 * Shows a paged list of active staff records with four kinds of filter: status and type chips in a
 * slide-down panel, a department, group or brand picker, a date chooser and a search screen.
 * initData first sets up the filter grids, then subscribes to the view model's UI events, and then
 * builds the list adapter. Only after that does it re-emit the current values. The view model
 * holds every selection. The activity writes picker and date results into it and calls refresh,
 * and each new PagedList from activeStaffPage goes to the adapter. Chip taps only fill the view
 * model's temporary status and type sets.
 */
package com.dortano.haoban.personalcenter.mvvm.view.activity

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.Observer
import androidx.paging.PagedList
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.dortano.haoban.base.BaseActivity
import com.dortano.haoban.base.api.IPhoneBookService
import com.dortano.haoban.base.api.ServiceFactory
import com.dortano.haoban.base.entitiy.HBBrand
import com.dortano.haoban.base.entitiy.HBDepartment
import com.dortano.haoban.base.entitiy.HBGroup
import com.dortano.haoban.base.entitiy.StaffRecord
import com.dortano.haoban.common.constant.key.KeyConst
import com.dortano.haoban.common.extension.ActivityNavigator
import com.dortano.haoban.common.extension.toDateF
import com.dortano.haoban.common.mvvm.status.page.statusHandler.createPageHandler
import com.dortano.haoban.common.mvvm.status.page.statusHandler.emptyView
import com.dortano.haoban.common.widget.itemDecoration.BottomLineDecoration
import com.dortano.haoban.common.widget.itemDecoration.HBItemDecoration
import com.dortano.haoban.h5.hapi.IH5ComponentService
import com.dortano.haoban.personalcenter.R
import com.dortano.haoban.personalcenter.databinding.ActivityActiveStaffListBinding
import com.dortano.haoban.personalcenter.mvvm.view.adapter.ActiveStaffAdapter
import com.dortano.haoban.personalcenter.mvvm.view.adapter.ClerkStatusAdapter
import com.dortano.haoban.personalcenter.mvvm.view.adapter.ClerkTypeAdapter
import com.dortano.haoban.personalcenter.mvvm.viewmodel.ActiveStaffListViewModel
import com.dortano.haoban.personalcenter.mvvm.viewmodel.ActiveStaffListViewModel.UIEvent
import org.koin.android.ext.android.inject

/**
 * ARouter opens this screen by this path. The search screen opened from UIEvent.SEARCH uses a
 * sub-path of it.
 */
@Route(path = "/personalCenter/activeStaff")
class ActiveStaffListActivity :
        BaseActivity<ActivityActiveStaffListBinding, ActiveStaffListViewModel>(ActiveStaffListViewModel::class) {

    /**
     * Koin injects this adapter lazily, so it is resolved on first use in createStaffAdapter.
     */
    private val adapter: ActiveStaffAdapter by inject()

    /**
     * These two chip adapters are filled and shown by createFilterView, and cleared by
     * UIEvent.RESET.
     */
    val clerkStatusAdapter: ClerkStatusAdapter by inject()
    val clerkTypeAdapter: ClerkTypeAdapter by inject()

    override fun initView(savedInstanceState: Bundle?) = R.layout.activity_active_staff_list

    override fun initData(savedInstanceState: Bundle?) {
        binding.viewModel = mViewModel
        with(binding.filtrateDropDown) {
            // Moves the drop-down up by its own measured height so it starts hidden above its
            // place. showFiltrate sets this offset again each time the panel opens.
            root.translationY = -root.measuredHeight.toFloat()
        }
        createFilterView()
        registerUIEvent()
        createStaffAdapter()
        // Re-emit the current values so the freshly registered observers receive them
        mViewModel.criteria.value = mViewModel.criteria.value
        mViewModel.criteriaVisible.value = mViewModel.criteriaVisible.value
    }

    /**
     * Builds a fresh observer, which both selectedStatus and selectedType use. It ignores the
     * emitted list and re-checks both selections. For example, an empty status and a type of [x]
     * turn the filter label to the main colour with the equilateral triangle.
     */
    private fun statusObserver() = object : Observer<ArrayList<*>> {
        override fun onChanged(t: ArrayList<*>?) {
            // A list that is empty, null, or has a null first element counts as no selection here.
            if (mViewModel.selectedStatus.value?.firstOrNull() != null ||
                    mViewModel.selectedType.value?.firstOrNull() != null) {
                binding.filtrate.setTextColor(ResourcesCompat.getColor(resources, R.color.main_color_448cfa, null))
                binding.filtrate.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        0, 0, R.drawable.equilateral_triangle, 0
                )
            } else {
                binding.filtrate.setTextColor(ResourcesCompat.getColor(resources, R.color.c1_color, null))
                binding.filtrate.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        0, 0, R.drawable.inverted_triangle, 0
                )
            }
        }
    }

    private fun createStaffAdapter() {
        val linearLayoutManager = LinearLayoutManager(this)
        binding.content.layoutManager = linearLayoutManager
        binding.content.adapter = adapter
        binding.content.addItemDecoration(HBItemDecoration())
        binding.content.addItemDecoration(BottomLineDecoration())

        mViewModel.selectedStatus.observe(this, statusObserver())
        mViewModel.selectedType.observe(this, statusObserver())

        // When rows are inserted at the start, as when a newly submitted list delivers its first
        // page, the list jumps back to the top.
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                if (positionStart == 0) {
                    linearLayoutManager.scrollToPosition(0)
                }
            }
        })

        // The tapped StaffRecord is passed as a Parcelable under KEY_STAFF_RECORD to the staff
        // record screen.
        adapter.setStaffClickListener {
            ARouter.getInstance().build("/mine/staffRecord")
                    .withParcelable(KeyConst.KEY_STAFF_RECORD, it)
                    .navigation()
        }

        // The page handler shows status views over the list using listStatusPage. Its retry action
        // reloads through refresh, and an empty result shows the member_null_image drawable.
        createPageHandler(binding.content) { mViewModel.refresh() }.observe(
                mViewModel.listStatusPage,
                emptyView(R.drawable.member_null_image)
        )
    }

    private fun registerUIEvent() {

        mViewModel.uiEvent.observe(this, object : Observer<UIEvent> {
            override fun onChanged(t: UIEvent?) {
                // A null event returns early, so nothing is done.
                when (t ?: return) {
                    UIEvent.FINISH -> finish()
                    UIEvent.DEPARTMENT_CLICK -> {
                        // Request code 10000 must match the branch in onActivityResult that reads
                        // the picked group.
                        ServiceFactory.alias(IPhoneBookService::class)
                                .selectGroup(ActivityNavigator(this@ActiveStaffListActivity), 10000)
                    }
                    UIEvent.SEARCH -> {
                        ARouter.getInstance().build("/personalCenter/activeStaff/search")
                                .navigation()
                    }

                    UIEvent.RESET -> {
                        clerkTypeAdapter.reset()
                        clerkStatusAdapter.reset()
                    }

                    UIEvent.FILTER_DATE -> {

                        // With no date chosen yet, the chooser starts with type "2" and with now
                        // as both start and end. The callback stores Triple(start, end, type),
                        // which is the same order the defaults above read back through first,
                        // second and third.
                        ServiceFactory.alias(IH5ComponentService::class)
                                .dateChooser(
                                        this@ActiveStaffListActivity,
                                        0,
                                        0,
                                        false,
                                        0,
                                        mViewModel.selectedDate.value?.third ?: "2",
                                        "24",
                                        mViewModel.selectedDate.value?.first ?: System.currentTimeMillis(),
                                        mViewModel.selectedDate.value?.second ?: System.currentTimeMillis(),
                                        { type, startTime, endTime ->
                                            mViewModel.selectedDate.value = Triple(startTime, endTime, type)

                                            // Type "2" shows only the start date. Any other type
                                            // shows the range as "start/end".
                                            if (type == "2") {
                                                binding.dateFilter.text = startTime.toDateF()
                                            } else {
                                                binding.dateFilter.text = "${startTime.toDateF()}/${endTime.toDateF()}"
                                            }

                                            // Reloads the list with the new date range straight
                                            // away.
                                            mViewModel.refresh()
                                        }
                                )
                    }
                    else -> {

                    }
                }
            }
        })

        // A true value slides the panel in. A false or null value slides it out.
        mViewModel.filtrateOpen.observe(this, Observer {
            if (it == true) {
                showFiltrate()
            } else {
                hideFiltrate()
            }
        })

        // Each new PagedList replaces what the adapter shows.
        mViewModel.activeStaffPage.observe(this, Observer<PagedList<StaffRecord>> {
            adapter.submitList(it)
        })
    }

    /**
     * Only results with RESULT_OK are handled, so a cancelled picker leaves the filters as they
     * were.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                10000 -> {
                    val group = data?.getParcelableExtra<Parcelable>(KeyConst.KEY_SELECT_GROUP)

                    // Every selection list is cleared first, including the staff list. This leaves
                    // only the newly picked entity as the organisational filter.
                    mViewModel.selectedBrandList.value = arrayListOf()
                    mViewModel.selectedDepartmentList.value = arrayListOf()
                    mViewModel.selectedGroupList.value = arrayListOf()
                    mViewModel.selectedGroupList.value = arrayListOf()
                    mViewModel.selectedStaffList.value = arrayListOf()

                    // The runtime type of the result decides which list gets it. A null result or
                    // any other type leaves every list empty before the refresh.
                    when (group) {
                        is HBDepartment -> mViewModel.selectedDepartmentList.value = arrayListOf(group)
                        is HBGroup -> mViewModel.selectedGroupList.value = arrayListOf(group)
                        is HBBrand -> mViewModel.selectedBrandList.value = arrayListOf(group)
                    }

                    mViewModel.refresh()
                }

            }
        }
    }

    /**
     * Resets the offset, then animates it from minus the height to 0. The mask appears at once
     * behind the panel.
     */
    private fun showFiltrate() {
        with(binding.filtrateDropDown) {
            root.visibility = View.VISIBLE
            root.translationY = -root.measuredHeight.toFloat()
            ObjectAnimator.ofFloat(root, "translationY", -root.measuredHeight.toFloat(), 0f).start()
            binding.mask.visibility = View.VISIBLE
        }
    }

    /**
     * The mask hides at once, but the panel becomes GONE only when the animation ends. Otherwise
     * the slide-up would not be seen.
     */
    private fun hideFiltrate() {
        with(binding.filtrateDropDown) {
            val animator = ObjectAnimator.ofFloat(root, "translationY", 0f, -root.measuredHeight.toFloat())
            binding.mask.visibility = View.GONE
            animator.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    root.visibility = View.GONE
                }
            })
            animator.start()
        }
    }

    /**
     * Both chip grids use three columns. The type grid is wired here, and the status grid is
     * attached at the end.
     */
    private fun createFilterView() {
        binding.filtrateDropDown.typeRecyclerView.adapter = clerkTypeAdapter
        binding.filtrateDropDown.typeRecyclerView.layoutManager = GridLayoutManager(this, 3)

        // On every change, the listener rebuilds tempSelectedStatus from the items marked
        // selected. A null list leaves the set empty, and items with a null status are skipped.
        clerkStatusAdapter.setTypeSelectedListener { list, _ ->
            mViewModel.tempSelectedStatus.clear()
            list?.forEach {
                if (it.isSelected) {
                    it.status?.let { s -> mViewModel.tempSelectedStatus.add(s) }
                }
            }
        }
        // Pre-selects the first applied status, if there is one, so reopening the panel shows the
        // current filter.
        clerkStatusAdapter.setCurrentType(mViewModel.selectedStatus.value?.firstOrNull())


        // This works the same as the status listener, but it fills tempSelectedType from the type
        // chips.
        clerkTypeAdapter.setTypeSelectedListener { list, _ ->
            mViewModel.tempSelectedType.clear()
            list?.forEach {
                if (it.isSelected) {
                    it.status?.let { s -> mViewModel.tempSelectedType.add(s) }
                }
            }
        }
        // Pre-selects the first applied type, if there is one.
        clerkTypeAdapter.setCurrentType(mViewModel.selectedType.value?.firstOrNull())

        binding.filtrateDropDown.statusRecyclerView.adapter = clerkStatusAdapter
        binding.filtrateDropDown.statusRecyclerView.layoutManager = GridLayoutManager(this, 3)

    }
}
