/*
 * Builds a product's sales-data screen in code with Anko: an SKU stock summary, a fixed image
 * column beside a horizontally scrolling SKU table, six sales figures, sales trend bar charts and
 * buyer age distribution bar charts. All views are created once in onCreateView, before any data
 * exists; onViewCreated then calls initData, whose request stores its result in response.
 * response, saleMode, distributionType and expand are KotlinLiveData-backed properties that the
 * builders read back in observe blocks, which set visibility, text, adapters and chart data. Click
 * handlers only flip saleMode, distributionType or expand, and the table's scroll listener moves
 * the header row so the two stay aligned.
 */
package com.dortano.haoban2.goodsCenter.mvvm.view.fragment

import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dortano.haoban.base.base2.livedata.KotlinLiveData
import com.dortano.haoban.base.biz.createParams
import com.dortano.haoban.base.entitiy.Store
import com.dortano.haoban.common.R as CommonR
import com.dortano.haoban.common.chart.render.CustomBarChartRender
import com.dortano.haoban.common.chart.valueFormatter.IntAxisValueFormatter
import com.dortano.haoban.common.chart.valueFormatter.TextAxisValueFormatter
import com.dortano.haoban.common.arms.modules.api
import com.dortano.haoban.common.extension.center
import com.dortano.haoban.common.extension.setTint
import com.dortano.haoban.common.extension.sizeByRatio
import com.dortano.haoban.common.ui.fm.BaseFm
import com.dortano.haoban.common.widget.IndividualView
import com.dortano.haoban.common.widget.recyclerView.FixedLayoutManager
import com.dortano.haoban.common.widget.recyclerView.HorizontalScrollableRecyclerView
import com.dortano.haoban.function.mvvm.view.fragment.TipFragment
import com.dortano.haoban2.goodsCenter.R
import com.dortano.haoban2.goodsCenter.mvvm.entity.Goods
import com.dortano.haoban2.goodsCenter.mvvm.helper.TableHelper
import com.dortano.haoban2.goodsCenter.mvvm.model.api.GoodsApi
import com.dortano.haoban2.goodsCenter.mvvm.model.response.GoodsDataResponse
import com.dortano.haoban2.goodsCenter.mvvm.model.response.SkuTotal
import com.dortano.haoban2.goodsCenter.mvvm.view.adapter.BoxAdapter
import com.dortano.haoban2.goodsCenter.mvvm.view.adapter.ImageBoxAdapter
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.formatter.PercentFormatter
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import com.uber.autodispose.autoDisposable
import io.reactivex.functions.Consumer
import org.jetbrains.anko._FrameLayout
import org.jetbrains.anko._LinearLayout
import org.jetbrains.anko.appcompat.v7._LinearLayoutCompat
import org.jetbrains.anko.appcompat.v7.linearLayoutCompat
import org.jetbrains.anko.backgroundColorResource
import org.jetbrains.anko.custom.customView
import org.jetbrains.anko.dimen
import org.jetbrains.anko.frameLayout
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.horizontalScrollView
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.imageView
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.recyclerview.v7.recyclerView
import org.jetbrains.anko.support.v4.UI
import org.jetbrains.anko.support.v4.nestedScrollView
import org.jetbrains.anko.textColorResource
import org.jetbrains.anko.textSizeDimen
import org.jetbrains.anko.textView
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.verticalPadding
import org.jetbrains.anko.view
import org.jetbrains.anko.wrapContent

/**
 * Fragment whose layout is built entirely from the DSL builders below; it reads its inputs from
 * the hosting activity's intent rather than from fragment arguments.
 */
class SaleDataFragment : BaseFm() {

    /**
     * Read from the Parcelable "goods" extra of the activity intent. Because the value is lazy, a
     * first read before the fragment is attached caches null for good; initData first reads it in
     * onViewCreated, when the activity is available.
     */
    val goodsCode: String?
            by lazy { activity?.intent?.getParcelableExtra<Goods>("goods")?.goodsCode }

