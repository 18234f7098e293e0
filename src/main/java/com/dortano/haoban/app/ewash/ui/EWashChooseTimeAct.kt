/*
 * Lets the user pick a pickup date and time slot for a store and category, and hands the choice
 * back to the caller as an activity result. start() launches the activity and passes the returned
 * "date" extra to a callback. onCreate builds a toolbar, a content frame that renders whatever the
 * ui LiveData holds, and a confirm button whose enabled state follows the selected LiveData. req()
 * fetches the dates and moves ui through loading, error (with retry) and ServerDateUI, which pairs
 * a tab row with a ViewPager holding one ServerTimeChooseFm per date. A click in a page's
 * TimeComponent goes through invalidate(), which records the selection and clears the selection in
 * the other attached pages.
 */
package com.dortano.haoban.app.ewash.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.dortano.haoban.app.ewash.Api
import com.dortano.haoban.app.ewash.model.EWashServerDate
import com.dortano.haoban.app.ewash.model.EWashServerTime
import com.dortano.haoban.common.R
import com.dortano.haoban.common.arms.modules.HBApp
import com.dortano.haoban.common.extension.Gradient
import com.dortano.haoban.common.extension.INavigator
import com.dortano.haoban.common.extension.from
import com.dortano.haoban.common.extension.fullSubscribe
import com.dortano.haoban.common.extension.updateValue
import com.dortano.haoban.common.extension.center
import com.dortano.haoban.common.extension.createBundleFromPairs
import com.dortano.haoban.common.extension.createColorStateList
import com.dortano.haoban.common.extension.createGradientDrawable
import com.dortano.haoban.common.extension.createStateListDrawable
import com.dortano.haoban.common.extension.density
import com.dortano.haoban.common.extension.sizeByRatio
import com.dortano.haoban.common.extension.setTextSizeDip
import com.dortano.haoban.common.extension.setTextSizeDipInt
import com.dortano.haoban.common.ui.act.BaseAct
import com.dortano.haoban.common.ui.adapter.AnkoType
import com.dortano.haoban.common.ui.adapter.MultiTypeAdapter
import com.dortano.haoban.common.widget.AbstractUI
import com.dortano.haoban.common.widget.ErrorUI
import com.dortano.haoban.common.widget.LoadingUI
import com.dortano.haoban.common.widget.UIWrapper
import com.dortano.haoban.common.widget.toWrapper
import com.dortano.haoban.common.widget._Toolbar
import com.dortano.haoban.common.widget.anko.IComponent
import com.dortano.haoban.common.widget.anko._ViewPager
import com.google.android.material.tabs.TabLayout
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko._FrameLayout
import org.jetbrains.anko.above
import org.jetbrains.anko.alignParentBottom
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.button
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.dimen
import org.jetbrains.anko.frameLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.padding
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.support.v4.UI
import org.jetbrains.anko.textView
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.verticalMargin
import org.jetbrains.anko.horizontalMargin
import org.jetbrains.anko.verticalPadding
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.backgroundColorResource
import org.jetbrains.anko.backgroundDrawable
import org.jetbrains.anko.view
import org.jetbrains.anko.wrapContent

class EWashChooseTimeAct : BaseAct() {
    companion object {
        /**
         * Launches the activity for a result with the categoryId and storeId extras. If the
         * returned intent is null or has no parcelable "date", the callback is not invoked, so it
         * runs only after the user confirms a choice.
         */
        fun start(
            navigator: INavigator,
            categoryId: String,
            storeId: String,
            callback: (EWashServerDate) -> Unit
        ) {
            navigator.startForResult(
                Intent(HBApp, EWashChooseTimeAct::class.java).apply {
                    from(
                        "categoryId" to categoryId,
                        "storeId" to storeId
                    )
                }
            ) {
                it?.getParcelableExtra<EWashServerDate>("date")?.let(callback)
            }
        }
    }

    /**
     * Current content wrapper (loading, error or date picker); each value posted here is rendered
     * by the observer in onCreate.
     */
    val ui = MutableLiveData<UIWrapper<*, _FrameLayout>>()

