/*
 * Builds the view tree of a management-detail screen with Anko and hands its scrolling parts back
 * to the fragment. A header row puts a fixed "时间" cell next to a horizontal strip of five sort
 * items. Each sort item is bound to the fragment's view lifecycle, a ManagementTrendActivity key
 * and two property objects built over the fragment. Below the header, a RefreshLayout wraps a
 * frame that holds an empty-state view and the recycler view. The fragment supplies the adapter
 * and two page-status live data streams, and receives the refresh layout and recycler view back;
 * the sort strip is shared through one Ref passed to the row actions and to the refresh and scroll
 * listeners.
 */
package com.dortano.haoban2.guanyuntai.mvvm.view.fragment

import com.dortano.haoban2.guanyuntai.mvvm.view.activity.ManagementTrendActivity
import kotlin.reflect.KProperty0
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.fragment.app.Fragment

import com.dortano.haoban.common.mvvm.status.page.statusHandler.createEmptyPageHandler
import com.dortano.haoban.common.widget.pullRefreshLayout.RefreshLayout
import com.dortano.haoban2.guanyuntai.R
import com.dortano.haoban2.guanyuntai.mvvm.view.decoration.FixedLayoutManager
import com.dortano.haoban2.guanyuntai.mvvm.view.layout.sortItem
import com.dortano.haoban2.guanyuntai.mvvm.view.layout.titleTextStyle
import com.dortano.haoban2.guanyuntai.mvvm.widget.GuanyuntaiRecyclerView

import kotlin.jvm.internal.Ref

import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.backgroundColorResource
import org.jetbrains.anko.backgroundDrawable
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.dimen
import org.jetbrains.anko.frameLayout
import org.jetbrains.anko.imageView
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.textSizeDimen
import org.jetbrains.anko.textView
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.verticalPadding
import org.jetbrains.anko.view
import org.jetbrains.anko.wrapContent

/**
 * Covers the casts of each First and Second object to KProperty0<Int> and KProperty0<Boolean>
 * below; only the KProperty0 interface is checked at the cast, while the Int and Boolean arguments
 * are erased, so a wrong value type shows up only when the property is read.
 */
