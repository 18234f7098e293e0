/*
 * Builds a scrolling screen in code that shows selling points and goods for the goods passed in by
 * the hosting activity. It loads its data from GoodsApi once the view exists and fills three
 * adapters from the one response. The selling-point list is always shown and can be copied to the
 * clipboard. The section below it shows either the related or the similar goods list, chosen by
 * the mode field (1 or 2), which a text label toggles. Every mode-dependent view reads mode
 * through blocks passed to ::mode.lateinit with viewLifecycleOwner, and item clicks in either
 * goods list open GoodsDetailAct with the activity's store, enterpriseId and userId.
 */
package com.dortano.haoban2.goodsCenter.mvvm.view.fragment

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.dortano.haoban.base.base2.livedata.KotlinLiveData
import com.dortano.haoban.base.biz.createParams
import com.dortano.haoban.base.entitiy.Store
import com.dortano.haoban.common.extension.FragmentNavigator
import com.dortano.haoban.common.extension.Stroke
import com.dortano.haoban.common.extension.center
import com.dortano.haoban.common.extension.createGradientDrawable
import com.dortano.haoban.common.extension.setTextSizeDip
import com.dortano.haoban.common.extension.setTint
import com.dortano.haoban.common.extension.showSuccessToast
import com.dortano.haoban.common.extension.sizeByRatio
import com.dortano.haoban.common.mvvm.status.page.PageStatusLiveData
import com.dortano.haoban.common.ui.fm.BaseFm
import com.dortano.haoban.common.widget.itemDecoration.LineDecoration
import com.dortano.haoban.function.mvvm.view.fragment.TipFragment
import com.dortano.haoban2.goodsCenter.R
import com.dortano.haoban2.goodsCenter.mvvm.entity.Goods
import com.dortano.haoban2.goodsCenter.mvvm.model.api.GoodsApi
import com.dortano.haoban2.goodsCenter.mvvm.view.GoodsDetailAct
import com.dortano.haoban2.goodsCenter.mvvm.view.adapter.FabAdapter
import com.dortano.haoban2.goodsCenter.mvvm.view.adapter.GoodsAdapter
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import org.jetbrains.anko.backgroundColorResource
import org.jetbrains.anko.backgroundDrawable
import org.jetbrains.anko.dimen
import org.jetbrains.anko.frameLayout
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.imageView
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.recyclerview.v7.recyclerView
import org.jetbrains.anko.support.v4.UI
import org.jetbrains.anko.support.v4.nestedScrollView
import org.jetbrains.anko.textColorResource
import org.jetbrains.anko.textResource
import org.jetbrains.anko.textSizeDimen
import org.jetbrains.anko.textView
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.view
import org.jetbrains.anko.wrapContent
import org.koin.core.context.GlobalContext
import retrofit2.Retrofit

/**
 * All inputs come from the hosting activity's intent extras; the fragment reads no arguments of
 * its own.
 */
class SaleStrategyFragment : BaseFm() {

    /**
     * Created on first use, which happens inside loadData, from the Retrofit instance registered
     * in Koin's global context.
     */
    private val goodsApi: GoodsApi by lazy { GlobalContext.get().koin.get<Retrofit>().create(GoodsApi::class.java) }

    /**
     * Holds the selling-point items that the first list shows and that the copy button reads back
     * through fabAdapter.list.
     */
    private val fabAdapter = FabAdapter()

    /**
     * Filled from relatedGoodsList and visible only when mode is 1.
     */
    private val hotGoodsAdapter = GoodsAdapter()

    /**
     * Filled from resembleGoodsList and visible only when mode is 2.
     */
    private val resembleGoodsAdapter = GoodsAdapter()

    /**
     * Used only by loadData's request, through formMaybeTransformer.
     */
    private val pageStatusLiveData = PageStatusLiveData()

    /**
     * Read once and cached by lazy, including a null result. It is null when the fragment has no
     * activity, when the intent lacks a "goods" extra, or when that Goods has no code.
     */
    val goodsCode: String? by lazy { activity?.intent?.getParcelableExtra<Goods>("goods")?.goodsCode }

    /**
     * Follows the same lazy rule as goodsCode. A null store is passed on as is to the request and
     * the detail screen, and it gives tip a null brandId.
     */
    private val store: Store? by lazy { activity?.intent?.getParcelableExtra<Store>("store") }

    private val enterpriseId: String? by lazy { activity?.intent?.getStringExtra("enterpriseId") }

    private val userId: String? by lazy { activity?.intent?.getStringExtra("userId") }

