/*
 * Shows staff search results in one RecyclerView, with the view model's LiveData driving the
 * screen. A FINISH event on uiEvent closes the activity. Emissions of staffList or shareList each
 * attach their own injected adapter and fill it with SearchStaffVO rows. Each also sets a tap
 * handler that opens the business card route with a staff parcelable. Observers are registered in
 * initData, after the binding receives the view model.
 */
package com.dortano.haoban.function.mvvm.view.activity

import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.annimon.stream.Stream
import com.dortano.haoban.base.BaseActivity
import com.dortano.haoban.base.entitiy.HBStaff
import com.dortano.haoban.base.entitiy.shared.SharedEntity
import com.dortano.haoban.base.entitiy.vo.SearchStaffVO
import com.dortano.haoban.common.constant.key.KeyConst
import com.dortano.haoban.function.R
import com.dortano.haoban.function.databinding.ActivitySearchStaffDetailBinding
import com.dortano.haoban.function.mvvm.view.adapter.SearchStaffAdapter
import com.dortano.haoban.function.mvvm.viewModel.SearchStaffDetailViewModel
import org.koin.android.ext.android.inject

/**
 * ARouter path by which other screens open this activity.
 */
@Route(path = "/search2/detail")
class SearchStaffDetailActivity :
    BaseActivity<ActivitySearchStaffDetailBinding, SearchStaffDetailViewModel>(
        SearchStaffDetailViewModel::class
    ) {

    private val searchStaffAdapter : SearchStaffAdapter<HBStaff> by inject()
    private val sharedStaffAdapter : SearchStaffAdapter<SharedEntity> by inject()

    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_search_staff_detail
    }

    override fun initData(savedInstanceState: Bundle?) {
        binding.viewModel = mViewModel
        registerObservers()
    }

    private fun registerObservers(){
        mViewModel.uiEvent.observe(this, Observer {
            when (it) {
                SearchStaffDetailViewModel.UIEvent.FINISH -> {
                    finish()
                }
            }
        })
        mViewModel.staffList.observe(this, Observer {
            // The layout manager and adapter are reset on every emission, so whichever list
            // emitted last owns the RecyclerView.
            binding.recyclerView.layoutManager = LinearLayoutManager(this)
            binding.recyclerView.adapter = searchStaffAdapter

            searchStaffAdapter.replaceData(Stream.of(it).map {staff ->
                SearchStaffVO.from(staff)
            }.toList())

            // The listener is reassigned on each emission, and the tapped row's realObject is
            // passed as the staff parcelable.
            searchStaffAdapter.setStaffSelectedListener {
                ARouter.getInstance().build("/phoneBook/businessCard")
                    .withParcelable(KeyConst.KEY_STAFF, it.realObject)
                    .navigation()
            }
        })
        mViewModel.shareList.observe(this, Observer {
            binding.recyclerView.layoutManager = LinearLayoutManager(this)
            binding.recyclerView.adapter = sharedStaffAdapter

            sharedStaffAdapter.replaceData(Stream.of(it).map {share ->
                SearchStaffVO.from(share)
            }.toList())

            sharedStaffAdapter.setStaffSelectedListener {
                ARouter.getInstance().build("/phoneBook/businessCard")
                    .withParcelable(KeyConst.KEY_STAFF, it.realObject?.ext?.employeeClerk)
                    .navigation()
            }
        })
    }
}