@Suppress("UNCHECKED_CAST")
internal class ManagementDetailFmLayout(val fragment: ManagementDetailFm): Function1<AnkoContext<Fragment>, Unit> {
    /**
     * Every view created inside goes under this AnkoContext's root, and each call overwrites the
     * fragment's refreshLayout and recyclerView fields.
     */
    override fun invoke(ui: AnkoContext<Fragment>) {
        ui.apply {
            verticalLayout {
                // 排序栏，创建后才赋值，供排序、刷新和滚动回调读取
                val sortLayoutRef = Ref.ObjectRef<View?>()
                // Header row: the fixed time cell on the left, then the sort strip, both given
                // R.dimen.size_50 as height.
                linearLayout {
                    frameLayout {
                        backgroundColorResource = R.color.color_f3f4f8
                        layoutParams = FrameLayout.LayoutParams(wrapContent, dimen(R.dimen.size_50))
                        // The cell is R.dimen.size_104 wide, the same dimension later passed to
                        // FixedLayoutManager, so the header cell and that layout manager share one
                        // width value.
                        textView("时间") {
                            titleTextStyle(Gravity.CENTER)
                        }.lparams(width = dimen(R.dimen.size_104), height = matchParent)
                        // A strip R.dimen.size_2 wide, pinned to the cell's end by gravity END and
                        // filled with a left-to-right gradient, marks the edge between the time
                        // cell and the sort strip.
                        view {
                            backgroundDrawable = GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT,
                                intArrayOf(0x0F000000, 0x0FFFFFFF)
                            )
                        }.lparams(width = dimen(R.dimen.size_2), height = matchParent) {
                            gravity = Gravity.END
                        }
                    }
                    // Each sortItem receives a title, the fragment's viewLifecycleOwner, a
                    // ManagementTrendActivity key, the two cast property objects and a row action
                    // holding sortLayoutRef and this layout object; at this point the ref is still
                    // empty.
                    linearLayout {
                        backgroundColorResource = R.color.color_f3f4f8
                        layoutParams = LinearLayout.LayoutParams(wrapContent, dimen(R.dimen.size_50))

                        // 扫码认证
                        sortItem("扫码认证率", fragment.viewLifecycleOwner,
                            ManagementTrendActivity.SCAN_RATE,
                            ScanCertifyRateFirst(fragment) as KProperty0<Int>,
                            ScanCertifyRateSecond(fragment) as KProperty0<Boolean>,
                            ScanCertifyRowAction(sortLayoutRef, this@ManagementDetailFmLayout)
                        )

                        // 订单打标完善率
                        sortItem("订单标签完善率", fragment.viewLifecycleOwner,
                            ManagementTrendActivity.ORDER_COMPLETE_RATE,
                            OrderTagRateFirst(fragment) as KProperty0<Int>,
                            OrderTagRateSecond(fragment) as KProperty0<Boolean>,
                            OrderTagRowAction(sortLayoutRef, this@ManagementDetailFmLayout))
                        // 订单文本备注率
                        sortItem("订单文本备注率", fragment.viewLifecycleOwner,
                            ManagementTrendActivity.MARK_RATE,
                            OrderTextRateFirst(fragment) as KProperty0<Int>,
                            OrderTextRateSecond(fragment) as KProperty0<Boolean>,
                            OrderTextRowAction(sortLayoutRef, this@ManagementDetailFmLayout))

                        // 微信订单打标完善率
                        sortItem("微信订单标签完善率", fragment.viewLifecycleOwner,
                            ManagementTrendActivity.WX_TAG_RATE,
                            WechatOrderTagRateFirst(fragment) as KProperty0<Int>,
                            WechatOrderTagRateSecond(fragment) as KProperty0<Boolean>,
                            WechatOrderTagRowAction(sortLayoutRef, this@ManagementDetailFmLayout))

                        //微信订单备注率
                        sortItem("微信订单文本备注率", fragment.viewLifecycleOwner,
                            ManagementTrendActivity.WX_MARK_RATE,
                            WechatOrderTextRateFirst(fragment) as KProperty0<Int>,
                            WechatOrderTextRateSecond(fragment) as KProperty0<Boolean>,
                            WechatOrderTextRowAction(sortLayoutRef, this@ManagementDetailFmLayout))
                    }.apply {
                        // Set in apply, only after all five sortItem calls have run, so anything
                        // that reads sortLayoutRef.element during those calls gets null; the
                        // refresh and scroll listeners created below receive the same ref.
                        sortLayoutRef.element = this
                    }
                }

                // The assignment to fragment.refreshLayout happens only after this whole block,
                // including the nested frame and recycler view, has been built; theme 0 makes
                // ankoView use the parent context without a theme wrapper.
                this@ManagementDetailFmLayout.fragment.refreshLayout = ankoView({ RefreshLayout(it) }, theme = 0) {
                    // The listener gets the outer vertical layout, the sort-strip ref and this
                    // layout object, the same three values the scroll listener receives.
                    setOnRefreshListener(RefreshListener(this@verticalLayout, sortLayoutRef, this@ManagementDetailFmLayout))

                    frameLayout {
                        // The empty state is added to the frame first, so the recycler view added
                        // next is drawn above it; both fill the frame's height.
                        val emptyView = verticalLayout {
                            backgroundColorResource = R.color.c9_color
                            gravity = Gravity.CENTER_HORIZONTAL
                            verticalPadding = dimen(R.dimen.size_30)

                            imageView(R.drawable.content_null_image) {
                                scaleType = ImageView.ScaleType.FIT_XY
                            }.lparams(width = dimen(R.dimen.size_104),
                                      height = dimen(R.dimen.size_104))

                            textView {
                                gravity = Gravity.CENTER_HORIZONTAL
                                textSizeDimen = R.dimen.text_t3_14pt
                                text = "暂无数据"
                            }.lparams(width = matchParent, height = wrapContent) {
                                topMargin = dimen(R.dimen.size_15)
                            }
                        }.lparams(width = matchParent, height = matchParent)

                        // Stored on the fragment before the empty-page handlers below read
                        // fragment.recyclerView; reversing these steps would hand them whatever
                        // value the field held before.
                        this@ManagementDetailFmLayout.fragment.recyclerView = ankoView({ GuanyuntaiRecyclerView(it) }, theme = 0) {
                            addOnScrollListener(ScrollListener(this@verticalLayout, sortLayoutRef, this@ManagementDetailFmLayout))
                            adapter = (this@ManagementDetailFmLayout.fragment).adapter
                            // requireActivity throws IllegalStateException if the fragment is not
                            // attached, so this layout must run while the fragment has an
                            // activity.
                            layoutManager = FixedLayoutManager(this@ManagementDetailFmLayout.fragment.requireActivity(), dimen(R.dimen.size_104))
                        }.lparams(width = wrapContent, height = matchParent)

                        // Two handlers are built over the same recycler view and empty view, this
                        // one observing pageStatusLiveData and the next firstPageStatusLiveData,
                        // so status from either stream acts on the same pair of views.
                        fragment.createEmptyPageHandler(
                            this@ManagementDetailFmLayout.fragment.recyclerView, emptyView)
                            .observe(this@ManagementDetailFmLayout.fragment.pageStatusLiveData)

                        fragment.createEmptyPageHandler(
                            this@ManagementDetailFmLayout.fragment.recyclerView, emptyView)
                            .observe(this@ManagementDetailFmLayout.fragment.firstPageStatusLiveData)
                    }.lparams(width = matchParent, height = matchParent)

                }.lparams(width = matchParent, height = matchParent)
            }
        }
    }
}
