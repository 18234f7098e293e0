/*
 * Shows a store's coupon records as a paged list, with a two-button toggle in the toolbar that
 * switches between send records and receive records. The `tab` LiveData holds the chosen side and
 * drives everything else: which button is selected, the total label, the header text, which
 * endpoint `req` calls, and an auto refresh of the list. The refresh layout, the adapter and `req`
 * are handed together to `helper.wrap2`, which supplies the page numbers that `req` reads. Each
 * row is a `RecordItem` that updates its views through its own `data` and `position` LiveData
 * whenever `bindView` is called.
 */
package com.dortano.haoban.customer.ui.act

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewManager
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dortano.haoban.base.entitiy.Store
import com.dortano.haoban.common.arms.modules.HBApp
import com.dortano.haoban.common.extension.INavigator
import com.dortano.haoban.common.extension.Stroke
import com.dortano.haoban.common.extension.center
import com.dortano.haoban.common.extension.centerVertical
import com.dortano.haoban.common.extension.color
import com.dortano.haoban.common.extension.createColorStateList
import com.dortano.haoban.common.extension.createGradientDrawable
import com.dortano.haoban.common.extension.createStateListDrawable
import com.dortano.haoban.common.extension.density
import com.dortano.haoban.common.extension.from
import com.dortano.haoban.common.extension.updateValue
import com.dortano.haoban.common.extension.loadCustomerAvatar
import com.dortano.haoban.common.extension.ifNullOrEmpty
import com.dortano.haoban.common.extension.textSizeDip
import com.dortano.haoban.common.extension.toDate
import com.dortano.haoban.common.extension.result
import com.dortano.haoban.common.page.PageHelper2
import com.dortano.haoban.common.ui.act.BaseAct
import com.dortano.haoban.common.ui.adapter.AnkoType
import com.dortano.haoban.common.ui.adapter.MultiTypeAdapter
import com.dortano.haoban.common.widget._Toolbar
import com.dortano.haoban.common.widget.anko.IComponent
import com.dortano.haoban.common.widget.anko._SmartRefreshLayout
import com.dortano.haoban.customer.R
import com.dortano.haoban.customer.model.CouponRecord
import com.dortano.haoban.customer.repository.http.Api
import io.reactivex.Single
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko._LinearLayout
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.backgroundColorResource
import org.jetbrains.anko.backgroundDrawable
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.dimen
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.imageView
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.textView
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.view
import org.jetbrains.anko.wrapContent
import kotlin.math.roundToInt

class CouponRecordAct : BaseAct() {

  /**
   * Read lazily from the intent extra under the key "store", the same key `start` writes, so the
   * first access happens inside `req` rather than in `onCreate`.
   */
  private val store: Store by lazy { intent.getParcelableExtra<Store>("store") }

  // 0 表示发送， 1表示领取
  val tab = MutableLiveData<Int>().apply { value = 0 }

  /**
   * Holds the latest `pageInfo.total` reported by `req` for the current tab; only the summary
   * label observes it.
   */
  private val total = MutableLiveData<Int>()

  /**
   * One adapter instance is shared by the RecyclerView and by `helper.wrap2`, so pages loaded
   * through the helper appear in the list.
   */
  private val adapter = MultiTypeAdapter()

