/*
 * Shows one goods item's detail screen: a collapsing header with image and basic fields over a
 * tabbed pager of three sale fragments. The screen is first drawn from the Goods passed in the
 * launch Intent, then a detail request replaces it. Every header view that shows goods data
 * registers through bind, so one assignment to the goods property updates them all. The collapse
 * offset drives the navigation icon tint and the title's opacity. onCreate must build the layout
 * before loading data, so the bindings are in place when goods is first set.
 */
package com.dortano.haoban2.goodsCenter.mvvm.view

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.View

import androidx.appcompat.widget.Toolbar
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.Observer

import com.dortano.haoban.base.base2.drawable.cornerDrawable
import com.dortano.haoban.base.base2.livedata.KotlinLiveData
import com.dortano.haoban.base.biz.createParams
import com.dortano.haoban.base.entitiy.Store
import com.dortano.haoban.common.arms.modules.getHBApp
import com.dortano.haoban.common.extension.INavigator
import com.dortano.haoban.common.extension.evaluateOfArgb
import com.dortano.haoban.common.extension.from
import com.dortano.haoban.common.extension.getString
import com.dortano.haoban.common.extension.loadGoodsImage
import com.dortano.haoban.common.extension.navigator
import com.dortano.haoban.common.extension.selectableItemBackground
import com.dortano.haoban.common.ui.act.BaseAct
import com.dortano.haoban.common.widget.PagerSlidingTabStrip
import com.dortano.haoban.common.widget._Toolbar
import com.dortano.haoban.viewer.ImageViewerActivity
import com.dortano.haoban2.goodsCenter.R
import com.dortano.haoban.common.R as CommonR
import com.dortano.haoban2.goodsCenter.mvvm.entity.Goods
import com.dortano.haoban2.goodsCenter.mvvm.model.api.GoodsApi
import com.dortano.haoban2.goodsCenter.mvvm.view.fragment.SaleDataFragment
import com.dortano.haoban2.goodsCenter.mvvm.view.fragment.SalePropertyFragment
import com.dortano.haoban2.goodsCenter.mvvm.view.fragment.SaleStrategyFragment
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import com.uber.autodispose.autoDisposable

import kotlin.math.min
import kotlin.reflect.KProperty0
import kotlin.reflect.jvm.isAccessible

import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.backgroundColorResource
import org.jetbrains.anko.backgroundDrawable
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.custom.customView
import org.jetbrains.anko.design.appBarLayout
import org.jetbrains.anko.design.collapsingToolbarLayout
import org.jetbrains.anko.design.coordinatorLayout
import org.jetbrains.anko.dimen
import org.jetbrains.anko.dip
import org.jetbrains.anko.frameLayout
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.imageView
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.support.v4.viewPager
import org.jetbrains.anko.textColorResource
import org.jetbrains.anko.textSizeDimen
import org.jetbrains.anko.textView
import org.jetbrains.anko.toast
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.view
import org.jetbrains.anko.withAlpha
import org.jetbrains.anko.wrapContent
import org.jetbrains.anko._LinearLayout
import org.koin.core.context.GlobalContext

import retrofit2.Retrofit

class GoodsDetailAct : BaseAct() {

    companion object {
        /**
         * Returns without navigating if store or goods is null. The extra keys written here must
         * match the keys read by the lazy properties and initData below.
         */
        fun start(navigator: INavigator, store: Store?, enterpriseId: String, userId: String, goods: Goods?) {
            if (store == null || goods == null) return

            val intent = Intent(getHBApp(), GoodsDetailAct::class.java)
            intent.from(
                    "store" to store,
                    "enterpriseId" to enterpriseId,
                    "userId" to userId,
                    "goods" to goods
            )
            navigator.start(intent)
        }

    }

    /**
     * Read from the launch Intent on first access and cached; null if the extra is absent.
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
     * Backed by a KotlinLiveData delegate; bind reaches that delegate by reflection to observe
     * changes, so this property must keep this delegate type.
     */
    private var goods by KotlinLiveData<Goods?>(null)

    /**
     * The Retrofit instance comes from the Koin global container, so Koin must be started before
     * the first request.
     */
    val goodsApi by lazy { GlobalContext.get().koin.get<Retrofit>().create(GoodsApi::class.java) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The layout runs first so each bind call registers its observer before initData assigns
        // goods.
        layout()

        initData()
    }

    private fun initData() {
        // The Intent copy is shown right away, and its goodsCode keys the detail request.
        goods = intent.getParcelableExtra("goods")

        // autoDisposable ties the subscription to this activity's lifecycle, so it is disposed
        // when the matching end event arrives and no result lands on a finished screen.
        goodsApi.findGoodsDetail(
                goods?.goodsCode,
                null,
                createParams(
                        store, enterpriseId, userId
                )
        ).autoDisposable(
                AndroidLifecycleScopeProvider.from(this)
        )
                .subscribe(
                        {
                            // Replacing goods makes every bound view refresh with the loaded
                            // detail.
                            goods = it
                        },
                        {
                            // On failure the screen keeps showing the Intent copy and only a toast
                            // is raised.
                            it.printStackTrace()
                            toast("商品详情加载失败")
                        }
                )
    }