    /**
     * The chosen date with its selectedTime filled in. It stays null until a slot is clicked, and
     * the confirm button is disabled while it is null.
     */
    val selected = MutableLiveData<EWashServerDate>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        verticalLayout {
            ankoView({ _Toolbar(it) }, 0) {
                setBackgroundColor(Color.WHITE)
                title = "选择取件时间"
            }
            relativeLayout {
                backgroundColor = Color.WHITE
                val bottomId = View.generateViewId()

                // Content area fills the space above the bottom bar
                frameLayout {
                    // Each value emitted by ui is built into this frame through createView, so
                    // req() switches the screen only by posting to ui.
                    ui.observe(this@EWashChooseTimeAct) {
                        it.createView(this)
                    }
                }.lparams(matchParent, matchParent) {
                    // above() needs the bottom bar's id, so bottomId is generated before either
                    // child is built and then assigned to the bar below.
                    above(bottomId)
                }

                verticalLayout {
                    id = bottomId
                    view {
                        backgroundColorResource = R.color.divider_color
                    }.lparams(matchParent, context.dimen(R.dimen.line_size))
                    button {
                        setOnClickListener {
                            // Sends back the current selection under the "date" key that start()
                            // reads. The button is enabled only once selected is non-null, so this
                            // sends a real choice.
                            setResult(
                                Activity.RESULT_OK,
                                Intent().putExtra("date", selected.value)
                            )
                            finish()
                        }
                        // Starts disabled; the observer re-enables the button as soon as a
                        // non-null date is posted to selected.
                        isEnabled = false
                        selected.observe(this@EWashChooseTimeAct) {
                            isEnabled = it != null
                        }
                        text = "确定选择"
                    }.lparams(matchParent, wrapContent) {
                        horizontalMargin = sizeByRatio(15)
                        verticalMargin = sizeByRatio(8)
                    }
                }.lparams(matchParent, wrapContent) {
                    alignParentBottom()
                }
            }
        }

