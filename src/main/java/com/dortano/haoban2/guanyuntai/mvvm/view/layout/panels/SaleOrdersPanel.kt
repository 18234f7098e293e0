/*
 * Builds the sale-orders panel of the activity's dashboard as Anko views: a title bar with a link
 * that opens SaleOrdersActivity, a row of three summary figures with tip buttons, and a clerk
 * table with sortable headers, a RecyclerView and an expand toggle. All data arrives through one
 * LiveData, the KotlinLiveData delegate behind viewModel.saleOrdersRateResponse. Each section
 * reaches that delegate by reflection and observes it with the activity as lifecycle owner, so
 * every observer is removed when the activity is destroyed. Loading goes through a page handler
 * built over the content area, which calls viewModel.loadSaleOrdersRate and is bound to
 * viewModel.saleOrdersPage. Clicks on the sort headers go back to the activity's sortedRule.
 */
package com.dortano.haoban2.guanyuntai.mvvm.view.layout.panels

import android.graphics.Typeface
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.dortano.haoban.base.base2.livedata.KotlinLiveData
import com.dortano.haoban.base.entitiy.Store
import com.dortano.haoban.common.extension.format
import com.dortano.haoban2.guanyuntai.R
import com.dortano.haoban2.guanyuntai.liveData.createPageHandler
import com.dortano.haoban2.guanyuntai.mvvm.view.activity.GuanyuntaiActivity
import com.dortano.haoban2.guanyuntai.mvvm.view.activity.SaleOrdersActivity
import com.dortano.haoban2.guanyuntai.mvvm.view.fragment.TipFragment
import com.dortano.haoban2.guanyuntai.mvvm.view.layout.expandableLayout
import com.dortano.haoban2.guanyuntai.mvvm.view.layout.headerStyle
import com.dortano.haoban2.guanyuntai.mvvm.view.layout.sortItem
import com.dortano.haoban2.guanyuntai.mvvm.view.layout.titleTextStyle
import com.dortano.haoban2.guanyuntai.pojo.SaleOrdersRateResponse
import kotlin.reflect.jvm.isAccessible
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
 * Adds the panel as a child of the receiver layout. store and enterpriseId are captured once here
 * and passed to every tip dialog, while the trend link reads the store and the date range from the
 * view model at click time.
 */
