/*
 * Builds this screen in code: a toolbar, a date bar you can tap, a tab strip and a pager with two
 * fragments. The chosen period is kept in the dateRange LiveData. onCreate seeds it from the
 * "date" extra, the chooser callback replaces it, and the date label observes it and redraws on
 * each change. The pager's view id is saved in onSaveInstanceState and reused after recreation, so
 * FragmentPagerAdapter, which tags its fragments by container id, can find the fragments it
 * already restored.
 */
package com.dortano.haoban2.guanyuntai.mvvm.view.activity

import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.PathShape
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.dortano.haoban.base.base2.Base2Activity
import com.dortano.haoban.base.base2.drawable.selectableItemBackground
import com.dortano.haoban.base.entitiy.Store
import com.dortano.haoban.common.arms.modules.getHBApp
import com.dortano.haoban.common.extension.setTextSizeDipInt
import com.dortano.haoban.common.extension.toDate
import com.dortano.haoban.common.widget.PagerSlidingTabStrip
import com.dortano.haoban.common.widget._Toolbar
import com.dortano.haoban2.guanyuntai.R
import com.dortano.haoban2.guanyuntai.mvvm.view.fragment.ManagementDetailFm
import com.dortano.haoban2.guanyuntai.mvvm.view.fragment.ManagementRankFm
import com.dortano.haoban2.guanyuntai.pojo.DateRange
import com.dortano.haoban2.guanyuntai.widget.CustomViewPager
import org.jetbrains.anko.backgroundColorResource
import org.jetbrains.anko.backgroundDrawable
import org.jetbrains.anko.customView
import org.jetbrains.anko.dimen
import org.jetbrains.anko.dip
import org.jetbrains.anko.frameLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.textSizeDimen
import org.jetbrains.anko.textView
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.view

class ManagementTrendActivity : Base2Activity() {
    companion object {
        const val DEFAULT = 0
        const val SCAN_RATE = 1
        const val ORDER_COMPLETE_RATE = 2
        const val MARK_RATE = 3
        const val WX_TAG_RATE = 4
        const val WX_MARK_RATE = 5
    }

    /**
     * Listeners get no arguments, so they have to read the new range themselves, for example from
     * dateRange.
     */
    interface DateObserver {
        fun onDateChanged()
    }

    /**
     * Read from the intent on first access, which is the first tap on the date bar.
     */
    private val store by lazy {
        intent.getParcelableExtra<Store>("store")
    }
    private val enterpriseId by lazy {
        intent.getStringExtra("enterpriseId")
    }
    private val userId by lazy {
        intent.getStringExtra("userId")
    }
    /**
     * Public, so other classes can read or observe the same range. It is null until onCreate sets
     * it.
     */
    val dateRange = MutableLiveData<DateRange>()

    /**
     * New instances are made with every activity. After recreation, the adapter calls getItem only
     * for positions that have no restored fragment under its tag. The order here must match the
     * titles in getPageTitle.
     */
    private var fragmentList = listOf<Fragment>(
        ManagementDetailFm(),
        ManagementRankFm()
    )

    /**
     * Stays NO_ID until onCreate assigns the pager's id, which is what onSaveInstanceState stores.
     */
    private var pagerId = View.NO_ID

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("pagerId", pagerId)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Set before the observer below is registered, so the label shows this range once the
        // activity is started.
        dateRange.value = intent.getParcelableExtra("date")

