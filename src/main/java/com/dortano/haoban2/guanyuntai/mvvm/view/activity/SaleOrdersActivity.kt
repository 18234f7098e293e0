/*
 * Shows a sales-order trend screen for one store. It has a toolbar, a row showing the chosen
 * period, a row of sortable column headers and a pull-to-refresh list. The period comes from the
 * intent into dateRange, and every value it takes runs firstLoadData. That call fetches rows
 * through MonthApi and stores them in list. notifyAdapter then shows a sorted copy chosen by
 * sortedColumn and sortedAsc, and rebuilds the list decoration. Header taps go through sortedRule,
 * and pull-to-refresh resets sorting and runs loadData. notifyAdapter reads recyclerView, so the
 * layout in onCreate must be built before any load result arrives.
 */
package com.dortano.haoban2.guanyuntai.mvvm.view.activity

import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.PathShape
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView

import com.dortano.haoban.base.base2.Base2Activity
import com.dortano.haoban.base.base2.drawable.selectableItemBackground
import com.dortano.haoban.base.base2.livedata.KotlinLiveData
import com.dortano.haoban.base.entitiy.Store
import com.dortano.haoban.common.arms.modules.api
import com.dortano.haoban.common.arms.modules.getHBApp
import com.dortano.haoban.common.extension.toDate
import com.dortano.haoban.common.mvvm.status.page.PageStatusLiveData
import com.dortano.haoban.common.mvvm.status.page.statusHandler.createDefaultRefreshHandler
import com.dortano.haoban.common.mvvm.status.page.statusHandler.createEmptyPageHandler
import com.dortano.haoban.common.widget._Toolbar
import com.dortano.haoban.common.widget.pullRefreshLayout.RefreshLayout
import com.dortano.haoban2.guanyuntai.R
import com.dortano.haoban2.guanyuntai.mvvm.model.api.MonthApi
import com.dortano.haoban2.guanyuntai.mvvm.view.adapter.details.SaleOrdersDetailAdapter
import com.dortano.haoban2.guanyuntai.mvvm.view.decoration.FixedLayoutManager
import com.dortano.haoban2.guanyuntai.mvvm.view.decoration.GuanyuntaiDecoration
import com.dortano.haoban2.guanyuntai.mvvm.view.layout.sortItem
import com.dortano.haoban2.guanyuntai.mvvm.view.layout.titleTextStyle
import com.dortano.haoban2.guanyuntai.mvvm.widget.GuanyuntaiRecyclerView
import com.dortano.haoban2.guanyuntai.pojo.DateRange
import com.dortano.haoban2.guanyuntai.pojo.SaleOrdersTrend
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import com.uber.autodispose.autoDisposable

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer

import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.backgroundColorResource
import org.jetbrains.anko.backgroundResource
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

class SaleOrdersActivity : Base2Activity() {
    /**
     * Read lazily from the intent and passed unchanged as the first argument of every trend
     * request; it is null when the extra is absent.
     */
    private val enterpriseId by lazy {
        intent.getStringExtra("enterpriseId")
    }
    private val userId by lazy {
        intent.getStringExtra("userId")
    }
    /**
     * Assigned while onCreate builds the list. notifyAdapter and the empty-page handlers use it,
     * so touching it before that point throws.
     */
    lateinit var recyclerView: RecyclerView
    lateinit var refreshLayout: RefreshLayout
    /**
     * Supplies salesOrdersTrend, the one request both load paths make.
     */
    val api by api<MonthApi>()
    /**
     * Holds the selected period. It is seeded from the intent in onCreate and observed twice: once
     * to update the date label and once to trigger firstLoadData.
     */
    val dateRange = MutableLiveData<DateRange>()
    val adapter = SaleOrdersDetailAdapter()
    /**
     * Declared non-null and read only by the load methods, which need its storeId and clerkId, so
     * the intent must carry a "store" extra.
     */
    val store: Store by lazy {
        intent.getParcelableExtra<Store>("store")
    }

    /**
     * Keeps the rows in server order. notifyAdapter only sorts copies of it, so switching back to
     * DEFAULT restores the original order without a new request.
     */
    var list: List<SaleOrdersTrend> by KotlinLiveData(ArrayList())
    /**
     * One of the companion column ids. DEFAULT means the rows are shown unsorted.
     */
    var sortedColumn: Int by KotlinLiveData(DEFAULT)
    var sortedAsc: Boolean by KotlinLiveData(true)
    /**
     * Reports the status of loads started by a date change, including the first one. Both the
     * default refresh handler and an empty-page handler observe it.
     */
    var firstPageStatusLiveData = PageStatusLiveData()
    /**
     * Reports the status of pull-to-refresh loads only. Just an empty-page handler observes it.
     */
    var pageStatusLiveData = PageStatusLiveData()