    /**
     * Passed to createParams for the request, and its brandId is passed to every tip dialog.
     */
    private val store: Store? by lazy {
        activity?.intent?.getParcelableExtra<Store>("store")
    }

    /**
     * Sent with the sales request and with every tip dialog.
     */
    private val enterpriseId: String? by lazy {
        activity?.intent?.getStringExtra("enterpriseId")
    }

    /**
     * Used only when building the request parameters in initData.
     */
    private val userId: String? by lazy {
        activity?.intent?.getStringExtra("userId")
    }

    /**
     * GoodsApi instance used by initData for the single sales-data request.
     */
    val goodsApi by api<GoodsApi>()

    /**
     * 网络请求的数据
     */
    var response: GoodsDataResponse? by KotlinLiveData<GoodsDataResponse?>(null)

    /**
     * 展开表格的阈值
     */
    val expandSize = 5

    /**
     * 默认销售数量
     */
    var saleMode: Int by KotlinLiveData(1)

    /**
     * 默认分布为门店分布
     */
    internal var distributionType: Int by KotlinLiveData(1)

    /**
     * 表格展开状态(默认只展示前五项)
     */
    internal var expand: Boolean by KotlinLiveData(false)

    /**
     * Builds the whole tree in one pass: the SKU block first, then a gray spacer, then a padded
     * column with the overview, trend and distribution sections separated by divider lines. No
     * data exists yet, so every cell starts at its "--" or empty state until response is set.
     */
    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        return UI {
            nestedScrollView {
                verticalLayout {
                    backgroundColorResource = R.color.c9_color

                    // The SKU block sits outside the padded column so that its table can span the
                    // full width.
                    createSKUTable()

                    // Gray spacer of height size_10 separating the SKU block from the statistics
                    // below.
                    view {
                        backgroundColorResource = R.color.default_back_ground
                    }.lparams(matchParent, dimen(R.dimen.size_10))

                    verticalLayout {
                        horizontalPadding = dimen(R.dimen.size_15)

                        // 销售概览
                        createSaleOverView()
                        view {
                            backgroundColorResource = CommonR.color.divider_color
                        }.lparams(matchParent, dimen(CommonR.dimen.line_size))

                        // 销售趋势
                        createSaleTrend()
                        view {
                            backgroundColorResource = CommonR.color.divider_color
                        }.lparams(matchParent, dimen(CommonR.dimen.line_size))

                        // 人群分布
                        createPeopleDistribution()
                    }


                }

            }
        }.view
    }


    /**
     * Stacks two titles and the switch in one FrameLayout and adds two bar charts below; saleMode
     * 1 shows the quantity title and chart, saleMode 2 the amount title and chart. Only one of
     * each pair is visible at a time, so the section keeps a constant height when toggled.
     */
    private fun _LinearLayout.createSaleTrend() {
        verticalLayout {
            verticalPadding = dimen(R.dimen.size_20)
            // 销售趋势标题
            frameLayout {

                // Both titles occupy the same spot in the frame; the saleMode observer hides
                // whichever one does not match the current mode.
                title("销售量趋势", "store_sales_trend").apply {
                    observe(::saleMode) {
                        visibility = if (saleMode == 1) View.VISIBLE else View.GONE
                    }
                }

                title("销售额趋势", "store_sales_volume_trend").apply {
                    observe(::saleMode) {
                        visibility = if (saleMode == 2) View.VISIBLE else View.GONE
                    }
                }



                /*
                 * 销售趋势切换
                 */
                switch {
                    // The label names the mode the click will switch to, not the one currently
                    // shown.
                    observe(::saleMode) {
                        text = if (saleMode == 1) {
                            "切换到销售额趋势"
                        } else {
                            "切换到销售量趋势"
                        }
                    }

                    setOnClickListener {
                        // Any value other than 1 is treated as the amount mode, so a click always
                        // lands on 1 or 2.
                        if (saleMode == 1) {
                            saleMode = 2
                        } else {
                            saleMode = 1
                        }
                    }
                }


            }


            /*
             * 销售额趋势
             */

            customView<BarChart> {
                barChartStyle()

                // Chart data is replaced only when saleAmountTrendLineData() returns a data set;
                // otherwise the previous data (or the no-data text) stays. X labels come from the
                // dates in saleTotal, and the label count is capped by labelCountExt, so 12 dates
                // give 8 labels and no saleTotal gives 0.
                this.observe(::response) {
                    response?.run {
                        if (saleAmountTrendLineData() != null) {
                            this@customView.data = BarData(
                                    saleAmountTrendLineData()
                            )
                        }
                        this@customView.xAxis.labelCountExt =
                                response?.saleTotal?.size ?: 0
                        this@customView.xAxis.valueFormatter =
                                TextAxisValueFormatter(response?.saleTotal?.map {
                                    it.date()
                                } ?: listOf())

                        // The chart is redrawn and its cached data and axis ranges recomputed
                        // after the data and formatter have been swapped.
                        this@customView.invalidate()
                        this@customView.notifyDataSetChanged()
                        this@customView.data?.notifyDataChanged()
                    }
                }

                this.observe(::saleMode) {
                    this.visibility = if (saleMode == 2) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                }
            }.lparams(matchParent, dimen(R.dimen.size_188))


            /*
             * 销售量趋势
             */
            customView<BarChart> {
                barChartStyle()

                // Sales quantities are whole numbers, so the left axis is formatted as integers.
                axisLeft.valueFormatter = IntAxisValueFormatter()

                this.axisRight.isEnabled = false

                this.observe(::response) {
                    response?.run {

                        if (saleNumberTrendLineData() != null) {
                            this@customView.data = BarData(
                                    saleNumberTrendLineData()
                            )
                        }
                        // With granularity 1 the left axis never steps by fractions; a maximum of
                        // 3 items gives the ticks 0, 1, 2, 3 rather than 0.5 steps.
                        this@customView.axisLeft.granularity = 1f
                        this@customView.xAxis.labelCountExt =
                                response?.saleTotal?.size ?: 0
                        this@customView.xAxis.valueFormatter =
                                TextAxisValueFormatter(
                                        this.saleTotal?.map {
                                            // Missing dates show as "--" so the label list keeps
                                            // one entry per bar index.
                                            it.date() ?: "--"
                                        } ?: listOf())

                        this@customView.invalidate()
                        this@customView.notifyDataSetChanged()
                        this@customView.data?.notifyDataChanged()
                    }
                }

                this.observe(::saleMode) {
                    this.visibility = if (saleMode == 1) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                }
            }.lparams(matchParent, dimen(R.dimen.size_188))
        }
    }

    /**
     * Same layout as the trend section, keyed by distributionType: 1 shows the store age chart
     * with its tip key and 2 the enterprise age chart. Both titles carry the same text and differ
     * only in the tip they open, so the switch label is the visible cue to which distribution is
     * on screen.
     */
    private fun _LinearLayout.createPeopleDistribution() {
        verticalLayout {
            verticalPadding = dimen(R.dimen.size_20)


            // 人群分布

            frameLayout {
                title("购买人群分布", "store_buyers_age_distribution").apply {
                    observe(::distributionType) {
                        visibility = if (distributionType == 1)
                            View.VISIBLE
                        else
                            View.GONE
                    }
                }

                title("购买人群分布", "enterprise_buyers_age_distribution").apply {
                    observe(::distributionType) {
                        visibility = if (distributionType == 2)
                            View.VISIBLE
                        else
                            View.GONE
                    }
                }


                switch {
                    observe(::distributionType) {
                        // As in the trend section, the label names the distribution the click
                        // switches to.
                        this.text = if (distributionType == 1) "切换到企业分布" else "切换到门店分布"
                    }

                    setOnClickListener {
                        // Any value other than 1 goes to 2, and 1 goes to 2, so the toggle only
                        // ever produces 1 or 2.
                        distributionType = if (distributionType == 1) 2 else 1
                    }

                }


            }






            customView<BarChart> {

                barChartStyle()

                // Left-axis values are shown as percentages through the chart library's
                // PercentFormatter.
                axisLeft.valueFormatter = PercentFormatter()

                this.observe(::response) {
                    response?.run {
                        // Store-level age data; bar labels come from storeSaleAgeTotal age groups,
                        // with "--" for a missing group so the indexes still match the bars.
                        if (storeAgeOverview() != null) {
                            this@customView.data = BarData(
                                    storeAgeOverview()
                            )
                        }
                        this@customView.xAxis.labelCountExt =
                                response?.storeSaleAgeTotal?.size ?: 0
                        this@customView.xAxis.valueFormatter = TextAxisValueFormatter(
                                response?.storeSaleAgeTotal?.map {
                                    it.ageGroup ?: "--"
                                } ?: listOf()
                        )

                        this@customView.invalidate()
                        this@customView.notifyDataSetChanged()
                    }

                }




                this.observe(::distributionType) {
                    this.visibility = if (distributionType == 1) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                }
            }.lparams(matchParent, dimen(R.dimen.size_188))


            customView<BarChart> {

                barChartStyle()

                axisLeft.valueFormatter = PercentFormatter()

                this.observe(::response) {
                    response?.run {
                        // Enterprise-level age data built from countrySaleAgeTotal; the rest
                        // mirrors the store chart above.
                        if (countryAgeOverview() != null) {
                            this@customView.data = BarData(
                                    countryAgeOverview()
                            )
                        }
                        this@customView.xAxis.labelCountExt =
                                response?.countrySaleAgeTotal?.size ?: 0
                        this@customView.xAxis.valueFormatter =
                                TextAxisValueFormatter(
                                        this.countrySaleAgeTotal?.map {
                                            it.ageGroup ?: "--"
                                        } ?: listOf()
                                )
                        this@customView.invalidate()
                        this@customView.notifyDataSetChanged()
                    }
                }

                this.observe(::distributionType) {
                    this.visibility = if (distributionType == 2) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                }
            }.lparams(matchParent, dimen(R.dimen.size_188))


        }
    }

    /**
     * Two rows of three cells, each with width 0 and weight 1 so the six cells split every row
     * evenly. The top text of each cell follows a response field and falls back to "--" while
     * there is no response or the field is null; the bottom captions are fixed.
     */
    private fun _LinearLayout.createSaleOverView() {
        verticalLayout {
            verticalPadding = dimen(R.dimen.size_20)
            frameLayout {
                title("销售概览", "store_sales")
            }
            linearLayout {
                customView<IndividualView> {
                    observe(::response) {
                        this.setTopText(response?.salesNumber ?: "--")

                    }
                    this.setBottomText("累计销售(件)")
                }.lparams(width = 0, height = wrapContent, weight = 1f)

                customView<IndividualView> {
                    observe(::response) {
                        this.setTopText(response?.salesNumberRank ?: "--")
                    }
                    this.setBottomText("累计销售排名")
                }.lparams(width = 0, height = wrapContent, weight = 1f)

                customView<IndividualView> {
                    observe(::response) {
                        this.setTopText(response?.salesAmount ?: "--")
                    }
                    this.setBottomText("累计销售额(元)")
                }.lparams(width = 0, height = wrapContent, weight = 1f)
            }

            linearLayout {
                customView<IndividualView> {
                    observe(::response) {
                        this.setTopText(response?.salesAmountRank ?: "--")
                    }
                    this.setBottomText("累计销售额排名")
                }.lparams(width = 0, height = wrapContent, weight = 1f)

                customView<IndividualView> {
                    observe(::response) {
                        this.setTopText(response?.averageDiscount ?: "--")
                    }
                    this.setBottomText("平均折扣")
                }.lparams(0, wrapContent, 1f)

                customView<IndividualView> {
                    observe(::response) {
                        this.setTopText(response?.averageDiscountRank ?: "--")
                    }
                    this.setBottomText("平均折扣排名")
                }.lparams(0, wrapContent, 1f)
            }
        }
    }

    /**
     * Builds the stock summary, a header row, the two-part SKU table and the expand toggle. The
     * table is a vertical RecyclerView for the image column next to a horizontally scrollable
     * RecyclerView for the SKU columns, both fed from handledSkuData so their rows line up. The
     * header scrolls only when the table scrolls.
     */
    private fun _LinearLayout.createSKUTable() {

        // 库存概览与SKU表格
        linearLayoutCompat {
            orientation = LinearLayout.VERTICAL

            linearLayout {
                customView<IndividualView> {
                    observe(::response) {
                        // Total stock is the sum of every SKU's stock with null counted as 0:
                        // stocks 3, null, 5 give "8". An empty list gives "0", and a missing
                        // response or skuTotal gives "--".
                        this.setTopText(response?.run {
                            skuTotal?.let { skus ->
                                skus.fold(0) { acc, sku ->
                                    acc + (sku.stock ?: 0)
                                }
                            }?.toString()
                        } ?: "--")
                    }
                    this.setBottomText("门店库存")
                }.lparams(width = 0, height = wrapContent, weight = 1f)

                customView<IndividualView> {
                    observe(::response) {
                        this.setTopText(skuCompleteRate())
                    }
                    this.setBottomText("sku完整度")
                }.lparams(width = 0, height = wrapContent, weight = 1f)
            }


            // Declared before the builders so the table's scroll listener, created later, can
            // capture tableHeader after it is assigned inside the header builder.
            var tableHeader: View? = null
            var fullHeader: View? = null

            // 表头
            fullHeader = linearLayoutCompat {
                // The header is hidden while skuTotal is null or empty, matching the table body
                // below.
                observe(::response) {
                    if (response?.skuTotal.isNullOrEmpty()) {
                        visibility = View.GONE
                    } else {
                        visibility = View.VISIBLE
                    }
                }
                // The header has its own background colour, and its "图片" cell is sized to sit over
                // the image column.
                backgroundColorResource = R.color.color_f3f4f8

                textView {
                    gravity = Gravity.CENTER
                    textSizeDimen = R.dimen.text_t1_12pt
                    text = "图片"
                }.lparams(width = dimen(R.dimen.size_65), height = matchParent)

                // The returned horizontal scroll view is stored so the table's scroll listener can
                // drive it.
                tableHeader = createTableHeader(fullHeader)
            }


            // 表格内容
            linearLayout {

                // Same visibility rule as the header, so the header and body always appear or
                // disappear together.
                observe(::response) {
                    if (response?.skuTotal.isNullOrEmpty()) {
                        visibility = View.GONE
                    } else {
                        visibility = View.VISIBLE
                    }
                }

                // Left column of the table: one row per SKU group from handledSkuData, rebuilt
                // when either response or expand changes.
                recyclerView {
                    layoutManager = LinearLayoutManager(requireActivity())

                    val adapter = ImageBoxAdapter()

                    observe(::response, ::expand) {
                        adapter.replaceData(handledSkuData())
                    }

                    this.adapter = adapter
                }


                // Scrollable SKU columns. Their rows come from the same handledSkuData groups as
                // the image column, so row n on each side describes the same group.
                customView<HorizontalScrollableRecyclerView> {
                    addOnScrollListener(object : RecyclerView.OnScrollListener() {

                        // Running horizontal offset, built from the dx deltas the RecyclerView
                        // reports since the listener was added.
                        private var mScrollDx = 0


                        override fun onScrolled(
                                recyclerView: RecyclerView,
                                dx: Int,
                                dy: Int
                        ) {
                            // 表头随表格横向同步滚动
                            mScrollDx += dx
                            // The header is moved to the summed offset: scrolls of 30 then -10
                            // leave it at scrollX 20. The check skips redundant scrollTo calls.
                            if (tableHeader?.scrollX != mScrollDx)
                                tableHeader?.scrollTo(mScrollDx, 0)
                        }
                    })

                    layoutManager = FixedLayoutManager(requireActivity(), RecyclerView.HORIZONTAL)

                    // A new BoxAdapter is built from the current skuTotal and standard lists on
                    // every change, because those lists are given to it through its constructor.
                    observe(::response, ::expand) {

                        val adapter = BoxAdapter(
                                response?.skuTotal ?: listOf(),
                                response?.standard ?: listOf()
                        )

                        adapter.replaceData(handledSkuData())
                        this.adapter = adapter
                    }

                }

            }


            // Shown only when there are more SKUs than expandSize: 5 SKUs hide it and 6 show it.
            // The count is of raw SKUs, while the collapsed table shows the groups formed from the
            // first five, so it can show fewer than five rows.
            textView {
                observe(::response, ::expand) {
                    visibility =
                            if ((response?.skuTotal?.size
                                            ?: 0) > expandSize
                            )
                                View.VISIBLE
                            else View.GONE
                }

                observe(::expand) {
                    text = if (expand) "收起" else "展开"
                }

                setOnClickListener {

                    // Flipping expand reruns the adapters and this view's observers, so the table
                    // grows to every SKU or shrinks back.
                    expand = !expand
                }

                gravity = Gravity.CENTER
                textSizeDimen = R.dimen.text_t3_14pt
                textColorResource = R.color.main_color_448cfa


            }.lparams(matchParent, dimen(R.dimen.size_38))
        }

    }

    /**
     * Returns a HorizontalScrollView whose inner row is rebuilt on every response: one column per
     * standard, sized by TableHelper from the SKU data, followed by fixed-width price, sold and
     * stock columns. The sold and stock cells open their own tips.
     */
    private fun _LinearLayoutCompat.createTableHeader(
            fullHeader: View?
    ): View {
        return horizontalScrollView {
            isHorizontalScrollBarEnabled = false
            // 表头不响应手势, 只随表格同步滚动
            setOnTouchListener { _, _ -> true }
            linearLayoutCompat {
                gravity = Gravity.CENTER

                observe(::response) {

                    // Clearing first keeps each new response from appending a second set of
                    // columns.
                    removeAllViews()

                    // 按SKU数据计算每列表头的宽度
                    val helper = TableHelper(requireContext())

                    // Column widths are computed from the SKU data so header cells line up with
                    // table cells. widthArray needs an entry for every standard index used below.
                    val widthArray =
                            helper.generateWidthArray(response?.skuTotal ?: listOf())

                    // widthArray is indexed by the position of each standard, so column n of the
                    // header takes the width computed for column n of the table.
                    response?.standard?.forEachIndexed { index, standard ->
                        textView {
                            gravity = Gravity.CENTER
                            textSizeDimen = R.dimen.text_t1_12pt
                            text = standard.standardName ?: "--"
                        }.lparams(widthArray[index].toInt(), matchParent)
                    }

                    textView {
                        center()
                        textSizeDimen = R.dimen.text_t1_12pt
                        text = "价格"
                    }.lparams(sizeByRatio(100), matchParent)

                    linearLayoutCompat {
                        gravity = Gravity.CENTER
                        // Tapping the "已售" cell opens the tip stored under store_sku_sales.
                        setOnClickListener { tip("store_sku_sales") }

                        textView {
                            textSizeDimen = R.dimen.text_t1_12pt
                            text = "已售"
                        }

                        imageView {
                            imageResource = R.drawable.ic_warn
                            setTint(R.color.color_89949c)
                        }.lparams(dimen(R.dimen.size_11), dimen(R.dimen.size_11))
                    }.lparams(dimen(R.dimen.size_77), matchParent)

                    linearLayoutCompat {
                        gravity = Gravity.CENTER
                        // Tapping the "库存" cell opens the tip stored under store_sku_stock.
                        setOnClickListener { tip("store_sku_stock") }

                        textView {
                            textSizeDimen = R.dimen.text_t1_12pt
                            text = "库存"
                        }

                        imageView {
                            imageResource = R.drawable.ic_warn
                            setTint(R.color.color_89949c)
                        }.lparams(dimen(R.dimen.size_11), dimen(R.dimen.size_11))
                    }.lparams(dimen(R.dimen.size_77), matchParent)

                    fullHeader?.invalidate()
                }
            }.lparams(wrapContent, dimen(R.dimen.size_45))
        }.lparams(matchParent, dimen(R.dimen.size_45))
    }


    /**
     * Returns the rows shown by both table adapters. SKUs are cut to the first expandSize unless
     * expand is set, then grouped by a key made of the valueName of every sku attribute that
     * passes isStandard against resp.standard, joined with spaces (null names become ""). If only
     * a colour attribute passes, red/S, red/M and blue/S give keys red, red and blue, and so the
     * two groups [red/S, red/M] and [blue/S]. SKUs with a null sku list share the null key. Groups
     * keep first-appearance order because groupBy keeps insertion order.
     */
    internal fun handledSkuData(): Collection<List<SkuTotal>> {
        val resp = response ?: return listOf()

        val original = if (expand) resp.skuTotal else resp.skuTotal?.take(expandSize)

        val filtered = (original ?: listOf()).groupBy {


            it.sku?.run {
                filter {
                    it.isStandard(
                            resp.standard ?: listOf()
                    )
                }
            }?.map {
                it.valueName
            }?.joinToString(" ") {
                it ?: ""
            }
        }


        return filtered.values
    }


    /**
     * Data is requested only after super.onViewCreated, once viewLifecycleOwner exists to scope
     * the request.
     */
    override fun onViewCreated(
            view: View,
            savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        initData()
    }

    private fun initData() {
        // The subscription is tied to the view lifecycle through AutoDispose. On success the
        // result goes into response, which refreshes every observer; on error the stack trace is
        // only printed and response stays null, so the views keep their "--" and empty states.
        goodsApi.goodsSaleData(goodsCode, createParams(store, enterpriseId, userId))
                .autoDisposable(AndroidLifecycleScopeProvider.from(viewLifecycleOwner))
                .subscribe(Consumer {
                    response = it
                }, Consumer<Throwable> { it.printStackTrace() })

    }

    /**
     * 如果需要自定义view, 应该在这个地方setImage/setText
     */
    fun _FrameLayout.switch(switchAction: TextView.() -> Unit) {
        // Placed at the END of the FrameLayout so it sits opposite the title, which is laid out at
        // START.
        linearLayout {
            gravity = Gravity.CENTER_VERTICAL
            imageView {
                imageResource = R.drawable.ic_switch
                setTint(R.color.c1_color)
            }.lparams(
                    dimen(R.dimen.size_11),
                    dimen(R.dimen.size_11)
            ) {
                marginEnd = dimen(R.dimen.size_5)
            }


            textView {
                textSizeDimen = R.dimen.text_t3_14pt
                textColorResource = R.color.color_89949c
                // switchAction runs last, so a caller's text and observers are applied after the
                // default size and colour.
                switchAction(this)
            }
        }.lparams {
            gravity = Gravity.END
        }
    }


    /**
     * 带提示图标的标题, 点击显示对应的tip
     */
    fun _FrameLayout.title(title: String, tipKey: String): LinearLayout {
        // The whole row, not only the icon, opens the tip for tipKey. The row is returned so
        // callers can attach visibility observers to it.
        return linearLayout {
            setOnClickListener { tip(tipKey) }


            gravity = Gravity.CENTER_VERTICAL
            textView {
                text = title
                textSizeDimen = R.dimen.text_t6_17pt
                textColorResource = R.color.c1_color
                typeface = Typeface.DEFAULT_BOLD
            }

            imageView {
                setTint(R.color.color_89949c)
                imageResource = R.drawable.ic_warn
            }.lparams(
                    dimen(R.dimen.size_11),
                    dimen(R.dimen.size_11)
            ) {
                marginStart = dimen(R.dimen.size_3)
            }

        }.lparams(wrapContent, dimen(R.dimen.size_24)) {
            gravity = Gravity.START
        }
    }

    /**
     * 显示tip
     * @param key tip对应的key
     */
    fun tip(key: String) {
        // The key also serves as the fragment tag in childFragmentManager; "commoditiesCenter" is
        // fixed here, and the store's brandId and enterpriseId are passed through as they are.
        TipFragment.newInstance(key, "commoditiesCenter", store?.brandId, enterpriseId)
                .show(childFragmentManager, key)
    }

    /**
     * 折线图样式
     */
    private fun LineChart.lineChartStyle() {
        this.description.isEnabled = false
        this.xAxis.position = XAxis.XAxisPosition.BOTTOM
        this.setDrawGridBackground(false)
        // The value axis always starts at zero, so bars or lines are not exaggerated by an offset
        // baseline.
        this.axisLeft.axisMinimum = 0f
        this.axisRight.isEnabled = false

        this.legend.isEnabled = false
        this.xAxis.setDrawGridLines(false)

        this.setNoDataText("暂无数据")
    }


    /**
     * 柱状图样式
     */
    private fun BarChart.barChartStyle() {

        // A CustomBarChartRender with a radius of size_5 replaces the default renderer; it is
        // built from this chart's own animator and viewport handler.
        val barChartRender = CustomBarChartRender(this, animator, viewPortHandler)

        barChartRender.setMRadius(this.dimen(R.dimen.size_5))

        this.renderer = barChartRender

        this.description.isEnabled = false
        // Granularity 1 keeps x labels on whole indices, which is what TextAxisValueFormatter's
        // list of one label per bar relies on.
        this.xAxis.granularity = 1f
        this.xAxis.position = XAxis.XAxisPosition.BOTTOM
        this.axisLeft.axisMinimum = 0f
        // Zooming is disabled, so the chart always shows every bar in its fixed 188 height.
        this.isScaleEnabled = false
        this.setDrawGridBackground(false)
        this.axisRight.isEnabled = false

        this.legend.isEnabled = false

        this.xAxis.setDrawGridLines(false)

        this.setNoDataText("暂无数据")

        // setFitBars adds half a bar width to each end of the x range, so the first and last bars
        // are drawn whole.
        this.setFitBars(true)

    }

    /**
     * 返回sku完整度
     */
    internal fun skuCompleteRate(): String {
        // With no response the rate is shown as "--", the same placeholder as the other cells.
        val resp = response ?: return "--"

        // Counts SKUs whose stock is not exactly 0 against all SKUs; a null stock counts as in
        // stock. Stocks 2, 0 and null give "2/3", and an empty or missing list gives "0/0".
        return "${(resp.skuTotal ?: listOf()).filter { it.stock != 0 }.size
        }/${(resp.skuTotal ?: listOf()).size}"
    }

    /**
     * 横坐标标签最多显示8个
     */
    var XAxis.labelCountExt: Int
        get() = throw Exception()
        set(value) {
            // Label counts above 8 are capped at 8 and smaller ones pass through, so 12 dates show
            // 8 labels and 5 show 5.
            if (value > 8) {
                this.setLabelCount(8)
            } else {
                this.setLabelCount(value)
            }
        }

}
