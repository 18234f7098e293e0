/*
 * Builds a category fragment's layout: a white tab strip with one tab per entry in
 * fm.category.types, stacked above a ViewPager. The two widgets keep each other in step. Picking a
 * tab jumps the pager to the same index, and settling on a page selects the matching tab. The
 * pager is handed to the fragment through fm.vp once it has been created.
 */
package com.dortano.haoban.app.ewash.ui

import android.graphics.Color
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.dortano.haoban.app.ewash.R
import com.dortano.haoban.app.ewash.ui.EWashGoodsGridAct.CategoryFm
import com.dortano.haoban.common.extension.color
import com.dortano.haoban.common.widget.anko._ViewPager
import com.google.android.material.tabs.TabLayout
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.verticalLayout

/*
 * 分类页布局：顶部标签栏与下方 ViewPager 联动
 */
internal class CategoryFmOnCreateView1(private val fm: CategoryFm): (AnkoContext<Fragment>) -> Unit {
    override fun invoke(receiver: AnkoContext<Fragment>) {
        receiver.verticalLayout {
            // 在下方创建 ViewPager 后赋值
            var viewPager: ViewPager? = null

            val tabLayout = ankoView({ TabLayout(it) }, 0) {
                addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                    override fun onTabSelected(tab: TabLayout.Tab) {
                        // The false argument turns off the scroll animation, so the pager moves
                        // straight to the chosen page.
                        viewPager?.setCurrentItem(tab.position, false)
                    }
                    override fun onTabReselected(tab: TabLayout.Tab?) = Unit
                    override fun onTabUnselected(tab: TabLayout.Tab?) = Unit
                })

                backgroundColor = Color.WHITE
                isTabIndicatorFullWidth = false
                setSelectedTabIndicatorColor(Color.TRANSPARENT)
                // The Long ARGB literal is larger than Int.MAX_VALUE, so toInt() is needed to get
                // the signed Int colour that TabLayout expects.
                setTabTextColors(0xff89949c.toInt(), color(R.color.deep_green))

                fm.category.types.forEach{ type ->
                    addTab(newTab().apply {
                        setText(type.name)
                    })
                }
            }

            viewPager = ankoView({ _ViewPager(it) }, 0) {
                // Fragment pager adapters and saved state rely on the pager having a view id, so a
                // unique one is generated here.
                id = View.generateViewId()
                addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                    override fun onPageScrollStateChanged(state: Int) = Unit
                    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) = Unit
                    override fun onPageSelected(position: Int) {
                        // This selection fires onTabSelected again, which calls setCurrentItem on
                        // the page that is already current. For example, a swipe to page 2 selects
                        // tab 2, which asks for page 2 again, so no loop arises.
                        tabLayout.selectTab(tabLayout.getTabAt(position))
                    }
                })
                fm.vp = this
            }
        }
    }
}
