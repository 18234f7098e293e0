/*
 * Builds a store-scoped order browser. The activity shows a toolbar with search and store-switch
 * buttons above a frame whose content is replaced by whatever wrapper the ui LiveData holds. Each
 * new value of mStoreLiveData runs refresh, which shows a loading view, fetches that store's tag
 * list, then installs either an error view or an EWashTagUI. EWashTagUI lays out a scrollable
 * TabLayout kept in step with a ViewPager, with one OrderListFm page per tag. Each OrderListFm
 * reads its tag and store from its arguments, lets PageHelper2 drive paged order requests, and
 * refreshes on every resume.
 */
package com.dortano.haoban.app.ewash.ui

import android.graphics.Color
import android.os.Bundle
import android.util.Size
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.dortano.haoban.app.ewash.Api
import com.dortano.haoban.app.ewash.R
import com.dortano.haoban.app.ewash.component.CustomerFragmentPagerAdapter
import com.dortano.haoban.app.ewash.component.OrderItemComponent
import com.dortano.haoban.app.ewash.model.EWashOrderItem
import com.dortano.haoban.app.ewash.model.Tag
import com.dortano.haoban.base.biz.ui.AbstractAppIndex
import com.dortano.haoban.base.entitiy.Store
import com.dortano.haoban.common.extension.color
import com.dortano.haoban.common.extension.createBundleFromPairs
import com.dortano.haoban.common.extension.createGradientDrawable
import com.dortano.haoban.common.extension.fullSubscribe
import com.dortano.haoban.common.extension.navigator
import com.dortano.haoban.common.extension.selectableItemBackground
import com.dortano.haoban.common.extension.sizeByRatio
import com.dortano.haoban.common.extension.updateValue
import com.dortano.haoban.common.page.EmptyType
import com.dortano.haoban.common.page.PageHelper2
import com.dortano.haoban.common.ui.adapter.AnkoType
import com.dortano.haoban.common.ui.adapter.MultiTypeAdapter
import com.dortano.haoban.common.widget.AbstractUI
import com.dortano.haoban.common.widget.ErrorUI
import com.dortano.haoban.common.widget.LoadingUI
import com.dortano.haoban.common.widget.UIWrapper
import com.dortano.haoban.common.widget.toWrapper
import com.dortano.haoban.common.widget._Toolbar
import com.dortano.haoban.common.widget.anko.IComponent
import com.dortano.haoban.common.widget.anko._SmartRefreshLayout
import com.dortano.haoban.common.widget.anko._ViewPager
import com.google.android.material.tabs.TabLayout
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import org.jetbrains.anko._FrameLayout
import org.jetbrains.anko._LinearLayout
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.backgroundDrawable
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.frameLayout
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.imageView
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.support.v4.UI
import org.jetbrains.anko.verticalLayout

class EWashIndexAct : AbstractAppIndex() {
    /**
     * Current content of the frame below the toolbar; the observer at the frame draws each new
     * wrapper into it, so refresh only has to post loading, error or tag views here.
     */
    val ui = MutableLiveData<UIWrapper<*, _FrameLayout>>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        verticalLayout {
            ankoView({ _Toolbar(it) }, theme = 0) {
                setBackgroundColor(Color.WHITE)
                title = "清洗服务"

                ankoView({ _LinearLayout(it) }, theme = 0) {
                    orientation = LinearLayout.HORIZONTAL
                    imageView {
                        backgroundDrawable = selectableItemBackground
                        horizontalPadding = sizeByRatio(12)
                        imageResource = R.drawable.ic_vec_search_18_black
                        scaleType = ImageView.ScaleType.CENTER_INSIDE

                        setOnClickListener {
                            // Reads mStoreLiveData at click time, so search always targets the
                            // store selected now, not the one present when the toolbar was built.
                            EWashSearchAct.start(navigator, mStoreLiveData.value)
                        }
                    }.lparams(
                        width = ViewGroup.LayoutParams.WRAP_CONTENT,
                        height = ViewGroup.LayoutParams.MATCH_PARENT
                    )
                    imageView {
                        backgroundDrawable = selectableItemBackground
                        horizontalPadding = sizeByRatio(12)
                        imageResource = R.drawable.ic_vec_title_exchange
                        scaleType = ImageView.ScaleType.CENTER_INSIDE

                        setOnClickListener {
                            switchStore()
                        }
                    }.lparams(
                        width = ViewGroup.LayoutParams.WRAP_CONTENT,
                        height = ViewGroup.LayoutParams.MATCH_PARENT
                    )
                }.lparams(
                    width = ViewGroup.LayoutParams.WRAP_CONTENT,
                    height = ViewGroup.LayoutParams.MATCH_PARENT
                ) {
                    // Pins the search and switch buttons to the toolbar's end edge, after the
                    // title.
                    gravity = Gravity.END
                }
            }

            frameLayout {
                val frameLayout = this

                // Observed with the activity as owner, so each wrapper posted to ui while the
                // activity is active gets its createView called with this frame as parent.
                ui.observe(this@EWashIndexAct) {
                    it.createView(frameLayout)
                }
            }.lparams(width = ViewGroup.LayoutParams.MATCH_PARENT, height = ViewGroup.LayoutParams.MATCH_PARENT)
        }

