/*
 * Shows one e-wash order's details and its state-dependent actions, and is the IExecutor that
 * carries those actions out. onCreate builds a toolbar over a frame (root), observes the ui
 * LiveData and calls refresh, which posts a loading wrapper and then requests the detail from Api.
 * On success an OrderDetailUI wrapper is posted, and the observer has it build the page inside
 * root. The page is a five-step timeline, logistics, order, service, cleaning and member cards,
 * and a bottom action pane whose buttons call back into the IExecutor methods here. Payment,
 * cancel and receipt actions open dialogs or components, and several of them call refresh
 * afterwards to reload the page.
 */
package com.dortano.haoban.app.ewash.ui

import android.Manifest
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewManager
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.annotation.DrawableRes
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import com.dortano.haoban.app.ewash.Api
import com.dortano.haoban.app.ewash.R
import com.dortano.haoban.app.ewash.component.FixedPayComponent
import com.dortano.haoban.app.ewash.component.PayComponent
import com.dortano.haoban.app.ewash.model.EWashOrderDetail
import com.dortano.haoban.app.ewash.model.IExecutor
import com.dortano.haoban.app.ewash.model.IconState
import com.dortano.haoban.base.base2.drawable.muteTint
import com.dortano.haoban.base.entitiy.Store
import com.dortano.haoban.common.R as CommonR
import com.dortano.haoban.common.arms.modules.HBApp
import com.dortano.haoban.common.arms.modules.http.bindPrompt
import com.dortano.haoban.common.extension.INavigator
import com.dortano.haoban.common.extension.Stroke
import com.dortano.haoban.common.extension.callDirectly
import com.dortano.haoban.common.extension.centerHorizontal
import com.dortano.haoban.common.extension.centerVertical
import com.dortano.haoban.common.extension.createGradientDrawable
import com.dortano.haoban.common.extension.format
import com.dortano.haoban.common.extension.from
import com.dortano.haoban.common.extension.fullSubscribe
import com.dortano.haoban.common.extension.navigator
import com.dortano.haoban.common.extension.ifNullOrEmpty
import com.dortano.haoban.common.extension.showSuccessToast
import com.dortano.haoban.common.extension.sizeByRatio
import com.dortano.haoban.common.extension.sizeByRatioF
import com.dortano.haoban.common.extension.textColorStr
import com.dortano.haoban.common.extension.textSizeDip
import com.dortano.haoban.common.extension.updateValue
import com.dortano.haoban.common.ui.act.BaseAct
import com.dortano.haoban.common.widget.AbstractUI
import com.dortano.haoban.common.widget.ErrorUI
import com.dortano.haoban.common.widget.LoadingUI
import com.dortano.haoban.common.widget.UIWrapper
import com.dortano.haoban.common.widget.toWrapper
import com.dortano.haoban.common.widget.toolbar
import com.pelveto.lib.dialog.ActionSheetDialog
import com.pelveto.lib.dialog.AlertDialog
import com.pelveto.lib.permission.OnRequestPermissionsCallBack
import com.pelveto.lib.permission.PermissionCompat

import io.reactivex.Single

import org.jetbrains.anko.*
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.support.v4.nestedScrollView

/**
 * The activity hosts the detail page and implements every IExecutor callback that the action pane
 * can trigger. It reads orderId and store from its launch intent, and a request to Api builds each
 * page from them.
 */
class EWashOrderDetailAct : BaseAct(), IExecutor {

    /**
     * Frame under the toolbar that receives every posted UI wrapper. It is also the container that
     * the pay components draw into. It is assigned in onCreate, so fixedPay and pay must only run
     * after that.
     */
    private lateinit var root: _FrameLayout

    /**
     * Builds the whole detail page from one EWashOrderDetail into the given frame. Button handling
     * is left to the executor, which this activity passes in from refresh.
     */
    internal class OrderDetailUI(val executor: IExecutor) : AbstractUI<EWashOrderDetail, _FrameLayout>() {