fun _LinearLayout.saleOrdersPanel(
    store: Store,
    enterpriseId: String,
    ui: AnkoContext<GuanyuntaiActivity>
) {

    // This single view model instance feeds every observer and click handler below, so the panel
    // always reflects the response that this view model holds.
    val viewModel = ui.owner.viewModel

    verticalLayout {

        // observe the LiveData behind the delegated property
        val panelRate = viewModel::saleOrdersRateResponse
        // getDelegate on a property whose delegate field is private needs isAccessible set to true
        // first, otherwise kotlin-reflect throws. The cast that follows is unchecked, so a
        // delegate of any other type would fail with ClassCastException while the panel is being
        // built.
        panelRate.isAccessible = true
        (panelRate.getDelegate() as KotlinLiveData<SaleOrdersRateResponse>).data.observe(ui.owner, Observer {
            // Hides the whole panel when there is no response, or when the response has neither a
            // summary nor a list. A response with only a summary, or with only a list, keeps the
            // panel visible.
            visibility = if (it?.summary == null && it?.list == null) View.GONE else View.VISIBLE
        })

        // These layoutParams apply to the outer vertical layout, giving it the full width and a
        // top margin of size_10 from the view above it.
        layoutParams = LinearLayout.LayoutParams(matchParent, wrapContent).apply {
            topMargin = dimen(R.dimen.size_10)
        }

        backgroundColorResource = R.color.c9_color
        // Title bar with a fixed height of size_50, which is set after the block. The title sits
        // on the start side and the trend link is pinned to the end, and both children stretch
        // over the full height of the bar.
        frameLayout {

            backgroundColorResource = R.color.c9_color

            horizontalPadding = dimen(R.dimen.size_15)

            textView("销售单效") {
                setTypeface(null, Typeface.BOLD)
                textSizeDimen = R.dimen.text_t6_17pt
                gravity = Gravity.START or Gravity.CENTER_VERTICAL
            }.lparams(matchParent, matchParent)

            val actionText = "单效趋势"
            linearLayout {
                gravity = Gravity.CENTER
                setOnClickListener {
                    // The extras are read when the link is clicked, not when the panel is built,
                    // so the trend screen gets the store and date range selected at that moment.
                    // Either value can be null if the view model has not set it yet. enterpriseId
                    // and userId come from the activity, not from this function's parameters.
                    ui.owner.startActivity<SaleOrdersActivity>(
                        "store" to viewModel.store.value,
                        "date" to viewModel.dateRange.value,
                        "enterpriseId" to ui.owner.enterpriseId, "userId" to ui.owner.userId
                    )
                }

                textView(actionText) {
                    gravity = Gravity.END or Gravity.CENTER_VERTICAL
                    textSizeDimen = R.dimen.text_t3_14pt
                    textColorResource = R.color.c2_color
                }

                if (actionText.isNotEmpty()) {
                    imageView(R.drawable.ic_arrow_right).layoutParams =
                        LinearLayout.LayoutParams(dimen(R.dimen.size_14), dimen(R.dimen.size_14))
                }
            }.lparams(wrapContent, matchParent) {
                gravity = Gravity.END
            }

            // A divider of height size_1, aligned to the bottom of the title bar. Because a
            // FrameLayout stacks its children, the divider is drawn over the bar instead of taking
            // a row of its own.
            view {
                backgroundColorResource = R.color.color_f3f4f8
            }.lparams(matchParent, dimen(R.dimen.size_1)) {
                gravity = Gravity.BOTTOM
            }
        }.layoutParams =
            LinearLayout.LayoutParams(matchParent, dimen(R.dimen.size_50))

        // contentLayout is kept in a variable so the page handler at the end can be given this
        // area, the part of the panel that holds loaded data.
        val contentLayout = verticalLayout {

            // Summary row with three columns. Each has width 0 and weight 1, so they split the row
            // into equal thirds with a fixed height of size_70.
            linearLayout {
                backgroundColorResource = R.color.c9_color

                bottomPadding = dimen(R.dimen.size_20)

                linearLayout {
                }

                verticalLayout {

                    gravity = Gravity.CENTER

                    textView {
                        gravity = Gravity.CENTER
                        val correlationRateSource = viewModel::saleOrdersRateResponse
                        correlationRateSource.isAccessible = true
                        (correlationRateSource.getDelegate() as KotlinLiveData<SaleOrdersRateResponse>).data.observe(ui.owner, Observer {
                            // Shows the correlation rate through the format extension with pattern
                            // "0.00". If the response, its summary or the rate is null, the text
                            // falls back to "--".
                            text = it?.summary?.correlationRate?.format("0.00") ?: "--"
                        })
                        textSizeDimen = R.dimen.text_t5_16pt
                        textColorResource = R.color.c1_color
                    }.layoutParams =
                        LinearLayout.LayoutParams(wrapContent, dimen(R.dimen.size_22)).apply {
                            topMargin = dimen(R.dimen.size_14)
                        }

                    linearLayout {
                        gravity = Gravity.CENTER
                        setOnClickListener {
                            // Opens a tip dialog for this metric. The same key string is also used
                            // as the fragment tag, so each metric's tip has its own tag in the
                            // activity's fragment manager.
                            TipFragment.newInstance(
                                "Associated_Purchase_Rate",
                                store,
                                enterpriseId
                            )
                                .show(
                                    ui.owner.supportFragmentManager,
                                    "Associated_Purchase_Rate"
                                )
                        }

                        textView {
                            textColorResource = R.color.c2_color
                            textSizeDimen = R.dimen.text_t2_13pt
                            text = "连带率"
                        }

                        imageView(R.drawable.ic_message).layoutParams =
                            LinearLayout.LayoutParams(dimen(R.dimen.size_13), dimen(R.dimen.size_13)).apply {
                                gravity = Gravity.CENTER_VERTICAL
                                marginStart = dimen(R.dimen.size_3)
                            }
                    }.lparams(wrapContent, dimen(R.dimen.size_37))

                }.lparams(0, dimen(R.dimen.size_70), 1F)

                verticalLayout {

                    gravity = Gravity.CENTER

                    textView {
                        gravity = Gravity.CENTER
                        val unitPriceSource = viewModel::saleOrdersRateResponse
                        unitPriceSource.isAccessible = true
                        (unitPriceSource.getDelegate() as KotlinLiveData<SaleOrdersRateResponse>).data.observe(ui.owner, Observer {
                            // guestUnitPrice is converted with toFloat before it is formatted. As
                            // with the other two figures, a null anywhere in the chain shows "--".
                            text = it?.summary?.guestUnitPrice?.toFloat()?.format("0.00") ?: "--"
                        })
                        textSizeDimen = R.dimen.text_t5_16pt
                        textColorResource = R.color.c1_color
                    }.layoutParams =
                        LinearLayout.LayoutParams(wrapContent, dimen(R.dimen.size_22)).apply {
                            topMargin = dimen(R.dimen.size_14)
                        }

                    linearLayout {
                        gravity = Gravity.CENTER
                        setOnClickListener {
                            // Same tip pattern as the first column, with the key for the
                            // unit-price metric used both as argument and as tag.
                            TipFragment.newInstance(
                                "per_customer_transaction",
                                store,
                                enterpriseId
                            )
                                .show(
                                    ui.owner.supportFragmentManager,
                                    "per_customer_transaction"
                                )
                        }

                        textView {
                            textColorResource = R.color.c2_color
                            textSizeDimen = R.dimen.text_t2_13pt
                            text = "客单价(元)"
                        }

                        imageView(R.drawable.ic_message).layoutParams =
                            LinearLayout.LayoutParams(dimen(R.dimen.size_13), dimen(R.dimen.size_13)).apply {
                                gravity = Gravity.CENTER_VERTICAL
                                marginStart = dimen(R.dimen.size_3)
                            }
                    }.lparams(wrapContent, dimen(R.dimen.size_37))

                }.lparams(0, dimen(R.dimen.size_70), 1F)

                verticalLayout {

                    gravity = Gravity.CENTER

                    textView {
                        gravity = Gravity.CENTER
                        val discountRateSource = viewModel::saleOrdersRateResponse
                        discountRateSource.isAccessible = true
                        (discountRateSource.getDelegate() as KotlinLiveData<SaleOrdersRateResponse>).data.observe(ui.owner, Observer {
                            // Discount rate, formatted with the same "0.00" pattern and the same
                            // "--" fallback as the other figures.
                            text = it?.summary?.discountRate?.format("0.00") ?: "--"
                        })
                        textSizeDimen = R.dimen.text_t5_16pt
                        textColorResource = R.color.c1_color
                    }.layoutParams =
                        LinearLayout.LayoutParams(wrapContent, dimen(R.dimen.size_22)).apply {
                            topMargin = dimen(R.dimen.size_14)
                        }

                    linearLayout {
                        gravity = Gravity.CENTER
                        setOnClickListener {
                            // Tip dialog for the discount metric; here too the key doubles as the
                            // fragment tag.
                            TipFragment.newInstance(
                                "discount_ratio",
                                store,
                                enterpriseId
                            )
                                .show(
                                    ui.owner.supportFragmentManager,
                                    "discount_ratio"
                                )
                        }

                        textView {
                            textColorResource = R.color.c2_color
                            textSizeDimen = R.dimen.text_t2_13pt
                            text = "折扣率"
                        }

                        imageView(R.drawable.ic_message).layoutParams =
                            LinearLayout.LayoutParams(dimen(R.dimen.size_13), dimen(R.dimen.size_13)).apply {
                                gravity = Gravity.CENTER_VERTICAL
                                marginStart = dimen(R.dimen.size_3)
                            }
                    }.lparams(wrapContent, dimen(R.dimen.size_37))

                }.lparams(0, dimen(R.dimen.size_70), 1F)
            }

            // Clerk table. It is hidden when the list is null or empty, even when the summary row
            // above has data.
            verticalLayout {

                val clerkListSource = viewModel::saleOrdersRateResponse
                clerkListSource.isAccessible = true
                (clerkListSource.getDelegate() as KotlinLiveData<SaleOrdersRateResponse>).data.observe(ui.owner, Observer {
                    visibility = if (it?.list.isNullOrEmpty()) View.GONE else View.VISIBLE
                })

                // Header row with four cells of weight 2 each, so each cell takes a quarter of the
                // width. The title cell is size_45 high and the sort cells are size_50.
                linearLayout {
                    headerStyle()

                    textView("导购") {
                        titleTextStyle()
                        gravity = Gravity.START or Gravity.CENTER_VERTICAL
                    }.lparams(0, dimen(R.dimen.size_45), 2F)

                    // Each sort header passes one column number both to sortItem, together with
                    // the view model's sortedColumn and sortedAsc properties, and to
                    // ui.owner.sortedRule in its click block. Changing one of the two numbers
                    // without the other would pair a header with a different column. This header
                    // uses 1, and the others use 2 and 4.
                    sortItem(
                        "连带率",
                        ui.owner,
                        1,
                        viewModel::sortedColumn,
                        viewModel::sortedAsc
                    ) {
                        ui.owner.sortedRule(1)
                    }.lparams(0, dimen(R.dimen.size_50), 2F)

                    sortItem(
                        "客单价",
                        ui.owner,
                        2,
                        viewModel::sortedColumn,
                        viewModel::sortedAsc
                    ) {
                        ui.owner.sortedRule(2)
                    }.lparams(0, dimen(R.dimen.size_50), 2F)

                    sortItem(
                        "折扣率",
                        ui.owner,
                        4,
                        viewModel::sortedColumn,
                        viewModel::sortedAsc
                    ) {
                        ui.owner.sortedRule(4)
                    }.lparams(0, dimen(R.dimen.size_50), 2F)
                }

                recyclerView {
                    // The adapter instance belongs to the activity; this panel only attaches it
                    // and a vertical LinearLayoutManager.
                    adapter = ui.owner.saleOrdersRateAdapter
                    layoutManager = LinearLayoutManager(ui.owner)
                }

                // The toggle is given a reference to viewModel.saleOrdersExpand, and each click
                // inverts that flag.
                expandableLayout(ui, viewModel::saleOrdersExpand) {
                    viewModel.saleOrdersExpand = !viewModel.saleOrdersExpand
                }.apply {
                    // The toggle starts hidden, so it stays out of view until the first response
                    // arrives and the observer below decides.
                    visibility = View.GONE
                    val expandSource = viewModel::saleOrdersRateResponse
                    expandSource.isAccessible = true
                    (expandSource.getDelegate() as KotlinLiveData<SaleOrdersRateResponse>).data.observe(ui.owner, Observer {
                        // the expand toggle is only needed for more than three clerks
                        visibility = if (it?.list != null && it?.list.orEmpty().size > 3) View.VISIBLE else View.GONE
                    })
                }
            }
        }

        // The page handler receives contentLayout and a block that calls loadSaleOrdersRate, and
        // its observe call binds it to viewModel.saleOrdersPage. It has to run after contentLayout
        // has been built, which is why it is the last step inside the outer layout.
        ui.owner.createPageHandler(contentLayout) {
            viewModel.loadSaleOrdersRate()
        }.observe(ui.owner.viewModel.saleOrdersPage)
    }
}