        verticalLayout {
            addView((_Toolbar(context)).apply {
                setBackgroundColor(Color.WHITE)
                setBackgroundResource(R.color.c9_color)
                setTitle("生动化管理")
            })
            frameLayout {
                backgroundColorResource = R.color.c9_color
                view {
                    backgroundColorResource = R.color.divider_color
                }.lparams(
                    matchParent,
                    dimen(R.dimen.line_size)
                )

                textView {
                    gravity = Gravity.CENTER
                    backgroundDrawable = context.selectableItemBackground()
                    textSizeDimen = R.dimen.text_t4_15pt

                    // The whole date bar opens the date chooser
                    this@frameLayout.setOnClickListener {
                        // The chooser opens on the current range. Its result becomes a new
                        // DateRange through copy, with the three chosen values passed as copy's
                        // first three positional arguments. If dateRange has no value, it stays
                        // null.
                        chooseDate(store.isManager_2, dateRange.value) { currentType, startTime, endTime ->
                            dateRange.value = dateRange.value?.copy(currentType, startTime, endTime)
                        }
                    }

                    // Tied to the activity's lifecycle, so the label updates only while the
                    // activity is started. Type "2" shows a single month ("yyyy年MM月") at 16dp. Any
                    // other type shows a start–end day range at 14dp.
                    dateRange.observe(this@ManagementTrendActivity, Observer {
                        if (it.currentType == "2") {
                            setTextSizeDipInt(16)
                            text = it.startTime.toDate("yyyy年MM月")
                        } else {
                            setTextSizeDipInt(14)
                            text = "${it.startTime.toDate(
                                "yyyy年MM月dd日"
                            )}-${it.endTime.toDate("yyyy年MM月dd日")}"
                        }
                    })
                }.lparams(
                    matchParent,
                    dimen(R.dimen.size_50)
                )
                // Small triangle marker in the bottom-right corner
                view {
                    // The path runs from the bottom-left to the bottom-right, then to the
                    // top-right and back. This fills the lower-right half of a size×size box.
                    // PathShape takes size as its standard width and height, so the triangle
                    // scales to the view's 10-unit-dimen bounds.
                    backgroundDrawable = ShapeDrawable().apply {
                        paint.style = Paint.Style.FILL_AND_STROKE
                        paint.color = ResourcesCompat.getColor(getHBApp().resources, R.color.c3_color, null)

                        val size = dimen(R.dimen.size_10).toFloat()
                        val path = Path().apply {
                            moveTo(0f, size)
                            lineTo(size, size)
                            lineTo(size, 0f)
                            lineTo(0f, size)
                            close()
                        }
                        shape = PathShape(path, size, size)
                    }
                }.lparams(
                    dimen(R.dimen.size_10),
                    dimen(R.dimen.size_10)
                ) {
                    // Puts the marker in the corner of the date bar, on top of the label.
                    gravity = Gravity.END or Gravity.BOTTOM
                }
                view {
                    backgroundColorResource = R.color.divider_color
                }.lparams(
                    matchParent,
                    dimen(R.dimen.line_size)
                ) {
                    // The bottom divider; the top one is the first child above.
                    gravity = Gravity.BOTTOM
                }
            }

            val tab = customView<PagerSlidingTabStrip> {
                setDividerColor(Color.TRANSPARENT)
                // A one-element attribute array, so index 0 below is selectableItemBackground.
                // getResourceId returns 0 if the attribute does not resolve. recycle must follow
                // the read.
                val typedArray = context.obtainStyledAttributes(
                    arrayOf(com.dortano.haoban.common.R.attr.selectableItemBackground).toIntArray()
                )
                setTabBackground(typedArray.getResourceId(0, 0))
                typedArray.recycle()

                setIndicatorColor(
                    ResourcesCompat.getColor(
                        resources,
                        com.dortano.haoban.common.R.color.main_color_448cfa, null
                    )
                )
                setIndicatorHeight(dip(3))
                setUnderlineHeight(0)
                setShouldExpand(true)
                setIndicatorFraction(0.15F)
                setTabVerticalPadding(dip(14))
            }
            customView<CustomViewPager> {
                // On a first launch there is no saved state, so a fresh id is generated. After
                // recreation the saved id is reused. A saved NO_ID also leads to a new id.
                id = savedInstanceState?.getInt("pagerId", View.NO_ID)?.takeIf { it != View.NO_ID }
                    ?: View.generateViewId()
                pagerId = id
                adapter = object : FragmentPagerAdapter(supportFragmentManager) {
                    // Titles are looked up by position, so this array must keep the same length
                    // and order as fragmentList.
                    override fun getPageTitle(position: Int): CharSequence? = arrayOf("明细", "排行")[position]

                    override fun getItem(position: Int): Fragment = fragmentList[position]

                    override fun getCount(): Int = fragmentList.size
                }

                // Called after the adapter is assigned, so the strip is attached to a pager that
                // already has its pages and titles.
                tab.setViewPager(this)
            }
        }
    }
}
