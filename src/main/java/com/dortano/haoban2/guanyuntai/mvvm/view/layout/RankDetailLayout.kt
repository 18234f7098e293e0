/*
 * Builds the rank detail screen for a `RankDetailActivity` with the Anko DSL, as one vertical
 * stack: a toolbar with a search icon, a month bar, two filter dropdowns, a summary of the user's
 * own store, a table header and the ranking list. Data flows one way: view-model properties
 * (`searchText`, `date`, `item`, `zone`, `myStoreRankDetail`) feed views through `bindWith`
 * blocks, and clicks call back into the activity (`search`, `chooseDate`, `chooseItem`,
 * `chooseRankZone`). The two filters also set the activity's `popShow` and `zonePopShow` flags,
 * and separate bindings restyle the label and arrow from those flags. `createView` reads the
 * owner's `viewModel` and `adapter`, so both must exist before the layout is built, and it fills
 * the two `lateinit` view fields as it goes.
 */
package com.dortano.haoban2.guanyuntai.mvvm.view.layout

import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Typeface
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.PathShape
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.dortano.haoban.base.base2.drawable.selectableItemBackground
import com.dortano.haoban.base.base2.livedata.bindWith
import com.dortano.haoban.common.arms.modules.getHBApp
import com.dortano.haoban.common.extension.generateIdAndApplyConstraintSet
import com.dortano.haoban.common.extension.setTint
import com.dortano.haoban.common.extension.toDate
import com.dortano.haoban.common.widget.toolbar
import com.dortano.haoban2.guanyuntai.R
import com.dortano.haoban2.guanyuntai.mvvm.view.activity.RankDetailActivity
import org.jetbrains.anko.AnkoComponent
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.backgroundColorResource
import org.jetbrains.anko.backgroundDrawable
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.constraint.layout.constraintLayout
import org.jetbrains.anko.dimen
import org.jetbrains.anko.frameLayout
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.imageView
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.recyclerview.v7.recyclerView
import org.jetbrains.anko.singleLine
import org.jetbrains.anko.textColorResource
import org.jetbrains.anko.textSizeDimen
import org.jetbrains.anko.textView
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.view
import org.jetbrains.anko.wrapContent

class RankDetailLayout : AnkoComponent<RankDetailActivity> {

    /**
     * Assigned only inside `createView`, so reading it before the view is built throws
     * `UninitializedPropertyAccessException`.
     */
    lateinit var recyclerView: View
    /**
     * Holds the filter bar (both dropdowns plus the divider under them) and is likewise set only
     * during `createView`.
     */
    lateinit var filterLayout: View

