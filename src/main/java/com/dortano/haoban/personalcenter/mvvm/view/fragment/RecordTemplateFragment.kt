/*
 * Shows an employee record template as titled sections of input lines and submits what the user
 * entered. When the view model publishes a list of parent templates, each parent becomes a
 * ComponentContainer whose lines are built by field type, and ComponentCreator lays them out in
 * the layout container. Every line built is also kept in lineList, which submitRecord walks to
 * chain each line's preSubmit step before handing the chain to the view model. Edit mode lives in
 * the view model's editMode, and every line is given that same object when it is built.
 */
package com.dortano.haoban.personalcenter.mvvm.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import com.dortano.haoban.base.BaseFragment
import com.dortano.haoban.base.entitiy.ParentRecordTemplate
import com.dortano.haoban.base.entitiy.RecordTemplate
import com.dortano.haoban.common.mvvm.status.form.FormObserver
import com.dortano.haoban.personalcenter.R
import com.dortano.haoban.personalcenter.databinding.FragmentRecordTemplateBinding
import com.dortano.haoban.personalcenter.mvvm.view.fragment.component.ComponentContainer
import com.dortano.haoban.personalcenter.mvvm.view.fragment.component.ComponentCreator
import com.dortano.haoban.personalcenter.mvvm.view.fragment.component.impl.AbstractPersonalArchiveLine
import com.dortano.haoban.personalcenter.mvvm.view.fragment.component.impl.ArchiveDateRangeSelection
import com.dortano.haoban.personalcenter.mvvm.view.fragment.component.impl.ArchiveDateSelection
import com.dortano.haoban.personalcenter.mvvm.view.fragment.component.impl.ArchiveEditable
import com.dortano.haoban.personalcenter.mvvm.view.fragment.component.impl.ArchiveImageList
import com.dortano.haoban.personalcenter.mvvm.view.fragment.component.impl.ArchiveMultiSelection
import com.dortano.haoban.personalcenter.mvvm.view.fragment.component.impl.ArchiveNumberInput
import com.dortano.haoban.personalcenter.mvvm.view.fragment.component.impl.ArchiveSingleChoice
import com.dortano.haoban.personalcenter.mvvm.view.fragment.component.impl.ArchiveTextField
import com.dortano.haoban.personalcenter.mvvm.viewmodel.RecordTemplateViewModel
import com.dortano.haoban.personalcenter.record.StaffRecordDelegate
import io.reactivex.Completable

/**
 * <pre>
 * desc     : 职工档案模版显示界面
 * </pre>
 */
