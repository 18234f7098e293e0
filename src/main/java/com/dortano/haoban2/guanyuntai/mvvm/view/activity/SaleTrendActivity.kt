/*
 * Shows one store's sales trend as a table, with a tappable date header, sortable column headers
 * and a pull-to-refresh list. The store, enterprise id and starting date range come from intent
 * extras. The dateRange LiveData drives loading: setting it in onCreate updates the header text,
 * and the observer registered in observers() runs firstLoadData. Pull-to-refresh runs loadData
 * instead, which reports to pageStatusLiveData rather than firstPageStatusLiveData. Both loads
 * replace list and call notifyAdapter, which sorts a copy by sortedColumn and sortedAsc and
 * rebuilds the row decoration. recyclerView and refreshLayout are lateinit and assigned while
 * onCreate builds the views.
 */
package com.dortano.haoban2.guanyuntai.mvvm.view.activity

import android.app.DatePickerDialog
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.PathShape
import android.os.Bundle
import android.view.Gravity
import android.widget.ImageView
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.dortano.haoban.base.base2.Base2Activity
import com.dortano.haoban.base.base2.drawable.selectableItemBackground
import com.dortano.haoban.base.base2.livedata.KotlinLiveData
import com.dortano.haoban.base.entitiy.Store
import com.dortano.haoban.common.arms.modules.HBApp
import com.dortano.haoban.common.arms.modules.api
import com.dortano.haoban.common.extension.toDate
import com.dortano.haoban.common.mvvm.status.page.PageStatusLiveData
import com.dortano.haoban.common.mvvm.status.page.statusHandler.createDefaultRefreshHandler
import com.dortano.haoban.common.mvvm.status.page.statusHandler.createEmptyPageHandler
import com.dortano.haoban.common.widget.pullRefreshLayout.RefreshLayout
import com.dortano.haoban.common.widget.pullRefreshLayout.refreshLayout
import com.dortano.haoban.common.widget.toolbar
import com.dortano.haoban2.guanyuntai.R
import com.dortano.haoban2.guanyuntai.mvvm.model.api.MonthApi
import com.dortano.haoban2.guanyuntai.mvvm.view.adapter.details.SaleTrendAdapter
import com.dortano.haoban2.guanyuntai.mvvm.view.decoration.FixedLayoutManager
import com.dortano.haoban2.guanyuntai.mvvm.view.decoration.GuanyuntaiDecoration
import com.dortano.haoban2.guanyuntai.mvvm.view.layout.sortItem
import com.dortano.haoban2.guanyuntai.mvvm.view.layout.titleTextStyle
import com.dortano.haoban2.guanyuntai.mvvm.widget.monthlyRecyclerView
import com.dortano.haoban2.guanyuntai.pojo.DateRange
import com.dortano.haoban2.guanyuntai.pojo.SaleTrend
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import io.reactivex.android.schedulers.AndroidSchedulers
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.backgroundColorResource
import org.jetbrains.anko.backgroundDrawable
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.dimen
import org.jetbrains.anko.frameLayout
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.imageView
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.textSizeDimen
import org.jetbrains.anko.textView
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.verticalPadding
import org.jetbrains.anko.view
import org.jetbrains.anko.wrapContent

class SaleTrendActivity : Base2Activity() {


    lateinit var recyclerView: RecyclerView

    /**
     * Read from the intent on first access and passed to every salesTrend request as-is, so a
     * missing extra is sent as null.
     */
    private val enterpriseId: String? by lazy {
        intent.getStringExtra("enterpriseId")
    }

    val api: MonthApi by api()

    private val userId: String? by lazy {
        intent.getStringExtra("userId")
    }

    /**
     * Read once on first access; both load methods dereference storeId and clerkId, so the extra
     * has to be present before any load runs.
     */
    val store by lazy {
        intent.getParcelableExtra<Store>("store")
    }

    /**
     * Each new value retitles the date header and, through the observer in observers(), starts a
     * fresh firstLoadData request.
     */
    val dateRange = MutableLiveData<DateRange>()

    val adapter = SaleTrendAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Set before the views and observers exist; the observers registered below still receive
        // this value once the activity is started.
        dateRange.value = intent.getParcelableExtra("date")