        /**
         * A RelativeLayout pins the action pane to the bottom and sits the scrolling content above
         * it. The content has the timeline, an optional logistics card, then cards for order info,
         * booked services, cleaning items and member info, each separated by a top margin.
         */
        override fun onCreateView(parent: _FrameLayout, data: EWashOrderDetail) {
            with(parent) {
                relativeLayout {
                    // The id is generated before the scroll view so that its above(idActionPane)
                    // rule can reference the pane declared later.
                    val idActionPane = View.generateViewId()
                    val state = data.state

                    nestedScrollView {

                        verticalLayout {

                            bottomPadding = sizeByRatio(14)

                            timeLineLayout {
                                backgroundColor = Color.WHITE
                                gravity = Gravity.CENTER

                                // Only the display order changes between the branches. Express
                                // orders show the pay step before pickup, and the others show
                                // pickup first. Each stage keeps the same index into state.icons
                                // either way (pickup 0, pay 1, then 2 to 4), so icons must hold at
                                // least five entries.
                                if (data.isExpressOrder()) {
                                    val icons = state.icons
                                    iconView("支付", R.drawable.ic_vec_order_state_1, icons[1])
                                    iconView("取件", R.drawable.ic_vec_order_state_0, icons[0]).lparams(wrapContent, wrapContent) {
                                        leftMargin = sizeByRatio(34)
                                    }
                                    iconView("清洗", R.drawable.ic_vec_order_state_2, icons[2]).lparams(wrapContent, wrapContent) {
                                        leftMargin = sizeByRatio(34)
                                    }
                                    iconView("送回", R.drawable.ic_vec_order_state_3, icons[3]).lparams(wrapContent, wrapContent) {
                                        leftMargin = sizeByRatio(34)
                                    }
                                    iconView("签收", R.drawable.ic_vec_order_state_4, icons[4]).lparams(wrapContent, wrapContent) {
                                        leftMargin = sizeByRatio(34)
                                    }
                                } else {
                                    state.icons.apply {
                                        iconView("取件", R.drawable.ic_vec_order_state_0, this[0])
                                        iconView("支付", R.drawable.ic_vec_order_state_1, this[1]).lparams(wrapContent, wrapContent) {
                                            leftMargin = sizeByRatio(34)
                                        }
                                        iconView("清洗", R.drawable.ic_vec_order_state_2, this[2]).lparams(wrapContent, wrapContent) {
                                            leftMargin = sizeByRatio(34)
                                        }
                                        iconView("送回", R.drawable.ic_vec_order_state_3, this[3]).lparams(wrapContent, wrapContent) {
                                            leftMargin = sizeByRatio(34)
                                        }
                                        iconView("签收", R.drawable.ic_vec_order_state_4, this[4]).lparams(wrapContent, wrapContent) {
                                            leftMargin = sizeByRatio(34)
                                        }
                                    }
                                }
                            }.lparams(matchParent, sizeByRatio(138))

                            // The card appears only when a first logistics record exists. Inside
                            // apply, desc and time refer to that first record, and the click
                            // handler below lists all of them.
                            data.logistics?.getLogistics()?.firstOrNull()?.apply {
                                verticalLayout {
                                    backgroundColor = Color.WHITE

                                    horizontalPadding = sizeByRatio(15)

                                    textView {
                                        textColorStr = "#89949C"
                                        textSizeDip = 14f
                                        text = "物流信息"
                                    }.lparams(wrapContent, wrapContent) {
                                        verticalMargin = sizeByRatio(10)
                                    }

                                    view {
                                        backgroundColorResource = CommonR.color.divider_color
                                    }.lparams(matchParent, dimen(CommonR.dimen.line_size))

                                    relativeLayout {
                                        val idArrow = View.generateViewId()
                                        verticalPadding = sizeByRatio(10)

                                        imageView(R.drawable.ic_arrow_right) {
                                            id = idArrow
                                        }.lparams(sizeByRatio(16), sizeByRatio(16)) {
                                            alignParentEnd()
                                            centerInParent()
                                        }

                                        // The text column stretches from the start edge to the
                                        // arrow, so long descriptions wrap before the arrow
                                        // instead of running under it.
                                        verticalLayout {
                                            textView {
                                                textColorStr = "#222222"
                                                textSizeDip = 14f
                                                text = desc
                                            }

                                            textView {
                                                textColorStr = "#A5AFB8"
                                                textSizeDip = 12f
                                                text = time
                                            }.lparams(wrapContent, wrapContent) {
                                                topMargin = sizeByRatio(5)
                                            }
                                        }.lparams(matchParent, wrapContent) {
                                            alignParentStart()
                                            rightMargin = sizeByRatio(15)
                                            leftOf(idArrow)
                                        }
                                    }

                                    // shows every logistics record of the order
                                    setOnClickListener {
                                        // orEmpty turns a null logistics object into an empty
                                        // list. Each record becomes one item made of its
                                        // description and time on two lines.
                                        val items = data.logistics?.getLogistics().orEmpty()
                                                .map { "${it.desc}\n${it.time}" }
                                                .toTypedArray()
                                        android.app.AlertDialog.Builder(context)
                                                .setTitle("物流信息")
                                                .setItems(items, null)
                                                .show()
                                    }
                                }.lparams(matchParent, wrapContent) {
                                    topMargin = sizeByRatio(10)
                                }
                            }

                            verticalLayout {
                                backgroundColor = Color.WHITE

                                horizontalPadding = sizeByRatio(15)

                                textView {
                                    textColorStr = "#89949C"
                                    textSizeDip = 14f
                                    text = "订单信息"
                                }.lparams(wrapContent, wrapContent) {
                                    verticalMargin = sizeByRatio(10)
                                }

                                view {
                                    backgroundColorResource = CommonR.color.divider_color
                                }.lparams(matchParent, dimen(CommonR.dimen.line_size))

                                relativeLayout {
                                    val idCopy = View.generateViewId()

                                    linearLayout {
                                        orientation = LinearLayout.HORIZONTAL

                                        textView {
                                            textColorStr = "#222222"
                                            textSizeDip = 14f
                                            text = "订单编号："
                                        }

                                        textView {
                                            textColorStr = "#222222"
                                            textSizeDip = 14f
                                            text = data.edaixiOrderNumber.ifNullOrEmpty("--")
                                        }
                                    }.lparams(wrapContent, wrapContent) {
                                        alignParentStart()
                                        // START_OF the copy button keeps a long order number from
                                        // running under the copy label on the right.
                                        addRule(RelativeLayout.START_OF, idCopy)
                                    }

                                    textView("复制") {
                                        id = idCopy

                                        textSizeDip = 14f
                                        textColorResource = R.color.deep_green

                                        // copies the order number to the clipboard
                                        setOnClickListener {
                                            val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                                            // This copies the raw order number, not the "--" shown
                                            // when it is null or empty.
                                            clipboard.setPrimaryClip(ClipData.newPlainText(null, data.edaixiOrderNumber))
                                        }
                                    }.lparams(wrapContent, wrapContent) {
                                        centerVertically()
                                        alignParentEnd()
                                    }
                                }.lparams(wrapContent, wrapContent) {
                                    topMargin = sizeByRatio(10)
                                }

                                linearLayout {
                                    orientation = LinearLayout.HORIZONTAL

                                    textView {
                                        textColorStr = "#222222"
                                        textSizeDip = 14f
                                        text = "取件时间："
                                    }

                                    textView {
                                        textColorStr = "#222222"
                                        textSizeDip = 14f
                                        text = data.receiveTimeStr
                                    }
                                }.lparams(wrapContent, wrapContent) {
                                    topMargin = sizeByRatio(5)
                                }

                                linearLayout {
                                    orientation = LinearLayout.HORIZONTAL

                                    textView {
                                        textColorStr = "#222222"
                                        textSizeDip = 14f
                                        text = "备　　注："
                                    }

                                    textView {
                                        textColorStr = "#222222"
                                        textSizeDip = 14f
                                        text = data.edaixi_remark.ifNullOrEmpty("--")
                                    }
                                }.lparams(wrapContent, wrapContent) {
                                    topMargin = sizeByRatio(5)
                                    bottomMargin = sizeByRatio(15)
                                }
                            }.lparams(matchParent, wrapContent) {
                                topMargin = sizeByRatio(10)
                            }

                            verticalLayout {
                                backgroundColor = Color.WHITE

                                textView {
                                    horizontalPadding = sizeByRatio(15)
                                    textColorStr = "#89949C"
                                    textSizeDip = 14f
                                    text = "预约服务"
                                }.lparams(wrapContent, wrapContent) {
                                    verticalMargin = sizeByRatio(10)
                                }

                                view {
                                    backgroundColorResource = CommonR.color.divider_color
                                }.lparams(matchParent, dimen(R.dimen.line_size)) {
                                    horizontalMargin = sizeByRatio(15)
                                }

                                // Each booked item becomes one row of name, count and unit price.
                                // The name is anchored left of the count view (idTitle), and the
                                // count is anchored left of the price at the end. The name
                                // therefore gives way first, wrapping to two lines and then
                                // ellipsizing.
                                data.preItems.forEachIndexed { index, category ->
                                    relativeLayout {
                                        horizontalPadding = sizeByRatio(15)

                                        val idTotal = View.generateViewId()
                                        val idTitle = View.generateViewId()

                                        verticalPadding = sizeByRatio(14)

                                        textView {
                                            maxLines = 2
                                            ellipsize = TextUtils.TruncateAt.END
                                            textColorStr = "#2C3038"
                                            textSizeDip = 14f
                                            text = category.categoryName
                                        }.lparams(wrapContent, wrapContent) {
                                            rightMargin = dip(10)
                                            alignParentStart()
                                            leftOf(idTitle)
                                        }

                                        textView {
                                            id = idTotal
                                            textColorStr = "#FF5339"
                                            textSizeDip = 14f
                                            text = "¥" + category.amount.format("0.00")
                                        }.lparams(wrapContent, wrapContent) {
                                            alignParentEnd()
                                        }

                                        textView {
                                            id = idTitle
                                            textColorStr = "#2C3038"
                                            textSizeDip = 14f
                                            text = "×${category.total}"
                                        }.lparams(wrapContent, wrapContent) {
                                            leftOf(idTotal)
                                            rightMargin = sizeByRatio(46)
                                        }
                                    }

                                    // A divider goes between rows only, so none follows the last
                                    // row. An empty list draws no rows and no dividers.
                                    if (index != data.preItems.lastIndex) {
                                        view {
                                            backgroundColorResource = CommonR.color.divider_color
                                        }.lparams(matchParent, dimen(R.dimen.line_size)) {
                                            horizontalMargin = sizeByRatio(15)
                                        }
                                    }
                                }

                                view {
                                    backgroundColorResource = CommonR.color.divider_color
                                }.lparams(matchParent, dimen(CommonR.dimen.line_size))

                                relativeLayout {
                                    topPadding = sizeByRatio(14)
                                    horizontalPadding = sizeByRatio(15)

                                    textView {
                                        textColorStr = "#2C3038"
                                        textSizeDip = 14f
                                        text = "服务总额"
                                    }

                                    // The service total is the sum of count × unit amount over the
                                    // booked items. For example, items of 2 × 15.00 and 1 × 30.00
                                    // give 60.0, and an empty list gives 0.0.
                                    val total = data.preItems.fold(0.0) { acc, category ->
                                        acc + category.total * category.amount
                                    }

                                    textView {
                                        textColorStr = "#FF5339"
                                        textSizeDip = 14f
                                        text = "¥" + total.format()
                                    }.lparams(wrapContent, wrapContent) {
                                        alignParentEnd()
                                    }
                                }

                                relativeLayout {
                                    horizontalPadding = sizeByRatio(15)

                                    textView {
                                        textColorStr = "#2C3038"
                                        textSizeDip = 16f
                                        text = "卡券支付"
                                    }

                                    textView {
                                        textColorStr = "#FF5339"
                                        textSizeDip = 16f
                                        // The coupon amount is shown as it comes from the detail
                                        // and is not subtracted from the total above.
                                        text = "¥" + data.couponAmount.format("0.00")
                                    }.lparams(wrapContent, wrapContent) {
                                        alignParentEnd()
                                    }
                                }.lparams(wrapContent, wrapContent) {
                                    topMargin = sizeByRatio(10)
                                    bottomMargin = sizeByRatio(16)
                                }
                            }.lparams(matchParent, wrapContent) {
                                topMargin = sizeByRatio(10)
                            }

                            verticalLayout {
                                backgroundColor = Color.WHITE

                                textView {
                                    horizontalPadding = sizeByRatio(15)
                                    textColorStr = "#89949C"
                                    textSizeDip = 14f
                                    centerVertical()
                                    text = "清洗信息"
                                }.lparams(matchParent, sizeByRatio(38))

                                view {
                                    backgroundColorResource = CommonR.color.divider_color
                                }.lparams(matchParent, dimen(R.dimen.line_size)) {
                                    horizontalMargin = sizeByRatio(15)
                                }

                                // The cleaning rows follow the same layout as the booked-service
                                // rows, but they use orderItems.
                                data.orderItems.forEachIndexed { index, category ->
                                    relativeLayout {
                                        horizontalPadding = sizeByRatio(15)

                                        val idTotal = View.generateViewId()
                                        val idTitle = View.generateViewId()

                                        verticalPadding = sizeByRatio(14)

                                        textView {
                                            maxLines = 2
                                            ellipsize = TextUtils.TruncateAt.END
                                            textColorStr = "#2C3038"
                                            textSizeDip = 14f
                                            text = category.categoryName
                                        }.lparams(wrapContent, wrapContent) {
                                            rightMargin = dip(10)
                                            alignParentStart()
                                            leftOf(idTitle)
                                        }

                                        textView {
                                            id = idTotal
                                            textColorStr = "#FF5339"
                                            textSizeDip = 14f
                                            text = "¥" + category.amount.format("0.00")
                                        }.lparams(wrapContent, wrapContent) {
                                            alignParentEnd()
                                        }

                                        textView {
                                            id = idTitle
                                            textColorStr = "#2C3038"
                                            textSizeDip = 14f
                                            text = "×${category.total}"
                                        }.lparams(wrapContent, wrapContent) {
                                            leftOf(idTotal)
                                            rightMargin = sizeByRatio(46)
                                        }
                                    }

                                    if (index != data.orderItems.lastIndex) {
                                        view {
                                            backgroundColorResource = CommonR.color.divider_color
                                        }.lparams(matchParent, dimen(R.dimen.line_size)) {
                                            horizontalMargin = sizeByRatio(15)
                                        }
                                    }
                                }

                                view {
                                    backgroundColorResource = CommonR.color.divider_color
                                }.lparams(matchParent, dimen(CommonR.dimen.line_size))

                                relativeLayout {
                                    topPadding = sizeByRatio(14)
                                    horizontalPadding = sizeByRatio(15)

                                    textView {
                                        textColorStr = "#2C3038"
                                        textSizeDip = 14f
                                        text = "服务总额"
                                    }

                                    // This total is computed the same way as the booked one, only
                                    // over orderItems.
                                    val total = data.orderItems.fold(0.0) { acc, category ->
                                        acc + category.total * category.amount
                                    }

                                    textView {
                                        textColorStr = "#FF5339"
                                        textSizeDip = 14f
                                        text = "¥" + total.format()
                                    }.lparams(wrapContent, wrapContent) {
                                        alignParentEnd()
                                    }
                                }

                                relativeLayout {
                                    topPadding = sizeByRatio(14)
                                    horizontalPadding = sizeByRatio(15)

                                    textView {
                                        textColorStr = "#2C3038"
                                        textSizeDip = 14f
                                        text = "运费"
                                    }

                                    textView {
                                        textColorStr = "#FF5339"
                                        textSizeDip = 14f
                                        text = "¥" + data.freightAmount.format("0.00")
                                    }.lparams(wrapContent, wrapContent) {
                                        alignParentEnd()
                                    }
                                }

                                relativeLayout {
                                    horizontalPadding = sizeByRatio(15)

                                    textView {
                                        textColorStr = "#2C3038"
                                        textSizeDip = 16f
                                        text = "订单总额"
                                    }

                                    textView {
                                        textColorStr = "#FF5339"
                                        textSizeDip = 16f
                                        // The order total shows payAmount from the detail as
                                        // given. It is not computed from the item total and
                                        // freight shown above.
                                        text = "¥" + data.payAmount.format()
                                    }.lparams(wrapContent, wrapContent) {
                                        alignParentEnd()
                                    }
                                }.lparams(wrapContent, wrapContent) {
                                    topMargin = sizeByRatio(10)
                                    bottomMargin = sizeByRatio(16)
                                }
                            }.lparams(matchParent, wrapContent) {
                                topMargin = sizeByRatio(10)
                            }

                            verticalLayout {
                                backgroundColor = Color.WHITE
                                horizontalPadding = sizeByRatio(15)

                                textView {
                                    textColorStr = "#89949C"
                                    textSizeDip = 14f
                                    text = "会员信息"
                                }.lparams(wrapContent, wrapContent) {
                                    verticalMargin = sizeByRatio(10)
                                }

                                view {
                                    backgroundColorResource = CommonR.color.divider_color
                                }.lparams(matchParent, dimen(CommonR.dimen.line_size))

                                textView {
                                    textColorStr = "#222222"
                                    textSizeDip = 14f
                                    text = "会员姓名：${data.memberName.ifNullOrEmpty("--")}"
                                }.lparams(wrapContent, wrapContent) {
                                    topMargin = sizeByRatio(15)
                                }

                                textView {
                                    textColorStr = "#222222"
                                    textSizeDip = 14f
                                    text = "会员电话：${data.memberPhone.ifNullOrEmpty("--")}"
                                }.lparams(wrapContent, wrapContent) {
                                    topMargin = sizeByRatio(5)
                                    bottomMargin = sizeByRatio(15)
                                }
                            }.lparams(matchParent, wrapContent) {
                                topMargin = sizeByRatio(10)
                            }
                        }
                    }.lparams(matchParent, wrapContent) {
                        // The scroll view fills from the top down to the action pane, so the last
                        // card is never hidden behind the buttons.
                        alignParentTop()
                        above(idActionPane)
                    }

                    verticalLayout {
                        id = idActionPane

                        view {
                            backgroundColorResource = CommonR.color.divider_color
                        }.lparams(width = matchParent, height = dimen(CommonR.dimen.line_size))

                        linearLayout {
                            orientation = LinearLayout.HORIZONTAL
                            backgroundColor = Color.WHITE
                            gravity = Gravity.CENTER_HORIZONTAL

                            // The content of the button row is left to the order state's
                            // initActionPane. It receives the executor that OrderDetailUI was
                            // built with, which is this activity.
                            state.initActionPane(executor, this)
                        }.lparams(width = matchParent, height = sizeByRatio(50))
                    }.lparams(width = matchParent, height = wrapContent) {
                        alignParentBottom()
                    }
                }.lparams(matchParent, matchParent)
            }
        }

