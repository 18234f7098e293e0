/*
 * Shows one booked washing order to a store clerk. The activity reads an order id and a Store from
 * its launching intent, requests the order detail from Api, and renders the result into a
 * container that follows the ui LiveData. Setting orderId, first in onCreate and again in
 * onNewIntent, fires its observer, which calls refresh. refresh posts a loading wrapper to ui,
 * then starts the request and hands success and failure to RefreshDetailAction and
 * RefreshErrorConsumer. OrderDetailUI builds the detail screen from an EWashOrderDetail with Anko
 * and picks its sections through the order's state checks isNotReceived, isCanceled,
 * isExceptionOrder and isValid.
 */
package com.dortano.haoban.app.ewash.ui

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.dortano.haoban.app.ewash.Api
import com.dortano.haoban.app.ewash.model.EWashOrderDetail
import com.dortano.haoban.base.entitiy.Store
import com.dortano.haoban.common.arms.modules.HBApp
import com.dortano.haoban.common.extension.INavigator
import com.dortano.haoban.common.extension.navigator
import com.dortano.haoban.common.extension.buttonPrettyBackground
import com.dortano.haoban.common.extension.centerVertical
import com.dortano.haoban.common.extension.createGradientDrawable
import com.dortano.haoban.common.extension.density
import com.dortano.haoban.common.extension.format
import com.dortano.haoban.common.extension.from
import com.dortano.haoban.common.extension.fullSubscribe
import com.dortano.haoban.common.extension.ifNull
import com.dortano.haoban.common.extension.ifNullOrEmpty
import com.dortano.haoban.common.extension.loadClerkAvatar
import com.dortano.haoban.common.extension.selectableItemBackground
import com.dortano.haoban.common.extension.sizeByRatio
import com.dortano.haoban.common.extension.textColorStr
import com.dortano.haoban.common.extension.textSizeDip
import com.dortano.haoban.common.extension.toDate
import com.dortano.haoban.common.extension.updateValue
import com.dortano.haoban.common.ui.act.BaseAct
import com.dortano.haoban.common.widget.AbstractUI
import com.dortano.haoban.common.widget.ErrorUI
import com.dortano.haoban.common.widget.LoadingUI
import com.dortano.haoban.common.widget.UIWrapper
import com.dortano.haoban.common.widget._Toolbar
import com.dortano.haoban.common.widget.toWrapper
import kotlin.math.roundToInt
import org.jetbrains.anko.*
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.support.v4.nestedScrollView
import com.dortano.haoban.common.R as CommonR
import com.dortano.haoban.app.ewash.R as EWashR

/**
 * The screen shell is built once in onCreate, and its content changes only through values posted
 * to ui. The activity keeps no references to the content views.
 */
class EWashBookDetailAct : BaseAct() {
    /**
     * Read on first access from the launching intent's "store" extra. refresh needs it for
     * gicClerkId. A later intent passed to onNewIntent does not change it, because the lazy value
     * is already computed and getIntent() is not replaced in this class.
     */
    internal val store by lazy {
        intent.getParcelableExtra<Store>("store")
    }

    /**
     * Holds the state shown below the toolbar. refresh posts a loading wrapper here, and the
     * observer set up in onCreate builds each posted wrapper into the content frame. It is
     * internal, so code in the same module can post to it as well.
     */
    internal val ui = MutableLiveData<UIWrapper<*, _FrameLayout>>()

    /**
     * Optional toolbar title from the "title" extra. start() always supplies one, with a default
     * label. When the value is null or empty, the toolbar keeps its own title.
     */
    private val pageTitle by lazy {
        intent.getStringExtra("title")
    }

    /**
     * Decides which order is shown. Every assignment, even of the same id, reaches the observer
     * registered in onCreate and triggers a full refresh, because LiveData does not skip equal
     * values.
     */
    private val orderId = MutableLiveData<String>()

    companion object {
        // Entry point for opening this screen. It packs the order id, title and store under the
        // keys that onCreate, the lazy store and pageTitle read back, so these key strings must
        // stay in step with those reads. HBApp serves as the intent's context, and navigator.start
        // performs the launch.
        fun start(navigator: INavigator, orderId: String, store: Store, title: String = "预约单详情") {
            navigator.start(Intent(HBApp, EWashBookDetailAct::class.java).apply {
                from("orderId" to orderId, "title" to title, "store" to store)
                // With CLEAR_TOP, launching while an instance of this activity is already in the
                // task removes the activities above it. When the existing instance receives the
                // intent instead of being recreated, onNewIntent picks up the new order id.
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            })
        }
    }

