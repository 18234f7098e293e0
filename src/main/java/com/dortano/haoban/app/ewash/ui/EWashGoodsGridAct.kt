/*
 * Lets the user pick goods from categories loaded through Api, keeps the picked goods in one
 * LiveData list, and returns them to the caller as Category and OrderType lists. req first posts a
 * loading state, then fetches the categories, restores counts picked earlier from the intent, and
 * posts a CategoryUI. CategoryUI builds a tab row and a pager of CategoryFm pages, and each
 * CategoryFm nests a pager of EWashGoodsGridFm pages. The bottom bar, badge and buttons all
 * observe goods or the derived count. The ShopCartComponent panel reports edits back through
 * tryInvalidate, which prunes the list and tells the attached fragments to refresh.
 */
package com.dortano.haoban.app.ewash.ui

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Size
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.Transformations
import androidx.viewpager.widget.ViewPager
import com.dortano.haoban.app.ewash.Api
import com.dortano.haoban.app.ewash.R
import com.dortano.haoban.app.ewash.component.ShopCartComponent
import com.dortano.haoban.app.ewash.model.Category
import com.dortano.haoban.app.ewash.model.EWashCategory
import com.dortano.haoban.app.ewash.model.EWashGoods
import com.dortano.haoban.app.ewash.model.OrderType
import com.dortano.haoban.common.arms.modules.HBApp
import com.dortano.haoban.common.extension.INavigator
import com.dortano.haoban.common.extension.center
import com.dortano.haoban.common.extension.color
import com.dortano.haoban.common.extension.createBundleFromPairs
import com.dortano.haoban.common.extension.createColorStateList
import com.dortano.haoban.common.extension.createGradientDrawable
import com.dortano.haoban.common.extension.createStateListDrawable
import com.dortano.haoban.common.extension.density
import com.dortano.haoban.common.extension.from
import com.dortano.haoban.common.extension.fullSubscribe
import com.dortano.haoban.common.extension.hide
import com.dortano.haoban.common.extension.invalidate
import com.dortano.haoban.common.extension.sizeByRatio
import com.dortano.haoban.common.extension.textColorStr
import com.dortano.haoban.common.extension.textSizeDipInt
import com.dortano.haoban.common.extension.updateValue
import com.dortano.haoban.common.ui.RoundRectViewOutlineProvider
import com.dortano.haoban.common.ui.act.BaseAct
import com.dortano.haoban.common.widget.AbstractUI
import com.dortano.haoban.common.widget.ErrorUI
import com.dortano.haoban.common.widget.LoadingUI
import com.dortano.haoban.common.widget.UIWrapper
import com.dortano.haoban.common.widget._Toolbar
import com.dortano.haoban.common.widget.anko._ViewPager
import com.dortano.haoban.common.widget.toWrapper
import com.google.android.material.tabs.TabLayout
import com.pelveto.lib.dialog.AlertDialog
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko._FrameLayout
import org.jetbrains.anko._LinearLayout
import org.jetbrains.anko.alignParentEnd
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.backgroundDrawable
import org.jetbrains.anko.button
import org.jetbrains.anko.centerVertically
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.frameLayout
import org.jetbrains.anko.horizontalMargin
import org.jetbrains.anko.imageView
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.support.v4.UI
import org.jetbrains.anko.textColor
import org.jetbrains.anko.textView
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.wrapContent

/**
 * The state is shared across the whole screen: goods is the single source of picked items, and
 * every view that shows totals or enables itself derives from it through count.
 */
class EWashGoodsGridAct : BaseAct() {

    /**
     * Assigned to the cart icon ImageView during onCreate; because it is lateinit, reading it
     * before onCreate has run throws.
     */
    lateinit var shopCartView: View

    /**
     * Non-null only while a cart panel is on screen, so animShowShopCart uses it as a toggle;
     * every hide path sets it back to null in the animHide callback.
     */
    internal var shopCartPanel: ShopCartComponent? = null
    /**
     * Its first child is the content container and its second is the bottom bar; the cart panel is
     * inserted at index 1, between them, so it covers the content while the bar stays drawn on
     * top.
     */
    private lateinit var root: _FrameLayout