        /**
         * Anko DSL entry for TimeLineLayout, so the timeline can be declared inline like the
         * built-in layouts.
         */
        private inline fun ViewManager.timeLineLayout(init: TimeLineLayout.() -> Unit): TimeLineLayout {
            return ankoView({ TimeLineLayout(it) }, theme = 0, init = init)
        }

        /**
         * Builds one timeline step as an icon frame above a label. The step is marked selected
         * only when its state is NOW, and TimeLineLayout later reads that flag to decide which
         * connecting segments to highlight.
         */
        fun ViewManager.iconView(text: String, @DrawableRes icon: Int, state: IconState): View = linearLayout {
            orientation = LinearLayout.VERTICAL
            isSelected = state == IconState.NOW

            frameLayout {
                var drawable: Drawable = resources.getDrawable(icon)

                // NOT_REACH leaves the drawable with its own colors. NOW and PASSED tint it so
                // that it contrasts with the background chosen below.
                when (state) {
                    IconState.NOW -> {
                        drawable = drawable.muteTint(Color.WHITE)
                    }
                    IconState.PASSED -> {
                        drawable = drawable.muteTint(0xFF448CFA.toInt())
                    }
                }

                imageView {
                    when (state) {
                        IconState.NOW -> {
                            backgroundDrawable = createGradientDrawable(0xFF448CFA.toInt(), GradientDrawable.OVAL)
                        }
                        IconState.NOT_REACH -> {
                            backgroundDrawable = createGradientDrawable(null, GradientDrawable.OVAL,
                                    stroke = Stroke(0.8f, 0xFFA5AFB8.toInt()))
                        }
                        IconState.PASSED -> {
                            backgroundDrawable = createGradientDrawable(null, GradientDrawable.OVAL,
                                    stroke = Stroke(0.8f, 0xFF448CFA.toInt()))
                        }
                    }

                    padding = sizeByRatio(10)

                    setImageDrawable(drawable)
                }.lparams(width = sizeByRatio(40), height = sizeByRatio(40))

                // A passed step gets a small round badge. In the FrameLayout it overlays the
                // bottom-end corner of the 40-unit icon.
                if (state == IconState.PASSED) {
                    imageView {
                        backgroundDrawable = createGradientDrawable(0xFF448CFA.toInt(), GradientDrawable.OVAL)

                        padding = sizeByRatio(2)

                        setImageResource(R.drawable.ic_vec_passed)
                    }.lparams(
                                    width = sizeByRatio(12),
                                    height = sizeByRatio(12)
                            ) {
                                gravity = Gravity.BOTTOM or Gravity.END
                            }
                }
            }

            textView {
                textSizeDip = 14f
                // Unreached steps get the muted label color, and both NOW and PASSED steps use the
                // dark one.
                textColor = if (state == IconState.NOT_REACH) 0xFFA5AFB8.toInt() else 0xFF222222.toInt()
                centerHorizontal()
                minWidth = sizeByRatio(40)
                this.text = text
            }.lparams(wrapContent, wrapContent) {
                topMargin = sizeByRatio(12)
            }
        }