    /**
     * The steps run in a fixed order: set the order id, build the toolbar and content frame, then
     * observe orderId. The observer fires once the activity is started, receives the id already
     * set, and so starts the first load.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The intent is expected to carry "orderId". refresh takes a non-null String, so the value
        // the observer below passes on must not be null.
        orderId.value = intent.getStringExtra("orderId")

        // Vertical root: the toolbar on top, then the frame that takes the remaining height.
        verticalLayout {
            // With theme 0, ankoView uses the activity context without an extra theme wrapper. The
            // background is set to white whatever the activity theme is.
            ankoView({ _Toolbar(it) }, theme = 0) {
                setBackgroundColor(Color.WHITE)
                if (!pageTitle.isNullOrEmpty()) {
                    title = pageTitle
                }
            }

            // Content area below the toolbar. It fills the rest of the vertical layout and is the
            // parent passed to createView for each posted UIWrapper.
            frameLayout {
                // Renders whatever UI state is currently posted into this container
                ui.observe(this@EWashBookDetailAct, Observer { it.createView(this) })
            }.lparams {
                width = matchParent
                height = matchParent
            }
        }

        // Each id emitted here, from onCreate or from onNewIntent, reloads the detail. The
        // observer is tied to this activity's lifecycle.
        orderId.observe(this, Observer { orderId ->
            refresh(orderId)
        })
    }

    /**
     * Handles an intent delivered to the running instance. Only the order id is taken from the new
     * intent, and setting it fires the observer and reloads. store and pageTitle keep the values
     * from the first intent.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        orderId.value = intent.getStringExtra("orderId")
    }

    /**
     * Shows loading, then asks Api for the order detail, passing the id and the clerk id of the
     * store from the launching intent. Nothing is posted here when the request ends. The error
     * consumer and the subscribe action are built with this activity and the id, and the result
     * handling belongs to them.
     */
    internal fun refresh(orderId: String) {
        // Loading is posted before the request starts, so the previous order's detail does not
        // stay on screen while the new one loads.
        ui.updateValue(LoadingUI<_FrameLayout>().toWrapper(""))

        // doOnError sees a failure before the subscriber does, so RefreshErrorConsumer runs for
        // every error this request emits.
        Api.get().orderDetail(orderId, store.gicClerkId)
            .doOnError(RefreshErrorConsumer(this, orderId))
            .fullSubscribe(RefreshDetailAction(this, orderId))
    }

