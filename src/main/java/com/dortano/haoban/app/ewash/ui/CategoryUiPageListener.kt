/*
 * Selects the tab whose index matches the page the ViewPager settles on. Scroll-state and
 * scroll-offset callbacks are ignored. It does the reverse of CategoryUiTabListener.
 */
package com.dortano.haoban.app.ewash.ui

import androidx.viewpager.widget.ViewPager
import com.dortano.haoban.app.ewash.model.EWashCategory
import com.dortano.haoban.app.ewash.ui.EWashGoodsGridAct.CategoryUI
import com.google.android.material.tabs.TabLayout

/**
 * 页面切换时同步选中对应标签
 */
internal class CategoryUiPageListener(
        private val tabLayout: TabLayout,
        private val smoothScroll: Boolean,
        private val ui: CategoryUI,
        private val data: List<EWashCategory>
) : ViewPager.OnPageChangeListener {

    override fun onPageSelected(position: Int) {
        tabLayout.selectTab(tabLayout.getTabAt(position))
    }

    override fun onPageScrollStateChanged(state: Int) = Unit
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) = Unit

}