        /**
         * Horizontal LinearLayout that draws dashed connectors between its step views. Every child
         * must be a ViewGroup whose first child is the icon, as iconView builds them.
         */
        private class TimeLineLayout(ctx: Context) : _LinearLayout(ctx) {

            /**
             * The starting color is overwritten for each segment in dispatchDraw. Only the style
             * and stroke width carry over.
             */
            private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                color = 0xFFBDBDBD.toInt()

                style = Paint.Style.STROKE

                strokeWidth = sizeByRatioF(1f)
            }

            init {
                orientation = LinearLayout.HORIZONTAL
            }

            /**
             * Children are drawn first, then the connectors are drawn in the horizontal gaps
             * between neighbouring children. The segment that ends at child i is highlighted when
             * the last selected child's index is at least i. For example, with step 2 selected,
             * the segments into children 1 and 2 are highlighted and those into 3 and 4 are not.
             */
            override fun dispatchDraw(canvas: Canvas) {
                super.dispatchDraw(canvas)

                val childCount = childCount

                val lineWidth = sizeByRatioF(2f)

                // index of the last selected child, segments up to it are drawn highlighted
                val passIndex: Int = kotlin.run {
                    // The scan runs from the end, so with several selected children the rightmost
                    // one decides. return@run leaves only the run block with that index.
                    for (i in (childCount - 1).downTo(0)) {
                        val viewAt = getChildAt(i)

                        if (viewAt.isSelected) return@run i

                    }

                    // When no child is selected, the value is MAX_VALUE, so every segment passes
                    // the >= test and takes the highlighted color.
                    return@run Int.MAX_VALUE
                }

                // dashed line between neighbouring icons, at the icon's vertical center
                for (index in 1 until childCount) {
                    val prevItem = getChildAt(index - 1)
                    val item = getChildAt(index)

                    // The icon frame is the item's first child. Its height, added to the item's
                    // top, puts the line through the icon's vertical center rather than the center
                    // of the whole step with its label.
                    val itemIcon = (item as ViewGroup).getChildAt(0)

                    if (passIndex >= index) {
                        paint.color = 0xFF448CFA.toInt()
                    } else {
                        paint.color = 0xFFBDBDBD.toInt()
                    }

                    val y = item.top + itemIcon.height * 0.5f

                    // Dashes are lineWidth long with equal gaps, stepping by 2 × lineWidth from
                    // the previous item's right edge. For example, with lineWidth 2, a right edge
                    // of 100 and a next left edge of 110, dashes span 100–102, 104–106 and
                    // 108–110. The next one would end at 114 > 110, so the loop stops.
                    var x = prevItem.right.toFloat()

                    while (true) {

                        if (x + lineWidth > item.left) break

                        canvas.drawLine(x, y, x + lineWidth, y, paint)

                        x += 2 * lineWidth
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Opens the detail screen for one order. The "orderId" and "store" keys set here are the
         * ones that the lazy properties below read.
         */
        fun start(navigator: INavigator, orderId: String, store: Store) {
            val intent = Intent(HBApp, EWashOrderDetailAct::class.java)
            intent.from("orderId" to orderId, "store" to store)
            navigator.start(intent)
        }
    }

    /**
     * Read on first use from the intent extras that start sets. getDetailReq and the cancel and
     * fixed-pay calls use it.
     */
    internal val orderId: String by lazy { intent.getStringExtra("orderId") }

    internal val store: Store by lazy { intent.getParcelableExtra<Store>("store") }

    /**
     * Each posted wrapper is built into root by the observer set in onCreate. refresh posts the
     * loading wrapper first and the detail wrapper after the request succeeds.
     */
    val ui = MutableLiveData<UIWrapper<*, _FrameLayout>>()

    /**
     * Dials only after CALL_PHONE is granted. On denial nothing happens and no call is placed.
     */
    override fun call(phone: String) {
        PermissionCompat.create(this)
                .permissions(Manifest.permission.CALL_PHONE)
                .callBack(object : OnRequestPermissionsCallBack {

                    override fun onGrant() {
                        // The activity qualifier is needed because plain this inside the object
                        // expression is the permission callback.
                        this@EWashOrderDetailAct.callDirectly(phone)
                    }

                    override fun onDenied(permission: String?, retry: Boolean) {
                    }
                })
                .build()
                .request()
    }

    /**
     * The fixed-pay component is built into root, the same frame that hosts the detail page. Its
     * handler gets this activity.
     */
    override fun fixedPay(detail: EWashOrderDetail) {
        FixedPayComponent(FixedPayComponentHandler(this))
                .onCreateView(root, detail)
    }

    /**
     * The request is sent with the activity's orderId. On success a toast is shown and the page
     * reloads through refresh.
     */
    override fun fixOrderPrice(orderNum: String, amount: Double) {
        // The difference is settled on the server for this order; the detail then reloads.
        Api.get().maskFixedPay(orderId).bindPrompt(this).fullSubscribe {
            showSuccessToast("补差价成功")
            refresh()
        }
    }

    override fun cancelOrder(detail: EWashOrderDetail) {

        // Each reason is confirmed in an alert, then sent as its display text.
        ActionSheetDialog.Builder(this)
                .setTitle("请选择订单取消原因")
                .addAction("会员主动取消", CancelOrderByMemberAction(this, detail))
                .addAction("调整重新下单", CancelOrderRebookAction(this, detail))
                .addAction("其他原因", CancelOrderOtherAction(this, detail))
                .build()
                .show()
    }

    /**
     * The orderId parameter shadows the activity's property, so the id passed in is both cancelled
     * and used to open the booking detail. After a successful cancel, a toast is shown and
     * EWashBookDetailAct is started with that id and the same store.
     */
    internal fun cancelOrder(orderId: String, reason: String) {
        Api.get()
                .cancelOrder(orderId, reason)
                .bindPrompt(this)
                .fullSubscribe({
                    showSuccessToast("取消成功")

                    EWashBookDetailAct.start(navigator, orderId, store)
                })
    }

    /**
     * Like fixedPay, it draws the pay component into root, with a handler bound to this activity.
     */
    override fun pay(detail: EWashOrderDetail) {
        PayComponent(this, PayComponentHandler(this))
                .onCreateView(root, detail)
    }

    /**
     * The confirm and cancel buttons delegate to listener classes. The confirm listener is given
     * this activity, and the cancel listener is a shared object.
     */
    override fun maskOrderReceive(detail: EWashOrderDetail) {
        AlertDialog.Builder(this)
                .setTitle("订单确认签收？")
                .setPositiveButton("确定", MaskOrderReceiveOkListener(this))
                .setNegativeButton("取消", MaskOrderReceiveCancelListener)
                .build()
                .show()
    }

    /**
     * The view tree must exist before refresh runs, because refresh posts to ui and the observer
     * registered here builds each wrapper into root.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        verticalLayout {
            toolbar("订单详情") {
                backgroundColor = Color.WHITE
            }

            frameLayout {
                // root is captured here so that pay and fixedPay can later draw into the same
                // frame.
                root = this

                // The observer is bound to the activity's lifecycle, so wrappers posted while it
                // is stopped are built once it is active again. It builds each posted wrapper into
                // this frame.
                ui.observe(this@EWashOrderDetailAct, Observer {
                    it!!.createView(this)
                })
            }.lparams(matchParent, matchParent)
        }

        refresh()
    }

    /**
     * Called at startup and after a successful fixed pay. The loading wrapper is posted before the
     * request, so the user sees loading until the detail arrives.
     */
    internal fun refresh() {
        ui.updateValue(LoadingUI<_FrameLayout>().toWrapper(""))

        getDetailReq()
                .doOnError(EWashOrderDetailRefreshConsumer(this))
                .fullSubscribe {
                    // OrderDetailUI gets this activity as its executor, which is how the action
                    // pane's buttons reach the IExecutor overrides above.
                    ui.updateValue(UIWrapper(OrderDetailUI(this), it))
                }
    }

    /**
     * Built from the orderId and store extras, with the store's gicClerkId sent alongside the
     * order id.
     */
    private fun getDetailReq(): Single<EWashOrderDetail> = Api.get().orderDetail(orderId, store.gicClerkId)
}
