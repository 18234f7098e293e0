/*
 * Shows a work archive screen: it inflates a data-bound layout tied to its own view model and to a
 * view model shared with the host activity, and recolours the toolbar as the app bar collapses.
 * When lazy data loading runs, it attaches a vertical trajectory list and a three-column
 * information grid, observes the view model, and then asks it for the trajectory history.
 * Trajectory updates replace the list's contents, and a FINISH event closes the host activity.
 */
package com.dortano.haoban.personalcenter.mvvm.view.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.dortano.haoban.base.BaseFragment
import com.dortano.haoban.common.extension.evaluateOfArgb
import com.dortano.haoban.personalcenter.R
import com.dortano.haoban.personalcenter.databinding.FragmentWorkArchivesBinding
import com.dortano.haoban.personalcenter.mvvm.view.adapter.WorkInformationAdapter
import com.dortano.haoban.personalcenter.mvvm.view.adapter.WorkTrajectoryAdapter
import com.dortano.haoban.personalcenter.mvvm.viewmodel.ArchivesCenterViewModel
import com.dortano.haoban.personalcenter.mvvm.viewmodel.WorkArchivesViewModel
import com.google.android.material.appbar.AppBarLayout
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class WorkArchivesFragment
    : BaseFragment<FragmentWorkArchivesBinding, WorkArchivesViewModel>(WorkArchivesViewModel::class) {
    // Resolved lazily through Koin, so the adapter instance is created on first access in
    // lazyInitData.
    val workTrajectoryAdapter: WorkTrajectoryAdapter by inject()
    val workInformationAdapter: WorkInformationAdapter by inject()
    // Scoped to the host activity, so this fragment shares the same instance with the activity and
    // its other fragments.
    private val mainViewModel: ArchivesCenterViewModel by sharedViewModel()

    override fun initView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_work_archives, container, false)
        binding.viewModel = mViewModel
        binding.mainViewModel = mainViewModel

        // The non-null assertion throws if the vector resource cannot be loaded; mutate() stops
        // the tint from changing other users of the same drawable.
        val drawable = ResourcesCompat.getDrawable(resources, R.drawable.ic_vec_navi, null)!!
        val wrap = DrawableCompat.wrap(drawable.mutate())

        binding.toolbar.navigationIcon = wrap
        // Fade the navigation icon and title colour as the app bar collapses
        binding.appbar.addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
            override fun onOffsetChanged(appBarLayout: AppBarLayout, offset: Int) {
                val blackFactor = 34
                // The fraction is 0 when the app bar is fully expanded and reaches 1 when it is
                // fully collapsed, e.g. totalScrollRange 200 and offset -50 give 0.25.
                val color = Color.WHITE.evaluateOfArgb(
                    -offset.toFloat() / appBarLayout.totalScrollRange,
                    blackFactor
                )
                // The icon and the title get the same colour, so they change together.
                DrawableCompat.setTint(wrap, color)
                binding.toolbar.setTitleTextColor(color)
            }
        })
        return binding.root
    }

    // Observers are registered before loading is requested, and the loaded trajectory then reaches
    // the adapter through trajectoryMutableLiveData.
    override fun lazyInitData() {
        binding.workTrajectoryRecycler.adapter = workTrajectoryAdapter
        binding.workTrajectoryRecycler.layoutManager = LinearLayoutManager(activity)

        binding.workInformationRecycler.adapter = workInformationAdapter
        // The information grid has three columns.
        binding.workInformationRecycler.layoutManager = GridLayoutManager(activity, 3)
        registerLiveData()
        mViewModel.loadHistoryTrajectory()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    private fun registerLiveData() {
        mViewModel.apply {
            trajectoryMutableLiveData.observe(viewLifecycleOwner, Observer {
                workTrajectoryAdapter.replaceData(it)
            })
            // This observer is bound to the fragment's lifecycle, not the view's, and any event
            // other than FINISH is ignored.
            uiEvent.observe(this@WorkArchivesFragment, Observer {
                when (it) {
                    WorkArchivesViewModel.UIEvent.FINISH -> {
                        requireActivity().finish()
                    }
                    else -> {
                    }
                }
            })
        }
    }
}