    /**
     * Builds the detail content for one EWashOrderDetail inside a FrameLayout. The order id and
     * store come from the activity. assignClerk takes a task id plus an optional main clerk id and
     * clerk id, and call takes a phone number; both are supplied by whoever creates this UI. The
     * click listeners created in onCreateView receive this instance together with the order data.
     */
    class OrderDetailUI(
        val orderId: String,
        val store: Store,
        val assignClerk: (taskId: String, mainClerkId: String?, clerkId: String?) ->
        Unit,
        val call: (phone: String) -> Unit
    )
        :
        AbstractUI<EWashOrderDetail, _FrameLayout>() {
        /**
         * Lays the screen out as a relative layout. A scrolling column of white cards is pinned to
         * the top, and for valid orders a fixed bottom action bar sits below it. Cards and buttons
         * are chosen from isNotReceived (pending orders), isCanceled, isExceptionOrder and the
         * store's manager role, as traced in the sections below.
         */
        override fun onCreateView(parent: _FrameLayout, data: EWashOrderDetail) {
            with(parent) {
                // Root relative layout. The MATCH_PARENT lparams at the end of this block make it
                // fill the frame.
                relativeLayout {
                    // Generated before the scroll view so that its above() rule can point at the
                    // bottom bar. The bar is created later in this block, and only for valid
                    // orders.
                    val bottomBarId = View.generateViewId()

                    nestedScrollView {
                        verticalLayout {
                            verticalPadding = sizeByRatio(15)
                            horizontalPadding = sizeByRatio(15)

                            // Header card. Order details sit on the left, and for orders past the
                            // pending state a coloured status tag sits in the top end corner.
                            relativeLayout {
                                backgroundDrawable = createGradientDrawable(Color.WHITE, radius = 4f, density = density)

                                // Id for the status tag. It is needed up front because the info
                                // column, declared first, is placed START_OF the tag.
                                val tagId = View.generateViewId()

                                // Info column: order number and send time, then the service and
                                // coupon rows for pending orders only, and finally the remark.
                                verticalLayout {
                                    leftPadding = sizeByRatio(15)
                                    verticalPadding = sizeByRatio(15)

                                    linearLayout {
                                        orientation = LinearLayout.HORIZONTAL
                                        textView("订单编号：") {
                                            textColorStr = "#222222"
                                            textSizeDip = 14f
                                        }
                                        textView(data.orderNumber) {
                                            textColorStr = "#222222"
                                            textSizeDip = 14f
                                        }
                                    }

                                    linearLayout {
                                        orientation = LinearLayout.HORIZONTAL
                                        textView("送件时间：") {
                                            textColorStr = "#222222"
                                            textSizeDip = 14f
                                        }
                                        // Send time is the date part of customerSendTime followed
                                        // by storeServiceTime, joined with a space.
                                        textView(data.customerSendTime.toDate() + " " + data.storeServiceTime) {
                                            textColorStr = "#222222"
                                            textSizeDip = 14f
                                        }
                                    }.lparams {
                                        width = wrapContent
                                        height = wrapContent
                                        topMargin = sizeByRatio(5)
                                    }

                                    // The service type and coupon rows appear only for pending
                                    // orders. For every other state they are omitted, and the
                                    // status tag is shown instead.
                                    if (data.isNotReceived()) {
                                        linearLayout {
                                            orientation = LinearLayout.HORIZONTAL
                                            textView("服务项目：") {
                                                textColorStr = "#222222"
                                                textSizeDip = 14f
                                            }
                                            textView(data.orderTypeName) {
                                                textColorStr = "#222222"
                                                textSizeDip = 14f
                                            }
                                        }.lparams {
                                            width = wrapContent
                                            height = wrapContent
                                            topMargin = sizeByRatio(5)
                                        }

                                        linearLayout {
                                            orientation = LinearLayout.HORIZONTAL
                                            textView("会员用券：") {
                                                textColorStr = "#222222"
                                                textSizeDip = 14f
                                            }
                                            textView(data.couponName) {
                                                textColorStr = "#222222"
                                                textSizeDip = 14f
                                            }
                                        }.lparams {
                                            width = wrapContent
                                            height = wrapContent
                                            topMargin = sizeByRatio(5)
                                        }
                                    }

                                    linearLayout {
                                        orientation = LinearLayout.HORIZONTAL
                                        textView("备　　注：") {
                                            textColorStr = "#222222"
                                            textSizeDip = 14f
                                        }

                                        // Pending orders show remark and all other states show
                                        // edaixi_remark. Either one falls back to "--" when null
                                        // or empty.
                                        textView((if (data.isNotReceived()) data.remark else data.edaixi_remark).ifNullOrEmpty("--")) {
                                            textColorStr = "#222222"
                                            textSizeDip = 14f
                                        }
                                    }.lparams {
                                        width = wrapContent
                                        height = wrapContent
                                        topMargin = sizeByRatio(5)
                                    }
                                }.lparams {
                                    width = matchParent
                                    height = wrapContent

                                    alignParentStart()

                                    // The column is bounded only when the tag exists. For pending
                                    // orders there is no tag, so the column spans the full card
                                    // width.
                                    if (!data.isNotReceived()) {
                                        addRule(RelativeLayout.START_OF, tagId)
                                    }
                                }

                                // The tag's text and colour both come from data.state, so a new
                                // state needs its desc and color defined there. The id ties the
                                // tag to the column's START_OF rule above.
                                if (!data.isNotReceived()) {
                                    textView(data.state.desc) {
                                        id = tagId

                                        backgroundDrawable = createGradientDrawable(
                                            data.state.color,
                                            radii = floatArrayOf(0f, 4f, 0f, 4f),
                                            density = density
                                        )
                                        horizontalPadding = sizeByRatio(18)
                                        verticalPadding = sizeByRatio(6)

                                        textColor = Color.WHITE
                                        textSizeDip = 12f
                                    }.lparams {
                                        alignParentEnd()
                                    }
                                }
                            }

                            // Cancellation block. Exception orders get a titled card with the
                            // reason, an error icon and the cancel time. Other cancelled orders
                            // get a single line with the reason. In both cases a null or empty
                            // reason shows the placeholder.
                            if (data.isCanceled()) {
                                // Exception orders are handled here only inside the cancelled
                                // branch. A non-cancelled exception order shows no cancellation
                                // block, but it can still get the reorder button in the bottom
                                // bar.
                                if (data.isExceptionOrder()) {
                                    verticalLayout {
                                        backgroundDrawable = createGradientDrawable(Color.WHITE, radius = 4f, density = density)
                                        horizontalPadding = sizeByRatio(15)

                                        textView("异常说明") {
                                            textColorStr = "#89949C"
                                            textSizeDip = 14f
                                        }.lparams {
                                            width = wrapContent
                                            height = wrapContent
                                            verticalMargin = sizeByRatio(10)
                                        }

                                        view().apply {
                                            backgroundColorResource = CommonR.color.divider_color
                                        }.lparams {
                                            width = matchParent
                                            height = dimen(CommonR.dimen.line_size)
                                        }

                                        verticalLayout {
                                            verticalPadding = sizeByRatio(10)

                                            // A null or empty cancelReason falls back to the "无"
                                            // placeholder, the same fallback the single-line
                                            // variant below uses.
                                            textView(data.cancelReason.ifNullOrEmpty("无")) {
                                                centerVertical()

                                                setCompoundDrawablesWithIntrinsicBounds(
                                                    EWashR.drawable.ic_vec_error_14,
                                                    0, 0, 0
                                                )

                                                // The icon gap is computed from the screen width
                                                // against a 375-wide reference, giving 4 units at
                                                // that width. A 1080-pixel-wide screen gives 1080 /
                                                // 375 × 4 = 11.52, which rounds to 12 pixels.
                                                compoundDrawablePadding =
                                                    (HBApp.resources.displayMetrics.widthPixels / 375f * 4).roundToInt()

                                                textColorStr = "#222222"
                                                textSizeDip = 14f
                                            }

                                            // The cancel time uses a date-plus-minute pattern,
                                            // while the member dates further down show only the
                                            // day.
                                            textView(data.cancelTime.toDate("yyyy-MM-dd HH:mm")) {
                                                textColorStr = "#A5AFB8"
                                                textSizeDip = 12f
                                            }.lparams {
                                                width = wrapContent
                                                height = wrapContent

                                                topMargin = sizeByRatio(5)
                                            }
                                        }.lparams {
                                            width = matchParent
                                            height = wrapContent
                                        }
                                    }.lparams {
                                        width = matchParent
                                        height = wrapContent

                                        topMargin = sizeByRatio(10)
                                    }
                                } else {
                                    // Non-exception cancellations show the reason inline after its
                                    // label. minHeight keeps the card at least 48 units tall, even
                                    // for a short reason.
                                    textView("取消理由：${data.cancelReason.ifNullOrEmpty("无")}") {
                                        backgroundDrawable = createGradientDrawable(Color.WHITE, radius = 4f, density = density)
                                        horizontalPadding = sizeByRatio(15)

                                        textSizeDip = 14f
                                        centerVertical()
                                        minHeight = sizeByRatio(48)
                                    }.lparams {
                                        width = matchParent
                                        height = wrapContent

                                        topMargin = sizeByRatio(10)
                                    }
                                }
                            }

                            // Only the first entry of the logistics list is shown. The card is
                            // skipped when logistics is null, when getLogistics() returns null or
                            // an empty list, and for pending orders even when an entry exists.
                            data.logistics?.let { it.getLogistics()?.firstOrNull() }?.let { logistics ->
                                if (!data.isNotReceived()) {
                                    verticalLayout {
                                        backgroundDrawable = createGradientDrawable(Color.WHITE, radius = 4f, density = density)
                                        horizontalPadding = sizeByRatio(15)

                                        textView("物流信息") {
                                            textColorStr = "#89949C"
                                            textSizeDip = 14f
                                        }.lparams {
                                            width = wrapContent
                                            height = wrapContent
                                            verticalMargin = sizeByRatio(10)
                                        }

                                        view().apply {
                                            backgroundColorResource = CommonR.color.divider_color
                                        }.lparams {
                                            width = matchParent
                                            height = dimen(CommonR.dimen.line_size)
                                        }

                                        // Row with the latest logistics entry on the left and an
                                        // arrow at the end. This tagId is local to the row and
                                        // separate from the header's tagId.
                                        relativeLayout {
                                            val tagId = View.generateViewId()

                                            verticalPadding = sizeByRatio(10)

                                            // The arrow carries tagId so that the text column can
                                            // be laid out LEFT_OF it.
                                            imageView(EWashR.drawable.ic_arrow_right) {
                                                id = tagId
                                            }.lparams {
                                                width = sizeByRatio(16)
                                                height = sizeByRatio(16)

                                                alignParentEnd()
                                                centerInParent()
                                            }

                                            // Text column: the entry's description above its time,
                                            // with the time in the lighter secondary colour.
                                            verticalLayout {
                                                textView(logistics.desc) {
                                                    textColorStr = "#222222"
                                                    textSizeDip = 14f
                                                }

                                                textView(logistics.time) {
                                                    textColorStr = "#A5AFB8"
                                                    textSizeDip = 12f
                                                }.lparams {
                                                    width = wrapContent
                                                    height = wrapContent

                                                    topMargin = sizeByRatio(5)
                                                }
                                            }.lparams {
                                                width = matchParent
                                                height = wrapContent

                                                alignParentStart()
                                                rightMargin = sizeByRatio(15)

                                                // LEFT_OF the arrow, together with the 15-unit right
                                                // margin, keeps long descriptions from running under
                                                // the arrow.
                                                addRule(RelativeLayout.LEFT_OF, tagId)
                                            }
                                        }

                                        // The whole card is the tap target: it opens the order's
                                        // logistics screen.
                                        setOnClickListener(OrderDetailLogisticsClick(this@verticalLayout, logistics, this@OrderDetailUI, data))
                                    }.lparams {
                                        width = matchParent
                                        height = wrapContent
                                        topMargin = sizeByRatio(10)
                                    }
                                }
                            }

                            // Booked-services card: a header, one row per pre-order item, the
                            // summed total, and for non-pending orders the coupon payment amount.
                            verticalLayout {
                                backgroundDrawable = createGradientDrawable(Color.WHITE, radius = 4f, density = density)

                                textView {
                                    horizontalPadding = sizeByRatio(15)
                                    textColorStr = "#89949C"
                                    textSizeDip = 14f
                                    text = "预约服务"
                                }.lparams {
                                    width = wrapContent
                                    height = wrapContent
                                    verticalMargin = sizeByRatio(10)
                                }

                                view().apply {
                                    backgroundColorResource = CommonR.color.divider_color
                                }.lparams {
                                    width = matchParent
                                    height = dimen(CommonR.dimen.line_size)
                                }.lparams {
                                    width = matchParent
                                    height = dimen(EWashR.dimen.line_size)

                                    horizontalMargin = sizeByRatio(15)
                                }

                                // Each row shows the category name, a ×count and the unit amount.
                                // With an empty preItems list, no rows or item dividers are added,
                                // and the total below is computed from 0.0.
                                data.preItems.forEachIndexed { index, item ->
                                    relativeLayout {
                                        horizontalPadding = sizeByRatio(15)

                                        val categoryNameId = View.generateViewId()
                                        val countId = View.generateViewId()

                                        verticalPadding = sizeByRatio(14)

                                        // The name sits at the start and is bounded by the count
                                        // view. A long name wraps to two lines and is then cut
                                        // with an ellipsis instead of overlapping the numbers.
                                        textView {
                                            maxLines = 2
                                            ellipsize = TextUtils.TruncateAt.END

                                            textColorStr = "#2C3038"
                                            textSizeDip = 14f

                                            text = item.categoryName
                                        }.lparams {
                                            width = wrapContent
                                            height = wrapContent

                                            rightMargin = dip(10)

                                            alignParentStart()
                                            addRule(RelativeLayout.LEFT_OF, countId)
                                        }

                                        // This view shows the unit amount, pinned to the end with
                                        // two decimals. It carries categoryNameId, the id that the
                                        // count view's LEFT_OF rule points at.
                                        textView {
                                            id = categoryNameId

                                            textColorStr = "#FF5339"
                                            textSizeDip = 14f

                                            text = "¥" + item.amount.format("0.00")
                                        }.lparams {
                                            width = wrapContent
                                            height = wrapContent

                                            alignParentEnd()
                                        }

                                        // The count view sits left of the amount with a 46-unit
                                        // gap. The name view's LEFT_OF rule refers to this view's
                                        // countId.
                                        textView {
                                            id = countId

                                            textColorStr = "#2C3038"
                                            textSizeDip = 14f

                                            text = "×${item.total}"
                                        }.lparams {
                                            width = wrapContent
                                            height = wrapContent
                                            addRule(RelativeLayout.LEFT_OF, categoryNameId)
                                            rightMargin = sizeByRatio(46)
                                        }
                                    }

                                    // Dividers go only between rows. With three items they follow
                                    // indices 0 and 1 but not 2, because lastIndex is 2.
                                    if (index != data.preItems.lastIndex) {
                                        view().apply {
                                            backgroundColorResource = CommonR.color.divider_color
                                        }.lparams {
                                            width = matchParent
                                            height = dimen(CommonR.dimen.line_size)
                                        }.lparams {
                                            width = matchParent
                                            height = dimen(EWashR.dimen.line_size)

                                            horizontalMargin = sizeByRatio(15)
                                        }
                                    }
                                }

                                // Full-width divider separating the item rows from the totals.
                                view().apply {
                                    backgroundColorResource = CommonR.color.divider_color
                                }.lparams {
                                    width = matchParent
                                    height = dimen(CommonR.dimen.line_size)
                                }

                                relativeLayout {
                                    topPadding = sizeByRatio(14)
                                    horizontalPadding = sizeByRatio(15)

                                    textView("服务总额") {
                                        textColorStr = "#2C3038"
                                        textSizeDip = 16f
                                    }

                                    // The total is the sum of count times unit amount over all
                                    // items. For example, items (2, 15.0) and (1, 9.5) give 2 ×
                                    // 15.0 + 1 × 9.5 = 39.5. It uses format() without a pattern,
                                    // while the per-item amounts use "0.00".
                                    textView("¥${data.preItems.fold(0.0) { acc, preItem -> acc + preItem.total * preItem.amount }.format()}") {
                                        textColorStr = "#FF5339"
                                        textSizeDip = 16f
                                    }.lparams {
                                        width = wrapContent
                                        height = wrapContent

                                        alignParentEnd()
                                    }

                                    // For pending orders this row closes the card, so its bottom
                                    // margin is applied here. For other states the coupon row
                                    // below carries the bottom margin instead.
                                    if (data.isNotReceived()) {
                                        lparams {
                                            width = matchParent
                                            bottomMargin = sizeByRatio(16)
                                        }
                                    }
                                }

                                // Coupon payment is shown only after the order has left the
                                // pending state, and couponAmount uses the two-decimal pattern.
                                if (!data.isNotReceived()) {
                                    relativeLayout {
                                        horizontalPadding = sizeByRatio(15)

                                        textView("卡券支付") {
                                            textColorStr = "#2C3038"
                                            textSizeDip = 16f
                                        }

                                        textView("¥" + data.couponAmount.format("0.00")) {
                                            textColorStr = "#FF5339"
                                            textSizeDip = 16f
                                        }.lparams {
                                            width = wrapContent
                                            height = wrapContent

                                            alignParentEnd()
                                        }
                                    }.lparams {
                                        width = matchParent
                                        height = wrapContent

                                        topMargin = sizeByRatio(10)
                                        bottomMargin = sizeByRatio(16)
                                    }
                                }
                            }.lparams {
                                width = matchParent
                                height = wrapContent
                                topMargin = sizeByRatio(10)
                            }

                            // Member card. Pending orders get the full profile with avatar, clerk
                            // badge and spending figures. Other states get a plain card with the
                            // member's name and phone.
                            if (data.isNotReceived()) {
                                verticalLayout {
                                    backgroundDrawable = createGradientDrawable(Color.WHITE, radius = 4f, density = density)
                                    horizontalPadding = sizeByRatio(15)
                                    bottomPadding = sizeByRatio(15)

                                    relativeLayout {
                                        verticalPadding = sizeByRatio(20)

                                        val avatarId = View.generateViewId()

                                        // The avatar id is generated here because the name-and-age
                                        // column is placed RIGHT_OF it, and the same id is passed
                                        // to the click listener.
                                        imageView {
                                            id = avatarId
                                            loadClerkAvatar(data.thirdImgUrl)
                                            // Tapping the avatar opens the member's customer card.
                                            setOnClickListener(OrderDetailServiceClick(this, avatarId, this@OrderDetailUI, data))
                                        }.lparams {
                                            width = sizeByRatio(48)
                                            height = sizeByRatio(48)
                                        }

                                        // Name row, then age and birthday. The column sits right
                                        // of the avatar with a 12-unit gap and is centred
                                        // vertically in the row.
                                        verticalLayout {
                                            relativeLayout {
                                                val tagId = View.generateViewId()

                                                textView(data.memberName.ifNullOrEmpty("--")) {
                                                    id = tagId

                                                    textColorStr = "#222222"
                                                    textSizeDip = 18f
                                                }

                                                // The sex icon is added only when sexRes is
                                                // non-null, and it sits right of the name through
                                                // tagId.
                                                data.sexRes?.let {
                                                    imageView(it).lparams {
                                                        width = sizeByRatio(12)
                                                        height = sizeByRatio(12)

                                                        leftMargin = sizeByRatio(5)
                                                        addRule(RelativeLayout.RIGHT_OF, tagId)
                                                        centerInParent()
                                                    }
                                                }
                                            }

                                            // Age falls back to 0 when memberAge is null. The
                                            // birthday shows month and day, or "--" when birthday
                                            // is null or formats to an empty string.
                                            textView("${data.memberAge.ifNull(0)}岁 · 生日 ${data.birthday?.toDate("MM-dd")
                                                .ifNullOrEmpty("--")}") {
                                                textColorStr = "#88949C"
                                                textSizeDip = 13f
                                            }.lparams {
                                                width = wrapContent
                                                height = wrapContent
                                                topMargin = sizeByRatio(8)
                                            }
                                        }.lparams {
                                            width = wrapContent
                                            height = wrapContent

                                            addRule(RelativeLayout.RIGHT_OF, avatarId)
                                            leftMargin = sizeByRatio(12)
                                            centerInParent()
                                        }

                                        // The clerk badge has a fixed 76 × 28 size at the row's
                                        // end, so a long clerk name is cut to one line with an
                                        // ellipsis.
                                        linearLayout {
                                            orientation = LinearLayout.HORIZONTAL

                                            horizontalPadding = sizeByRatio(4)
                                            gravity = Gravity.CENTER

                                            setBackgroundResource(EWashR.drawable.shape_green_radius)

                                            imageView(EWashR.drawable.ic_vec_sg_msg).lparams {
                                                width = sizeByRatio(14)
                                                height = sizeByRatio(14)
                                            }

                                            textView(data.clerkName.ifNullOrEmpty("--")) {
                                                textColorStr = "#448CFA"
                                                textSizeDip = 12f
                                                maxLines = 1
                                                ellipsize = TextUtils.TruncateAt.END
                                            }.lparams {
                                                width = wrapContent
                                                height = wrapContent
                                                leftMargin = sizeByRatio(5)
                                            }
                                        }.lparams {
                                            width = sizeByRatio(76)
                                            height = sizeByRatio(28)

                                            alignParentEnd()
                                        }
                                    }

                                    // Two stat columns side by side. Dates and card number are on
                                    // the left; spending total, spend count and latest spend are
                                    // on the right, 42 units from the left column.
                                    linearLayout {
                                        orientation = LinearLayout.HORIZONTAL

                                        verticalLayout {
                                            linearLayout {
                                                orientation = LinearLayout.HORIZONTAL

                                                textView("关注时间：") {
                                                    textColorStr = "#222222"
                                                    textSizeDip = 12f
                                                }
                                                textView(data.attentionTime.toDate("yyyy-MM-dd")) {
                                                    textColorStr = "#606266"
                                                    textSizeDip = 12f
                                                }
                                            }

                                            linearLayout {
                                                orientation = LinearLayout.HORIZONTAL

                                                textView("开卡时间：") {
                                                    textColorStr = "#222222"
                                                    textSizeDip = 12f
                                                }
                                                textView(data.openCardTime?.toDate("yyyy-MM-dd").ifNullOrEmpty("--")) {
                                                    textColorStr = "#606266"
                                                    textSizeDip = 12f
                                                }
                                            }.lparams {
                                                width = wrapContent
                                                height = wrapContent
                                                topMargin = sizeByRatio(10)
                                            }

                                            linearLayout {
                                                orientation = LinearLayout.HORIZONTAL

                                                textView("会员卡号：") {
                                                    textColorStr = "#222222"
                                                    textSizeDip = 12f
                                                }
                                                textView(data.memberCardNo.ifNullOrEmpty("--")) {
                                                    textColorStr = "#606266"
                                                    textSizeDip = 12f
                                                }
                                            }.lparams {
                                                width = wrapContent
                                                height = wrapContent
                                                topMargin = sizeByRatio(10)
                                            }
                                        }

                                        verticalLayout {
                                            linearLayout {
                                                orientation = LinearLayout.HORIZONTAL

                                                textView("消费总额：") {
                                                    textColorStr = "#222222"
                                                    textSizeDip = 12f
                                                }
                                                textView("¥" + data.costFee.format("0.00")) {
                                                    textColorStr = "#606266"
                                                    textSizeDip = 12f
                                                }
                                            }

                                            linearLayout {
                                                orientation = LinearLayout.HORIZONTAL

                                                textView("消费次数：") {
                                                    textColorStr = "#222222"
                                                    textSizeDip = 12f
                                                }
                                                // The spend count falls back to 0 when costTimes is
                                                // null.
                                                textView("${data.costTimes.ifNull(0)}") {
                                                    textColorStr = "#606266"
                                                    textSizeDip = 12f
                                                }
                                            }.lparams {
                                                width = wrapContent
                                                height = wrapContent
                                                topMargin = sizeByRatio(10)
                                            }

                                            linearLayout {
                                                orientation = LinearLayout.HORIZONTAL

                                                textView("最近消费：") {
                                                    textColorStr = "#222222"
                                                    textSizeDip = 12f
                                                }
                                                // Latest spend uses format() without a pattern,
                                                // while the spending total above uses "0.00".
                                                textView("¥" + data.lastCostFee.format()) {
                                                    textColorStr = "#606266"
                                                    textSizeDip = 12f
                                                }
                                            }.lparams {
                                                width = wrapContent
                                                height = wrapContent
                                                topMargin = sizeByRatio(10)
                                            }
                                        }.lparams {
                                            width = wrapContent
                                            height = wrapContent
                                            leftMargin = sizeByRatio(42)
                                        }
                                    }
                                }.lparams {
                                    width = matchParent
                                    height = wrapContent

                                    topMargin = sizeByRatio(10)
                                }
                            } else {
                                // Non-pending orders show only the member's name and phone, each
                                // falling back to "--" when null or empty.
                                verticalLayout {
                                    backgroundDrawable = createGradientDrawable(Color.WHITE, radius = 4f, density = density)
                                    horizontalPadding = sizeByRatio(15)
                                    textView("会员信息") {
                                        textColorStr = "#89949C"
                                        textSizeDip = 14f
                                    }.lparams {
                                        width = wrapContent
                                        height = wrapContent

                                        verticalMargin = sizeByRatio(10)
                                    }

                                    view().apply {
                                        backgroundColorResource = CommonR.color.divider_color
                                    }.lparams {
                                        width = matchParent
                                        height = dimen(CommonR.dimen.line_size)
                                    }

                                    textView {
                                        textColorStr = "#222222"
                                        textSizeDip = 14f
                                        text = "会员姓名：${data.memberName.ifNullOrEmpty("--")}"
                                    }.lparams {
                                        width = wrapContent
                                        height = wrapContent

                                        topMargin = sizeByRatio(15)
                                    }

                                    textView {
                                        textColorStr = "#222222"
                                        textSizeDip = 14f
                                        text = "会员电话：${data.memberPhone.ifNullOrEmpty("--")}"
                                    }.lparams {
                                        width = wrapContent
                                        height = wrapContent

                                        topMargin = sizeByRatio(5)
                                        bottomMargin = sizeByRatio(15)
                                    }
                                }.lparams {
                                    width = matchParent
                                    height = wrapContent

                                    topMargin = sizeByRatio(10)
                                }
                            }
                        }
                    }.lparams {
                        width = matchParent
                        height = wrapContent

                        alignParentTop()
                        // Keeps the scroll area above the bottom bar, so the last card is not
                        // hidden behind it.
                        above(bottomBarId)
                    }

                    // The bottom action bar exists only for valid orders. It always has a contact
                    // button, and an assign button only for pending orders at a store manager. One
                    // main button is chosen in this order: exception order gives reorder, else
                    // pending gives confirm pickup, else view details. An order that is both an
                    // exception and pending therefore gets reorder.
                    if (data.isValid()) {
                        linearLayout {
                            orientation = LinearLayout.HORIZONTAL
                            backgroundColor = Color.WHITE

                            id = bottomBarId

                            // Contact button. Its listener receives the bar id, this OrderDetailUI
                            // (which holds the call callback) and the order data.
                            verticalLayout {
                                backgroundDrawable = context.selectableItemBackground()
                                gravity = Gravity.CENTER

                                imageView(EWashR.drawable.ic_vec_member).lparams {
                                    width = sizeByRatio(18)
                                    height = sizeByRatio(18)
                                }

                                textView("联系会员") {
                                    textColorStr = "#657184"
                                    textSizeDip = 12f
                                }.lparams {
                                    width = wrapContent
                                    height = wrapContent
                                    topMargin = sizeByRatio(4)
                                }

                                setOnClickListener(OrderDetailCallClick(bottomBarId, this@OrderDetailUI, data))
                            }.lparams {
                                // The width is 75 units when pending, leaving room for the assign
                                // button, and 150 otherwise. A pending order at a non-manager
                                // store still gets 75, with no assign button beside it.
                                width = sizeByRatio(if (data.isNotReceived()) 75 else 150)
                                height = matchParent
                            }

                            // 只有待接单才可以指派
                            if (data.isNotReceived() && store.isStoreManager()) {
                                // Assign button, built only when the order is pending and
                                // isStoreManager() is true. Its listener receives the bar id, this
                                // OrderDetailUI with its assignClerk callback, and the data.
                                verticalLayout {
                                    backgroundDrawable = context.selectableItemBackground()
                                    gravity = Gravity.CENTER

                                    imageView(EWashR.drawable.ic_vec_assign).lparams {
                                        width = sizeByRatio(18)
                                        height = sizeByRatio(18)
                                    }

                                    textView("指派店员") {
                                        textColorStr = "#657184"
                                        textSizeDip = 12f
                                    }.lparams {
                                        width = wrapContent
                                        height = wrapContent
                                        topMargin = sizeByRatio(4)
                                    }

                                    setOnClickListener(OrderDetailAssignClick(bottomBarId, this@OrderDetailUI, data))
                                }.lparams {
                                    width = sizeByRatio(75)
                                    height = matchParent
                                }
                            }

                            // Exactly one main button is added. Its matchParent width takes what
                            // is left of the bar after the fixed-width buttons. Each listener
                            // receives the button, its id, this OrderDetailUI and the data.
                            if (data.isExceptionOrder()) {
                                button().apply {
                                    backgroundDrawable = buttonPrettyBackground()
                                    textSizeDip = 17f

                                    setOnClickListener(OrderDetailConfirmClick(this, id, this@OrderDetailUI, data))

                                    text = "重新下单"
                                }.lparams {
                                    width = matchParent
                                    height = matchParent
                                }
                            } else if (data.isNotReceived()) {
                                button().apply {
                                    backgroundDrawable = buttonPrettyBackground()
                                    textSizeDip = 17f

                                    setOnClickListener(OrderDetailConfirmSimpleClick(this, id, this@OrderDetailUI, data))

                                    text = "确认揽收"
                                }.lparams {
                                    width = matchParent
                                    height = matchParent
                                }
                            } else {
                                button().apply {
                                    backgroundDrawable = buttonPrettyBackground()
                                    textSizeDip = 17f

                                    setOnClickListener(OrderDetailOrderClick(this, id, this@OrderDetailUI, data))

                                    text = "查看详情"
                                }.lparams {
                                    width = matchParent
                                    height = matchParent
                                }
                            }
                        }.lparams {
                            width = matchParent
                            // Fixed 50-unit bar at the bottom of the relative layout. The scroll
                            // view's above() rule refers to it through bottomBarId.
                            height = sizeByRatio(50)

                            alignParentBottom()
                        }
                    }
                }.lparams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
            }
        }
    }
}
