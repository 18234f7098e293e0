/*
 * Shows one face-recognised visitor's store visits in three parts: a last-visit line, a grouped
 * bar chart of monthly visit counts for all stores beside this store, and a paged visit log.
 * onCreate builds the view tree, registers the log item type and fetches the face detail, and two
 * text views observe that detail through LiveData. Each dateTab click writes a LiveData value.
 * chartDateRange makes the chart query statistics and rebuild, and logDateRange makes the refresh
 * layout reload pages whose request reads that range. dateTab clicks its first tab while it is
 * being built, so both ranges already hold a value when their observers attach, and both loads
 * start once the activity reaches STARTED.
 */
package com.dortano.haoban.customer.ui.act

import android.content.Intent
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewManager
import android.widget.LinearLayout
import androidx.core.view.doOnPreDraw
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dortano.haoban.base.entitiy.Store
import com.dortano.haoban.common.arms.modules.HBApp
import com.dortano.haoban.common.extension.INavigator
import com.dortano.haoban.common.extension.Stroke
import com.dortano.haoban.common.extension.center
import com.dortano.haoban.common.extension.centerHorizontal
import com.dortano.haoban.common.extension.color
import com.dortano.haoban.common.extension.createColorStateList
import com.dortano.haoban.common.extension.createGradientDrawable
import com.dortano.haoban.common.extension.createStateListDrawable
import com.dortano.haoban.common.extension.density
import com.dortano.haoban.common.extension.format1
import com.dortano.haoban.common.extension.format2
import com.dortano.haoban.common.extension.from
import com.dortano.haoban.common.extension.fullSubscribe
import com.dortano.haoban.common.extension.get
import com.dortano.haoban.common.extension.setTextColorStr
import com.dortano.haoban.common.extension.setTextSizeDip
import com.dortano.haoban.common.extension.toDateF
import com.dortano.haoban.common.extension.updateValue
import com.dortano.haoban.common.page.EmptyType
import com.dortano.haoban.common.page.PageHelper2
import com.dortano.haoban.common.ui.act.BaseAct
import com.dortano.haoban.common.ui.adapter.AnkoType
import com.dortano.haoban.common.ui.adapter.AnkoViewHolder
import com.dortano.haoban.common.ui.adapter.MultiTypeAdapter
import com.dortano.haoban.common.widget._Toolbar
import com.dortano.haoban.common.widget.anko._SmartRefreshLayout
import com.dortano.haoban.common.widget.anko.IComponent
import com.dortano.haoban.customer.R
import com.dortano.haoban.customer.model.FaceIdDetail
import com.dortano.haoban.customer.model.FaceIdStatistics
import com.dortano.haoban.customer.model.VisitStoreRecord
import com.dortano.haoban.customer.repository.http.FaceIdApi
import com.dortano.haoban.customer.ui.component.VisitStoreRecordItem
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.formatter.ValueFormatter
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.trello.rxlifecycle3.android.lifecycle.kotlin.bindToLifecycle
import java.util.Calendar
import java.util.Locale
import kotlin.math.pow
import kotlin.math.roundToInt
import org.jetbrains.anko._LinearLayout
import org.jetbrains.anko.ankoView
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.backgroundColorResource
import org.jetbrains.anko.backgroundDrawable
import org.jetbrains.anko.custom.customView
import org.jetbrains.anko.dimen
import org.jetbrains.anko.frameLayout
import org.jetbrains.anko.horizontalMargin
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.textColorResource
import org.jetbrains.anko.textView
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.verticalPadding
import org.jetbrains.anko.view
import org.jetbrains.anko.wrapContent

/**
 * 到店记录的Activity
 */
class CSTVisitStoreRecordsAct : BaseAct() {