        verticalLayout {
            toolbar {
                backgroundColor = Color.WHITE

                backgroundResource = R.color.c9_color

                title = "销售趋势"
            }

            // The whole header frame, not just its text, opens the date range handling through
            // DateRangeClickListener.
            frameLayout {
                backgroundColorResource = R.color.c9_color

                view {
                    backgroundColorResource = R.color.divider_color
                }.lparams(matchParent, dimen(R.dimen.line_size))

                textView {
                    gravity = Gravity.CENTER

                    backgroundDrawable = context.selectableItemBackground()

                    textSizeDimen = R.dimen.text_t4_15pt

                    // A currentType of "4" shows both ends of the range in toDate's default
                    // format, joined by " ~ "; any other type shows only the start's year-month.
                    dateRange.observe(this@SaleTrendActivity, Observer { range ->
                        text = if (range?.currentType == "4") {
                            "${range.startTime.toDate()} ~ ${range.endTime.toDate()}"
                        } else {
                            range?.startTime.toDate("yyyy-MM")
                        }
                    })

                }.lparams(matchParent, dimen(R.dimen.size_50))


                view {
                    // Paints a small filled marker in the header's bottom-right corner. The path
                    // runs from the bottom-left corner (0, len) to the bottom-right corner (len,
                    // len), up to (len, 0) and back, which gives a right triangle whose right
                    // angle is at the bottom-right.
                    backgroundDrawable = ShapeDrawable().apply {
                        paint.style = Paint.Style.FILL_AND_STROKE

                        paint.color = ResourcesCompat.getColor(HBApp.resources, R.color.c3_color, null)

                        val len = dimen(R.dimen.size_10).toFloat()

                        // The PathShape's standard size equals len, so the path is drawn at 1:1
                        // inside the size_10 square view.
                        shape = PathShape(Path().apply {
                            moveTo(0f, len)

                            lineTo(len, len)

                            lineTo(len, 0f)

                            lineTo(0f, len)

                            close()
                        }, len, len)
                    }
                }.lparams(dimen(R.dimen.size_10), dimen(R.dimen.size_10)) {
                    gravity = Gravity.END or Gravity.BOTTOM
                }

                view {
                    backgroundColorResource = R.color.divider_color
                }.lparams(matchParent, dimen(R.dimen.line_size)) {
                    gravity = Gravity.BOTTOM
                }

            }.setOnClickListener(DateRangeClickListener(this@SaleTrendActivity))

            linearLayout {
                frameLayout {
                    backgroundColorResource = R.color.color_f3f4f8

                    textView {
                        titleTextStyle(Gravity.CENTER)


                        text = "时间"
                    }.lparams(dimen(R.dimen.size_104), matchParent)

                    //渐变阴影
                    view {

                        // Both colors have alpha 0x0F, so this two-unit strip at the end edge of
                        // the "时间" cell shows as a faint fade from dark to light.
                        backgroundDrawable = GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, intArrayOf(0x0F000000, 0x0FFFFFFF))

                    }.lparams(dimen(R.dimen.size_2), matchParent) {
                        gravity = Gravity.END
                    }


                }.lparams(wrapContent, dimen(R.dimen.size_50))

                linearLayout {
                    backgroundColorResource = R.color.color_f3f4f8

                    // Each header gets its own column constant and references to sortedColumn and
                    // sortedAsc. Its click lambda passes the same constant to sortedRule.
                    sortItem(
                            "销售额(实付)", this@SaleTrendActivity, SaleTrendActivity.AMOUNT_CFEE,
                            this@SaleTrendActivity::sortedColumn, this@SaleTrendActivity::sortedAsc
                    ) {
                        sortedRule(SaleTrendActivity.AMOUNT_CFEE)
                    }

                    sortItem(
                            "销售额(应收)", this@SaleTrendActivity, SaleTrendActivity.AMOUNT,
                            this@SaleTrendActivity::sortedColumn, this@SaleTrendActivity::sortedAsc
                    ) {
                        sortedRule(SaleTrendActivity.AMOUNT)
                    }

                    sortItem(
                            "日指标", this@SaleTrendActivity, SaleTrendActivity.DATE_TARGET,
                            this@SaleTrendActivity::sortedColumn, this@SaleTrendActivity::sortedAsc
                    ) {
                        sortedRule(SaleTrendActivity.DATE_TARGET)
                    }

                    sortItem(
                            "日达成率", this@SaleTrendActivity, SaleTrendActivity.DATE_ARRIVE,
                            this@SaleTrendActivity::sortedColumn, this@SaleTrendActivity::sortedAsc
                    ) {
                        sortedRule(SaleTrendActivity.DATE_ARRIVE)
                    }
                }.lparams(wrapContent, dimen(R.dimen.size_50))
            }

