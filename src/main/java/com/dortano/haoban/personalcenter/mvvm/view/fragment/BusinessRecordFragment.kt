/*
 * Builds a business record form at runtime from a list of record templates. initView inflates the
 * layout and gives the binding the ViewModel. lazyInitData registers the observers and then asks
 * the ViewModel to load its first data. Each time recordList emits, the container is cleared and
 * every template is turned into a component by its fieldType. Components that report empty are
 * dropped and the rest attach themselves in list order. The ViewModel's page status LiveData
 * drives a default refresh handler tied to the host activity.
 */
package com.dortano.haoban.personalcenter.mvvm.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Route
import com.dortano.haoban.base.BaseFragment
import com.dortano.haoban.base.entitiy.RecordTemplate
import com.dortano.haoban.base.entitiy.StaffRecord
import com.dortano.haoban.common.mvvm.status.page.statusHandler.createDefaultRefreshHandler
import com.dortano.haoban.personalcenter.R
import com.dortano.haoban.personalcenter.databinding.FragmentBusinessRecordBinding
import com.dortano.haoban.personalcenter.mvvm.view.fragment.component.impl.AbstractPersonalArchiveLine
import com.dortano.haoban.personalcenter.mvvm.view.fragment.component.impl.ArchiveDateRangeSelection
import com.dortano.haoban.personalcenter.mvvm.view.fragment.component.impl.ArchiveDateSelection
import com.dortano.haoban.personalcenter.mvvm.view.fragment.component.impl.ArchiveEditable
import com.dortano.haoban.personalcenter.mvvm.view.fragment.component.impl.ArchiveImageList
import com.dortano.haoban.personalcenter.mvvm.view.fragment.component.impl.ArchiveMultiSelection
import com.dortano.haoban.personalcenter.mvvm.view.fragment.component.impl.ArchiveNumberInput
import com.dortano.haoban.personalcenter.mvvm.view.fragment.component.impl.ArchiveSingleChoice
import com.dortano.haoban.personalcenter.mvvm.view.fragment.component.impl.ArchiveTextField
import com.dortano.haoban.personalcenter.mvvm.viewmodel.BusinessRecordViewModel
import com.dortano.haoban.personalcenter.mvvm.viewmodel.RecordTemplateViewModel
import com.dortano.haoban.personalcenter.record.StaffRecordDelegate

@Route(path = "/mine/businessRecordTemplate")
class BusinessRecordFragment : BaseFragment<FragmentBusinessRecordBinding, BusinessRecordViewModel>(BusinessRecordViewModel::class) {

    // 用于记算 component 的 id 序列
    private var currentIndex = 1000

    override fun initView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the returned root is attached to the container by the
        // fragment machinery.
        binding =
            DataBindingUtil.inflate(
                inflater,
                R.layout.fragment_business_record,
                container,
                false
            )
        // 为布局的 binding 提供 viewModel，可以用到 view 上的 dataBinding
        binding.viewModel = mViewModel
        return binding.root
    }

    /** 根据模板的字段类型创建对应的组件 */
    private fun createChild(recordTemplate: RecordTemplate, delegate: StaffRecordDelegate?): AbstractPersonalArchiveLine {
        // Field types 0 to 7 map to one component class each. Any other value throws
        // IllegalArgumentException, which propagates out of the recordList observer that calls
        // this.
        val component = when (recordTemplate.fieldType) {
            0 -> ArchiveEditable(currentIndex, delegate, recordTemplate, mViewModel.editMode)
            1 -> ArchiveTextField(currentIndex, delegate, recordTemplate, mViewModel.editMode)
            2 -> ArchiveSingleChoice(currentIndex, delegate, recordTemplate, mViewModel.editMode)
            3 -> ArchiveMultiSelection(currentIndex, delegate, recordTemplate, mViewModel.editMode)
            4 -> ArchiveDateSelection(++currentIndex, delegate, recordTemplate, mViewModel.editMode)
            5 -> ArchiveDateRangeSelection(currentIndex, delegate, recordTemplate, mViewModel.editMode)
            6 -> ArchiveNumberInput(currentIndex, delegate, recordTemplate, mViewModel.editMode)
            // Only the image list component also receives this fragment.
            7 -> ArchiveImageList(currentIndex, delegate, recordTemplate, mViewModel.editMode, this)
            else -> throw IllegalArgumentException("can't find template for fieldType:${recordTemplate.fieldType}")
        }
        return component
    }

    override fun lazyInitData(savedInstanceState: Bundle?) {
        // The observers are registered before loadFirst starts the load.
        registerUIEvent()
        mViewModel.loadFirst()
    }

    private fun registerUIEvent() {

        mViewModel.uiEvent.observe(this, Observer<RecordTemplateViewModel.UIEvent> {
        })
        mViewModel.staffRecord.observe(this, Observer<StaffRecord> {
        })
        mViewModel.recordList.observe(this, Observer { recordList ->
            val delegate = mViewModel.staffRecordDelegate.value
            // 先清空父容器中已有的组件
            binding.layoutContainer.removeAllViews()
            // The sequence is lazy, so each template is created, checked for emptiness and
            // attached before the next is processed.
            recordList.asSequence()
                    .map {
                        createChild(it, delegate)
                    }.filter {
                        // 过滤掉空的组件
                        !it.isEmpty()
                    }.forEach {
                        // 逐个添加到父容器
                        it.create(binding.layoutContainer)
                    }
        })

        // The host activity must be an AppCompatActivity, because the cast is unchecked.
        createDefaultRefreshHandler(activity as AppCompatActivity).observe(mViewModel.pageStatusLiveData)
    }
}