    /**
     * Each new wrapper posted here, loading, error or category content, is drawn by the observer
     * set up in onCreate into the content frame.
     */
    internal val ui: MutableLiveData<UIWrapper<*, _FrameLayout>> = MutableLiveData()
    /**
     * Counts are mutated in place on the EWashGoods objects; observers only run when a list is
     * assigned or invalidate is called, so every change must end in one of those.
     */
    private val goods = MutableLiveData<List<EWashGoods>>()
    /**
     * Sums the count fields of all goods, e.g. counts 2 and 3 give 5; it is null while goods has
     * no value, and every observer treats that null as 0.
     */
    private val count = Transformations.map(goods) { goods ->
        goods?.fold(0) { acc, i -> acc + i.count }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Toolbar on top, with root filling the rest of the vertical layout.
        verticalLayout {
            ankoView({ _Toolbar(it) }, 0) {
                setBackgroundColor(Color.WHITE)
                val titleText: CharSequence = "添加商品"
                if (titleText.isNotEmpty()) {
                    setTitle(titleText)
                }
            }.lparams(width = matchParent, height = wrapContent)

            root = frameLayout {

                // Added first so the bottom bar and any cart panel, added later, draw above the
                // content.
                frameLayout {
                    // renders the current UI state (loading / error / content) into this container
                    ui.observe(this@EWashGoodsGridAct, Observer { wrapper ->
                        wrapper?.createView(this)
                    })
                }.lparams(width = matchParent, height = matchParent)

                // Bottom area holding a dark rounded bar with price and confirm button, and a cart
                // icon overlapping its left side.
                frameLayout {
                    relativeLayout {
                        backgroundColor = 0xFF000000.toInt()
                        RoundRectViewOutlineProvider.attach(this, sizeByRatio(25))

                        // Price block stays hidden until the first count above 0 arrives.
                        verticalLayout {
                            hide()
                            count.observe(this@EWashGoodsGridAct, Observer {
                                visibility = if ((it ?: 0) > 0) View.VISIBLE else View.GONE
                            })
                            textView {
                                includeFontPadding = false
                                textSizeDipInt = 20

                                textColor = 0xFFFFFFFF.toInt()
                                // Each price is turned into a string and parsed as a double, and
                                // an unparsable price counts as 0; e.g. "12.5" × 2 plus "3" × 1
                                // gives 28.0, shown as "￥28.00" in the default locale's format.
                                goods.observe(this@EWashGoodsGridAct, Observer { list ->
                                    val total = list?.sumByDouble {
                                        (it.price.toString().toDoubleOrNull() ?: 0.0) * it.count
                                    } ?: 0.0
                                    text = "￥" + String.format("%.2f", total)
                                })
                                // Shown until goods first gets a value, since the observer does
                                // not run before that.
                                text = "￥00.00"
                            }
                            textView {
                                includeFontPadding = false
                                textSizeDipInt = 12

                                textColorStr = "#C7C7CC"

                                text = "预估价格"
                            }
                        }.lparams {
                            centerVertically()
                            leftMargin = sizeByRatio(95)
                        }

                        // The confirm button is disabled until count is above 0, and its text
                        // colour follows that enabled state.
                        button("确认添加") {
                            backgroundDrawable = createStateListDrawable(
                                ColorDrawable(Color.TRANSPARENT),
                                ColorDrawable(Color.TRANSPARENT),
                                normal = ColorDrawable(color(R.color.deep_green))
                            )
                            setTextColor(
                                createColorStateList(
                                    disable = Color.parseColor("#C7C7CC"),
                                    normal = Color.WHITE
                                )
                            )

                            textSizeDipInt = 16

                            // Does nothing when the list is null or empty, so no result is set and
                            // the screen stays open.
                            setOnClickListener {
                                val result = goods.value

                                if (!result.isNullOrEmpty()) {
                                    // One Category per picked good, carrying its price,
                                    // clothes_id, name, id, current count and image.
                                    val personalServiceGoods = result.map { g ->
                                        Category(
                                            g.price,
                                            g.clothes_id,
                                            g.name,
                                            g.id,
                                            g.count,
                                            g.image
                                        )
                                    }

                                    // One OrderType per distinct category_id: goods from
                                    // categories A, A, B give [A, B], in first-seen order, each
                                    // built from the first good of its group.
                                    val personalType = result.map { g ->
                                        g.category
                                    }.groupBy {
                                        it.category_id
                                    }.values.map { g ->
                                        val first = g.first()
                                        OrderType(
                                            first.category_id,
                                            first.category_name
                                        )
                                    }

                                    // Both lists are wrapped in ArrayList so they go in as
                                    // Serializable extras; start reads them back with
                                    // getSerializableExtra under the same keys.
                                    setResult(
                                        Activity.RESULT_OK,
                                        Intent().putExtra("categories", ArrayList(personalServiceGoods))
                                            .putExtra("types", ArrayList(personalType))
                                    )
                                    finish()
                                }
                            }

                            // Starts disabled because the count observer only fires once goods has
                            // a value.
                            isEnabled = false
                            count.observe(this@EWashGoodsGridAct, Observer {
                                isEnabled = (it ?: 0) > 0
                            })
                        }.lparams(width = sizeByRatio(100), height = matchParent) {
                            alignParentEnd()
                        }

                        // A tap anywhere on the bar, other than the button, toggles the cart
                        // panel.
                        setOnClickListener {
                            animShowShopCart()
                        }
                    }.lparams(
                        width = matchParent, height = sizeByRatio(50)
                    ) {
                        gravity = Gravity.BOTTOM
                    }

                    frameLayout {
                        // The normal icon may be null, while the disabled icon is asserted
                        // non-null; both feed one state list so the enabled flag picks the image.
                        val icon = resources.getDrawable(
                            R.drawable.ic_vec_e_wash_shopping_cart,
                            null
                        )
                        val disableIcon = resources.getDrawable(
                            R.drawable.ic_vec_e_wash_shopping_cart_disable,
                            null
                        )!!
                        val stateIcon = createStateListDrawable(disable = disableIcon, normal = icon)

                        // Enabled only while count is above 0, which switches the drawable between
                        // its normal and disabled states.
                        shopCartView = imageView {
                            isEnabled = false
                            count.observe(this@EWashGoodsGridAct, Observer {
                                isEnabled = (it ?: 0) > 0
                            })
                            setImageDrawable(stateIcon)
                        }.lparams(width = matchParent, height = matchParent)

                        // Red badge over the icon showing the item count; it is hidden at 0 or
                        // null.
                        textView {
                            hide()
                            textColor = Color.WHITE
                            includeFontPadding = false
                            backgroundDrawable = createGradientDrawable(
                                0xFFFF5152.toInt(),
                                0,
                                null,
                                8f,
                                null,
                                null,
                                null,
                                density
                            )
                            minWidth = sizeByRatio(16)
                            textSizeDipInt = 10
                            center()

                            count.observe(this@EWashGoodsGridAct, Observer {
                                val c = it ?: 0
                                if (c > 0) {
                                    visibility = View.VISIBLE
                                    text = c.toString()
                                } else {
                                    visibility = View.GONE
                                }
                            })
                            text = "0"

                        }.lparams(width = wrapContent, height = sizeByRatio(16)) {
                            gravity = Gravity.END
                            topMargin = sizeByRatio(8)
                        }

                        // Same toggle as tapping the bar.
                        setOnClickListener {
                            animShowShopCart()
                        }
                    }.lparams(width = sizeByRatio(54), height = sizeByRatio(46)) {
                        bottomMargin = sizeByRatio(12)
                        leftMargin = sizeByRatio(30)
                    }
                }.lparams(width = matchParent, height = wrapContent) {
                    gravity = Gravity.BOTTOM
                    bottomMargin = sizeByRatio(10)
                    horizontalMargin = sizeByRatio(15)
                }
            }.lparams(width = matchParent, height = matchParent)
        }

        // Runs after the layout exists so the ui observer is already registered and draws the
        // loading state.
        req()
    }

