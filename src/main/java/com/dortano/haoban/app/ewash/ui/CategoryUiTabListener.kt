/*
 * Moves the pager to the index of the selected tab, with or without animation depending on
 * smoothScroll. The pager is held in a Ref.ObjectRef so it can be filled in after this listener is
 * built.
 */
package com.dortano.haoban.app.ewash.ui

import androidx.viewpager.widget.ViewPager
import com.dortano.haoban.app.ewash.model.EWashCategory
import com.dortano.haoban.app.ewash.ui.EWashGoodsGridAct.CategoryUI
import com.google.android.material.tabs.TabLayout
import kotlin.jvm.internal.Ref

/**
 * 标签选中时切换 ViewPager 到对应页面
 */
internal class CategoryUiTabListener(
        private val viewPager: Ref.ObjectRef<ViewPager?>,
        private val smoothScroll: Boolean,
        private val ui: CategoryUI,
        private val data: List<EWashCategory>
) : TabLayout.OnTabSelectedListener {

    override fun onTabSelected(tab: TabLayout.Tab) {
        // While the ref's element is still null, selecting a tab does nothing.
        viewPager.element?.setCurrentItem(tab.position, smoothScroll)
    }

    override fun onTabReselected(tab: TabLayout.Tab?) = Unit
    override fun onTabUnselected(tab: TabLayout.Tab?) = Unit

}
