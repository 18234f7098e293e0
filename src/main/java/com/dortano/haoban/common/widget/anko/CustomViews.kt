/*
 * Anko DSL builders that create views through ankoView with theme 0, apply defaults, and then run
 * the caller's init lambda, so anything set in init overrides those defaults. The RecyclerView
 * builders attach a layout manager before init and pass it in so the caller can tune it.
 * viewPagerWithTab stacks a TabLayout over a ViewPager and links their listeners so changing
 * either one moves the other. progressBar assembles a rounded, layered drawable for a determinate
 * bar.
 */
package com.dortano.haoban.common.widget.anko

import android.graphics.Color
import android.graphics.drawable.ClipDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewManager
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.XSGridLayoutManager
import androidx.viewpager.widget.ViewPager
import com.dortano.haoban.common.extension.buttonPrettyBackground
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.material.tabs.TabLayout
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import org.jetbrains.anko.backgroundDrawable
import org.jetbrains.anko._LinearLayout
import org.jetbrains.anko.custom.ankoView

inline fun ViewManager.horizontalLayout(init: _LinearLayout.() -> Unit): _LinearLayout {
    return ankoView({ _LinearLayout(it) }, theme = 0) { orientation = LinearLayout.HORIZONTAL; init() }
}

inline fun ViewManager.verticalList(init: RecyclerView.(LinearLayoutManager) -> Unit): RecyclerView {
    return ankoView({ RecyclerView(it) }, theme = 0) {
        // LinearLayoutManager built from context alone lays items out vertically and not reversed.
        val lm = LinearLayoutManager(context)
        layoutManager = lm
        init(lm)
    }
}

inline fun ViewManager.horizontalList(init: RecyclerView.() -> Unit): RecyclerView {
    return ankoView({ RecyclerView(it) }, theme = 0) {
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        init()
    }
}

inline fun ViewManager.gridList(spanCount: Int, init: RecyclerView.(GridLayoutManager) -> Unit): RecyclerView {
    return ankoView({ RecyclerView(it) }, theme = 0) {
        val lm = GridLayoutManager(context, spanCount)
        layoutManager = lm
        init(lm)
    }
}

/**
 * 流式布局
 */
inline fun ViewManager.flexList(init: RecyclerView.(FlexboxLayoutManager) -> Unit): RecyclerView {
    return ankoView({ RecyclerView(it) }, theme = 0) {
        // Items run in rows and wrap onto a new line when a row is full; inside apply,
        // layoutManager resolves to the RecyclerView's property and this is the flex manager.
        FlexboxLayoutManager(context).apply {
            flexWrap = FlexWrap.WRAP
            flexDirection = FlexDirection.ROW
            layoutManager = this
            init(this)
        }
    }
}

/**
 * 网格布局
 */
inline fun ViewManager.XSGridList(spanCount: Int, style: Int = XSGridLayoutManager.SPACE_BETWEEN, init: RecyclerView.(XSGridLayoutManager) -> Unit): RecyclerView {
    return ankoView({ RecyclerView(it) }, theme = 0) {
        val lm = XSGridLayoutManager(context, spanCount)
        // The style is set before the manager is attached, so the first layout already uses it.
        lm.style = style
        layoutManager = lm
        init(lm)
    }
}

inline fun ViewManager.tabLayout(init: TabLayout.() -> Unit): TabLayout {
    return ankoView({ TabLayout(it) }, theme = 0) { init() }
}

inline fun ViewManager.viewPager(init: _ViewPager.() -> Unit): _ViewPager {
    return ankoView({ _ViewPager(it) }, theme = 0) {
        init()
    }
}


inline fun ViewManager.viewPagerWithTab(
    smoothScroll: Boolean = false,
    initTab: TabLayout.() -> Unit, initViewPager: _ViewPager.() -> Unit
): LinearLayout {
    // Captured by the tab listener and null until the pager is built below, so tab selections
    // before then, including any made in initTab, move no page.
    var viewPager: ViewPager? = null
    val layout = ankoView({ _LinearLayout(it) }, theme = 0) {

        orientation = LinearLayout.VERTICAL

        val tabs = tabLayout {
            addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {

                override fun onTabReselected(tab: TabLayout.Tab?) {

                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {

                }

                @SensorsDataInstrumented
                override fun onTabSelected(tab: TabLayout.Tab) {
                    // Tab to page: the selected tab's index becomes the pager's current item,
                    // animated only when smoothScroll is true.
                    viewPager?.setCurrentItem(tab.position, smoothScroll)
                    SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab)
                }
            })

            initTab()
        }

        viewPager = viewPager {
            // A generated id gives each pager a unique view id, which fragment-based pager
            // adapters rely on.
            id = View.generateViewId()

            addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrollStateChanged(state: Int) {
                }

                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                }

                override fun onPageSelected(position: Int) {
                    // Page to tab: swiping selects the tab at the same index, and that tab
                    // selection then sets the pager to the page it is already on.
                    tabs.selectTab(tabs.getTabAt(position))
                }
            })

            initViewPager()
        }
    }

    // The caller gets the outer vertical LinearLayout, not the pager or tabs.
    return layout
}

inline fun ViewManager.styleButtonRightAngle (text: CharSequence? = null, init: Button.() -> Unit) : Button {
    return ankoView({Button(it)}, theme = 0) {
        // Null or empty text leaves the button's existing text untouched.
        if (!text.isNullOrEmpty()) {
            this.text = text
        }

        backgroundDrawable = buttonPrettyBackground()
        init()
    }
}

fun ViewManager.progressBar(radius: Float = 0f, backgroundColor: Int = Color.TRANSPARENT, progressColor: Int = Color.RED, init: ProgressBar.() -> Unit): ProgressBar {
    return ankoView({ProgressBar(it)}, theme = 0) {
        // Determinate mode makes the bar draw progressDrawable instead of the indeterminate one.
        isIndeterminate = false

        val background = GradientDrawable().apply {
            cornerRadius = radius
            setColor(backgroundColor)
        }
        // ClipDrawable shows the fraction level/10000 of its width from the start edge; for
        // example, progress 30 of max 100 sets level 3000, so 30% of the bar is filled.
        val progress = ClipDrawable(
            GradientDrawable().apply {
                cornerRadius = radius
                setColor(progressColor)
            },
            Gravity.START,
            ClipDrawable.HORIZONTAL
        )
        val layer = LayerDrawable(arrayOf<Drawable>(background, progress))
        // These ids let ProgressBar find the track and the clipped progress layer inside the
        // LayerDrawable.
        layer.setId(0, android.R.id.background)
        layer.setId(1, android.R.id.progress)

        // The indeterminate drawable is set explicitly to the system horizontal one.
        indeterminateDrawable = resources.getDrawable(android.R.drawable.progress_indeterminate_horizontal, null) //这里人工指定一个系统自带的
        progressDrawable = layer

        init()
    }
}