            refreshLayout {

                // Pull-to-refresh uses loadData, so its status goes to pageStatusLiveData and
                // never to the handler bound to firstPageStatusLiveData.
                setOnRefreshListener {
                    loadData()
                }

                frameLayout {

                    // This empty-state placeholder is child 0 of the frame, the view both
                    // empty-page handlers below switch with the list.
                    verticalLayout {

                        backgroundColorResource = R.color.c9_color

                        gravity = Gravity.CENTER_HORIZONTAL

                        verticalPadding = dimen(R.dimen.size_30)

                        imageView {
                            scaleType = ImageView.ScaleType.FIT_XY

                            imageResource = R.drawable.content_null_image
                        }.lparams(dimen(R.dimen.size_104), dimen(R.dimen.size_104))

                        textView {

                            gravity = Gravity.CENTER_HORIZONTAL

                            textSizeDimen = R.dimen.text_t3_14pt

                            text = "暂无数据"

                        }.lparams(matchParent, wrapContent) {
                            topMargin = dimen(R.dimen.size_15)
                        }

                    }.lparams(matchParent, matchParent)

                    monthlyRecyclerView {
                        // notifyAdapter uses this reference to reset item decorations, so the list
                        // must be built before any load result arrives.
                        recyclerView = this

                        addOnScrollListener(object : RecyclerView.OnScrollListener() {
                            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                                super.onScrolled(recyclerView, dx, dy)

                                // this@verticalLayout resolves to the root layout, because the
                                // placeholder's verticalLayout has already closed. Child 1 of the
                                // root is the date header frame, since the toolbar is child 0.
                                val v = this@verticalLayout.getChildAt(1)

                                val layoutParams = v.layoutParams

                                // canScrollVertically(-1) is true once rows are scrolled above the
                                // top. The header then collapses to height 0, and it returns to
                                // wrap content when the list is back at the top.
                                if (recyclerView.canScrollVertically(-1)) {
                                    layoutParams.height = 0
                                } else {
                                    layoutParams.height = wrapContent
                                }

                                v.layoutParams = layoutParams
                            }

                        })

                        adapter = this@SaleTrendActivity.adapter

                        layoutManager = FixedLayoutManager(this@SaleTrendActivity)

                    }.lparams(wrapContent, matchParent)

                    // Two handlers share the same list and placeholder, one for each status
                    // LiveData, so both first loads and refreshes can switch to the empty view.
                    this@SaleTrendActivity.createEmptyPageHandler(
                            recyclerView,
                            getChildAt(0)
                    ).observe(pageStatusLiveData)

                    this@SaleTrendActivity.createEmptyPageHandler(
                            recyclerView,
                            getChildAt(0)
                    ).observe(firstPageStatusLiveData)
                }.lparams(matchParent, matchParent)

