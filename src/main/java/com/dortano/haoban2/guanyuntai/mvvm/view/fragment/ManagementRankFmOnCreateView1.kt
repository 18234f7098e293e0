/*
 * Builds the ranking fragment's view tree with Anko. At the top sits a fixed rank and guide header
 * beside a row of sortable column headers; below it is a pull-to-refresh area holding an
 * empty-state view and the ranking list. The list's horizontal scroll deltas are replayed on the
 * sort header so its columns stay aligned with the rows. Each sort tap and each refresh first
 * returns the header to offset zero, then asks the fragment to re-sort or reload. The fragment's
 * refreshLayout and recyclerView are assigned here, so invoke must run before the fragment touches
 * them.
 */
package com.dortano.haoban2.guanyuntai.mvvm.view.fragment

import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.dortano.haoban.common.mvvm.status.page.statusHandler.createEmptyPageHandler
import com.dortano.haoban.common.widget.pullRefreshLayout.RefreshLayout
import com.dortano.haoban2.guanyuntai.R
import com.dortano.haoban2.guanyuntai.mvvm.view.activity.ManagementTrendActivity
import com.dortano.haoban2.guanyuntai.mvvm.view.decoration.FixedLayoutManager
import com.dortano.haoban2.guanyuntai.mvvm.view.layout.sortItem
import com.dortano.haoban2.guanyuntai.mvvm.view.layout.titleTextStyle
import com.dortano.haoban2.guanyuntai.mvvm.widget.GuanyuntaiRecyclerView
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
 * Passed as an Anko layout function; the fragment reference supplies the lifecycle owner, sort
 * state, adapter and data callbacks used throughout.
 */
class ManagementRankFmOnCreateView1(val fragment: ManagementRankFm) : Function1<AnkoContext<Fragment>, Unit> {
  override fun invoke(ui: AnkoContext<Fragment>) {
    with(ui) {
      verticalLayout {
        // Row of sortable columns; follows the list's horizontal scrolling.
        var sortHeader: View? = null
        linearLayout {
          frameLayout {
            backgroundColorResource = R.color.color_f3f4f8
            lparams(width = wrapContent, height = dimen(R.dimen.size_50))
            linearLayout {
              textView("排名") {
                titleTextStyle(Gravity.CENTER)
              }.lparams(width = dimen(R.dimen.size_54), height = wrapContent)
              textView("导购") {
                titleTextStyle(Gravity.CENTER)
              }.lparams(width = wrapContent, height = matchParent)
            }.lparams(width = dimen(R.dimen.size_140), height = matchParent)
            view {
              // Thin left-to-right gradient of two low-alpha colours, pinned to the END edge of
              // the 140-dimen fixed block to mark where the scrolling columns begin.
              backgroundDrawable = GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, intArrayOf(0x0f000000, 0x0fffffff))
            }.lparams(width = dimen(R.dimen.size_2), height = matchParent) {
              gravity = Gravity.END
            }
          }

          sortHeader = linearLayout {
            backgroundColorResource = R.color.color_f3f4f8
            lparams(width = wrapContent, height = dimen(R.dimen.size_50))
            // Each sortItem binds one column key to the fragment's sortedColumn and sortedAsc
            // properties; its click first zeroes the header scroll, then hands the key to
            // sortedRule.
            sortItem("扫码认证率", fragment.viewLifecycleOwner, ManagementTrendActivity.SCAN_RATE, fragment::sortedColumn, fragment::sortedAsc) {
              sortHeader?.scrollTo(0, 0)
              fragment.sortedRule(ManagementTrendActivity.SCAN_RATE)
            }
            sortItem("订单标签完善率", fragment.viewLifecycleOwner, ManagementTrendActivity.ORDER_COMPLETE_RATE, fragment::sortedColumn, fragment::sortedAsc) {
              sortHeader?.scrollTo(0, 0)
              fragment.sortedRule(ManagementTrendActivity.ORDER_COMPLETE_RATE)
            }
            sortItem("订单文本备注率", fragment.viewLifecycleOwner, ManagementTrendActivity.MARK_RATE, fragment::sortedColumn, fragment::sortedAsc) {
              sortHeader?.scrollTo(0, 0)
              fragment.sortedRule(ManagementTrendActivity.MARK_RATE)
            }
            sortItem("微信订单标签完善率", fragment.viewLifecycleOwner, ManagementTrendActivity.WX_TAG_RATE, fragment::sortedColumn, fragment::sortedAsc) {
              sortHeader?.scrollTo(0, 0)
              fragment.sortedRule(ManagementTrendActivity.WX_TAG_RATE)
            }
            sortItem("微信订单文本备注率", fragment.viewLifecycleOwner, ManagementTrendActivity.WX_MARK_RATE, fragment::sortedColumn, fragment::sortedAsc) {
              sortHeader?.scrollTo(0, 0)
              fragment.sortedRule(ManagementTrendActivity.WX_MARK_RATE)
            }
          }
        }

        // With theme 0, Anko adds the view to the parent's context without wrapping it in a themed
        // context.
        fragment.refreshLayout = ankoView({ RefreshLayout(it) }, theme = 0) {
          setOnRefreshListener {
            // The header is reset before reloading, matching the reset done before each re-sort.
            sortHeader?.scrollTo(0, 0)
            fragment.loadData()
          }
          frameLayout {
            val emptyView = verticalLayout {
              backgroundColorResource = R.color.c9_color
              gravity = Gravity.CENTER_HORIZONTAL
              verticalPadding = dimen(R.dimen.size_30)
              imageView(R.drawable.content_null_image) {
                scaleType = ImageView.ScaleType.FIT_XY
              }.lparams(width = dimen(R.dimen.size_104),
                height = dimen(R.dimen.size_104))

              textView("暂无数据") {
                gravity = Gravity.CENTER_HORIZONTAL
                textSizeDimen = R.dimen.text_t3_14pt
              }.lparams(width = matchParent, height = wrapContent) {
                topMargin = dimen(R.dimen.size_15)
              }
            }.lparams(width = matchParent, height = matchParent)

            fragment.recyclerView = ankoView({ GuanyuntaiRecyclerView(it) }, theme = 0) {
              addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                  // Only dx is forwarded and dy is ignored. For example, if the list moves 30 px
                  // right, the header also moves 30 px, so both offsets stay equal once they start
                  // from the same position.
                  sortHeader?.scrollBy(dx, 0)
                }
              })
              adapter = fragment.adapter
              // The 140 dimen given to FixedLayoutManager matches the width of the fixed rank and
              // guide block at the top.
              layoutManager = FixedLayoutManager(fragment.requireActivity(), dimen(R.dimen.size_140))
            }.lparams(width = wrapContent, height = matchParent)

            // Two handlers share the same list and empty view: one follows pageStatusLiveData and
            // the other follows firstPageStatusLiveData.
            fragment.createEmptyPageHandler(fragment.recyclerView, emptyView)
              .observe(fragment.pageStatusLiveData)
            fragment.createEmptyPageHandler(fragment.recyclerView, emptyView)
              .observe(fragment.firstPageStatusLiveData)
          }.lparams(width = matchParent, height = matchParent)
        }.lparams(width = matchParent, height = matchParent)
      }
    }
  }
}