    private fun layout() {
        // Captured from inside the builder so the offset listener below can reach the app bar and
        // toolbar after the tree is built.
        var appBar: AppBarLayout? = null
        var toolBar: Toolbar? = null

        coordinatorLayout {

            appBar = appBarLayout {
                backgroundColorResource = R.color.c9_color
                collapsingToolbarLayout {
                    setContentScrimColor(ResourcesCompat.getColor(resources, R.color.c9_color, null))
                    collapsedTitleGravity = Gravity.CENTER
                    isTitleEnabled = false

                    frameLayout {
                        // The header frame stacks the background image, a randomly tinted gradient
                        // mask, a bottom strip and the content row.
                        backgroundResource = R.drawable.goods_detail_background

                        view {
                            backgroundDrawable = randomMask()
                        }.lparams(matchParent, matchParent)

                        view {
                            // Used for all four top-corner radii; setCornerRadii takes x/y pairs
                            // in the order top-left, top-right, bottom-right, bottom-left.
                            val radius = dimen(R.dimen.size_10).toFloat()
                            backgroundDrawable = cornerDrawable(
                                    R.color.c9_color,
                                    R.dimen.size_10,
                                    R.color.c9_color
                            ).apply {
                                // Only the top corners are rounded
                                setCornerRadii(arrayOf(radius, radius, radius, radius, 0f, 0f, 0f, 0f).toFloatArray())
                                // Zero width, so no border is drawn around the strip.
                                setStroke(0, Color.parseColor("#ffffff"))
                            }
                        }.lparams(matchParent, dimen(R.dimen.size_10)) {
                            // Placed along the bottom of the 275-size frame, across its full
                            // width.
                            gravity = Gravity.BOTTOM
                        }

                        linearLayout {
                            horizontalPadding = dimen(R.dimen.size_15)
                            imageView {
                                // Fields fall back to "--" while goods or the field is null, as
                                // they are before any data arrives.
                                bind(goods, ::goods) {
                                    loadGoodsImage(it?.goodsImg)
                                }

                                backgroundDrawable = selectableItemBackground()

                                setOnClickListener {
                                    ImageViewerActivity.startImageViewer(
                                            navigator,
                                            goods?.goodsImgs?.filter { !it.isNullOrBlank() }?.map {
                                                Uri.parse(it)
                                            } ?: emptyList(),
                                            0
                                    )
                                }
                            }.lparams(dimen(R.dimen.size_100), dimen(R.dimen.size_130)) {
                                topMargin = dimen(R.dimen.size_95)
                            }

                            verticalLayout {
                                textView {
                                    textSizeDimen = R.dimen.text_t7_18pt
                                    textColorResource = R.color.c9_color

                                    bind(goods, ::goods) {
                                        text = it?.goodsName ?: "--"
                                    }
                                }.lparams(wrapContent, dimen(R.dimen.size_50)) {
                                    topMargin = dimen(R.dimen.size_95)
                                }

                                textView {
                                    textColorResource = R.color.c9_color
                                    textSizeDimen = R.dimen.text_t2_13pt

                                    bind(goods, ::goods) {
                                        text = "货号：${it?.goodsCode ?: "--"}"
                                    }
                                }.lparams(wrapContent, dimen(R.dimen.size_19))

                                textView {
                                    textColorResource = R.color.c9_color
                                    textSizeDimen = R.dimen.text_t2_13pt

                                    bind(goods, ::goods) {
                                        text = "品牌：${it?.brandName ?: "--"}"
                                    }
                                }.lparams(wrapContent, dimen(R.dimen.size_19))

                                textView {
                                    textColorResource = R.color.c9_color
                                    textSizeDimen = R.dimen.text_t2_13pt

                                    bind(goods, ::goods) {
                                        text = "品类：${it?.goodsCategory ?: "--"}"
                                    }
                                }.lparams(wrapContent, dimen(R.dimen.size_19))
                            }.lparams(matchParent, wrapContent) {
                                marginStart = dimen(R.dimen.size_15)
                            }
                        }.lparams(matchParent, matchParent)
                    }.lparams(matchParent, dimen(R.dimen.size_275))

                    // Pinned, so it stays at the top while the rest of the collapsing layout
                    // scrolls away.
                    toolBar = ankoView({ _Toolbar(it) }, 0) {
                        backgroundColor = Color.WHITE
                        setBackgroundColor(Color.TRANSPARENT)

                        bind(goods, ::goods) {
                            title = it?.goodsName
                        }
                    }.lparams(
                            matchParent,
                            wrapContent
                    ) {
                        collapseMode =
                                CollapsingToolbarLayout.LayoutParams.COLLAPSE_MODE_PIN
                    }
                }.lparams(matchParent, wrapContent) {
                    // SCROLL lets the header scroll off, and EXIT_UNTIL_COLLAPSED stops it at its
                    // minimum height, leaving the pinned toolbar visible.
                    scrollFlags = AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED or
                            AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL
                }
            }

            verticalLayout {
                backgroundColorResource = R.color.c9_color

                layoutGoodsDetail()
            }.lparams(matchParent, matchParent) {
                // Places the content below the app bar and links its scrolling to the app bar's
                // collapse.
                behavior = AppBarLayout.ScrollingViewBehavior()
            }
        }

        // mutate() gives this icon its own state, so tinting it does not affect other users of the
        // same resource; the !! throws if the resource cannot be loaded.
        val drawable = DrawableCompat.wrap(ResourcesCompat.getDrawable(resources, R.drawable.ic_vec_navi, null)!!.mutate())

        toolBar?.navigationIcon = drawable

        appBar?.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { layout, vOffset ->
            val fraction = vOffset.toFloat() / layout.totalScrollRange

            val tintColor = Color.WHITE.evaluateOfArgb(fraction, 0x22)

            // The same drawable instance set as the navigation icon is tinted, so the change shows
            // without setting the icon again.
            DrawableCompat.setTint(drawable, tintColor)

            toolBar?.let {
                // Alpha is -fraction * 255 capped at 255: expanded gives 0 (title hidden), a 200
                // range at offset -100 gives fraction -0.5 and alpha 127, and fully collapsed
                // gives 255.
                it.setTitleTextColor(Color.parseColor("#222222").withAlpha(min(-fraction * 255f, 255f).toInt()))
            }
        })
    }

    /**
     * Created with the activity instance and handed out directly by the pager adapter; the order
     * must match the page title array.
     */
    var fragmentList: List<Fragment> = listOf(
            SaleDataFragment(),
            SaleStrategyFragment(),
            SalePropertyFragment()
    )

    private fun _LinearLayout.layoutGoodsDetail() {
        val tab = customView<PagerSlidingTabStrip> {
            dividerColor = Color.TRANSPARENT
            indicatorColor = ResourcesCompat.getColor(resources, CommonR.color.main_color_448cfa, null)
            indicatorHeight = dip(3)
            shouldExpand = true
            // Reads the theme's resource id for the first requested attribute, defaulting to 0;
            // the typed array is recycled right after.
            context.obtainStyledAttributes(arrayOf(CommonR.attr.selectableItemBackground).toIntArray())
                    .apply {
                        tabBackground = getResourceId(0, 0)
                        recycle()
                    }

            underlineHeight = 0
            tabVerticalPadding = dip(14)
            // Used as the tab strip's indicatorFraction.
            indicatorFraction = .15f
        }

        view {
            backgroundColorResource = CommonR.color.divider_color
        }.lparams(matchParent, dimen(CommonR.dimen.line_size))

        val viewPager = viewPager {
            // FragmentPagerAdapter adds its fragments into the container by id, so the pager needs
            // one before pages are created.
            id = View.generateViewId()
            // With three pages, a limit of 3 keeps every page attached while the user switches
            // tabs.
            offscreenPageLimit = 3

            backgroundColorResource = R.color.black

            adapter = object : FragmentPagerAdapter(supportFragmentManager) {
                override fun getItem(position: Int) = fragmentList[position]

                override fun getCount() = fragmentList.size

                override fun getPageTitle(position: Int): CharSequence? {
                    // The title array has three entries indexed by position, so adding a fragment
                    // to fragmentList needs a matching title here.
                    return getString(arrayOf(R.string.sale_data, R.string.goods_strategy, R.string.goods_property)[position])
                }
            }
        }.lparams(matchParent, matchParent)

        // Must run after the adapter is set, since the strip builds its tabs from the adapter's
        // count and titles.
        tab.setViewPager(viewPager)
    }

    private fun randomMask(): Drawable {
        val list = listOf(
                intArrayOf(Color.parseColor("#80302108"), Color.parseColor("#803E2A0B")),
                intArrayOf(Color.parseColor("#80182F40"), Color.parseColor("#80203E56")),
                intArrayOf(Color.parseColor("#80231128"), Color.parseColor("#80301734"))
        )

        // shuffled() returns a randomly ordered copy, so last() picks one of the three color pairs
        // at random on each call.
        val color = list.shuffled().last()

        return GradientDrawable().apply {
            // The pair becomes the gradient's two colors, drawn over the header background.
            colors = color
            shape = GradientDrawable.RECTANGLE
        }
    }

    // Runs block once with the current value and again whenever the property's KotlinLiveData delegate changes
    private fun <T> bind(value: T, property: KProperty0<T>, block: (T) -> Unit) {
        block(value)
        // Needed so getDelegate can read the delegate of a private property.
        property.isAccessible = true
        // Throws ClassCastException if the property is not delegated to KotlinLiveData.
        val delegate = property.getDelegate() as KotlinLiveData<*>
        // The observer ignores the emitted value and rereads the property, and it is tied to this
        // activity's lifecycle, so updates stop once the activity is destroyed.
        delegate.data.observe(this, Observer<Any?> { block(property.get()) })
    }
}