                // Assigned last, after the whole refresh layout is built; load callbacks call
                // finishRefresh on it.
                refreshLayout = this
            }.lparams(matchParent, matchParent)
        }

        observers()
    }

    /**
     * Status of loads started by dateRange changes. The default refresh handler in observers() and
     * one of the empty-page handlers watch it.
     */
    var firstPageStatusLiveData = PageStatusLiveData()

    private fun firstLoadData() {

        val range = dateRange.value

        // With currentType "4" the request sends the formatted start date plus endDate, with null
        // and 1 in the fourth and fifth positions. Any other type, or a null range, sends only the
        // start's year-month.
        val req = if (range?.currentType == "4") {

            api.salesTrend(enterpriseId, store.storeId, store.clerkId, null, 1, range.startTime.toDate(), endDate = range.endTime.toDate())
        } else {
            api.salesTrend(enterpriseId, store.storeId, store.clerkId, range?.startTime.toDate("yyyy-MM"))
        }

        // The status transformer reports progress and results to firstPageStatusLiveData.
        // AutoDispose ties the subscription to this activity's lifecycle, so its callbacks stop
        // once that scope ends.
        req.compose(firstPageStatusLiveData.listMaybeTransformer())
                .observeOn(AndroidSchedulers.mainThread())
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe({

                    // The server order is kept in list; sorting makes copies, so choosing DEFAULT
                    // later brings this order back.
                    list = it.toMutableList()

                    notifyAdapter()

                    refreshLayout.finishRefresh()
                }, { it.printStackTrace() })
    }

    var pageStatusLiveData = PageStatusLiveData()

    private fun observers() {

        createDefaultRefreshHandler(
                this
        ).observe(firstPageStatusLiveData)

        // Fires with the value set in onCreate once the activity starts, which gives the first
        // load without an explicit call.
        dateRange.observe(this, Observer {
            firstLoadData()
        })

    }

    /**
     * Holds rows in the order the server returned them; notifyAdapter never reorders it in place.
     */
    var list by KotlinLiveData(mutableListOf<SaleTrend>())

    /**
     * One of the companion constants. DEFAULT, or any value not listed in notifyAdapter, shows
     * list unsorted.
     */
    var sortedColumn by KotlinLiveData(DEFAULT)

    var sortedAsc by KotlinLiveData(true)

    lateinit var refreshLayout: RefreshLayout

    /**
     * Clicks cycle each column. A new column becomes descending, a second click makes it
     * ascending, and a third returns to DEFAULT with sortedAsc left true. Example: from DEFAULT,
     * clicking AMOUNT gives AMOUNT descending, then AMOUNT ascending, then DEFAULT.
     */
    internal fun sortedRule(clickColumn: Int) {
        if (sortedColumn == clickColumn && sortedAsc) {

            sortedColumn = DEFAULT
        } else if (sortedColumn == clickColumn && !sortedAsc) {
            sortedAsc = true
        } else {
            sortedColumn = clickColumn

            sortedAsc = false
        }

        notifyAdapter()
    }


    private fun notifyAdapter() {

        // sortedBy and sortedByDescending return new, stable-sorted lists, so rows with equal keys
        // keep their server order.
        val l = when (sortedColumn) {
            DEFAULT -> {
                list

            }
            AMOUNT -> {
                if (sortedAsc) {

                    list.sortedBy { it.amount }
                } else {

                    list.sortedByDescending { it.amount }
                }
            }
            DATE_ARRIVE -> {
                if (sortedAsc) {

                    list.sortedBy { it.arriveRate }
                } else {

                    list.sortedByDescending { it.arriveRate }
                }
            }
            DATE_TARGET -> {
                if (sortedAsc) {

                    list.sortedBy { it.dailyTarget }
                } else {

                    list.sortedByDescending { it.dailyTarget }
                }
            }
            AMOUNT_CFEE -> {
                if (sortedAsc) {

                    list.sortedBy { it.amountCfee }
                } else {

                    list.sortedByDescending { it.amountCfee }
                }
            }
            else -> {

                list
            }
        }

        // Only the sorted or unsorted copy goes to the adapter; list itself stays as loaded.
        adapter.replaceData(l)

        for (i in 0 until recyclerView.itemDecorationCount) {
            recyclerView.removeItemDecorationAt(i)
        }

        // The decoration gets the dates in the same order as the displayed rows, so it stays
        // aligned after sorting. A null date becomes 0L.
        val deco = GuanyuntaiDecoration(
                this,
                l.map { saleTrend ->
                    saleTrend.date ?: 0L
                },
                true
        )

        recyclerView.addItemDecoration(deco)
    }

    /**
     * Column ids shared by the sort headers, sortedRule and the when in notifyAdapter.
     */
    companion object {
        const val DEFAULT = 0
        const val AMOUNT = 1
        const val DATE_TARGET = 2
        const val DATE_ARRIVE = 3
        const val AMOUNT_CFEE = 4
    }


    /**
     * Sends the same request as firstLoadData but reports to pageStatusLiveData. It also ends the
     * refresh animation when the request fails, as well as when it succeeds.
     */
    internal fun loadData() {

        val range = dateRange.value

        val req = if (range?.currentType == "4") {

            api.salesTrend(enterpriseId, store.storeId, store.clerkId, null, 1, range.startTime.toDate(), endDate = range.endTime.toDate())
        } else {
            api.salesTrend(enterpriseId, store.storeId, store.clerkId, range?.startTime.toDate("yyyy-MM"))
        }

        req.compose(pageStatusLiveData.listMaybeTransformer())
                .observeOn(AndroidSchedulers.mainThread())
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe({

                    list = it.toMutableList()

                    notifyAdapter()

                    refreshLayout.finishRefresh()
                }, {
                    it.printStackTrace()
                    refreshLayout.finishRefresh()
                })

    }

}