    /**
     * Column ids handed to each sortItem and matched in notifyAdapter. DEFAULT is zero and lies
     * outside the four sortable ids.
     */
    companion object {
        const val CORRELATION_RATE = 1
        const val GUEST_UNIT_PRICE = 2
        const val UNIT_PRICE = 3
        const val DISCOUNT_RATE = 4
        const val DEFAULT = 0
    }

    /**
     * Cycles one column through three states: a new column starts descending, a second tap
     * switches it to ascending, and a third tap clears sorting. For example, starting from
     * DEFAULT, tapping UNIT_PRICE gives (3, desc), then (3, asc), then (DEFAULT, asc).
     */
    internal fun sortedRule(clickColumn: Int) {
        // On clearing, sortedAsc is left true, so the next column tapped still enters through the
        // else branch and starts descending.
        if (sortedColumn == clickColumn && sortedAsc) sortedColumn = DEFAULT
        else if (sortedColumn == clickColumn && !sortedAsc) sortedAsc = true
        else {
            sortedColumn = clickColumn
            sortedAsc = false
        }
        // Sorting is redone from the stored server-order list on every tap.
        notifyAdapter()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Set before the layout is built. The date-label observer and the load observer at the end
        // of onCreate both receive this value once the activity starts, so no separate initial
        // load call is needed.
        dateRange.value = intent.getParcelableExtra("date")

        verticalLayout {
            // 标题栏
            ankoView({ _Toolbar(it) }, theme = 0) {
                backgroundColor = Color.WHITE
                backgroundResource = R.color.c9_color
                title = "单效趋势"
            }

            // Period row: a top divider, a centered date label, a corner marker and a bottom
            // divider, stacked in one FrameLayout.
            frameLayout {
                backgroundColorResource = R.color.c9_color
                view {
                    backgroundColorResource = R.color.divider_color
                }.lparams(matchParent, dimen(R .dimen.line_size))
                textView {
                    gravity = Gravity.CENTER
                    background = context.selectableItemBackground()
                    textSizeDimen = R.dimen.text_t4_15pt
                    dateRange.observe(this@SaleOrdersActivity, Observer {
                        // Type "4" shows a start–end range using toDate's default format. Every
                        // other type shows only the start month as yyyy-MM.
                        text = if (it?.currentType == "4") {
                            "${it?.startTime.toDate()} ~ ${it?.endTime.toDate()}"
                        } else {
                            it?.startTime.toDate("yyyy-MM")
                        }
                    })
                    // The listener goes on the enclosing FrameLayout, so the whole row area
                    // receives the click, not just the label.
                    this@frameLayout.setOnClickListener(SaleOrdersChooseDateClickListener(this@SaleOrdersActivity))
                }.lparams(matchParent, dimen(R .dimen.size_50))
                // A filled triangle of size_10 drawn in the bottom-right corner. The path runs
                // from (0,rec) to (rec,rec) to (rec,0) and back, putting the right angle at the
                // bottom-right. The PathShape's base size equals the view size, so it draws at 1:1
                // scale.
                view {
                    background = ShapeDrawable().apply {
                        paint.style = Paint.Style.FILL_AND_STROKE
                        paint.color = ResourcesCompat.getColor(
                                getHBApp().resources,
                                R.color.c3_color,
                                null
                        )
                        val rec = dimen(R .dimen.size_10).toFloat()
                        val path = Path().apply {
                            moveTo(0f, rec)
                            lineTo(rec, rec)
                            lineTo(rec, 0f)
                            lineTo(0f, rec)
                            close()
                        }
                        shape = PathShape(path, rec, rec)
                    }
                }.lparams(
                        dimen(R .dimen.size_10),
                        dimen(R .dimen.size_10)
                ) {
                    gravity = Gravity.BOTTOM or Gravity.END
                }
                view {
                    backgroundColorResource = R.color.divider_color
                }.lparams(matchParent, dimen(R .dimen.line_size)) {
                    gravity = Gravity.BOTTOM
                }
            }

            /**
             * 排序 隐藏区域
             */

            var sortRow: View? = null
            // Header band: a fixed "时间" column on the left followed by the sortable row. Only the
            // scroll listener and the refresh listener change the sortable row's visibility.
            linearLayout {
                frameLayout {
                    backgroundColorResource = R.color.color_f3f4f8
                    layoutParams = FrameLayout.LayoutParams(wrapContent, dimen(R .dimen.size_50))
                    textView {
                        titleTextStyle(Gravity.CENTER)
                        text = "时间"
                    }.lparams(dimen(R .dimen.size_104), matchParent)
                    // A narrow gradient strip along the right edge of the time column, separating
                    // it from the sortable headers.
                    view {
                        background = GradientDrawable(
                                GradientDrawable.Orientation.LEFT_RIGHT,
                                intArrayOf(0x0F000000, 0x0FFFFFFF)
                        )
                    }.lparams(dimen(R .dimen.size_2), matchParent) {
                        gravity = Gravity.END
                    }
                }

                // Captured in sortRow so the refresh and scroll listeners can show or hide it.
                // Each sortItem gets its column id, references to sortedColumn and sortedAsc, and
                // a click lambda that routes to sortedRule.
                sortRow = linearLayout {
                    backgroundColorResource = R.color.color_f3f4f8
                    layoutParams = LinearLayout.LayoutParams(wrapContent, dimen(R .dimen.size_50))
                    this.sortItem("连带率",
                            this@SaleOrdersActivity,
                            CORRELATION_RATE,
                            this@SaleOrdersActivity::sortedColumn,
                            this@SaleOrdersActivity::sortedAsc,
                            { sortedRule(CORRELATION_RATE) })
                    this.sortItem("客单价",
                            this@SaleOrdersActivity,
                            GUEST_UNIT_PRICE,
                            this@SaleOrdersActivity::sortedColumn,
                            this@SaleOrdersActivity::sortedAsc,
                            { sortedRule(GUEST_UNIT_PRICE) })
                    this.sortItem("件单价",
                            this@SaleOrdersActivity,
                            UNIT_PRICE,
                            this@SaleOrdersActivity::sortedColumn,
                            this@SaleOrdersActivity::sortedAsc,
                            { sortedRule(UNIT_PRICE) })
                    this.sortItem("折扣率",
                            this@SaleOrdersActivity,
                            DISCOUNT_RATE,
                            this@SaleOrdersActivity::sortedColumn,
                            this@SaleOrdersActivity::sortedAsc,
                            { sortedRule(DISCOUNT_RATE) })
                }

            }


            refreshLayout = ankoView({ RefreshLayout(it) }, theme = 0) {
                // Sort state is reset here without calling notifyAdapter. The old order stays on
                // screen until loadData succeeds and redraws from the new rows.
                setOnRefreshListener {
                    sortedColumn = DEFAULT
                    sortedAsc = true

                    loadData()

                    // Hides the header row. The scroll listener shows it again once the list is
                    // scrolled off its top.
                    sortRow!!.visibility = View.GONE

                    true
                }
                frameLayout {

                    // Empty-state view placed under the list in the same FrameLayout. The
                    // empty-page handlers below switch between it and recyclerView.
                    val nullPage = verticalLayout {
                        backgroundColorResource = R.color.c9_color
                        gravity = Gravity.CENTER_HORIZONTAL
                        verticalPadding = dimen(R.dimen.size_30)
                        imageView(R.drawable.content_null_image) {
                            scaleType = ImageView.ScaleType.FIT_XY
                        }.lparams(
                                dimen(R.dimen.size_104),
                                dimen(R.dimen.size_104)
                        )
                        textView {
                            textSizeDimen = R.dimen.text_t3_14pt
                            gravity = Gravity.CENTER_HORIZONTAL
                            text = "暂无数据"
                        }.lparams(matchParent, wrapContent) {
                            topMargin = dimen(R .dimen.size_15)
                        }
                    }.lparams(matchParent, matchParent)

                    recyclerView = ankoView({ GuanyuntaiRecyclerView(it) }, theme = 0) {
                        addOnScrollListener(object : RecyclerView.OnScrollListener() {
                            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                                super.onScrolled(recyclerView, dx, dy)
                                // 列表滚动后显示排序栏，回到顶部时隐藏
                                sortRow?.visibility =
                                        if (recyclerView.computeVerticalScrollOffset() > 0) View.VISIBLE
                                        else View.GONE
                            }
                        })
                        adapter = this@SaleOrdersActivity.adapter
                        layoutManager = FixedLayoutManager(this@SaleOrdersActivity)

                    }.lparams(wrapContent, matchParent)

                    // One empty-page handler is attached per status LiveData, so the empty state
                    // responds to both first loads and pull-to-refresh loads.
                    this@SaleOrdersActivity
                            .createEmptyPageHandler(this@SaleOrdersActivity.recyclerView, nullPage)
                            .observe(this@SaleOrdersActivity.pageStatusLiveData)
                    this@SaleOrdersActivity
                            .createEmptyPageHandler(this@SaleOrdersActivity.recyclerView, nullPage)
                            .observe(this@SaleOrdersActivity.firstPageStatusLiveData)
                }.lparams(matchParent, matchParent)


            }.lparams(matchParent, matchParent)
        }

