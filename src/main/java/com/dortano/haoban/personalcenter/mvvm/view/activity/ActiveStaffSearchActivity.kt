/*
 * Runs the staff archive search page: text typed in the search bar is throttled, pushed into the
 * view model as the keyword, and triggers a refresh of its record data source. The resulting pages
 * are submitted to the adapter, page status drives an empty view, and tapping a staff item routes
 * to the staff record screen with that item as a parcelable.
 */
package com.dortano.haoban.personalcenter.mvvm.view.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.widget.EditText
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.dortano.haoban.base.BaseActivity
import com.dortano.haoban.common.constant.key.KeyConst
import com.dortano.haoban.common.mvvm.status.page.statusHandler.createPageHandler
import com.dortano.haoban.common.mvvm.status.page.statusHandler.emptyView
import com.dortano.haoban.common.widget.itemDecoration.BottomLineDecoration
import com.dortano.haoban.common.widget.itemDecoration.HBItemDecoration
import com.dortano.haoban.personalcenter.R
import com.dortano.haoban.personalcenter.databinding.ActivityActiveStaffSearchBinding
import com.dortano.haoban.personalcenter.mvvm.view.adapter.ActiveStaffAdapter
import com.dortano.haoban.personalcenter.mvvm.viewmodel.ActiveStaffSearchViewModel
import com.jakewharton.rxbinding3.widget.afterTextChangeEvents
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import java.util.concurrent.TimeUnit

/**
 * Description: 档案搜索页
 *
 */
@Route(path = "/personalCenter/activeStaff/search")
class ActiveStaffSearchActivity: BaseActivity<ActivityActiveStaffSearchBinding, ActiveStaffSearchViewModel>(ActiveStaffSearchViewModel::class) {

    var adapter = ActiveStaffAdapter()

    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_active_staff_search
    }

    /**
     * Suppressed because throttleLast below runs on RxJava's default computation scheduler.
     */
    @SuppressLint("RxDefaultScheduler")
    override fun initData(savedInstanceState: Bundle?) {
        binding.viewModel = mViewModel
        registerObservers()

        binding.recyclerView.adapter = adapter
        binding.recyclerView.addItemDecoration(HBItemDecoration())
        binding.recyclerView.addItemDecoration(BottomLineDecoration())
        binding.recyclerView.layoutManager = LinearLayoutManager(this)

        // Only an EditText content view gets the text listener; any other view leaves the search
        // without input.
        binding.searchToolbar.searchBar.contentView?.let { contentView ->
            if (contentView is EditText) {
                // throttleLast emits the latest text in each 500 ms window: typing a, ab, abc
                // within one window gives only abc. AutoDispose ends the stream at the lifecycle
                // event matching the one it was subscribed in.
                contentView.afterTextChangeEvents()
                    .throttleLast(500, TimeUnit.MILLISECONDS)
                    .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                    .subscribe({ event ->
                        var keyword = event.editable?.toString()
                        // The subscriber runs on the scheduler's worker thread, so postValue is
                        // used rather than setValue.
                        mViewModel.keyword.postValue(keyword)
                        mViewModel.activeStaffRecordDataSource.refresh()
                    }, {
                        it.printStackTrace()
                    })
            }
        }

        adapter.setStaffClickListener {
            ARouter.getInstance().build("/mine/staffRecord").withParcelable(KeyConst.KEY_STAFF_RECORD, it).navigation()
        }
    }

    private fun registerObservers() {
        mViewModel.uiEvent.observe(this, Observer { uiEvent ->
            when (uiEvent) {
                ActiveStaffSearchViewModel.UIEvent.FINISH ->
                    finish()
            }
        })
        // Each new paged list replaces the adapter's list through submitList.
        mViewModel.activeStaffPage.observe(this, Observer {
            adapter.submitList(it )
        })

        // Page status from pageLiveData drives the recycler view, showing member_null_image as the
        // empty view.
        createPageHandler(binding.recyclerView) {
        }.observe(mViewModel.pageLiveData, emptyView(R.drawable.member_null_image))

    }
}
