/*
 * Builds a store ranking panel inside a parent linear layout, taking the owning activity from the
 * AnkoContext. A vertical container holds a fixed-height title row and a horizontal recycler view
 * fed by the activity's storeRankAdapter. The container's visibility follows the view model's
 * storeRank data. Paging for the list is set up through the activity's createPageHandler, with a
 * callback into the view model.
 */
package com.dortano.haoban2.guanyuntai.mvvm.view.layout.panels

import android.graphics.Typeface
import android.view.Gravity
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dortano.haoban.base.base2.livedata.observe
import com.dortano.haoban2.guanyuntai.R
import com.dortano.haoban2.guanyuntai.liveData.createPageHandler
import com.dortano.haoban2.guanyuntai.mvvm.view.activity.GuanyuntaiActivity

import com.dortano.haoban2.guanyuntai.pojo.RankItem
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko._LinearLayout
import org.jetbrains.anko.backgroundColorResource
import org.jetbrains.anko.dimen
import org.jetbrains.anko.frameLayout
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.imageView
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.recyclerview.v7.recyclerView
import org.jetbrains.anko.textColorResource
import org.jetbrains.anko.textSizeDimen
import org.jetbrains.anko.textView
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.wrapContent

/**
 * 门店排行面板
 */
inline fun _LinearLayout.storeRankPanel(ui: AnkoContext<GuanyuntaiActivity>) {
    verticalLayout {
        // 没有排行数据时隐藏整个面板
        ui.owner.viewModel::storeRank.observe<List<RankItem>?>(ui.owner) { storeRank ->
            when {
                // Null and an empty list both hide the panel, and any non-empty list shows it; for
                // example, a list of three RankItem values sets VISIBLE.
                storeRank == null -> this.visibility = View.GONE
                storeRank.isEmpty() -> this.visibility = View.GONE
                storeRank.isNotEmpty() -> this.visibility = View.VISIBLE
            }
        }

        // The container takes the full width of the parent linear layout, its height wraps the
        // title plus the list, and a top margin separates it from the preceding siblings.
        lparams(matchParent, wrapContent) {
            topMargin = dimen(R.dimen.size_10)
        }

        backgroundColorResource = R.color.c9_color

        /*
         * 标题
         */
        frameLayout {
            backgroundColorResource = R.color.c9_color
            horizontalPadding = dimen(R.dimen.size_15)
            // 标题
            textView {
                setTypeface(null, Typeface.BOLD)
                textSizeDimen = R.dimen.text_t6_17pt
                gravity = Gravity.START or Gravity.CENTER_VERTICAL
                text = "门店排行"
            }.lparams {
                width = matchParent
                height = matchParent
            }

            // 查看更多
            linearLayout {
                setOnClickListener {

                }

                gravity = Gravity.CENTER

                val moreText = ""
                textView(moreText) {
                    gravity = Gravity.END or Gravity.CENTER_VERTICAL
                    textSizeDimen = R.dimen.text_t3_14pt
                    textColorResource = R.color.c2_color
                }

                if (moreText.isNotEmpty()) {
                    // 文字右侧显示箭头
                    imageView {
                        imageResource = R.drawable.ic_arrow_right
                    }.lparams {
                        width = dimen(R.dimen.size_14)
                        height = dimen(R.dimen.size_14)
                    }

                }

            }.lparams {
                width = wrapContent
                height = matchParent

                gravity = Gravity.END
            }

        }.lparams {
            width = matchParent
            height = dimen(R.dimen.size_50)
        }

        // The recycler view goes to createPageHandler with a block that calls loadStoreRank, and
        // the returned handler observes the view model's storeRankPage.
        ui.owner.createPageHandler(recyclerView {
            adapter = ui.owner.storeRankAdapter
            // The list is horizontal and not reversed, so ranking items scroll sideways in adapter
            // order.
            layoutManager = LinearLayoutManager(ui.owner, RecyclerView.HORIZONTAL, false)
        }.lparams {
            width = matchParent
            height = wrapContent
            bottomMargin = dimen(R.dimen.size_12)
        }) {
            ui.owner.viewModel.loadStoreRank()
        }.observe(ui.owner.viewModel.storeRankPage)

    }
}