    /**
     * Back is refused while no goods are picked: a dialog is shown and the screen stays open.
     * Otherwise the default back handling finishes the screen without the result being set here.
     */
    override fun onBackPressed() {
        if (goods.value.isNullOrEmpty()) {
            AlertDialog.Builder(this)
                .setTitle("洗衣篮不能为空")
                .setPositiveButton("知道了") { _ ->
                }
                .build()
                .show()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * A good not yet in the list is prepended in a new list, e.g. [B] plus A gives [A, B]. A good
     * already present, by equals, keeps the same list but re-notifies observers, so the count and
     * total pick up its changed count field. A null list becomes a list of just this good.
     */
    fun addGood(good: EWashGoods) {
        val value = goods.value
        if (value == null) {
            goods.value = arrayListOf(good)
        } else if (value.contains(good)) {
            goods.invalidate()
        } else {
            val list = arrayListOf(good)
            list.addAll(value)
            goods.value = list
        }
    }

    /**
     * Zeroes the count on the goods objects themselves before emptying the list, so anything else
     * holding those same objects also sees 0. It then asks every attached, non-detached CategoryFm
     * to clear its grids.
     */
    internal fun clearShopCart(sc: ShopCartComponent) {
        sc.animHide {
            shopCartPanel = null
        }
        goods.value?.forEach {
            it.count = 0
        }
        goods.value = emptyList()

        supportFragmentManager.fragments.forEach {
            if (it is CategoryFm && it.isAdded && !it.isDetached) {
                it.clear()
            }
        }
    }

    /**
     * Called after the panel changes a good: goods whose count dropped to 0 are removed, and the
     * new list notifies observers. Then each attached CategoryFm either clears and hides the
     * panel, when nothing is left (a null list also counts as empty), or refreshes the display of
     * the changed good.
     */
    private fun tryInvalidate(goods: EWashGoods, sc: ShopCartComponent) {
        this.goods.value = this.goods.value?.filter { it.count > 0 }
        supportFragmentManager.fragments.forEach {
            if (it is CategoryFm && it.isAdded && !it.isDetached) {
                if (this.goods.value.isNullOrEmpty()) {
                    it.clear()
                    sc.animHide {
                        shopCartPanel = null
                    }

                } else {
                    it.tryInvalidate(goods)
                }
            }
        }
    }

    /**
     * Works as a toggle: an open panel is hidden, an empty list opens nothing, and otherwise a new
     * panel is built from the current list.
     */
    private fun animShowShopCart() {
        if (shopCartPanel != null) {
            shopCartPanel?.animHide {
                shopCartPanel = null
            }

            return
        }

        val list = goods.value

        if (list.isNullOrEmpty())
            return

        // Built against root for its layout params but not attached, so it can be inserted at
        // index 1 below the bar.
        val ctx = AnkoContext.create(this, root, false)
        // Both callbacks from the panel go through the same pruning and refresh path.
        val component = ShopCartComponent(list,
            { good, sc ->
                tryInvalidate(good, sc)
            }, { good, sc ->
                tryInvalidate(good, sc)
            })
        shopCartPanel = component
        component.createView(ctx)
        root.addView(ctx.view, 1)
        component.animShow()

        // The panel's clear control empties the whole basket, not just the panel.
        component.clearView.setOnClickListener {
            clearShopCart(component)
        }

        // A click that reaches the panel's own root view closes the panel.
        ctx.view.setOnClickListener {
            component.animHide {
                shopCartPanel = null
            }
        }
    }

    /**
     * The type ids are joined with commas, e.g. ids 3 and 7 give "3,7", and are sent with storeId;
     * the loading state is posted before the request so the content area changes at once.
     */
    internal fun req() {
        val types = intent.getParcelableArrayListExtra<OrderType>("types")
        val storeId = intent.getStringExtra("storeId")
        val categoryIds = types.joinToString(",") { it.categoryId }
        ui.updateValue(LoadingUI<_FrameLayout>().toWrapper(""))

        // The map step runs before the subscriber, so counts picked earlier are restored into
        // goods before the category UI is built.
        Api.getCategories(categoryIds, storeId)
            .map { categories ->
                val selected = intent.getParcelableArrayListExtra<Category>("categories")
                if (!selected.isNullOrEmpty()) {
                    // restore the counts of the goods that were already chosen
                    val list = ArrayList<EWashGoods>()
                    // For every picked Category, each good in every type whose clothes_id equals
                    // its categoryId gets count set to the Category's total and is added to the
                    // restored list.
                    categories.forEach { category ->
                        category.types.forEach { type ->
                            selected.forEach { c ->
                                type.clothes.forEach { g ->
                                    if (c.categoryId == g.clothes_id) {
                                        g.count = c.total
                                        list.add(g)
                                    }
                                }
                            }
                        }
                    }
                    // When no categories were passed in, this is skipped and goods stays without a
                    // value.
                    goods.updateValue(list)
                }

                // Errors go to ReqErrorConsumer, while success posts the category UI built on the
                // activity's fragment manager.
                categories
            }.doOnError(ReqErrorConsumer(this)).fullSubscribe { categories ->
                ui.updateValue(UIWrapper(CategoryUI(supportFragmentManager), categories))
            }
    }

    /**
     * 单个市场被选择的衣服类别
     *
     */
    class CategoryFm : Fragment() {

        /**
         * Read once from the arguments set by CategoryUI; a missing argument throws on first
         * access.
         */
        val category by lazy {
            arguments!!.getParcelable<EWashCategory>("category")!!
        }

        /**
         * Index of this category in the outer pager, used to make child page ids.
         */
        val offset by lazy {
            arguments!!.getInt("offset")
        }

        /**
         * Assigned in onCreateView; setAdapter only touches it after onActivityCreated, when the
         * view exists.
         */
        lateinit var vp: ViewPager

        /**
         * The adapter is only set when both are true, since the visibility hint can arrive before
         * the view has been created.
         */
        var mUserVisibleHint = false
        var onActivityCreated = false

        override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
        ): View? {
            // A tab per type over a pager of goods grids, with the tab and the page kept in step
            // in both directions.
            return UI {
                linearLayout {
                    orientation = LinearLayout.VERTICAL
                    val tabLayout = ankoView({ TabLayout(it) }, 0) {
                        backgroundColor = Color.WHITE
                        isTabIndicatorFullWidth = false
                        setSelectedTabIndicatorColor(color(R.color.deep_green))
                        setSelectedTabIndicator(
                            createGradientDrawable(
                                radius = 2f,
                                size = Size(sizeByRatio(20), sizeByRatio(3)),
                                density = density
                            )
                        )
                        tabMode = TabLayout.MODE_SCROLLABLE
                        setTabTextColors(
                            0xFF89949C.toInt(),
                            0xFF222222.toInt()
                        )

                        category.types.forEach {
                            addTab(newTab().setText(it.name))
                        }

                        addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                            override fun onTabReselected(tab: TabLayout.Tab?) {
                            }

                            override fun onTabUnselected(tab: TabLayout.Tab?) {
                            }

                            // Selecting a tab moves the pager to the same index.
                            override fun onTabSelected(tab: TabLayout.Tab?) {
                                vp.currentItem = tab!!.position
                            }

                        })
                    }.lparams {
                        width = matchParent
                        height = wrapContent
                    }

                    // FragmentPagerAdapter needs a container with an id; a generated one avoids
                    // clashes between pagers.
                    vp = ankoView({ _ViewPager(it) }, 0) {
                        id = View.generateViewId()
                        addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                            override fun onPageScrollStateChanged(state: Int) {
                            }

                            override fun onPageScrolled(
                                position: Int,
                                positionOffset: Float,
                                positionOffsetPixels: Int
                            ) {
                            }

                            // Swiping selects the matching tab; there is one tab per type and one
                            // page per type, so the lookup finds a tab.
                            override fun onPageSelected(position: Int) {
                                tabLayout.getTabAt(position)!!.select()

                            }
                        })
                    }.lparams {
                        width = matchParent
                        height = wrapContent
                        weight = 1f
                    }
                }
            }.view
        }

        override fun onActivityCreated(savedInstanceState: Bundle?) {
            super.onActivityCreated(savedInstanceState)
            onActivityCreated = true

            setAdapter()
        }

        override fun setUserVisibleHint(isVisibleToUser: Boolean) {
            super.setUserVisibleHint(isVisibleToUser)
            mUserVisibleHint = isVisibleToUser
            setAdapter()
        }

        /**
         * Each time both flags are true a new adapter is set, so becoming visible again rebuilds
         * it. Each page gets a copy of its type's clothes list in the "goods" argument.
         */
        private fun setAdapter() {
            if (mUserVisibleHint && onActivityCreated) {
                println("setAdapter")
                vp.adapter = object : FragmentPagerAdapter(childFragmentManager) {
                    override fun getItem(position: Int): Fragment {
                        return EWashGoodsGridFm().apply {
                            arguments =
                                    createBundleFromPairs("goods" to ArrayList(category.types[position].clothes))
                        }
                    }

                    // Page ids are offset plus position, e.g. category 2, page 1 gives 3; the
                    // adapter uses this id to tag and later find the page fragments it has already
                    // created.
                    override fun getItemId(position: Int): Long {
                        println("ItemId = ${offset + position}")
                        return (offset + position).toLong()
                    }

                    override fun getCount(): Int {
                        return category.types.size
                    }
                }
            }
        }

        /**
         * Forwards the changed good to the grid pages currently attached; pages not yet created
         * are skipped.
         */
        fun tryInvalidate(goods: EWashGoods) {
            childFragmentManager.fragments.forEach {
                if (it is EWashGoodsGridFm && it.isAdded && !it.isDetached) {
                    it.tryInvalidate(goods)
                }
            }
        }

        /**
         * Clears every grid page currently attached in this category.
         */
        fun clear() {
            childFragmentManager.fragments.forEach {
                if (it is EWashGoodsGridFm && it.isAdded && !it.isDetached) {
                    it.clear()
                }
            }
        }
    }

    /**
     * Builds the outer tab row and pager on the given manager, so each CategoryFm it creates shows
     * up in the activity's supportFragmentManager.fragments, where clearShopCart and tryInvalidate
     * look for them.
     */
    class CategoryUI(val fm: FragmentManager) :
        AbstractUI<List<EWashCategory>, _FrameLayout>() {

        override fun onCreateView(parent: _FrameLayout, data: List<EWashCategory>) {
            parent.ankoView({ _LinearLayout(it) }, 0) {
                orientation = LinearLayout.VERTICAL
                // Still null while the tabs are added, so selection events fired during setup are
                // ignored through the safe call.
                var vp: ViewPager? = null
                val tabLayout = ankoView({ TabLayout(it) }, 0) {
                    addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                        override fun onTabReselected(tab: TabLayout.Tab?) {
                        }

                        override fun onTabUnselected(tab: TabLayout.Tab?) {
                        }

                        override fun onTabSelected(tab: TabLayout.Tab?) {
                            vp?.currentItem = tab!!.position
                        }

                    })

                    backgroundColor = Color.WHITE
                    isTabIndicatorFullWidth = false
                    setSelectedTabIndicatorColor(color(R.color.deep_green))
                    setSelectedTabIndicator(
                        createGradientDrawable(
                            radius = 2f,
                            size = Size(sizeByRatio(20), sizeByRatio(3)),
                            density = density
                        )
                    )
                    tabMode = TabLayout.MODE_SCROLLABLE
                    setTabTextColors(
                        0xFF89949C.toInt(),
                        0xFF222222.toInt()
                    )

                    data.forEach {
                        addTab(newTab().setText(it.category_name))
                    }
                }

                vp = ankoView({ _ViewPager(it) }, 0) {
                    id = View.generateViewId()
                    addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                        override fun onPageScrollStateChanged(state: Int) {
                        }

                        override fun onPageScrolled(
                            position: Int,
                            positionOffset: Float,
                            positionOffsetPixels: Int
                        ) {
                        }

                        override fun onPageSelected(position: Int) {
                            tabLayout.getTabAt(position)!!.select()
                        }
                    })

                    // One CategoryFm per category, with the title taken from category_name.
                    adapter = object : FragmentPagerAdapter(fm) {
                        override fun getPageTitle(position: Int): CharSequence? {
                            return data[position].category_name
                        }

                        override fun getItem(position: Int): Fragment {
                            // Passes the category and its index, which becomes the CategoryFm
                            // offset.
                            return CategoryFm().apply {
                                val arguments = Bundle()
                                arguments.putParcelable("category", data[position])
                                arguments.putInt("offset", position)
                                setArguments(arguments)

                            }
                        }

                        override fun getCount(): Int {
                            return data.size
                        }
                    }

                }
            }
        }
    }

    companion object {
        /**
         * Opens the screen with the current picks, types and store id, and calls onResultOk with
         * the returned lists.
         */
        fun start(
            navigator: INavigator,
            storeId: String?,
            categories: List<Category>,
            types: List<OrderType>,
            onResultOk: (cs: List<Category>, ts: List<OrderType>) -> Unit
        ) {
            val intent = Intent(HBApp, EWashGoodsGridAct::class.java)
            intent.from(
                "categories" to ArrayList(categories),
                "types" to types,
                "storeId" to storeId
            )
            // The callback runs only when result data is present, and the extras are cast back to
            // lists under the keys set by the confirm button.
            navigator.startForResult(intent) { data ->
                data?.let {
                    @Suppress("UNCHECKED_CAST")
                    onResultOk(
                        it.getSerializableExtra("categories") as List<Category>,
                        it.getSerializableExtra("types") as List<OrderType>
                    )
                }
            }
        }
    }
}
