/*
 * Builds a management screen that shows active staff types in a three-column grid and routes
 * view-model events to navigation. initView inflates the data-bound layout and must run before
 * onViewCreated, which reads binding.recyclerView. The toolbar icon and title are tinted together
 * as the app bar scrolls. The injected adapter is shared by the grid, the list observer and the
 * click handler. lazyInitData registers the click handler before calling mViewModel.init().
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
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.launcher.ARouter
import com.annimon.stream.Stream
import com.dortano.haoban.base.BaseFragment
import com.dortano.haoban.common.extension.evaluateOfArgb
import com.dortano.haoban.personalcenter.R
import com.dortano.haoban.personalcenter.databinding.FragmentManageCenterBinding
import com.dortano.haoban.personalcenter.mvvm.view.adapter.ActiveStaffTypeAdapter
import com.dortano.haoban.personalcenter.mvvm.viewmodel.ManageCenterViewModel
import com.google.android.material.appbar.AppBarLayout

import java.io.Serializable

import org.koin.android.ext.android.inject

class ManageCenterFragment : BaseFragment<FragmentManageCenterBinding, ManageCenterViewModel>(ManageCenterViewModel::class) {

    /**
     * Koin resolves this lazily on first access, so the grid, observer and click handler all use
     * the one instance.
     */
    val activeStaffTypeAdapter: ActiveStaffTypeAdapter by inject()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerView.adapter = activeStaffTypeAdapter
        // Three columns, vertical scrolling, not reversed.
        binding.recyclerView.layoutManager = GridLayoutManager(activity, 3, RecyclerView.VERTICAL, false)
    }

    override fun initView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_manage_center, container, false)
        binding.viewModel = mViewModel

        // mutate() keeps the tint from spreading to other drawables loaded from the same resource,
        // and !! throws if the resource cannot be loaded.
        val navi = ResourcesCompat.getDrawable(resources, R.drawable.ic_vec_navi, null)!!.run {
            DrawableCompat.wrap(mutate())
        }

        binding.toolbar.navigationIcon = navi

        // Blend the navigation icon and title color as the app bar scrolls
        binding.appbar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            val color = Color.WHITE.evaluateOfArgb(-verticalOffset.toFloat() / appBarLayout.totalScrollRange, 34)

            // The color follows -offset / totalScrollRange. The offset is 0 when fully expanded and
            // -totalScrollRange when collapsed, so a -150 offset over a 300 range gives 0.5. A
            // zero scroll range gives NaN.
            DrawableCompat.setTint(navi, color)

            // The title gets the same blended color as the icon, so both change together.
            binding.toolbar.setTitleTextColor(color)
        })

        return binding.root
    }

    override fun registerEvents() {
        super.registerEvents()
        // This observer is bound to the fragment's lifecycle rather than the view's, and null
        // events are skipped.
        mViewModel.uiEvent.observe(this, Observer {
            if (it == null)
                return@Observer

            when (it) {
                // Opens the active staff screen without a preselected type, unlike the item click
                // below.
                ManageCenterViewModel.UIEvent.ACTIVE_STAFF ->
                    ARouter.getInstance().build("/personalCenter/activeStaff").navigation(activity)
                ManageCenterViewModel.UIEvent.FINISH ->
                    activity?.finish()
            }

        })

        // Each emitted list replaces the adapter's whole contents.
        mViewModel.iActiveStaffTypes.observe(viewLifecycleOwner, Observer { pairs ->
            activeStaffTypeAdapter.replaceData(pairs)
        })
    }

    override fun lazyInitData(savedInstanceState: Bundle?) {
        // The clicked pair's first value goes as a one-element list under KEY_SELECTED_TYPE to the
        // same route.
        activeStaffTypeAdapter.setOnItemClickListenerListener { pair ->
            ARouter.getInstance().build("/personalCenter/activeStaff")
                    .withSerializable("KEY_SELECTED_TYPE",
                            Stream.of(pair.first).toList() as Serializable)
                    .navigation(activity)
        }
        // Runs after the click handler is set.
        mViewModel.init()
    }


}