    /**
     * Starts at 1, and the toggle only ever writes 1 or 2, so exactly one of the two goods lists
     * is visible at a time.
     */
    private var mode: Int by KotlinLiveData(1)

    /**
     * Builds the view tree with Anko's DSL instead of an XML layout. Every list sits inside one
     * NestedScrollView and is given a wrap_content height.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return UI {
            nestedScrollView {
                backgroundColorResource = R.color.c9_color
                verticalLayout {
                    horizontalPadding = dimen(R.dimen.size_15)
                    frameLayout {
                        textView {
                            setTypeface(null, Typeface.BOLD)
                            textResource = R.string.fab_sale_point
                        }
                        // Placed at the end of the header row at a ratio-based size; the title and
                        // this button share one FrameLayout.
                        textView("复制") {
                            backgroundDrawable = createGradientDrawable(
                                stroke = Stroke(0.8f, Color.parseColor("#D6DADE")),
                                radius = 8f
                            )
                            center()
                            setTextSizeDip(11f)
                            setOnClickListener {
                                // Each item becomes its name and description on separate lines,
                                // and items are joined by newlines: items (A, a) and (B, b) give
                                // "A\na\nB\nb". An empty list copies empty text.
                                val fabSaleText =
                                    fabAdapter.list.joinToString("\n") { "${it.fabName}\n${it.fabDescribe}" }
                                // Casts the system service to ClipboardManager before setting the
                                // clip, and shows the toast only after the clip is set.
                                context.getSystemService(Context.CLIPBOARD_SERVICE).run {
                                    this as ClipboardManager
                                    // Copied as plain text with an empty label.
                                    setPrimaryClip(ClipData.newPlainText("", fabSaleText))
                                    context.showSuccessToast("复制成功")
                                }
                            }
                        }.apply { layoutParams = FrameLayout.LayoutParams(sizeByRatio(45), sizeByRatio(17)).apply {
                                gravity = Gravity.END or Gravity.CENTER_VERTICAL
                            }
                         }
                    }.apply { layoutParams = LinearLayout.LayoutParams(matchParent, wrapContent).apply {
                        topMargin = dimen(R.dimen.size_25)
                    } }

                    // Stays empty until loadData's response replaces its data.
                    recyclerView {
                        adapter = fabAdapter
                        layoutManager = LinearLayoutManager(activity)
                    }

                    view {
                        backgroundColorResource = com.dortano.haoban.common.R.color.divider_color
                    }.apply { layoutParams = LinearLayout.LayoutParams(matchParent, dimen(com.dortano.haoban.common.R.dimen.line_size)) }

                    // Header row for the goods section. The title and warning icon at the start
                    // open a tip, and the switch label at the end flips mode.
                    frameLayout {
                        // 关联
                        linearLayout {
                            // The tip key follows the current mode: "enterprise_related" for 1 and
                            // "enterprise_similar" otherwise, so it matches the list being shown.
                            setOnClickListener {
                                tip(
                                    if (mode == 1) {
                                        "enterprise_related"
                                    } else {
                                        "enterprise_similar"
                                    }
                                )
                            }
                            gravity = Gravity.CENTER_VERTICAL
                            textView {
                                setTypeface(null, Typeface.BOLD)
                                textSizeDimen = R.dimen.text_t6_17pt
                                textColorResource = R.color.c1_color

                                ::mode.lateinit(viewLifecycleOwner) {
                                    // The title names the list currently shown: mode 1 gives
                                    // hot_related, and any other value gives resemble_goods.
                                    textResource = if (mode == 1) {
                                        R.string.hot_related
                                    } else {
                                        R.string.resemble_goods
                                    }
                                }

                            }.apply { layoutParams = LinearLayout.LayoutParams(wrapContent, wrapContent).apply {
                                marginEnd = dimen(R.dimen.size_3)
                            } }

                            imageView {
                                imageResource = R.drawable.ic_warn
                                setTint(R.color.color_89949c)
                            }.apply { layoutParams = LinearLayout.LayoutParams(dimen(R.dimen.size_11), dimen(R.dimen.size_11)) }
                        }
                        linearLayout {
                            gravity = Gravity.CENTER_VERTICAL
                            imageView {
                                imageResource = R.drawable.ic_switch
                                setTint(R.color.c1_color)
                            }.apply { layoutParams = LinearLayout.LayoutParams(dimen(R.dimen.size_11), dimen(R.dimen.size_11)).apply {
                                marginEnd = dimen(R.dimen.size_5)
                            } }
                            textView {
                                textSizeDimen = R.dimen.text_t3_14pt
                                textColorResource = R.color.color_89949c
                                setOnClickListener {
                                    // Flips between the two modes; any value other than 1 becomes
                                    // 1, which keeps mode within 1 and 2.
                                    mode = if (mode == 1) 2 else 1
                                }
                                ::mode.lateinit(viewLifecycleOwner) {
                                    // The label names the list a tap would switch to: in mode 1 it
                                    // reads resemble_goods, and in mode 2 it reads related_goods.
                                    textResource = if (mode == 1) {
                                        R.string.resemble_goods
                                    } else {
                                        R.string.related_goods
                                    }
                                }
                            }
                        }.apply { layoutParams = FrameLayout.LayoutParams(wrapContent, wrapContent).apply {
                                gravity = Gravity.END
                            }
                         }
                    }.apply { layoutParams = LinearLayout.LayoutParams(matchParent, wrapContent).apply {
                        topMargin = dimen(R.dimen.size_21)
                    } }

                    // Both goods lists overlap in one FrameLayout. The mode blocks below set one
                    // to VISIBLE and the other to GONE, so only one takes up space.
                    frameLayout {
                        recyclerView {
                            layoutManager = LinearLayoutManager(activity)
                            adapter = hotGoodsAdapter
                            // Opens the detail screen for the tapped goods. A null enterpriseId or
                            // userId becomes an empty string, while store is passed even when
                            // null.
                            hotGoodsAdapter.action = { goods ->
                                GoodsDetailAct.start(
                                    FragmentNavigator(this@SaleStrategyFragment),
                                    store, enterpriseId ?: "", userId ?: "", goods
                                )
                            }
                            ::mode.lateinit(viewLifecycleOwner) {
                                // Mode 1 shows this related list, and mode 2 hides it.
                                visibility = if (mode == 1) View.VISIBLE else View.GONE
                            }
                            addItemDecoration(LineDecoration(dimen(R.dimen.size_80), 0))
                        }.apply { layoutParams = FrameLayout.LayoutParams(matchParent, wrapContent) }
                        recyclerView {
                            layoutManager = LinearLayoutManager(activity)
                            adapter = resembleGoodsAdapter
                            resembleGoodsAdapter.action = { goods ->
                                GoodsDetailAct.start(
                                    FragmentNavigator(this@SaleStrategyFragment),
                                    store, enterpriseId ?: "", userId ?: "", goods
                                )
                            }
                            ::mode.lateinit(viewLifecycleOwner) {
                                // Mirrors the related list's rule: this list is shown only for
                                // mode 2.
                                visibility = if (mode == 2) View.VISIBLE else View.GONE
                            }
                            addItemDecoration(LineDecoration(dimen(R.dimen.size_80), 0))
                        }.apply { layoutParams = FrameLayout.LayoutParams(matchParent, wrapContent) }
                    }.apply { layoutParams = LinearLayout.LayoutParams(matchParent, wrapContent) }


                }.apply { layoutParams = FrameLayout.LayoutParams(matchParent, wrapContent) }
            }
        }.view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Loading waits until the views exist, because loadData subscribes with viewLifecycleOwner
        // and fills adapters already attached to the lists.
        loadData()
    }

    /**
     * Sends one goodsStrategy request per call, with goodsCode and the params built from store,
     * enterpriseId and userId. AutoDispose ties the subscription to the view lifecycle, so no
     * result is delivered after the view is destroyed. On error the stack trace is printed and the
     * adapters keep their current data.
     */
    private fun loadData() {
        goodsApi.goodsStrategy(goodsCode, createParams(store, enterpriseId, userId))
            .compose(pageStatusLiveData.formMaybeTransformer())
            .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(viewLifecycleOwner)))
            .subscribe(
                { response ->
                    fabAdapter.replaceData(response?.fabSaleList ?: emptyList())
                    // Related and similar goods are converted with toGoods before they reach
                    // GoodsAdapter. A null response or null list replaces the adapter's data with
                    // an empty list instead of leaving old items in place.
                    hotGoodsAdapter.replaceData(response?.relatedGoodsList?.map { it.toGoods() } ?: emptyList())
                    resembleGoodsAdapter.replaceData(response?.resembleGoodsList?.map { it.toGoods() } ?: emptyList())
                },
                { error ->
                    error.printStackTrace()
                }
            )
    }

    /**
     * Shows a TipFragment in the child fragment manager. The key serves as both the content key
     * and the fragment tag, and the call also passes store's brandId (null when store is null) and
     * enterpriseId.
     */
    fun tip(key: String) {
        TipFragment.newInstance(key, "commoditiesCenter", store?.brandId, enterpriseId).show(
            childFragmentManager, key
        )
    }
}
