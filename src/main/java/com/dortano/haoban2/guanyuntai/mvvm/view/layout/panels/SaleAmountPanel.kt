/*
 * Builds the sales section of the dashboard screen as an Anko DSL extension on _LinearLayout. It
 * has a header with a link to the sales trend screen, a row of three summary figures whose labels
 * open tips, and a per-clerk table with an expander. Each dynamic view registers its own observer
 * on viewModel::saleAmountResponse with the activity as lifecycle owner, so text and visibility
 * change together on every new response. The content block is passed to createPageHandler, which
 * gets loadSaleAmount() as its load action and observes saleAmountPage.
 */
package com.dortano.haoban2.guanyuntai.mvvm.view.layout.panels

import android.graphics.Typeface
import android.view.Gravity
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.dortano.haoban.base.base2.livedata.observe
import com.dortano.haoban.base.entitiy.Store
import com.dortano.haoban.common.extension.format
import com.dortano.haoban2.guanyuntai.R
import com.dortano.haoban2.guanyuntai.liveData.createPageHandler
import com.dortano.haoban2.guanyuntai.mvvm.view.activity.GuanyuntaiActivity
import com.dortano.haoban2.guanyuntai.mvvm.view.activity.SaleTrendActivity
import com.dortano.haoban2.guanyuntai.mvvm.view.fragment.TipFragment
import com.dortano.haoban2.guanyuntai.mvvm.view.layout.expandableLayout
import com.dortano.haoban2.guanyuntai.mvvm.view.layout.headerStyle
import com.dortano.haoban2.guanyuntai.mvvm.view.layout.titleTextStyle
import com.dortano.haoban2.guanyuntai.pojo.SaleAmountResponse
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko._LinearLayout
import org.jetbrains.anko.backgroundColorResource
import org.jetbrains.anko.bottomPadding
import org.jetbrains.anko.dimen
import org.jetbrains.anko.frameLayout
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.imageView
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.recyclerview.v7.recyclerView
import org.jetbrains.anko.startActivity
import org.jetbrains.anko.textColorResource
import org.jetbrains.anko.textSizeDimen
import org.jetbrains.anko.textView
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.view
import org.jetbrains.anko.wrapContent

/**
 * The store and enterpriseId parameters are used only for the tip dialogs. The view model,
 * adapter, ids and fragment manager all come from ui.owner, so the panel can only be built inside
 * GuanyuntaiActivity.
 */
