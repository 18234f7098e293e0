/*
 * Shows one store's member trend as a table with a period selector, sortable column headers and
 * pull-to-refresh. onCreate puts the "date" extra into dateRange and builds the views with Anko.
 * observers() then registers a dateRange observer, so every new period calls firstLoadData. Each
 * response is stored unsorted in list. notifyAdapter then feeds a copy, ordered by sortedColumn
 * and sortedAsc, to the adapter. The two PageStatusLiveData fields keep the status of date-driven
 * loads apart from pull-to-refresh loads. recyclerView and refreshLayout are lateinit and are
 * assigned during view building, so views must exist before any load result arrives.
 */
package com.dortano.haoban2.guanyuntai.mvvm.view.activity

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.PathShape
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ImageSpan
import android.view.Gravity
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.dortano.haoban.base.api.LoginInformation
import com.dortano.haoban.base.api.ServiceFactory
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
import com.dortano.haoban.h5.hapi.IH5ComponentService
import com.dortano.haoban2.guanyuntai.R
import com.dortano.haoban2.guanyuntai.mvvm.model.api.MonthApi
import com.dortano.haoban2.guanyuntai.mvvm.view.adapter.details.MemberTrendAdapter
import com.dortano.haoban2.guanyuntai.mvvm.view.decoration.FixedLayoutManager
import com.dortano.haoban2.guanyuntai.mvvm.view.decoration.GuanyuntaiDecoration
import com.dortano.haoban2.guanyuntai.mvvm.view.fragment.TipFragment
import com.dortano.haoban2.guanyuntai.mvvm.view.layout.sortItem
import com.dortano.haoban2.guanyuntai.mvvm.view.layout.titleTextStyle
import com.dortano.haoban2.guanyuntai.mvvm.widget.GuanyuntaiRecyclerView
import com.dortano.haoban2.guanyuntai.pojo.DateRange
import com.dortano.haoban2.guanyuntai.pojo.MemberDataTrend
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import io.reactivex.android.schedulers.AndroidSchedulers
import org.jetbrains.anko.backgroundColor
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

class MemberSummaryActivity : Base2Activity() {
  /**
   * Both load methods send their memberTrend requests through this delegated API instance.
   */
  val api: MonthApi by api<MonthApi>()
  /**
   * Holds the selected period. Setting a value makes firstLoadData run again and updates the date
   * label. chooseDate replaces it with a copy rather than changing it in place.
   */
  val dateRange = MutableLiveData<DateRange>()
  /**
   * Gets sorted copies from notifyAdapter, never list itself when a column is sorted.
   */
  val adapter = MemberTrendAdapter()
  lateinit var recyclerView: RecyclerView
  lateinit var refreshLayout: RefreshLayout

  /**
   * Read lazily from the "store" extra, on first use by the toolbar click, a load or chooseDate.
   */
  val store by lazy {
    intent.getParcelableExtra<Store>("store")
  }

  /**
   * Rows in the order the server returned them. Because sorting always works on a copy, returning
   * to DEFAULT restores this order.
   */
  var list by KotlinLiveData(mutableListOf<MemberDataTrend>())

  /**
   * One of the companion column ids, or DEFAULT for no sorting. Each header reads it through a
   * property reference to draw its state.
   */
  var sortedColumn by KotlinLiveData(DEFAULT)

  /**
   * Used only while sortedColumn is not DEFAULT; false means descending.
   */
  var sortedAsc by KotlinLiveData(true)

  /**
   * Status of loads started by a date change. Both the default refresh handler and an empty-page
   * handler observe it.
   */
  var firstPageStatusLiveData = PageStatusLiveData()

  /**
   * Status of pull-to-refresh loads, watched by its own empty-page handler.
   */
  var pageStatusLiveData = PageStatusLiveData()

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // Set before observers() subscribes. LiveData then delivers this value once the activity
    // starts, and that delivery triggers the first load.
    dateRange.value = intent.getParcelableExtra("date")