        // Runs on the initial value set above and again on every later dateRange value.
        dateRange.observe(this, Observer {
            firstLoadData()
        })

        observers()
    }

    /**
     * Uses the same request shape as loadData, with two differences: status goes to
     * firstPageStatusLiveData, and a failure does not call finishRefresh. Type "4" sends dateType
     * = 1 with both range ends; other types send only the start month as yyyy-MM.
     */
    private fun firstLoadData() {
        if (dateRange.value?.currentType == "4") {
            api.salesOrdersTrend(
                    enterpriseId, store.storeId, store.clerkId,
                    dateType = 1,
                    startDate = dateRange.value?.startTime.toDate(),
                    endDate = dateRange.value?.endTime.toDate()
            )
        } else {
            api.salesOrdersTrend(
                    enterpriseId, store.storeId, store.clerkId,
                    dateRange.value?.startTime.toDate("yyyy-MM")
            )
        }.compose(firstPageStatusLiveData.listMaybeTransformer())
                .observeOn(AndroidSchedulers.mainThread())
                .autoDisposable(AndroidLifecycleScopeProvider.from(this))
                .subscribe(Consumer<List<SaleOrdersTrend>> {
                    // Sort state is not reset here, so rows for a newly chosen period appear in
                    // whatever column order was last selected.
                    this@SaleOrdersActivity.list = it.toMutableList()
                    this@SaleOrdersActivity.notifyAdapter()
                    this@SaleOrdersActivity.refreshLayout.finishRefresh()
                }, Consumer<Throwable> { })
    }

    /**
     * The default refresh handler watches only the first-load status, not pull-to-refresh loads.
     */
    private fun observers() {
        // 监听第一次刷新状态
        createDefaultRefreshHandler(this).observe(firstPageStatusLiveData)
    }

    private fun notifyAdapter() {
        // This local list shadows the property and holds either the property itself (DEFAULT or an
        // unknown id) or a newly sorted copy. The stored server order is never changed.
        val list = when (sortedColumn) {
            DEFAULT -> list
            CORRELATION_RATE -> {
                if (sortedAsc) list.sortedBy { it.correlationRate }
                else list.sortedByDescending { it.correlationRate }
            }
            GUEST_UNIT_PRICE -> {
                if (sortedAsc) list.sortedBy { it.guestUnitPrice }
                else list.sortedByDescending { it.guestUnitPrice }
            }
            UNIT_PRICE -> {
                if (sortedAsc) list.sortedBy { it.unitPrice }
                else list.sortedByDescending { it.unitPrice }
            }
            DISCOUNT_RATE -> {
                if (sortedAsc) list.sortedBy { it.discountRate }
                else list.sortedByDescending { it.discountRate }
            }
            else -> list
        }

        // The adapter receives the displayed order, which may differ from the stored list.
        adapter.replaceData(list)

        (0 until recyclerView.itemDecorationCount).forEach {
            recyclerView.removeItemDecorationAt(it)
        }

        // The decoration is built from the dates in displayed order, so it has to be replaced
        // whenever sorting changes. A null date is passed as 0L.
        recyclerView.addItemDecoration(GuanyuntaiDecoration(this, list.map { it.date ?: 0L }))
    }

    /**
     * Started only by pull-to-refresh. It reports through pageStatusLiveData and calls
     * finishRefresh on both success and failure, so the refresh indicator always stops.
     */
    internal fun loadData() {
        if (dateRange.value?.currentType == "4") {
            api.salesOrdersTrend(
                    enterpriseId, store.storeId, store.clerkId,
                    dateType = 1,
                    startDate = dateRange.value?.startTime.toDate(),
                    endDate = dateRange.value?.endTime.toDate()
            )
        } else {
            api.salesOrdersTrend(
                    enterpriseId, store.storeId, store.clerkId,
                    dateRange.value?.startTime.toDate("yyyy-MM")
            )
        }.compose(pageStatusLiveData.listMaybeTransformer())
                .observeOn(AndroidSchedulers.mainThread())
                .autoDisposable(AndroidLifecycleScopeProvider.from(this))
                .subscribe(Consumer<List<SaleOrdersTrend>> {
                    this@SaleOrdersActivity.list = it.toMutableList()
                    this@SaleOrdersActivity.notifyAdapter()
                    this@SaleOrdersActivity.refreshLayout.finishRefresh()
                }, Consumer<Throwable> {
                    this@SaleOrdersActivity.refreshLayout.finishRefresh()
                })
    }
}