    companion object {

        /**
         * Packs the store, face id and enterprise id as extras under the keys the lazy properties
         * below read back. A null faceId is accepted here, but the faceId property throws when it
         * is first read.
         */
        fun start(navigator: INavigator, faceId: String?, enterpriseId: String, store: Store) {
            val intent = Intent(HBApp, CSTVisitStoreRecordsAct::class.java)
            intent.from(
                    "store" to store,
                    "faceId" to faceId,
                    "enterpriseId" to enterpriseId
            )
            navigator.start(intent)
        }

    }

    /**
     * First read during onCreate's detail request, so a missing extra throws a RuntimeException
     * from onCreate.
     */
    private val faceId: String by lazy {
        intent["faceId"]
                ?: throw RuntimeException("faceId is null")
    }

    /**
     * Unlike faceId and store, a missing enterprise id falls back to an empty string and is still
     * sent with every request.
     */
    private val enterpriseId: String by lazy {
        intent["enterpriseId"] ?: ""
    }

    /**
     * Read with getParcelableExtra, so Store must be Parcelable. Its ids go into all three
     * FaceIdApi calls.
     */
    private val store: Store by lazy {
        intent.getParcelableExtra<Store>("store")
                ?: throw RuntimeException("store is null")
    }

    /**
     * Paging state for the visit log. The request lambda set up in bindPageHelper reads its
     * mCurrentPage and mPageSize.
     */
    private val helper = PageHelper2()

    /**
     * Shared by the log RecyclerView and PageHelper2. It holds VisitStoreRecord rows, or a single
     * EmptyType placeholder when a load comes back empty.
     */
    private val adapter = MultiTypeAdapter()

    /**
     * Index of the selected chart tab (0, 1 or 2). Each new value makes the BarChart's observer
     * request statistics.
     */
    private val chartDateRange: MutableLiveData<Int> = MutableLiveData()

    /**
     * Start and end epoch milliseconds for the visit log. The paging request reads the current
     * value, and each change triggers a refresh.
     */
    private val logDateRange: MutableLiveData<Pair<Long, Long>> = MutableLiveData()

    /**
     * Set once from the detail request in onCreate and observed by both last-visit text views.
     */
    private val faceIdDetail: MutableLiveData<FaceIdDetail> = MutableLiveData()

    /**
     * X-axis labels such as "3月". They are rebuilt on each chart update, and the axis formatter
     * reads them by bar index.
     */
    private val xAxisLabels = arrayListOf<String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupUI()
        // VisitStoreRecord rows render as VisitStoreRecordItem, which is the component type the
        // Divider decoration looks for when it draws timeline lines.
        adapter.register(VisitStoreRecord::class.java,
                object : AnkoType<VisitStoreRecord, IComponent<VisitStoreRecord>>() {
                    override fun onCreateComponent(parent: ViewGroup): IComponent<VisitStoreRecord> {
                        return VisitStoreRecordItem(this@CSTVisitStoreRecordsAct)
                    }
                })