    verticalLayout {
      ankoView({ _Toolbar(it) }, 0) {
        setBackgroundColor(Color.WHITE)

        // Tapping anywhere on the toolbar opens the tip dialog for this store and enterprise,
        // using the same string as its fragment tag.
        setOnClickListener {
          TipFragment
              .newInstance("memember_overview", store, LoginInformation.enterpriseIdSafely)
              .show(supportFragmentManager, "memember_overview")
        }

        // 标题右侧的可点击ICON
        val iconDrawable = ContextCompat.getDrawable(
            this@MemberSummaryActivity,
            R.drawable.ic_message
        )

        // The four-character title plus a trailing placeholder. The placeholder at index 4 is
        // covered by the icon span below. If the drawable is null, the placeholder stays visible
        // as text.
        val title = SpannableString("会员趋势_")

        iconDrawable?.apply {
          // ImageSpan draws nothing sensible without bounds, so the icon is given a square size_13
          // box.
          setBounds(
              0, 0,
              getHBApp().dimen(R.dimen.size_13),
              getHBApp().dimen(R.dimen.size_13)
          )

          val span = ImageSpan(this, ImageSpan.ALIGN_BASELINE)

          // Covers only index 4 up to 5, the placeholder character, and replaces it with the icon.
          title.setSpan(span, 4, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        setTitle(title)

        setBackgroundResource(R.color.c9_color)
      }

      frameLayout {
        backgroundColor = ContextCompat.getColor(this@MemberSummaryActivity, R.color.c9_color)

        view {
          backgroundColor =
              ContextCompat.getColor(this@MemberSummaryActivity, R.color.divider_color)
        }.lparams(matchParent, dimen(R.dimen.line_size))

        textView {
          gravity = Gravity.CENTER
          background = context.selectableItemBackground()
          textSizeDimen = R.dimen.text_t4_15pt

          // Label rules: a null range shows empty text. Type "4" shows "start 至 end" using the
          // default date format. Any other type shows only the start month as yyyy-MM.
          dateRange.observe(
              this@MemberSummaryActivity,

              Observer {
                text = if (it == null) {
                  ""
                } else if (it.currentType == "4") {
                  "${it.startTime.toDate()} 至 ${it.endTime.toDate()}"
                } else {
                  it.startTime.toDate("yyyy-MM")
                }
              }
          )

          // The listener sits on the enclosing frame, so a tap anywhere in the date strip, corner
          // mark included, opens the chooser.
          this@frameLayout.setOnClickListener {
            chooseDate()
          }
        }.lparams(matchParent, dimen(R.dimen.size_50))

        // 右下角的三角标识
        view {
          // Draws a filled right triangle through (0,len), (len,len) and (len,0), with its right
          // angle at the bottom-right. The PathShape's standard size of len by len lets it scale
          // to the view's bounds.
          background = ShapeDrawable().also {
            val paint = it.paint
            paint.style = Paint.Style.FILL_AND_STROKE
            paint.color = ResourcesCompat.getColor(
                getHBApp().resources,
                R.color.c3_color,
                null
            )
            val len = dimen(R.dimen.size_10).toFloat()
            val path = Path().also {
              it.moveTo(0f, len)
              it.lineTo(len, len)
              it.lineTo(len, 0f)
              it.lineTo(0f, len)
              it.close()
            }

            it.shape = PathShape(path, len, len)
          }
        }.lparams(dimen(R.dimen.size_10), dimen(R.dimen.size_10)) {
          // Pins the triangle into the bottom-end corner of the date strip.
          gravity = Gravity.BOTTOM or Gravity.END
        }

        view {
          backgroundColor =
              ContextCompat.getColor(this@MemberSummaryActivity, R.color.divider_color)
        }.lparams(matchParent, dimen(R.dimen.line_size)) {
          // Bottom divider for the date strip, stacked over the other children at the bottom edge.
          gravity = Gravity.BOTTOM
        }
      }

      var sortView: View? = null

      // Header row: a fixed "时间" cell followed by the sortable column headers.
      linearLayout {
        frameLayout {
          backgroundColor = ContextCompat.getColor(
              this@MemberSummaryActivity,
              R.color.color_f3f4f8
          )

          layoutParams = FrameLayout.LayoutParams(wrapContent, dimen(R.dimen.size_50))

          textView {
            titleTextStyle(Gravity.CENTER)
            text = "时间"
          }.lparams(dimen(R.dimen.size_104), matchParent)

          // A thin gradient strip on the end edge of the time cell, running left to right between
          // the two ARGB colours.
          view {
            background = GradientDrawable(
                GradientDrawable.Orientation.LEFT_RIGHT,
                listOf(0x0F000000, 0x0FFFFFFF)
                    .toIntArray()
            )
          }.lparams(dimen(R.dimen.size_2), matchParent) {
            gravity = Gravity.END
          }
        }

        val sortLayout = linearLayout {
          backgroundColor = ContextCompat.getColor(
              this@MemberSummaryActivity,
              R.color.color_f3f4f8
          )

          layoutParams =
              LinearLayout.LayoutParams(wrapContent, dimen(R.dimen.size_50))

          val activity = this@MemberSummaryActivity

          // Each header gets its label, its column id and references to both sort properties. Its
          // click hands the same id to sortedRule.
          sortItem("会员率", activity, MEMBER_INVERSION_RATE, activity::sortedColumn, activity::sortedAsc) {
            activity.sortedRule(MEMBER_INVERSION_RATE)
          }

          sortItem("新增会员", activity, NEW_ADD, activity::sortedColumn, activity::sortedAsc) {
            activity.sortedRule(NEW_ADD)
          }

          sortItem("历史新增微信", activity, HISTORY_WECHAT, activity::sortedColumn, activity::sortedAsc) {
            activity.sortedRule(HISTORY_WECHAT)
          }

          sortItem("历史新增POS", activity, HISTORY_POS, activity::sortedColumn, activity::sortedAsc) {
            activity.sortedRule(HISTORY_POS)
          }

          sortItem("当前新增微信", activity, WECHAT, activity::sortedColumn, activity::sortedAsc) {
            activity.sortedRule(WECHAT)
          }

          sortItem("当前新增POS", activity, POS, activity::sortedColumn, activity::sortedAsc) {
            activity.sortedRule(POS)
          }

          sortItem("会员总数", activity, TOTAL_MEMBER_COUNT, activity::sortedColumn, activity::sortedAsc) {
            activity.sortedRule(TOTAL_MEMBER_COUNT)
          }

          sortItem("微信会员总数", activity, TOTAL_WECHAT_COUNT, activity::sortedColumn, activity::sortedAsc) {
            activity.sortedRule(TOTAL_WECHAT_COUNT)
          }

          sortItem("POS会员总数", activity, TOTAL_POS_COUNT, activity::sortedColumn, activity::sortedAsc) {
            activity.sortedRule(TOTAL_POS_COUNT)
          }

          sortItem("POS转微信总数", activity, TOTAL_POS_OPEN_CARD, activity::sortedColumn, activity::sortedAsc) {
            activity.sortedRule(TOTAL_POS_OPEN_CARD)
          }

          sortItem("新增POS转微信", activity, POS_OPEN_CARD, activity::sortedColumn, activity::sortedAsc) {
            activity.sortedRule(POS_OPEN_CARD)
          }

          sortItem("POS转化率", activity, POS_INVERSE_RATE, activity::sortedColumn, activity::sortedAsc) {
            activity.sortedRule(POS_INVERSE_RATE)
          }
        }
        sortView = sortLayout
      }

      ankoView({ RefreshLayout(it) }, 0) {
        // Pull-to-refresh reloads the same period through loadData, which reports to
        // pageStatusLiveData.
        setOnRefreshListener {
          loadData()
        }

        // Child order matters here: the empty-state layout is added first, so the getChildAt(0)
        // calls below find it, and the list is stacked above it.
        frameLayout {
          verticalLayout {
            backgroundColor = ContextCompat.getColor(
                this@MemberSummaryActivity,
                R.color.c9_color
            )

            gravity = Gravity.CENTER_HORIZONTAL
            verticalPadding = dimen(R.dimen.size_30)

            imageView(R.drawable.content_null_image) {
              scaleType = ImageView.ScaleType.FIT_XY
            }.lparams(
                dimen(R.dimen.size_104), dimen(R.dimen.size_104)
            )

            textView {
              gravity = Gravity.CENTER_HORIZONTAL
              textSizeDimen = R.dimen.text_t3_14pt
              text = "暂无数据"
            }.lparams(matchParent, wrapContent) {
              topMargin = dimen(R.dimen.size_15)
            }

          }.lparams(matchParent, matchParent)

          ankoView({ GuanyuntaiRecyclerView(it) }, 0) {
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
              override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // When the user starts dragging the list, the soft keyboard is hidden, but only if
                // the IME is active and some view has focus to supply a window token.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                  val view = currentFocus
                  val ime =
                      getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

                  // 软键盘但未被隐藏
                  if (ime.isActive && view != null) {
                    ime.hideSoftInputFromWindow(
                        view.windowToken,
                        InputMethodManager.HIDE_NOT_ALWAYS
                    )
                  }
                }
              }
            })

            adapter = this@MemberSummaryActivity.adapter
            layoutManager = FixedLayoutManager(this@MemberSummaryActivity)
          }.lparams(wrapContent, matchParent).also {
            // Assigned here so that the empty-page handlers below and notifyAdapter can reach the
            // list.
            recyclerView = it
          }

          // Binds each status stream to the same pair of views, so either kind of load can switch
          // between the list and the empty-state layout.
          this@MemberSummaryActivity.createEmptyPageHandler(
              recyclerView,
              getChildAt(0)
          ).observe(pageStatusLiveData)

          this@MemberSummaryActivity.createEmptyPageHandler(
              recyclerView,
              getChildAt(0)
          ).observe(firstPageStatusLiveData)
        }.lparams(matchParent, matchParent)
      }.lparams(matchParent, matchParent).also {
        refreshLayout = it
      }
    }

    // Runs after the views are built, because a load result goes into notifyAdapter and
    // refreshLayout.
    observers()
  }

  private fun firstLoadData() {
    // The request depends on the period type. Type "4" sends null for the month, 1, and start and
    // end dates formatted with the default pattern. Any other type sends the start month as
    // "yyyy-MM" and null for the last three arguments.
    val maybe = if (dateRange.value?.currentType == "4") {
      api.memberTrend(
          LoginInformation.enterpriseIdSafely,
          store.storeId,
          store.clerkId,
          null,
          1,
          dateRange.value?.startTime.toDate(),
          dateRange.value?.endTime.toDate()
      )
    } else {
      api.memberTrend(
          LoginInformation.enterpriseIdSafely,
          store.storeId,
          store.clerkId,
          dateRange.value?.startTime.toDate("yyyy-MM"),
          null,
          null,
          null
      )
    }

    // The transformer reports the load to firstPageStatusLiveData. Results are handled on the main
    // thread, and AutoDispose ties the subscription to the activity lifecycle. The error callback
    // is empty.
    maybe.compose(firstPageStatusLiveData.listMaybeTransformer()).observeOn(AndroidSchedulers.mainThread())
        .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
        .subscribe({
          // A fresh mutable copy replaces list, then the current sort is reapplied, so a chosen
          // column survives a reload.
          list = it.toMutableList()
          notifyAdapter()

          refreshLayout.finishRefresh()
        }, { })
  }

  private fun observers() {
    // Connects the default refresh handler to date-driven loads only.
    createDefaultRefreshHandler(this).observe(firstPageStatusLiveData)

    // Every value given to dateRange, including the initial one, starts a new load.
    dateRange.observe(this, Observer { firstLoadData() })
  }

  // 降序 -> 升序 -> 取消排序
  internal fun sortedRule(clickColumn: Int) {
    // Example: with no sort, a click on column 2 gives column 2 descending. A second click gives
    // ascending, and a third gives DEFAULT. A click on another column at any point starts that
    // column at descending. When sorting is cleared, sortedAsc stays true, which has no effect
    // because DEFAULT ignores it.
    when {
      sortedColumn == clickColumn && sortedAsc -> sortedColumn = DEFAULT
      sortedColumn == clickColumn && sortedAsc.not() -> sortedAsc = true
      else -> {
        sortedColumn = clickColumn
        sortedAsc = false
      }
    }

    notifyAdapter()
  }

  private fun notifyAdapter() {
    // sortedBy and sortedByDescending return new lists and are stable, so rows with equal values
    // keep the server order and list itself is never reordered. DEFAULT passes list through
    // unchanged.
    val sorted = when (sortedColumn) {
      MEMBER_INVERSION_RATE -> {
        if (sortedAsc) {
          list.sortedBy { it.memberInversionRate }
        } else {
          list.sortedByDescending { it.memberInversionRate }
        }
      }

      NEW_ADD -> {
        if (sortedAsc) {
          list.sortedBy { it.newAdd }
        } else {
          list.sortedByDescending { it.newAdd }
        }
      }

      WECHAT -> {
        if (sortedAsc) {
          list.sortedBy { it.wechat }
        } else {
          list.sortedByDescending { it.wechat }
        }
      }

      HISTORY_WECHAT -> if (sortedAsc) list.sortedBy { it.historyWeChat } else list.sortedByDescending { it.historyWeChat }
      HISTORY_POS -> if (sortedAsc) list.sortedBy { it.historyPos } else list.sortedByDescending { it.historyPos }
      POS -> if (sortedAsc) list.sortedBy { it.pos } else list.sortedByDescending { it.pos }
      TOTAL_MEMBER_COUNT -> if (sortedAsc) list.sortedBy { it.totalMemberCount } else list.sortedByDescending { it.totalMemberCount }
      TOTAL_WECHAT_COUNT -> if (sortedAsc) list.sortedBy { it.totalWeChatMemberCount } else list.sortedByDescending { it.totalWeChatMemberCount }
      TOTAL_POS_COUNT -> if (sortedAsc) list.sortedBy { it.totalPosMemberCount } else list.sortedByDescending { it.totalPosMemberCount }
      TOTAL_POS_OPEN_CARD -> if (sortedAsc) list.sortedBy { it.totalPosOpenCard } else list.sortedByDescending { it.totalPosOpenCard }
      POS_OPEN_CARD -> if (sortedAsc) list.sortedBy { it.posOpenCard } else list.sortedByDescending { it.posOpenCard }
      POS_INVERSE_RATE -> if (sortedAsc) list.sortedBy { it.posInversionRate } else list.sortedByDescending { it.posInversionRate }

      else -> list
    }

    // The adapter gets the new order before the decorations are rebuilt.
    adapter.replaceData(sorted)

    repeat(recyclerView.itemDecorationCount) {
      recyclerView.removeItemDecorationAt(it)
    }

    // A fresh decoration is built from the dates of the rows in their new order, with a null date
    // mapped to 0L, so the decoration matches what is shown.
    recyclerView.addItemDecoration(GuanyuntaiDecoration(this, sorted.map { it.date ?: 0L }))
  }

  internal fun loadData() {
    // Chooses its request exactly as firstLoadData does, but reports to pageStatusLiveData.
    val maybe = if (dateRange.value?.currentType == "4") {
      api.memberTrend(
          LoginInformation.enterpriseIdSafely,
          store.storeId,
          store.clerkId,
          null,
          1,
          dateRange.value?.startTime.toDate(),
          dateRange.value?.endTime.toDate()
      )
    } else {
      api.memberTrend(
          LoginInformation.enterpriseIdSafely,
          store.storeId,
          store.clerkId,
          dateRange.value?.startTime.toDate("yyyy-MM"),
          null,
          null,
          null
      )
    }

    maybe.compose(pageStatusLiveData.listMaybeTransformer()).observeOn(AndroidSchedulers.mainThread())
        .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
        .subscribe({
          list = it.toMutableList()
          notifyAdapter()

          refreshLayout.finishRefresh()
        }, { refreshLayout.finishRefresh() })
  }

  private fun chooseDate() {
    // The range limit is passed to the chooser as a string: "24" for stores where isManager_2 is
    // true, otherwise "2".
    val maxRange = if (store.isManager_2) "24" else "2"

    // With no current range, the chooser gets 0 for every date and type "2". Its callback copies
    // the range with the new type, start and end. That assignment triggers firstLoadData and
    // relabels the date strip. If there was no range, the copy is null and the label shows empty
    // text.
    ServiceFactory.alias(IH5ComponentService::class)
        .dateChooser(
            this@MemberSummaryActivity,
            dateRange.value?.startDate ?: 0,
            dateRange.value?.endDate ?: 0,
            false, 0,
            dateRange.value?.currentType ?: "2",
            maxRange,
            dateRange.value?.startTime ?: 0,
            dateRange.value?.endTime ?: 0
        ) { type, start, end ->
          dateRange.value = dateRange.value?.copy(type, start, end)
        }
  }

  /**
   * Column ids for sortedColumn. They only identify columns: the on-screen order comes from the
   * sortItem calls, not from these values, so NEW_ADD can be 13.
   */
  companion object {
    const val DEFAULT = 0

    const val MEMBER_INVERSION_RATE = 1
    const val NEW_ADD = 13
    const val HISTORY_WECHAT = 2
    const val HISTORY_POS = 3
    const val WECHAT = 4
    const val POS = 5
    const val TOTAL_MEMBER_COUNT = 6
    const val TOTAL_WECHAT_COUNT = 7
    const val TOTAL_POS_COUNT = 8
    const val TOTAL_POS_MEMBERE_COUNT = 9
    const val TOTAL_POS_OPEN_CARD = 10
    const val POS_OPEN_CARD = 11
    const val POS_INVERSE_RATE = 12
  }
}