        // Loads the dates once the content frame is already observing ui.
        req()
    }

    /**
     * Read from the launching intent on first use in req(); it is null if the extra was not
     * supplied.
     */
    private val storeId by lazy {
        intent.getStringExtra("storeId")
    }
    private val categoryId by lazy {
        intent.getStringExtra("categoryId")
    }

    /**
     * Shows a loading view, then requests the dates for categoryId and storeId. An error replaces
     * the loading view with an ErrorUI whose retry calls req() again, repeating the whole cycle. A
     * successful result replaces it with a ServerDateUI built over the returned list.
     */
    private fun req() {
        ui.updateValue(LoadingUI<_FrameLayout>().toWrapper(""))
        Api.get()
            .getServerDate(categoryId, storeId)
            .doOnError {
                ui.updateValue(UIWrapper(ErrorUI {
                    req()
                }, it))
            }
            .fullSubscribe {
                ui.updateValue(UIWrapper(ServerDateUI(supportFragmentManager), it))
            }
    }

    /**
     * Called by a page when one of its slots is clicked. It stores the date, which enables the
     * confirm button, then clears the selection in every other ServerTimeChooseFm that is added
     * and not detached. The calling page is skipped by reference, so its fresh selection survives.
     */
    fun invalidate(fm: Fragment, date: EWashServerDate) {
        selected.value = date
        supportFragmentManager.fragments.forEach {
            if (it != fm && it is ServerTimeChooseFm && it.isAdded && !it.isDetached) {
                it.cancelSelectState()
            }
        }
    }

    /**
     * Shows the date list as a scrollable tab row above a pager. Tab index and page index both
     * index into data, and each side's listener moves the other. tabLayout and viewPager are
     * nullable fields because the tab listener is created before the pager exists.
     */
    private class ServerDateUI(
        val fm: FragmentManager
    ) : AbstractUI<List<EWashServerDate>, _FrameLayout>() {
        var tabLayout: TabLayout? = null
        var viewPager: ViewPager? = null

        override fun onCreateView(parent: _FrameLayout, data: List<EWashServerDate>) {
            with(parent) {
                verticalLayout {
                    tabLayout = ankoView({ TabLayout(it) }, 0) {
                        setSelectedTabIndicatorColor(Color.TRANSPARENT)
                        tabMode = TabLayout.MODE_SCROLLABLE
                        addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                            override fun onTabReselected(tab: TabLayout.Tab?) {

                            }

                            override fun onTabUnselected(tab: TabLayout.Tab?) {
                            }

                            override fun onTabSelected(tab: TabLayout.Tab) {
                                // Jumps straight to the page without animating through the pages
                                // in between.
                                viewPager?.setCurrentItem(tab.position, false)
                            }

                        })

                        // One tab per date, with the weekday above date_str. Tabs are added in
                        // list order, so tab i matches page i of the adapter.
                        for (model in data) {
                            newTab("${model.weekday}\n${model.date_str}")
                        }
                    }.lparams(matchParent, wrapContent)

                    view {
                        backgroundColorResource = R.color.divider_color
                    }.lparams(matchParent, context.dimen(R.dimen.line_size))

                    // FragmentPagerAdapter tags its fragments with the container's view id, so the
                    // pager needs a real id before the adapter attaches fragments.
                    viewPager = ankoView({ _ViewPager(it) }, 0) {
                        id = View.generateViewId()

                        adapter = object : FragmentPagerAdapter(fm) {
                            override fun getItem(position: Int): Fragment {
                                // FragmentPagerAdapter first looks for an existing fragment by its
                                // tag, so a new page is created here only when a position has no
                                // fragment yet.
                                return ServerTimeChooseFm.newInstance(data[position])
                            }

                            override fun getCount(): Int {
                                return data.size
                            }
                        }

                        addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                            override fun onPageScrollStateChanged(state: Int) {
                            }

                            override fun onPageScrolled(
                                position: Int,
                                positionOffset: Float,
                                positionOffsetPixels: Int
                            ) {
                            }

                            // Keeps the tab row in step with swipes. The resulting onTabSelected
                            // sets the pager to the page it is already on.
                            override fun onPageSelected(position: Int) {
                                tabLayout?.selectTab(
                                    tabLayout?.getTabAt(position)
                                )
                            }
                        })
                    }.lparams(matchParent, matchParent)
                }
            }
        }

        // Builds a date tab (gradient background when selected) and adds it to this TabLayout
        private inline fun TabLayout.newTab(
            text: String,
            init: TabLayout.Tab.() -> Unit = {}
        ): TabLayout.Tab {
            // Each tab is a ratio-sized 74x44 text cell inside a vertically padded frame. Its
            // background and text colour are state lists keyed on the selected state, giving the
            // blue gradient with white text when selected and dark text on a transparent
            // background otherwise.
            val root = FrameLayout(context).apply {
                verticalPadding = this@newTab.sizeByRatio(10)
                addView(TextView(context).apply {
                    this.text = text
                    center()
                    setTextSizeDipInt(12)
                    backgroundDrawable = createStateListDrawable(
                        selected = createGradientDrawable(
                            radius = 4f,
                            density = density,
                            gradient = Gradient(
                                GradientDrawable.Orientation.BL_TR,
                                intArrayOf(0xFF00CCFF.toInt(),
                                0xFF448CFA.toInt())
                            )
                        ),
                        normal = ColorDrawable(Color.TRANSPARENT)
                    )
                    setTextColor(
                        createColorStateList(
                            selected = Color.WHITE,
                            normal = 0xFF222222.toInt()
                        )
                    )
                    layoutParams = FrameLayout.LayoutParams(sizeByRatio(74), sizeByRatio(44))
                })
            }
            // This no-argument newTab() resolves to TabLayout's own member, not this extension,
            // which needs a text argument. init runs before addTab, so configuration is done
            // before the tab is shown.
            val tab = newTab().setCustomView(root)
            tab.init()
            addTab(tab)
            return tab
        }
    }

    /**
     * One page per date, showing date.service_times as a three-column grid of slots. Within a
     * page, clicking a slot clears the other selected slots before the choice is reported to the
     * activity.
     */
    class ServerTimeChooseFm : Fragment() {
        companion object {
            fun newInstance(date: EWashServerDate): ServerTimeChooseFm {
                return ServerTimeChooseFm().apply {
                    arguments = createBundleFromPairs("date" to date)
                }
            }
        }

        /**
         * Comes from the arguments set by newInstance; this throws if the fragment has no "date"
         * argument.
         */
        private val date: EWashServerDate by lazy {
            arguments?.getParcelable<EWashServerDate>("date")!!
        }

        private lateinit var rv: RecyclerView

        private val adapter = MultiTypeAdapter()

        override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
        ): View? {
            return UI {
                rv = ankoView({ RecyclerView(it) }, 0) {
                    // Three slots per row; for example, seven slots lay out as rows of 3, 3 and 1.
                    layoutManager = GridLayoutManager(context, 3)
                    invalidateItemDecorations()
                    verticalPadding = sizeByRatio(26)
                    horizontalPadding = sizeByRatio(8)
                    clipToPadding = false
                    adapter = this@ServerTimeChooseFm.adapter
                    addItemDecoration(TableDivider())
                }.apply {
                    layoutParams = ViewGroup.LayoutParams(matchParent, matchParent)
                }
            }
                .view
        }

        override fun onActivityCreated(savedInstanceState: Bundle?) {
            super.onActivityCreated(savedInstanceState)
            // Registered here rather than in onCreateView because the click callback reaches the
            // hosting activity through activity.
            adapter.register(
                EWashServerTime::class.java,
                object : AnkoType<EWashServerTime, IComponent<EWashServerTime>>() {
                    override fun onCreateComponent(parent: ViewGroup): IComponent<EWashServerTime> {
                        // On a click, any other slot in this page's data still marked selected is
                        // unset, and the grid is redrawn. The activity then receives a copy of
                        // this page's date with selectedTime set to the clicked slot.
                        return TimeComponent { selected ->
                            // Only one time slot may stay selected in this page
                            this@ServerTimeChooseFm.adapter.data?.forEach {
                                if (it is EWashServerTime && it.isSelected && it != selected) {
                                    it.isSelected = false
                                }
                            }
                            this@ServerTimeChooseFm.adapter.notifyDataSetChanged()
                            (activity as? EWashChooseTimeAct)?.invalidate(this@ServerTimeChooseFm, date.copy(selectedTime = selected))
                        }
                    }
                }
            )
            // A page that was off screen may still mark a slot that another date has since replaced.
            val chosen = (activity as? EWashChooseTimeAct)?.selected?.value?.selectedTime
            // The comparison is by reference, so only the exact object held as
            // selected.selectedTime keeps its flag. When nothing is selected, chosen is null and
            // every slot in this date is cleared.
            date.service_times?.forEach {
                if (it is EWashServerTime && it !== chosen) {
                    it.isSelected = false
                }
            }
            adapter.setData(date.service_times, false)
        }

        /**
         * Called from invalidate() on pages other than the one clicked. It unsets every slot in
         * this page's adapter data and redraws the grid.
         */
        fun cancelSelectState() {
            adapter.data?.forEach {
                if (it is EWashServerTime) {
                    it.isSelected = false
                }
            }
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * Grid cell for one time slot; listener is called when an unselected cell is clicked.
     */
    class TimeComponent(
        val listener: (EWashServerTime) -> Unit
    ) : IComponent<EWashServerTime>() {
        lateinit var itemView: TextView

        /**
         * State lists cover three looks: normal, disabled (grey fill and grey text for unavailable
         * slots) and selected (blue text).
         */
        override fun onCreateView(ui: AnkoContext<Context>): View {
            return ui.textView {
                padding = sizeByRatio(4)
                itemView = this
                backgroundDrawable = createStateListDrawable(
                    normal = ColorDrawable(Color.TRANSPARENT),
                    disable = ColorDrawable(0xFFF0F2F5.toInt()),
                    selected = ColorDrawable(Color.TRANSPARENT)
                )
                center()
                setTextSizeDip(12f)
                setTextColor(
                    createColorStateList(
                        selected = 0xFF448CFA.toInt(),
                        disable = 0xFFA5AFB8.toInt(),
                        normal = 0xFF222222.toInt()
                    )
                )
            }.apply {
                layoutParams = ViewGroup.LayoutParams(matchParent, ui.sizeByRatio(60))
            }
        }

        override fun bindView(data: EWashServerTime, position: Int) {
            // Clicking an already selected cell does nothing, so tapping again cannot deselect it.
            // A new selection marks both the view and the model before the listener runs, so the
            // page's clearing loop sees this slot as the one to keep.
            itemView.setOnClickListener { view ->
                if (!view.isSelected) {
                    view.isSelected = true
                    data.isSelected = true
                    listener(data)
                }
            }
            // Enabled, selected and text are all reset from the model on every bind, because a
            // recycled cell may still show another slot's state. A disabled cell does not receive
            // clicks.
            itemView.isEnabled = data.is_available
            itemView.isSelected = data.isSelected
            itemView.text = data.text
        }
    }
}