    override fun createView(ui: AnkoContext<RankDetailActivity>): View {
        // The view model is read once from the owner, and every binding below captures this same
        // instance.
        val vm = ui.owner.viewModel
        val activity = ui.owner
        return with(ui) {
            verticalLayout {

                // toolbar
                verticalLayout {
                    // The elevation sits on the wrapper around the toolbar and the month bar, so
                    // both rows cast one shared shadow over the content below.
                    elevation = dimen(R.dimen.size_5).toFloat()
                    toolbar {
                        backgroundColor = Color.WHITE
                        backgroundResource = R.color.c9_color
                        title = "排行榜"
                        ViewCompat.setElevation(this, 1f)

                        imageView {
                            imageResource = R.drawable.ic_vec_search
                            scaleType = ImageView.ScaleType.CENTER_INSIDE
                            // The tint follows the search text: null or blank text gives
                            // `c1_color`, and any non-blank text gives `main_color_448cfa`. The
                            // blue icon therefore signals that a search filter is active.
                            bindWith(vm::searchText, ui.owner) { _, it ->
                                setTint(
                                    if (it.isNullOrBlank()) {
                                        R.color.c1_color
                                    } else {
                                        R.color.main_color_448cfa
                                    }
                                )
                            }
                            // Opens the search flow owned by the activity. This layout only
                            // forwards the tap.
                            setOnClickListener {
                                activity.search()
                            }
                        }.lparams(wrapContent, wrapContent, Gravity.END) {
                            // The `Gravity.END` in the toolbar params pushes the icon to the right
                            // edge, and this margin keeps it off that edge.
                            marginEnd = dimen(R.dimen.size_15)
                        }
                    }
                    frameLayout {
                        backgroundColorResource = R.color.c9_color

                        // 分割线
                        view {
                            backgroundColorResource = R.color.divider_color
                        }.lparams(width = matchParent, height = dimen(R.dimen.line_size))

                        textView {
                            gravity = Gravity.CENTER
                            backgroundDrawable = context.selectableItemBackground()
                            textSizeDimen = R.dimen.text_t4_15pt

                            // The bound date value is formatted with the pattern `yyyy年MM月`, so
                            // the bar shows only year and month.
                            bindWith(vm::date, ui.owner) { _, it ->
                                text = it.toDate("yyyy年MM月")
                            }

                            // 点击整个日期栏选择月份
                            this@frameLayout.setOnClickListener {
                                activity.chooseDate()
                            }
                        }.lparams(matchParent, dimen(R.dimen.size_50))

                        // 指示箭头
                        view {
                            // Draws a small filled triangle by hand as a `ShapeDrawable`, with its
                            // colour resolved from the application resources.
                            val dr = ShapeDrawable()
                            dr.paint.style = Paint.Style.FILL_AND_STROKE
                            dr.paint.color = ResourcesCompat.getColor(getHBApp().resources, R.color.c3_color, null)
                            val edgeSize = dimen(R.dimen.size_10).toFloat()
                            // For an edge of e pixels the path runs through (0,e), (e,e) and
                            // (e,0). That fills the lower-right half of an e×e square, a right
                            // triangle with its square corner at the bottom right.
                            val p = Path()
                            p.moveTo(0.toFloat(), edgeSize)
                            p.lineTo(edgeSize, edgeSize)
                            p.lineTo(edgeSize, 0.toFloat())
                            p.lineTo(0.toFloat(), edgeSize)
                            p.close()
                            // The shape's standard width and height equal the edge, so the path
                            // maps 1:1 onto the `size_10` square view it is drawn into.
                            dr.shape = PathShape(p, edgeSize, edgeSize)
                            backgroundDrawable = dr
                        }.lparams(dimen(R.dimen.size_10), dimen(R.dimen.size_10)) {
                            // END|BOTTOM puts the triangle in the bar's bottom-right corner, just
                            // above the bottom divider drawn next.
                            gravity = Gravity.END or Gravity.BOTTOM
                        }

                        view {
                            backgroundColorResource = R.color.divider_color
                        }.lparams(width = matchParent, height = dimen(R.dimen.line_size)) {
                            gravity = Gravity.BOTTOM
                        }
                    }
                }

                // 筛选栏
                filterLayout = verticalLayout {
                    linearLayout {
                        backgroundColorResource = R.color.c9_color
                        // 活动过滤
                        frameLayout {

                            // `chooseItem` runs first, then the flag is set. Setting `popShow` is
                            // what turns the label and arrow blue and flips the arrow up through
                            // the binding below.
                            setOnClickListener {
                                activity.chooseItem()
                                activity.popShow = true
                            }

                            linearLayout {
                                val label = textView {
                                    // Up to 8 ems on one line, with an end ellipsis, so a long
                                    // item name cannot push the arrow out of the half-width cell.
                                    maxEms = 8
                                    singleLine = true
                                    ellipsize = TextUtils.TruncateAt.END
                                    textSizeDimen = R.dimen.text_t3_14pt
                                    gravity = Gravity.CENTER
                                    bindWith(vm::item, ui.owner) { _, it ->
                                        text = it?.itemName
                                    }
                                    // This literal is assigned after the binding is attached. The
                                    // label shows whichever of the two last set the text.
                                    text = "销售滚动达成"
                                }.lparams(wrapContent, matchParent)

                                // The arrow starts as the dark down-triangle, which matches the
                                // state where `popShow` is false.
                                val arrow = imageView(R.drawable.triangle_down_222222)
                                    .lparams(dimen(R.dimen.size_8), dimen(R.dimen.size_8)) {
                                        gravity = Gravity.CENTER_VERTICAL
                                        marginStart = dimen(R.dimen.size_4)
                                    }

                                // This binding watches the activity's `popShow` and reads it
                                // directly, not through a lambda argument. True gives a blue
                                // label, a blue tint and the up-triangle. False gives `c1_color`
                                // and the down-triangle.
                                bindWith(listOf(activity::popShow), ui.owner) {
                                    label.textColorResource = if (activity.popShow) {
                                        R.color.main_color_448cfa
                                    } else {
                                        R.color.c1_color
                                    }
                                    arrow.setTint(
                                        if (activity.popShow) {
                                            R.color.main_color_448cfa
                                        } else {
                                            R.color.c1_color
                                        }
                                    )
                                    arrow.imageResource = if (activity.popShow) {
                                        R.drawable.triangle_up_448cfa
                                    } else {
                                        R.drawable.triangle_down_222222
                                    }
                                }
                            }.lparams(wrapContent, matchParent) {
                                gravity = Gravity.CENTER
                            }
                        }.lparams(0, dimen(R.dimen.size_40), 1f)

                        // 分割线
                        view {
                            backgroundColorResource = R.color.gray_normal
                        }.lparams(dimen(R.dimen.size_1), dimen(R.dimen.size_20)) {
                            gravity = Gravity.CENTER_VERTICAL
                            topMargin = dimen(R.dimen.size_2)
                        }

                        // 区域过滤
                        frameLayout {

                            setOnClickListener {
                                // Same pattern as the activity filter: open the zone chooser, then
                                // set `zonePopShow` so the binding at the next arrow restyles this
                                // cell.
                                activity.chooseRankZone()
                                activity.zonePopShow = true
                            }

                            linearLayout {

                                val label = textView {
                                    maxEms = 8
                                    singleLine = true
                                    ellipsize = TextUtils.TruncateAt.END
                                    textSizeDimen = R.dimen.text_t3_14pt
                                    gravity = Gravity.CENTER
                                    // Shows the zone's `competitionAreaName`. A null zone sets the
                                    // text to null, which renders as empty.
                                    bindWith(vm::zone, ui.owner) { _, it ->
                                        text = it?.competitionAreaName
                                    }
                                    text = "华东赛区"
                                }.lparams(wrapContent, matchParent)

                                val arrow = imageView(R.drawable.triangle_down_222222)
                                    .lparams(dimen(R.dimen.size_8), dimen(R.dimen.size_8)) {
                                        gravity = Gravity.CENTER_VERTICAL
                                        marginStart = dimen(R.dimen.size_4)
                                    }

                                // Mirrors the activity-filter binding but keys off `zonePopShow`,
                                // so each dropdown highlights on its own.
                                bindWith(listOf(activity::zonePopShow), ui.owner) {
                                    label.textColorResource = if (activity.zonePopShow) {
                                        R.color.main_color_448cfa
                                    } else {
                                        R.color.c1_color
                                    }
                                    arrow.setTint(
                                        if (activity.zonePopShow) {
                                            R.color.main_color_448cfa
                                        } else {
                                            R.color.c1_color
                                        }
                                    )
                                    arrow.imageResource = if (activity.zonePopShow) {
                                        R.drawable.triangle_up_448cfa
                                    } else {
                                        R.drawable.triangle_down_222222
                                    }
                                }
                            }.lparams(wrapContent, matchParent) {
                                gravity = Gravity.CENTER
                            }
                        }.lparams(0, dimen(R.dimen.size_40), 1f)
                    }.lparams(matchParent, wrapContent) {
                        // The top margin separates the filter row from the month bar's bottom
                        // divider.
                        topMargin = dimen(R.dimen.size_10)
                    }

                    // 分割线
                    view {
                        backgroundColorResource = R.color.gray_normal
                    }.lparams(width = matchParent, height = dimen(R.dimen.size_1))
                }

                // 本店排名信息
                verticalLayout {
                    // Light grey background for the own-store summary block, with 15-size
                    // horizontal padding aligning it with the header and list.
                    backgroundColor = Color.parseColor("#FBFBFB")
                    horizontalPadding = dimen(R.dimen.size_15)

                    linearLayout {
                        gravity = Gravity.CENTER_VERTICAL

                        textView {
                            maxEms = 20
                            singleLine = true
                            ellipsize = TextUtils.TruncateAt.END
                            // The store name and, next to it, the store code both come from
                            // `myStoreRankDetail`. With no detail, both fields go blank.
                            bindWith(vm::myStoreRankDetail, ui.owner) { _, it ->
                                text = it?.storeName
                            }
                            textSizeDimen = R.dimen.text_t4_15pt
                        }

                        textView {
                            textSizeDimen = R.dimen.text_t1_12pt
                            singleLine = true
                            maxEms = 20
                            ellipsize = TextUtils.TruncateAt.END
                            bindWith(vm::myStoreRankDetail, ui.owner) { _, it ->
                                text = it?.storeCode
                            }
                        }.lparams {
                            marginStart = dimen(R.dimen.size_5)
                        }
                    }.lparams {
                        topMargin = dimen(R.dimen.size_12)
                    }

                    linearLayout {
                        gravity = Gravity.CENTER_VERTICAL
                        backgroundColor = Color.parseColor("#FBFBFB")

                        textView {
                            // The item-name prefix repeats the selected filter item, so the value
                            // beside it reads as that item's figure.
                            bindWith(vm::item, ui.owner) { _, it ->
                                text = it?.itemName
                            }
                            textSizeDimen = R.dimen.text_t1_12pt
                            textColorResource = R.color.color_89949c
                        }

                        textView {
                            // Bold blue `dataStr` is the store's value for the selected item,
                            // taken as a preformatted string.
                            bindWith(vm::myStoreRankDetail, ui.owner) { _, it ->
                                text = it?.dataStr
                            }
                            textSizeDimen = R.dimen.text_t1_12pt
                            textColorResource = R.color.main_color_448cfa
                            typeface = Typeface.DEFAULT_BOLD
                        }.lparams {
                            marginStart = dimen(R.dimen.size_6)
                        }

                        textView {
                            textSizeDimen = R.dimen.text_t1_12pt
                            textColorResource = R.color.color_89949c
                            text = "排名"
                        }.lparams {
                            marginStart = dimen(R.dimen.size_20)
                        }

                        textView {
                            // With no detail or no rank, the text shows `--` instead of a number,
                            // for example a null rank gives `--`, while rank 7 gives `7`.
                            bindWith(vm::myStoreRankDetail, ui.owner) { _, it ->
                                text = it?.rank?.toString() ?: "--"
                            }
                            textSizeDimen = R.dimen.text_t1_12pt
                            typeface = Typeface.DEFAULT_BOLD
                        }.lparams {
                            marginStart = dimen(R.dimen.size_6)
                        }

                        textView {
                            textSizeDimen = R.dimen.text_t1_12pt
                            textColorResource = R.color.color_89949c
                            text = "排名涨幅"
                        }.lparams {
                            marginStart = dimen(R.dimen.size_20)
                        }

                        imageView {
                            bindWith(vm::myStoreRankDetail, ui.owner) { _, it ->
                                showIncreaseIcon(it?.increase ?: 0, it?.rank ?: 0)
                            }
                        }.lparams(dimen(R.dimen.size_8), dimen(R.dimen.size_8)) {
                            marginStart = dimen(R.dimen.size_7)
                        }

                        textView {
                            textSizeDimen = R.dimen.text_t1_12pt
                            typeface = Typeface.DEFAULT_BOLD
                            bindWith(vm::myStoreRankDetail, ui.owner) { _, it ->
                                val increase = it?.increase
                                // 涨幅为 0 或无数据时不显示数值
                                text = if (increase == null || increase == 0) {
                                    ""
                                } else {
                                    Math.abs(increase).toString()
                                }
                            }
                        }.lparams {
                            marginStart = dimen(R.dimen.size_1)
                        }
                    }.lparams(matchParent, wrapContent) {
                        topMargin = dimen(R.dimen.size_12)
                        bottomMargin = dimen(R.dimen.size_12)
                    }
                }

                // 表头
                constraintLayout {
                    // Header row for the list: a fixed-width rank column, a stretching name column
                    // and a right-aligned value column, tied together by the constraint set below.
                    backgroundColorResource = R.color.color_f3f4f8
                    horizontalPadding = dimen(R.dimen.size_15)

                    val headLabel = textView {
                        textSizeDimen = R.dimen.text_t1_12pt
                        gravity = Gravity.CENTER
                        text = "排名"
                    }.lparams(dimen(R.dimen.size_40), wrapContent)

                    val nameLabel = textView {
                        textSizeDimen = R.dimen.text_t1_12pt
                        text = "门店名称"
                    }.lparams(0, wrapContent) {
                        marginStart = dimen(R.dimen.size_15)
                    }

                    val percentView = frameLayout {

                        textView {
                            gravity = Gravity.END
                            // `setEms(8)` fixes the width at 8 ems, so the name column's share
                            // stays stable whatever the item name's length.
                            setEms(8)
                            bindWith(vm::item, ui.owner) { _, it ->
                                text = it?.itemName
                            }
                            textSizeDimen = R.dimen.text_t1_12pt

                            // Same default label as the filter. The bound item name replaces it
                            // according to the same ordering as above.
                            text = "销售滚动达成"
                        }.lparams(wrapContent, wrapContent) {
                            gravity = Gravity.END or Gravity.CENTER_VERTICAL
                        }
                    }.lparams(wrapContent, dimen(R.dimen.size_50)) {}

                    // Each `connect` uses a child's `id`, so every child must have a valid id by
                    // the time these constraints are applied.
                    generateIdAndApplyConstraintSet {
                        connect(headLabel.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
                        centerVertically(headLabel.id, ConstraintSet.PARENT_ID)

                        connect(nameLabel.id, ConstraintSet.START, headLabel.id, ConstraintSet.END)
                        // Ending the name column at the value column's start keeps a long header
                        // from running under the value column.
                        connect(nameLabel.id, ConstraintSet.END, percentView.id, ConstraintSet.START)
                        centerVertically(nameLabel.id, ConstraintSet.PARENT_ID)

                        // The value column is pinned to the right edge and centred vertically,
                        // matching the layout of the list rows' value column.
                        connect(percentView.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
                        centerVertically(percentView.id, ConstraintSet.PARENT_ID)
                    }
                }

                // 排行列表
                recyclerView = recyclerView {
                    // The default `LinearLayoutManager` is vertical, giving one ranking row per
                    // line.
                    layoutManager = LinearLayoutManager(ui.owner)

                    // As the last child of the vertical root, match_parent height gives the list
                    // all the space left below the header.
                    layoutParams = LinearLayout.LayoutParams(matchParent, matchParent)

                    // The adapter comes from the activity, so the activity must create it before
                    // calling `createView`, and the activity fills it with data.
                    adapter = ui.owner.adapter
                }
            }
        }
    }
}