        // Every store change, including the first one delivered, rebuilds the whole tag and pager
        // UI through refresh.
        mStoreLiveData.observe(this) {
            refresh(it)
        }
    }

    private fun refresh(store: Store) {
        // Loading goes up first so the frame shows progress while the tag request is pending.
        ui.updateValue(LoadingUI<_FrameLayout>().toWrapper(""))

        // The equality check drops results for a store that is no longer selected. For example, if
        // store A's request fails after the user has switched to B, B's screen is left alone. The
        // error view's callback reruns refresh for the same store.
        val signal = Api.get().queryTagList(store.gicEnterpriseId, store.gicStoreId).doOnError {
            if (mStoreLiveData.value == store) ui.updateValue(UIWrapper(ErrorUI { refresh(store) }, it))
        }

        // The emitted tag list becomes the data of a fresh EWashTagUI, again only while this store
        // is still current.
        signal.fullSubscribe {
            if (mStoreLiveData.value == store) ui.updateValue(UIWrapper(EWashTagUI(supportFragmentManager, store), it))
        }
    }

    override val trackName: String
        get() = "ewash"

    /**
     * Turns a tag list into tabs plus a fragment pager. The manager is handed to the pager
     * adapter, and store is copied into every page's arguments.
     */
    class EWashTagUI(val manager: FragmentManager, val store: Store) : AbstractUI<List<Tag>, _FrameLayout>() {
        override fun onCreateView(parent: _FrameLayout, data: List<Tag>) {
            parent.apply {

                ankoView({ _LinearLayout(it) }, theme = 0) {
                    // Set once the pager below has been added
                    var viewPager: ViewPager? = null

                    orientation = LinearLayout.VERTICAL
                    // Kept in a local so the pager's page listener, created further down, can
                    // select the matching tab.
                    val layout = ankoView({ TabLayout(it) }, theme = 0) {
                        addOnTabSelectedListener(
                            object : TabLayout.OnTabSelectedListener {
                                override fun onTabReselected(tab: TabLayout.Tab?) {
                                }

                                override fun onTabUnselected(tab: TabLayout.Tab?) {
                                }

                                // Jumps without animation. viewPager is still null while tabs are
                                // being added below, because adding the first tab selects it and
                                // fires this listener, so the safe call skips that early event.
                                override fun onTabSelected(tab: TabLayout.Tab) {
                                    viewPager?.setCurrentItem(tab.position, false)
                                }
                            }
                        )
                        tabMode = TabLayout.MODE_SCROLLABLE
                        backgroundColor = Color.WHITE
                        setTabIndicatorFullWidth(false)
                        setSelectedTabIndicatorColor(color(R.color.deep_green))
                        setSelectedTabIndicator(
                            createGradientDrawable(
                                radius = 2f,
                                size = Size(20, 3)
                            )
                        )
                        // The literals exceed Int range and are Long, so toInt wraps them to the
                        // signed ARGB ints the API expects. The first is the unselected text
                        // colour, the second the selected one.
                        setTabTextColors(0xFF89949C.toInt(), 0xFF222222.toInt())
                        // Tags are added in list order, so tab position, pager page and index into
                        // data always match.
                        data.forEach {
                            addTab(
                                newTab().setText(it.tagName)
                            )
                        }

                    }

                    ankoView({ _ViewPager(it) }, theme = 0) {
                        // Gives the pager a unique id, which fragment transactions use to find the
                        // container the pages are added to.
                        id = View.generateViewId()

                        addOnPageChangeListener(
                            object : ViewPager.OnPageChangeListener {
                                override fun onPageScrollStateChanged(state: Int) {
                                }

                                override fun onPageScrolled(
                                    position: Int,
                                    positionOffset: Float,
                                    positionOffsetPixels: Int
                                ) {
                                }

                                // Keeps the tab strip in step with swipes. The onTabSelected this
                                // triggers asks for the page that is already shown.
                                override fun onPageSelected(position: Int) {
                                    (layout).selectTab(layout.getTabAt(position))
                                }
                            }
                        )

                        adapter = object : CustomerFragmentPagerAdapter(manager) {
                            override fun getCount(): Int {
                                // One page per tag. An empty tag list yields no tabs and no pages.
                                return data.size
                            }

                            override fun getItem(position: Int): Fragment {
                                // A new page fragment gets its tag, store and position as
                                // arguments, under the keys OrderListFm reads back lazily.
                                return OrderListFm().apply {
                                    arguments = createBundleFromPairs(
                                        "tag" to data[position],
                                        "store" to this@EWashTagUI.store,
                                        "index" to position
                                    )
                                }
                            }

                        }
                    }.apply {
                        // Assigned only once the pager exists, which is what enables tab clicks to
                        // move it.
                        viewPager = this
                    }
                }
            }
        }

    }

    /**
     * A single page of the pager: a pull-to-refresh list of orders for one tag in one store.
     */
    class OrderListFm : Fragment() {
        private lateinit var srl: SmartRefreshLayout
        private lateinit var vl: RecyclerView
        /**
         * The double-bang makes the first access throw if the arguments lack a store. Pages built
         * by EWashTagUI always include one.
         */
        val store: Store by lazy { this.arguments?.getParcelable<Store>("store")!! }
        /**
         * Nullable: with no tag, the request sends a null status.
         */
        private val tag: Tag? by lazy { this.arguments?.getParcelable<Tag>("tag") }
        private val index: Int? by lazy { this.arguments?.getInt("index") }
        private val adapter = MultiTypeAdapter()
        /**
         * Holds the paging state (mCurrentPage, mPageSize) that the request lambda reads on every
         * load.
         */
        private val helper = PageHelper2()

        override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
        ) = UI {
            // srl and vl are set here. onActivityCreated and onResume use srl, and both run after
            // onCreateView in the fragment lifecycle.
            srl = ankoView({ _SmartRefreshLayout(it) }, theme = 0) {
                vl = ankoView({ RecyclerView(it) }, theme = 0) {
                    layoutManager = LinearLayoutManager(context)
                    adapter = this@OrderListFm.adapter
                    layoutParams = ViewGroup.LayoutParams(matchParent, matchParent)
                }
                layoutParams = ViewGroup.LayoutParams(matchParent, matchParent)
            }
        }.view

        override fun onActivityCreated(savedInstanceState: Bundle?) {
            super.onActivityCreated(savedInstanceState)
            // Each order row opens the booking detail for its orderId with this page's store.
            adapter.register(
                EWashOrderItem::class.java,
                object : AnkoType<EWashOrderItem, IComponent<EWashOrderItem>>() {
                    override fun onCreateComponent(parent: ViewGroup): IComponent<EWashOrderItem> {
                        return OrderItemComponent { t ->
                            EWashBookDetailAct.start(navigator, t.orderId, store)
                        }
                    }
                }
            )

            // The request builds its page number and size from helper at call time, so it follows
            // whatever page the helper has advanced to. A null list from the server is mapped to
            // an empty one.
            helper.wrap2(
                owner = viewLifecycleOwner,
                srl = srl,
                adapter = adapter,
                context = activity,
                req = { _ ->
                    Api.get().queryOrderList(
                        storeId = store.storeId,
                        gicStoreId = store.gicStoreId,
                        gicClerkId = store.gicClerkId,
                        status = tag?.tagId,
                        pageNumber = helper.mCurrentPage,
                        pageSize = helper.mPageSize
                    )
                        .map { it.list ?: listOf() }
                },
                handleEmpty = {
                    adapter.register(
                        EmptyType.Option::class.java,
                        EmptyType()
                    )

                    adapter.setData(
                        arrayListOf(
                            EmptyType.Option(
                                "暂无数据",
                                R.drawable.record_null_image
                            )
                        )
                    )
                }
            )
        }

        override fun onResume() {
            super.onResume()
            // Reloads on every resume, so the list is refetched each time the page becomes visible
            // again, such as after returning from the detail screen.
            srl.autoRefresh()
        }
    }
}