  /**
   * Supplies `mCurrentPage` and `mPageSize` to `req` at the moment each request is built.
   */
  private val helper = PageHelper2()

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Every row gets the activity's own `tab` LiveData, so its time column can pick the send or
    // receive time when data is bound.
    adapter.register(CouponRecord::class.java, object : AnkoType<CouponRecord, IComponent<CouponRecord>>() {
      override fun onCreateComponent(parent: ViewGroup): IComponent<CouponRecord> {

        return RecordItem(this@CouponRecordAct, tab)
      }

    })
    // Top to bottom: toolbar with the toggle, a divider, the total label, the column header, then
    // the refreshable list filling the rest.
    verticalLayout {
      ankoView({ _Toolbar(it) }, 0) {
        setBackgroundColor(Color.WHITE)
        // The two toggle buttons are sized 80x30 in design units through `fitWidth`; for example,
        // on a 1080 px wide screen 80 becomes 1080 / 375 * 80 = 230.4, which rounds to 230 px.
        horizontalLayout {
          textView {
            center()
            // The text colour and the background both switch on `isSelected`, which only the `tab`
            // observer below sets; the right button uses the mirrored radii array.
            setTextColor(createColorStateList(selected = Color.WHITE, normal = color(R.color.c2_color)))
            backgroundDrawable = createStateListDrawable(
              normal = createGradientDrawable(
                stroke = Stroke(0.6f, color(R.color.c2_color)),
                radii = floatArrayOf(15f, 0f, 0f, 15f)
              ),
              selected = createGradientDrawable(
                color = color(R.color.deep_green),
                radii = floatArrayOf(15f, 0f, 0f, 15f)
              )
            )
            textSizeDip = 15f
            // The click only writes `tab`; the label, the header, the selection state and the list
            // refresh all follow through their observers.
            setOnClickListener {
              tab.value = 0
            }
            // `tab` starts at 0, so once the activity starts this observer fires and the send
            // button begins selected.
            tab.observe(this@CouponRecordAct, Observer {
              isSelected = it == 0
            })
            text = "发送记录"
          }.lparams(80.fitWidth(), 30.fitWidth())
          textView {
            center()
            setTextColor(createColorStateList(selected = Color.WHITE, normal = color(R.color.c2_color)))
            backgroundDrawable = createStateListDrawable(
              normal = createGradientDrawable(
                stroke = Stroke(0.6f, color(R.color.c2_color)),
                radii = floatArrayOf(0f, 15f, 15f, 0f)
              ),
              selected = createGradientDrawable(
                color = color(R.color.deep_green),
                radii = floatArrayOf(0f, 15f, 15f, 0f)
              )
            )
            textSizeDip = 15f
            setOnClickListener {
              tab.value = 1
            }
            tab.observe(this@CouponRecordAct, Observer {
              isSelected = it == 1
            })
            text = "领取记录"
          }.lparams(80.fitWidth(), 30.fitWidth())
        }.apply {
          // `Toolbar.LayoutParams` with `CENTER` gravity keeps the toggle centred inside the
          // toolbar.
          layoutParams = Toolbar.LayoutParams(Toolbar.LayoutParams.WRAP_CONTENT, Toolbar.LayoutParams.WRAP_CONTENT).apply {
            gravity = Gravity.CENTER
          }
        }
      }
      view {
        backgroundColorResource = com.dortano.haoban.common.R.color.divider_color
      }.lparams(matchParent, dimen(com.dortano.haoban.common.R.dimen.line_size))
      textView {
        centerVertical()
        backgroundColor = Color.WHITE
        textSizeDip = 14f
        horizontalPadding = 15.fitWidth()
        // On every tab change the label resets to a count of 0 until the new request's total
        // arrives; for example, switching to 1 shows "领取总量：0" first.
        tab.observe(this@CouponRecordAct, Observer {
          text = if (it == 0) "发送总量：0" else "领取总量：0"
        })
        total.observe(this@CouponRecordAct, Observer {
          // The label is rebuilt from tab.value at the moment the total arrives. A total from the
          // other tab's request is not delivered after a tab switch.
          text = if (tab.value == 0) "发送总量：$it" else "领取总量：$it"
        })
      }.lparams(matchParent, 40.dip2px())
      horizontalLayout {
        horizontalPadding = 15.fitWidth()
        textView {
          centerVertical()
          textSizeDip = 12f
          text = "卡券名称"
        }.lparams(145.fitWidth(), matchParent)
        textView {
          centerVertical()
          textSizeDip = 12f
          text = "会员姓名"
        }.lparams(115.fitWidth(), matchParent)
        textView {
          centerVertical()
          textSizeDip = 12f
          // The third column header follows the tab, matching the time field that `RecordItem`
          // shows.
          tab.observe(this@CouponRecordAct, Observer {
            text = if (it == 0) "发送时间" else "领取时间"
          })
        }.lparams(matchParent, matchParent)
      }.lparams(matchParent, 50.dip2px())
      ankoView({ _SmartRefreshLayout(it) }, 0) refresh@{
        // Every `tab` value, including the initial 0, calls `autoRefresh` on the layout that is
        // passed to `helper.wrap2` along with `req`.
        tab.observe(this@CouponRecordAct, Observer {
          autoRefresh()
        })
        ankoView({ RecyclerView(it) }, 0) {
          layoutManager = LinearLayoutManager(context)
          adapter = this@CouponRecordAct.adapter
          // The lambda defers to `req`, so `tab.value` and the page fields are read when each
          // request is made, not when it is wired.
          helper.wrap2(this@CouponRecordAct, this@refresh, this@CouponRecordAct.adapter, req = { req() })
        }.lparams(matchParent, matchParent)
      }.lparams(matchParent, matchParent)
    }
  }

  /**
   * Picks the endpoint from `tab.value` at call time. For each response, `doOnNext` may update
   * `total`, `map` extracts the list, and `singleOrError` turns the stream into a Single that
   * fails if the stream does not emit exactly one item.
   */
  fun req(): Single<List<CouponRecord>> {
    return if (tab.value == 0) Api.releaseInstance
      .queryCouponSendRecord(store.clerkId, store.storeId, store.brandId, helper.mCurrentPage, helper.mPageSize)
      .result
      .doOnNext {
        // Rechecks the tab when the response arrives. If a send request is still in flight when
        // the user switches to tab 1, its total is dropped instead of overwriting the receive
        // total.
        if (tab.value == 0) total.updateValue(it!!.pageInfo.total)
      }
      .map {
        // A null list becomes an empty page, so the pager receives zero items instead of null.
        it.list ?: emptyList()
      }
      .singleOrError()
    else Api.releaseInstance
      .queryCouponReceiveRecord(store.clerkId, store.storeId, store.brandId, helper.mCurrentPage, helper.mPageSize)
      .result
      .doOnNext {
        if (tab.value != 0) total.updateValue(it!!.pageInfo.total)
      }
      .map {
        it.list ?: emptyList()
      }
      .singleOrError()
  }

  /**
   * `mode` is read only inside the `data` observer, so a row shows the time field for whichever
   * tab is active when it is bound.
   */
  class RecordItem constructor(
    val life: LifecycleOwner,
    val mode: MutableLiveData<Int>
  ) : IComponent<CouponRecord>() {

    /**
     * `bindView` writes here; the observers set up in `onCreateView` push each new record into the
     * text and image views.
     */
    private val data = MutableLiveData<CouponRecord>()

    /**
     * Observers are tied to `life`, the activity, so they stop with its lifecycle rather than with
     * the row.
     */
    private val position = MutableLiveData<Int>()

    override fun onCreateView(ui: AnkoContext<Context>): View = ui.run {
      horizontalLayout {
        position.observe(life, Observer {
          // Alternating stripes: for example, position 0 is white, 1 is transparent and 2 is
          // white.
          backgroundColor = if (it % 2 == 0) Color.WHITE else Color.TRANSPARENT
        })
        horizontalPadding = 15.fitWidth()
        textView {
          centerVertical()
          textSizeDip = 14f
          data.observe(life, Observer {
            text = it.cardName
          })
        }.lparams(145.fitWidth(), matchParent)

        horizontalLayout {
          centerVertical()
          imageView {
            backgroundDrawable = createGradientDrawable(color(R.color.c2_color), 0, null, 4f, null, null, null, density)
            data.observe(life, Observer {
              loadCustomerAvatar(it.memberUrl)
            })
          }.lparams(40.dip2px(), 40.dip2px())
          textView {
            centerVertical()
            textSizeDip = 14f
            data.observe(life, Observer {
              // A null or empty member name shows as "--".
              text = it.memberName.ifNullOrEmpty("--")
            })
          }.lparams(wrapContent, matchParent) {
            leftMargin = 16.dip2px()
          }
        }.lparams(115.fitWidth(), matchParent)
        textView {
          centerVertical()
          textSizeDip = 14f
          data.observe(life, Observer {
            // Both branches use the same pattern, which puts the date and the time on two lines.
            if (mode.value == 0) {
              text = it.sendTime.toDate("yyyy-MM-dd\nHH:mm")
            } else {
              text = it.receiveTime.toDate("yyyy-MM-dd\nHH:mm")
            }
          })
        }.lparams(matchParent, matchParent)
      }.apply {
        // Each row has a fixed 60 dp height regardless of content.
        layoutParams = ViewGroup.LayoutParams(matchParent, 60.dip2px())
      }
    }

    /**
     * The record is set before the position, so each `setValue` immediately reaches the active
     * observers in that order.
     */
    override fun bindView(data: CouponRecord, position: Int) {
      this.data.value = data
      this.position.value = position
    }

  }

  companion object {
    /**
     * Builds the intent from the application context and stores `store` under the key that the
     * lazy `store` property reads.
     */
    fun start(navigator: INavigator, store: Store?) {
      val intent = Intent(HBApp, CouponRecordAct::class.java)
      intent.from("store" to store)
      navigator.start(intent)
    }
  }

}

/** Size scaled by the screen width against a 375 wide design. */
private fun Int.fitWidth(): Int = (HBApp.resources.displayMetrics.widthPixels / 375f * this).roundToInt()

/** Dip value converted to pixels with the screen density. */
private fun Int.dip2px(): Int = (HBApp.resources.displayMetrics.density * this).roundToInt()

/** Horizontal _LinearLayout added to this manager. */
private inline fun ViewManager.horizontalLayout(init: _LinearLayout.() -> Unit): _LinearLayout =
  ankoView({ _LinearLayout(it) }, 0) {
    orientation = LinearLayout.HORIZONTAL
    // `init` runs after the orientation is set, so a caller's block can still override it.
    init()
  }