fun _LinearLayout.saleAmountPanel(store: Store, enterpriseId: String, ui: AnkoContext<GuanyuntaiActivity>) {
    val viewModel = ui.owner.viewModel

    verticalLayout {
        viewModel::saleAmountResponse.observe<SaleAmountResponse?>(ui.owner) {
            // Parsed as null || (no summary && no rows), because && binds tighter than ||.
            // list?.isEmpty() != false is true for a null list as well as an empty one. For
            // example, summary null with an empty list gives GONE, while summary null with one row
            // gives VISIBLE.
            visibility = if (it == null || (it.summary == null) && (it.list?.isEmpty() != false)) {
                View.GONE
            } else {
                View.VISIBLE
            }
        }
        // These layout params belong to this block inside the parent _LinearLayout, so the top
        // margin spaces the panel from the panel above it.
        lparams {
            topMargin = dimen(R.dimen.size_10)
        }

        backgroundColorResource = R.color.c9_color

        // A FrameLayout stacks its children, so the title, the trend link and the divider share
        // the same 50-unit height. Each child is placed by its own gravity: the link by END and
        // the divider by BOTTOM.
        frameLayout {
            backgroundColorResource = R.color.c9_color
            horizontalPadding = dimen(R.dimen.size_15)

            textView("销售额") {
                setTypeface(null, Typeface.BOLD)
                textSizeDimen = R.dimen.text_t6_17pt
                gravity = Gravity.START or Gravity.CENTER_VERTICAL
            }.lparams(width = matchParent, height = matchParent)

            linearLayout {
                setOnClickListener {
                    // The store and date range are read from the view model when the link is
                    // tapped, not when the view is built, so the trend screen gets the latest
                    // selection. They may be null if nothing has loaded yet.
                    ui.owner.startActivity<SaleTrendActivity>(
                            "store" to viewModel.store.value,
                            "date" to viewModel.dateRange.value,
                            "enterpriseId" to ui.owner.enterpriseId, "userId" to ui.owner.userId)
                }

                gravity = Gravity.CENTER

                textView("销售趋势") {
                    gravity = Gravity.END or Gravity.CENTER_VERTICAL
                    textSizeDimen = R.dimen.text_t3_14pt
                    textColorResource = R.color.c2_color
                }

                imageView(R.drawable.ic_arrow_right)
                        .lparams(width = dimen(R.dimen.size_14), height = dimen(R.dimen.size_14))
            }.lparams(height = matchParent, width = wrapContent) {
                gravity = Gravity.END
            }

            view {
                backgroundColorResource = R.color.color_f3f4f8
            }.lparams(width = matchParent, height = dimen(R.dimen.size_1)) {
                gravity = Gravity.BOTTOM
            }
        }.lparams(width = matchParent, height = dimen(R.dimen.size_50))

        // Kept in a variable so the page handler below can wrap exactly this block and leave the
        // header outside it.
        val content = verticalLayout {
            linearLayout {
                bottomPadding = dimen(R.dimen.size_20)

                // Each of the three columns has width 0 and weight 1, so the row splits its width
                // evenly in thirds.
                verticalLayout {
                    gravity = Gravity.CENTER

                    textView {
                        gravity = Gravity.CENTER
                        viewModel::saleAmountResponse.observe<SaleAmountResponse?>(ui.owner) {
                            // A missing response or summary shows "--" instead of a number.
                            // Otherwise sales is formatted with the pattern 0.00.
                            text = it?.summary?.sales?.format("0.00") ?: "--"
                        }
                        textSizeDimen = R.dimen.text_t5_16pt
                        textColorResource = R.color.c1_color
                    }.lparams(width = wrapContent, height = dimen(R.dimen.size_22)) {
                        topMargin = dimen(R.dimen.size_14)
                    }

                    linearLayout {
                        gravity = Gravity.CENTER

                        setOnClickListener {
                            // The tag matches the key passed to newInstance, so each of the three
                            // tips is shown under its own fragment tag.
                            TipFragment.newInstance("sales", store, enterpriseId).show(ui.owner.supportFragmentManager, "sales")
                        }

                        textView("销售额(元)") {
                            textColorResource = R.color.c2_color
                            textSizeDimen = R.dimen.text_t2_13pt
                        }

                        imageView(R.drawable.ic_message)
                                .lparams(width = dimen(R.dimen.size_13), height = dimen(R.dimen.size_13)) {
                                    gravity = Gravity.CENTER_VERTICAL
                                    marginStart = dimen(R.dimen.size_3)
                                }
                    }.lparams(width = wrapContent, height = dimen(R.dimen.size_37))
                }.lparams(width = 0, height = dimen(R.dimen.size_70), weight = 1F)
                verticalLayout {
                    gravity = Gravity.CENTER

                    textView {
                        gravity = Gravity.CENTER

                        viewModel::saleAmountResponse.observe<SaleAmountResponse?>(ui.owner) {
                            // Same handling as the sales figure: a null monthTarget shows "--".
                            text = it?.summary?.monthTarget?.format("0.00") ?: "--"
                        }
                        textSizeDimen = R.dimen.text_t5_16pt
                        textColorResource = R.color.c1_color
                    }.lparams(width = wrapContent, height = dimen(R.dimen.size_22)) {
                        topMargin = dimen(R.dimen.size_14)
                    }

                    linearLayout {
                        gravity = Gravity.CENTER

                        setOnClickListener {
                            TipFragment.newInstance("monthly_target", store, enterpriseId).show(ui.owner.supportFragmentManager, "monthly_target")
                        }

                        textView("指标(元)") {
                            textColorResource = R.color.c2_color
                            textSizeDimen = R.dimen.text_t2_13pt
                        }

                        imageView(R.drawable.ic_message)
                                .lparams(width = dimen(R.dimen.size_13), height = dimen(R.dimen.size_13)) {
                                    gravity = Gravity.CENTER_VERTICAL
                                    marginStart = dimen(R.dimen.size_3)
                                }
                    }.lparams(width = wrapContent, height = dimen(R.dimen.size_37))
                }.lparams(width = 0, height = dimen(R.dimen.size_70), weight = 1F)
                verticalLayout {
                    gravity = Gravity.CENTER

                    textView {
                        gravity = Gravity.CENTER

                        viewModel::saleAmountResponse.observe<SaleAmountResponse?>(ui.owner) {
                            // arriveRate is a fraction, scaled by 100 before formatting, so 0.5
                            // becomes 50.0 before the percent sign. Unlike the other two figures,
                            // a null rate falls back to 0.0 and shows a zero percentage rather
                            // than "--".
                            text = "${((it?.summary?.arriveRate ?: 0.0) * 100).format()}%"
                        }
                        textSizeDimen = R.dimen.text_t5_16pt
                        textColorResource = R.color.c1_color
                    }.lparams(width = wrapContent, height = dimen(R.dimen.size_22)) {
                        topMargin = dimen(R.dimen.size_14)
                    }

                    linearLayout {
                        gravity = Gravity.CENTER

                        setOnClickListener {
                            TipFragment.newInstance("total_achieved_ratio", store, enterpriseId).show(ui.owner.supportFragmentManager, "total_achieved_ratio")
                        }

                        textView("达成率") {
                            textColorResource = R.color.c2_color
                            textSizeDimen = R.dimen.text_t2_13pt
                        }

                        imageView(R.drawable.ic_message)
                                .lparams(width = dimen(R.dimen.size_13), height = dimen(R.dimen.size_13)) {
                                    gravity = Gravity.CENTER_VERTICAL
                                    marginStart = dimen(R.dimen.size_3)
                                }
                    }.lparams(width = wrapContent, height = dimen(R.dimen.size_37))
                }.lparams(width = 0, height = dimen(R.dimen.size_70), weight = 1F)
            }

            verticalLayout {
                viewModel::saleAmountResponse.observe<SaleAmountResponse?>(ui.owner) {
                    // The table is hidden whenever the list is null or empty, even when the
                    // summary row above has data.
                    visibility = if (it?.list?.isEmpty() != false) {
                        View.GONE
                    } else {
                        View.VISIBLE
                    }
                }

                linearLayout {
                    // All four header columns have weight 2, so each takes a quarter of the row.
                    // The adapter's row layout needs to use the same proportions for the columns
                    // to line up.
                    headerStyle()
                    textView {
                        titleTextStyle()
                        gravity = Gravity.START or Gravity.CENTER_VERTICAL
                        text = "导购"
                    }.lparams(width = 0, height = dimen(R.dimen.size_45), weight = 2F)
                    textView {
                        titleTextStyle()
                        text = "销售额"
                    }.lparams(width = 0, height = dimen(R.dimen.size_45), weight = 2F)
                    textView {
                        titleTextStyle()
                        text = "指标"
                    }.lparams(width = 0, height = dimen(R.dimen.size_45), weight = 2F)
                    textView {
                        titleTextStyle()
                        text = "达成率"
                    }.lparams(width = 0, height = dimen(R.dimen.size_45), weight = 2F)
                }

                recyclerView {
                    // The adapter belongs to the activity, and nothing in this panel fills it. The
                    // rows come from whatever the activity feeds into saleAmountAdapter.
                    adapter = ui.owner.saleAmountAdapter
                    layoutManager = LinearLayoutManager(ui.owner)
                }.lparams(width = matchParent, height = wrapContent)

                // Expander is only shown when more than three clerks are listed
                expandableLayout(ui, viewModel::saleAmountExpand) {
                    // The click only flips the flag. expandableLayout receives the property
                    // reference viewModel::saleAmountExpand and reads the state from it.
                    viewModel.saleAmountExpand = !viewModel.saleAmountExpand
                }.apply {
                    // The expander starts hidden, so it stays out of view before the first
                    // response arrives.
                    visibility = View.GONE
                    viewModel::saleAmountResponse.observe<SaleAmountResponse?>(ui.owner) {
                        // A list of 3 rows gives 3 > 3, which is false, so GONE. A list of 4 rows
                        // gives VISIBLE. A null list counts as 0 rows.
                        visibility = if ((it?.list?.size ?: 0) > 3) {
                            View.VISIBLE
                        } else {
                            View.GONE
                        }
                    }
                }
            }
        }

        // loadSaleAmount is given to the handler as its load action, and the handler is bound to
        // saleAmountPage. Loading is therefore started and tracked through that page state, not
        // from within this panel.
        ui.owner.createPageHandler(content) {
            ui.owner.viewModel.loadSaleAmount()
        }.observe(ui.owner.viewModel.saleAmountPage)
    }
}