class RecordTemplateFragment : BaseFragment<FragmentRecordTemplateBinding, RecordTemplateViewModel>(
    RecordTemplateViewModel::class
) {

    /**
     * Holds every line built across all sections, in build order, so submitRecord can reach lines
     * of every section and not just one.
     */
    private val lineList = arrayListOf<AbstractPersonalArchiveLine>()


    private var creator: ComponentCreator? = null
    /**
     * Counter passed to each line as its first argument. Only the date case advances it, so it
     * starts at 1000 and the first date line gets 1001.
     */
    private var currentIndex = 1000

    override fun initView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_record_template,
            container,
            false
        )!!
        binding.viewModel = mViewModel
        // Cleared whenever the view is inflated again, so lines from an earlier view are not kept
        // and submitted along with the new ones.
        lineList.clear()
        registerUIEvent()

        creator = ComponentCreator()

        return binding.root
    }

    override fun lazyInitData(savedInstanceState: Bundle?) {
        mViewModel.init()
    }


    private fun registerUIEvent() {
        mViewModel.uiEvent.observe(viewLifecycleOwner, Observer {
        })

        mViewModel.parentRecordList.observe(viewLifecycleOwner, object : Observer<List<ParentRecordTemplate>> {
            override fun onChanged(t: List<ParentRecordTemplate>?) {

                val containerList = arrayListOf<ComponentContainer>()
                // A null list throws here. If the view model has no staffRecordDelegate, no
                // sections are added and the creator lays out an empty list.
                t!!.forEach {

                    mViewModel.staffRecordDelegate?.run {
                        containerList.add(createLayout(it, this))
                    }
                }
                creator?.createLayout(binding.layoutContainer, containerList)
            }

        })

        // Image upload status and form status go through the same helper, tied to the view
        // lifecycle so observation stops when the view is destroyed.
        FormObserver.observeFormLiveData(
            viewLifecycleOwner,
            requireActivity(),
            mViewModel.uploadImageStatusLiveData
        )

        FormObserver.observeFormLiveData(
            viewLifecycleOwner,
            requireActivity(),
            mViewModel.formStatusLiveData
        )

    }


    private fun createLayout(
        parentRecordTemplate: ParentRecordTemplate,
        delegate: StaffRecordDelegate
    ): ComponentContainer {

        // Each line goes into this section's child list and into the fragment-wide lineList, so it
        // is shown under its title and also included in submission.
        val child = arrayListOf<AbstractPersonalArchiveLine>()
        parentRecordTemplate.recordTemplateList.forEach {
            createChild(it, delegate).apply {
                child.add(this)
                lineList.add(this)
            }
        }

        return ComponentContainer(parentRecordTemplate.title, child)
    }

    // fieldType: 0 edit, 1 text field, 2 single choice, 3 multi choice,
    // 4 date, 5 date range, 6 number, 7 image list
    private fun createChild(
        recordTemplate: RecordTemplate,
        delegate: StaffRecordDelegate
    ): AbstractPersonalArchiveLine {
        // An unknown fieldType throws IllegalArgumentException, which escapes the parentRecordList
        // observer. Every line receives the view model's editMode, so setEditMode later reaches
        // all of them through that shared object.
        return when (recordTemplate.fieldType) {
            0 -> ArchiveEditable(
                currentIndex,
                delegate,
                recordTemplate,
                mViewModel.editMode,
                isAdmin = mViewModel.isAdmin
            )

            1 -> ArchiveTextField(
                currentIndex,
                delegate,
                recordTemplate,
                mViewModel.editMode,
                isAdmin = mViewModel.isAdmin
            )

            2 -> ArchiveSingleChoice(
                currentIndex,
                delegate,
                recordTemplate,
                mViewModel.editMode,
                isAdmin = mViewModel.isAdmin
            )

            3 -> ArchiveMultiSelection(
                currentIndex,
                delegate,
                recordTemplate,
                mViewModel.editMode,
                isAdmin = mViewModel.isAdmin
            )

            4 -> {
                // The counter is incremented before use. For example, with the counter at 1000,
                // this line gets 1001, and later lines of any type also get 1001 until another
                // date line raises it to 1002.
                ArchiveDateSelection(
                    ++currentIndex,
                    delegate,
                    recordTemplate,
                    mViewModel.editMode,
                    isAdmin = mViewModel.isAdmin
                )
            }

            5 -> {
                ArchiveDateRangeSelection(
                    currentIndex,
                    delegate,
                    recordTemplate,
                    mViewModel.editMode,
                    isAdmin = mViewModel.isAdmin
                )
            }

            6 -> {
                ArchiveNumberInput(
                    currentIndex,
                    delegate,
                    recordTemplate,
                    mViewModel.editMode,
                    isAdmin = mViewModel.isAdmin
                )
            }

            7 -> {
                // This is the only line type that also receives the fragment itself.
                ArchiveImageList(
                    currentIndex,
                    delegate,
                    recordTemplate,
                    mViewModel.editMode,
                    this,
                    isAdmin = mViewModel.isAdmin
                )
            }

            else -> throw IllegalArgumentException("can't find template for fieldType:${recordTemplate.fieldType}")
        }
    }


    fun setEditMode(editMode: Boolean) {
        // Changes the value that every built line was given, rather than touching the lines one by
        // one.
        mViewModel.editMode.value = editMode
    }

    fun submitRecord(action: () -> Unit, errorAction: () -> Unit) {
        // The chain starts from an already-completed Completable, so if no lines exist it
        // completes at once.
        var result: Completable = Completable.complete()
        lineList.forEach {
            // andThen runs each line's preSubmit only after the previous one completes, in
            // lineList order. An error in one step stops the steps after it.
            result = result.andThen(it.preSubmit())
        }

        // The chained checks and both callbacks are passed on, and the view model's submit decides
        // when the chain runs and which callback fires.
        mViewModel.submit(result, action, errorAction)
    }


}