        // Fetches the visitor detail once, tied to this activity's lifecycle. The result goes into
        // faceIdDetail rather than straight into views.
        FaceIdApi.instance
                .faceIdDetail(store.gicStoreId,
                        store.storeId,
                        store.gicEnterpriseId,
                        enterpriseId,
                        faceId)
                .bindToLifecycle(this)
                .fullSubscribe {
                    faceIdDetail.updateValue(it)
                }

    }

    /**
     * Builds the screen with the Anko DSL in three stacked sections: header text, chart card and
     * log card. The LiveData observers are registered here, during onCreate, so they receive
     * values only after the activity starts.
     */
    private fun setupUI() {
        verticalLayout {
            //顶部标题栏
            ankoView({ _Toolbar(it) }, 0) {
                setBackgroundColor(Color.WHITE)
                setTitle("进店记录")
            }
            centerHorizontal()
            // Horizontal sizes scale from a design 375 units wide. On a 1080-pixel-wide screen the
            // scale is 2.88, so a 15-unit margin becomes 43 px. Vertical sizes use density
            // instead.
            val scale = HBApp.resources.displayMetrics.widthPixels / 375f
            // 最近到店时间
            textView {
                setTextSizeDip(12f)
                textColorResource = R.color.c3_color
                // Only a non-null lastTime changes the text. Otherwise the placeholder set just
                // below stays.
                faceIdDetail.observe(this@CSTVisitStoreRecordsAct, Observer {
                    it.lastTime?.let {
                        text = "最近到店时间：${it.toDateF(format1)}"
                    }
                })
                // This is assigned after observe and is not overwritten by it, because LiveData
                // delivers nothing until the activity is started.
                text = "最近到店时间：--"
            }.lparams(width = matchParent, height = wrapContent) {
                horizontalMargin = (scale * 15).roundToInt()
                topMargin = (HBApp.resources.displayMetrics.density * 16).roundToInt()
                bottomMargin = (HBApp.resources.displayMetrics.density * 8).roundToInt()
            }

            // 按月份统计到店次数的图表
            verticalLayout {
                centerHorizontal()
                backgroundColor = Color.WHITE
                horizontalPadding = (scale * 15).roundToInt()
                verticalPadding = (HBApp.resources.displayMetrics.density * 24).roundToInt()
                frameLayout {
                    textView {
                        setTextSizeDip(17f)
                        text = "到店次数"
                    }
                    textView {
                        textColorResource = R.color.c3_color
                        setTextSizeDip(12f)
                        faceIdDetail.observe(this@CSTVisitStoreRecordsAct, Observer {
                            it.lastTime?.let {
                                // Gives whole days since the last visit: current time minus
                                // lastTime in milliseconds, divided by 86,400,000 ms per day. For
                                // example, a visit 36 hours ago shows 1.
                                val diff = Calendar
                                        .getInstance(Locale.getDefault())
                                        .timeInMillis - it
                                text = "最近一次到店距当前：${diff / (3600 * 1000 * 24)}天"
                            }
                        })
                        text = "最近一次到店距当前：--"
                    }.lparams(wrapContent, wrapContent) {
                        gravity = Gravity.END or Gravity.BOTTOM
                    }
                }

                // The tab index goes straight into chartDateRange. The default selection sets 0
                // while the row is being built, before the chart below exists to observe it.
                dateTab(listOf("近3月", "近6月", "近1年")) { index ->
                    chartDateRange.value = index
                }.lparams(wrapContent, (HBApp.resources.displayMetrics.density * 28).roundToInt()) {
                    topMargin = (HBApp.resources.displayMetrics.density * 22).roundToInt()
                }

                // The chart's built-in legend and description are turned off, and a hand-built
                // legend follows below.
                customView<BarChart> {
                    legend.isEnabled = false
                    setDescription(null)

                    xAxis.run {
                        position = XAxis.XAxisPosition.BOTTOM
                        granularity = 1f
                        // Centred labels sit halfway between integer x positions, matching bar
                        // groups that each span one unit after groupBars. The formatter truncates
                        // such a value, for example 2.5 to 2, to pick the label.
                        setCenterAxisLabels(true)
                        setDrawGridLines(false)
                        valueFormatter = object : ValueFormatter() {
                            override fun getFormattedValue(value: Float): String {
                                val index = value.toInt()
                                println("xAxis = $index")
                                // Positions outside the current label list, including negatives,
                                // get an empty label instead of an index error.
                                return if (xAxisLabels.size > index && index >= 0) {
                                    xAxisLabels[index]
                                } else ""
                            }
                        }
                    }

                    axisLeft.run {
                        spaceTop = 0f
                        setDrawGridLines(true)
                        granularity = 1f
                        // The count axis starts at zero and steps by whole numbers, since the
                        // values are visit counts.
                        axisMinimum = 0f
                    }

                    axisRight.isEnabled = false

                    // Each tab index reloads the chart. The value set by the tab's initial click
                    // is delivered here when the activity starts.
                    chartDateRange.observe(this@CSTVisitStoreRecordsAct, Observer {
                        invalidateDateSet(this, it)
                    })
                }.lparams(matchParent, (HBApp.resources.displayMetrics.density * 150).roundToInt()) {
                    topMargin = (HBApp.resources.displayMetrics.density * 24).roundToInt()
                }
                // Replaces the chart legend with two 8dp squares and their captions. The square
                // colours match totalSet (all stores) and currSet (current store) in the list
                // overload of invalidateDateSet.
                ankoView({ _LinearLayout(it) }, 0) {
                    orientation = LinearLayout.HORIZONTAL
                    gravity = Gravity.CENTER
                    view {
                        backgroundColor = 0xFF1D4DADL.toInt()
                    }.lparams(
                            (HBApp.resources.displayMetrics.density * 8).roundToInt(),
                            (HBApp.resources.displayMetrics.density * 8).roundToInt())
                    textView {
                        includeFontPadding = false
                        setTextColorStr("#7C7C7C")
                        setTextSizeDip(10f)
                        text = "所有门店"
                    }.lparams(wrapContent, wrapContent) {
                        leftMargin = (HBApp.resources.displayMetrics.density * 8).roundToInt()
                    }
                    view {
                        backgroundColor = 0xFF448CFAL.toInt()
                    }.lparams(
                            (HBApp.resources.displayMetrics.density * 8).roundToInt(),
                            (HBApp.resources.displayMetrics.density * 8).roundToInt()) {
                        leftMargin = (HBApp.resources.displayMetrics.density * 18).roundToInt()
                    }
                    textView {
                        includeFontPadding = false
                        setTextColorStr("#7C7C7C")
                        setTextSizeDip(10f)
                        text = "当前门店"
                    }.lparams(wrapContent, wrapContent) {
                        leftMargin = (HBApp.resources.displayMetrics.density * 8).roundToInt()
                    }
                }.lparams(matchParent, wrapContent) {
                    topMargin = (HBApp.resources.displayMetrics.density * 18).roundToInt()
                }
            }


            // 到店轨迹列表
            verticalLayout {
                centerHorizontal()
                backgroundColor = Color.WHITE
                horizontalPadding = (scale * 15).roundToInt()
                verticalPadding = (HBApp.resources.displayMetrics.density * 24).roundToInt()
                textView {
                    setTextSizeDip(17f)
                    text = "到店轨迹"
                }.lparams(matchParent, wrapContent)
                // Log ranges count back from now in 30-day steps: 30, 60, 150 and 330 days. The
                // 3-month, 6-month and 1-year spans equal the start offsets the chart computes for
                // its tabs with the same labels.
                dateTab(listOf("近1月", "近3月", "近6月", "近1年")) { index ->
                    val calendar = Calendar.getInstance(Locale.getDefault())
                    val endTime = calendar.timeInMillis
                    val startTime = when (index) {
                        0 -> endTime - 30 * 24 * 3600 * 1000L
                        1 -> endTime - 30 * 24 * 3600 * 2 * 1000L
                        2 -> endTime - 30 * 24 * 3600 * 5 * 1000L
                        else -> endTime - 30 * 24 * 3600 * 11 * 1000L
                    }
                    // Setting this value triggers srl.autoRefresh through the observer in
                    // bindPageHelper.
                    logDateRange.value = Pair(startTime, endTime)
                }.lparams(wrapContent, (HBApp.resources.displayMetrics.density * 28).roundToInt()) {
                    topMargin = (HBApp.resources.displayMetrics.density * 22).roundToInt()
                }
                ankoView({ _SmartRefreshLayout(it) }, 0) {
                    ankoView({ RecyclerView(it) }, 0) {
                        layoutManager = LinearLayoutManager(context)
                        verticalPadding = (HBApp.resources.displayMetrics.density * 32).roundToInt()
                        clipToPadding = false
                        // Divider adds the gaps between rows and draws the timeline connector
                        // inside them.
                        addItemDecoration(Divider())
                        adapter = this@CSTVisitStoreRecordsAct.adapter
                    }.apply {
                        layoutParams = LinearLayout.LayoutParams(matchParent, matchParent)
                    }
                    // Attaches paging and range-driven reloads to this refresh layout.
                    bindPageHelper(this)
                }.lparams(matchParent, matchParent)
            }.lparams(width = matchParent, height = matchParent) {
                topMargin = (HBApp.resources.displayMetrics.density * 10).roundToInt()
            }
        }
    }

    /**
     * 列表分页辅助方法，配置PageHelper2
     */
    private fun bindPageHelper(srl: SmartRefreshLayout) {
        // autoRefresh is off, so the first page loads only when logDateRange emits. The request
        // lambda reads the range and page numbers each time a load runs, so a new range applies to
        // the reload it triggers. Log dates use toDateF's default format, while statistics use
        // format2. A null list becomes an empty list. handleEmpty replaces the adapter contents
        // with one placeholder row.
        helper
                .wrap2(
                        this,
                        srl,
                        adapter,
                        autoRefresh = false,
                        req = {
                            val startTimeStr = logDateRange.value?.first?.toDateF()
                            val endTimeStr = logDateRange.value?.second?.toDateF()
                            FaceIdApi.instance
                                    .queryFaceIdLog(
                                            store.gicStoreId,
                                            store.storeId,
                                            store.gicEnterpriseId,
                                            enterpriseId,
                                            faceId,
                                            startTimeStr,
                                            endTimeStr,
                                            helper.mCurrentPage,
                                            helper.mPageSize
                                    )
                                    .map { it.list ?: listOf() }
                        },
                        handleEmpty = {
                            adapter.register(EmptyType.Option::class.java, EmptyType())
                            adapter.setData(arrayListOf(
                                    EmptyType.Option(
                                            "暂无进店记录~",
                                            R.drawable.record_null_image
                                    )
                            ))
                        }
                )

        // Registered after the tab's initial click has already set a range, so that value is
        // delivered when the activity starts and triggers the first load.
        logDateRange.observe(this, Observer {
            srl.autoRefresh()
        })
    }

    /**
     * Turns a chart tab index into a time range. monthCount is 3 × 2^index, giving 3, 6 or 12
     * months. The start lies monthCount − 1 periods of 30 days back, so index 1 gives a start 150
     * days ago.
     */
    private fun invalidateDateSet(chart: BarChart, index: Int) {
        val calendar = Calendar.getInstance(Locale.getDefault())
        val monthCount = 2.0.pow(index.toDouble()).toInt() * 3
        val endTime = calendar.timeInMillis
        val startTime = calendar.timeInMillis - 30 * 24 * 3600 * 1000L * (monthCount - 1).toLong()
        println("endTime:${endTime.toDateF()}")
        println("startTime:${startTime.toDateF()}")
        queryFaceIdStatistics(chart, startTime, endTime)
    }

    /**
     * Requests monthly counts for the range, with both ends formatted by format2, and redraws the
     * chart with the result. The subscription is bound to the activity lifecycle.
     */
    private fun queryFaceIdStatistics(chart: BarChart, startTime: Long, endTime: Long) {
        FaceIdApi.instance
                .queryFaceIdStatistics(
                        store.gicStoreId,
                        store.storeId,
                        store.gicEnterpriseId,
                        enterpriseId,
                        faceId,
                        startTime.toDateF(format2),
                        endTime.toDateF(format2)
                )
                .bindToLifecycle(this)
                .fullSubscribe {
                    // Resolves to the List overload, which rebuilds the chart data.
                    invalidateDateSet(chart, it)
                }
    }

    /**
     * Builds two bar series from the same statistics: entry i has x = i in both, enterpriseCount
     * in totalSet and storeCount in currSet. Both are filled in one loop, so they always have the
     * equal entry counts groupBars works with.
     */
    private fun invalidateDateSet(chart: BarChart, data: List<FaceIdStatistics>) {
        val currList = arrayListOf<BarEntry>()
        val totalList = arrayListOf<BarEntry>()
        // Labels are replaced rather than appended, so the formatter's indices match the new data.
        xAxisLabels.clear()
        data.forEachIndexed { index, statistics ->
            xAxisLabels.add("${statistics.month}月")
            totalList.add(BarEntry(index.toFloat(), statistics.enterpriseCount.toFloat()))
            currList.add(BarEntry(index.toFloat(), statistics.storeCount.toFloat()))
        }
        val currSet = BarDataSet(currList, "currentSet").apply {
            color = Color.parseColor("#448CFA")
        }
        val totalSet = BarDataSet(totalList, "totalSet").apply {
            color = Color.parseColor("#1D4DAD")
        }

        with(chart) {
            // totalSet is passed first, so in each group the all-stores bar sits left of the
            // current-store bar. Bar values show as counts with the 次 suffix.
            this.data = BarData(totalSet, currSet).apply {
                setValueFormatter(object : ValueFormatter() {
                    override fun getFormattedValue(value: Float): String {
                        return "${value.toInt()}次"
                    }
                })
            }

            // Set before groupBars. With a 0.4 bar width, 0.06 bar space and 0.08 group space, one
            // group is 2 × (0.4 + 0.06) + 0.08 = 1.0 x-units wide.
            barData.barWidth = 0.4f

            with(chart) {
                xAxis.axisMinimum = 0f
                // Because each group is one unit wide from 0, n months span exactly 0 to n. For
                // example, 6 entries give an axis from 0 to 6 with 6 labels.
                xAxis.axisMaximum = data.size.toFloat()
                xAxis.labelCount = data.size
                // Places group i between x = i and x = i + 1, moving the bars away from their raw
                // entry x values.
                groupBars(0f, 0.08f, 0.06f)
            }
            // The Y animation starts just before the next draw, after the new data has been
            // applied.
            doOnPreDraw {
                animateY(500)
            }

            invalidate()
        }
    }

    /**
     * Builds a row of equally wide, selectable tabs split by thin dividers, with the selected tab
     * tracked in the row's tag and reported by index. The tab at selectedIndex is clicked during
     * construction, so listener runs synchronously before this function returns.
     */
    private fun ViewManager.dateTab(
            tabs: List<String>,
            selectedIndex: Int = 0,
            listener: (Int) -> Unit): View {
        return ankoView({ _LinearLayout(it) }, 0) {
            orientation = LinearLayout.HORIZONTAL
            backgroundDrawable = createGradientDrawable(
                    null, 0, null, 2f,
                    Stroke(0.6f, 0xFFD6DADE.toInt()),
                    null, null, density
            )
            // Captured so each tab's click listener can read and replace the row's tag.
            val tabGroup = this
            tabs.forEachIndexed { index, tab ->
                if (index != 0) {
                    view {
                        backgroundColorResource = R.color.divider_color
                    }.lparams(dimen(R.dimen.line_size), matchParent)
                }
                textView {
                    setTextSizeDip(14f)
                    center()
                    setTextColor(createColorStateList(
                            null, null, Color.WHITE, color(R.color.c2_color)
                    ))
                    // The first and last tabs get selected backgrounds with 2f radius values in
                    // mirrored positions of the radii array, and middle tabs get a plain fill.
                    // With a single tab, only the index 0 branch applies, since when matches in
                    // order.
                    when (index) {
                        0 -> backgroundDrawable = createStateListDrawable(
                                null, null,
                                createGradientDrawable(
                                        color(R.color.deep_green), 0, null, null, null,
                                        floatArrayOf(
                                                2f, 0f,
                                                0f, 2f
                                        ),
                                        null
                                ),
                                ColorDrawable(Color.TRANSPARENT)
                        )
                        tabs.lastIndex -> backgroundDrawable = createStateListDrawable(
                                null, null,
                                createGradientDrawable(
                                        color(R.color.deep_green), 0, null, null, null,
                                        floatArrayOf(
                                                0f, 2f,
                                                2f, 0f
                                        ),
                                        null
                                ),
                                ColorDrawable(Color.TRANSPARENT)
                        )
                        else -> backgroundDrawable = createStateListDrawable(
                                null, null,
                                ColorDrawable(color(R.color.deep_green)),
                                ColorDrawable(Color.TRANSPARENT)
                        )
                    }
                    // Clicking the already selected tab does nothing. Otherwise the previous tab
                    // is deselected, the state lists switch text and background colours, and the
                    // listener receives this tab's index.
                    setOnClickListener {
                        // 当前选中的 tab 记录在 tabGroup 的 tag 中
                        val selected = tabGroup.tag
                        if (selected != it) {
                            (selected as? View)?.isSelected = false
                            isSelected = true
                            tabGroup.tag = it
                            listener(index)
                        }
                    }
                    // Selecting here runs the click listener, and so the caller's listener, while
                    // the view is still being built.
                    if (index == selectedIndex) {
                        performClick()
                    }
                    text = tab
                }.lparams((HBApp.resources.displayMetrics.widthPixels / 375f * 52).roundToInt(), matchParent)
            }
        }
    }

    /**
     * Draws the visit log as a timeline: every row after the first gets a 20dp top gap, and a
     * vertical line is drawn through that gap.
     */
    private class Divider : RecyclerView.ItemDecoration() {

        /**
         * Deep-green stroke 0.6dp wide, converted to pixels.
         */
        val paint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).also {
            it.color = HBApp.color(R.color.deep_green)
            it.style = Paint.Style.STROKE
            it.strokeWidth = HBApp.resources.displayMetrics.density * 0.6f
        }

        /**
         * For each attached row that is not at adapter position 0 and shows a
         * VisitStoreRecordItem, draws a line from 20dp above the row's top down to the top, at the
         * icon's horizontal centre. The empty placeholder row is skipped because its component is
         * a different type.
         */
        override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
            canvas.save()
            val childCount = parent.childCount
            val rect = Rect()
            for (i in 0 until childCount) {
                val child = parent.getChildAt(i)
                parent.getDecoratedBoundsWithMargins(child, rect)
                val holder = parent.findContainingViewHolder(child)
                if (holder is AnkoViewHolder<*, *>) {
                    if ((holder as RecyclerView.ViewHolder).adapterPosition != 0) {
                        val component = holder.component
                        if (component is VisitStoreRecordItem) {
                            // Midpoint of the icon's left and right edges: for example, 40 and 64
                            // give x = 52.
                            val startX = (component.icon.left + component.icon.right) * 0.5f
                            val endY = child.top.toFloat()
                            // The 20dp length is rounded to whole pixels, the same as the gap made
                            // in getItemOffsets.
                            val startY = endY - (HBApp.resources.displayMetrics.density * 20).roundToInt()

                            canvas.drawLine(startX, startY, startX, endY, paint)
                        }
                    }
                }
            }
            canvas.restore()
        }

        /**
         * Row 0 gets no gap. Any other row, including one whose holder is not found, gets a 20dp
         * top gap that onDrawOver draws the connector into.
         */
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView
                                    , state: RecyclerView.State) {

            val vh = parent.findContainingViewHolder(view)
            if (vh != null && vh.adapterPosition == 0) {
                outRect.set(0, 0, 0, 0)
            } else {
                outRect.set(0, (HBApp.resources.displayMetrics.density * 20).roundToInt(), 0, 0)
            }
        }
    }

}
