/*
 * Shows a confirmation screen for an order before it is collected. The screen lists the order's
 * details, lets the clerk change the quantity of each item, add goods, and see a live total, then
 * passes the edited item list to order creation. The order detail, store and cancel flag come in
 * through the launching Intent, which `start` builds and the lazy properties read back. Quantities
 * are held in the `Category` objects inside `categories`, so every view that shows a count, price
 * or button state reads the same objects. Edits are signalled through the `categories` and
 * `priceNotify` LiveData, whose observers rebuild rows or recompute totals.
 */
package com.dortano.haoban.app.ewash.ui

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import com.dortano.haoban.app.ewash.R
import com.dortano.haoban.app.ewash.model.Category
import com.dortano.haoban.app.ewash.model.EWashOrderDetail
import com.dortano.haoban.app.ewash.model.OrderType
import com.dortano.haoban.base.entitiy.Store
import com.dortano.haoban.common.R as CommonR
import com.dortano.haoban.common.arms.modules.HBApp
import com.dortano.haoban.common.extension.INavigator
import com.dortano.haoban.common.extension.Stroke
import com.dortano.haoban.common.extension.buttonPrettyBackground
import com.dortano.haoban.common.extension.centerHorizontal
import com.dortano.haoban.common.extension.centerVertical
import com.dortano.haoban.common.extension.color
import com.dortano.haoban.common.extension.createGradientDrawable
import com.dortano.haoban.common.extension.density
import com.dortano.haoban.common.extension.format
import com.dortano.haoban.common.extension.from
import com.dortano.haoban.common.extension.ifNullOrEmpty
import com.dortano.haoban.common.extension.navigator
import com.dortano.haoban.common.extension.sizeByRatio
import com.dortano.haoban.common.extension.textColorStr
import com.dortano.haoban.common.extension.textSizeDip
import com.dortano.haoban.common.extension.textSizeDipInt
import com.dortano.haoban.common.extension.toDate
import com.dortano.haoban.common.ui.act.BaseAct
import com.dortano.haoban.common.widget._Toolbar

import org.jetbrains.anko.above
import org.jetbrains.anko.alignParentBottom
import org.jetbrains.anko.alignParentEnd
import org.jetbrains.anko.alignParentTop
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.backgroundColorResource
import org.jetbrains.anko.backgroundDrawable
import org.jetbrains.anko.button
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.dimen
import org.jetbrains.anko.dip
import org.jetbrains.anko.frameLayout
import org.jetbrains.anko.horizontalMargin
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.imageView
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.support.v4.nestedScrollView
import org.jetbrains.anko.textColorResource
import org.jetbrains.anko.textView
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.verticalPadding
import org.jetbrains.anko.view
import org.jetbrains.anko.wrapContent

class EWashConfirmAct : BaseAct() {

    companion object {
        /**
         * Puts the order detail, store and cancel flag into an Intent under the keys "detail",
         * "store" and "fromCancel", which the lazy properties below read back. It then launches
         * this screen through the given navigator. `fromCancel` defaults to false, so the screen
         * starts from `preItems` unless a caller asks otherwise.
         */
        fun start(
            navigator: INavigator,
            detail: EWashOrderDetail,
            store: Store,
            fromCancel: Boolean = false
        ) {
            // The keys here must match the ones read by `store`, `fromCancel` and `data`, or those
            // reads find nothing.
            val pairs = arrayOf("detail" to detail, "fromCancel" to fromCancel, "store" to store)
            val intent = Intent(HBApp, EWashConfirmAct::class.java)
            intent.from(*pairs)
            navigator.start(intent)
        }
    }

    /**
     * The value is read from the Intent on first access, which is after `onCreate` has the Intent.
     * It is used without a null check when adding goods and when moving to the next step.
     */
    val store by lazy { intent.getParcelableExtra<Store>("store") }

    private val fromCancel by lazy { intent.getBooleanExtra("fromCancel", false) }

    /**
     * This is the order passed to `start`. The item list, order type and every label field on the
     * screen come from it.
     */
    val data by lazy { intent.getParcelableExtra<EWashOrderDetail>("detail") }

    /**
     * This is the item list the screen shows and edits. The row list and the enabled state of the
     * next button observe it, and each new value rebuilds every row. The price and count labels
     * read it whenever `priceNotify` fires.
     */
    private val categories = MutableLiveData<List<Category>>()

    private val types = MutableLiveData<List<OrderType>>()

    /**
     * This works only as a trigger: its Boolean value is never read. Setting it makes the total
     * price and item count labels sum the current `categories` again.
     */
    private val priceNotify = MutableLiveData<Boolean>()

    /**
     * Holds one count LiveData per visible row, so their observers can be detached when the rows
     * are rebuilt.
     */
    private val rowCounts = mutableListOf<MutableLiveData<Int>>()

    /**
     * Builds the whole view tree in code, with Anko, and connects the LiveData observers to this
     * activity's lifecycle. Because `categories`, `types` and `priceNotify` are given values
     * before any observer is registered, each observer gets those values once the activity is
     * started. This fills the rows, totals and button state on first display.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // An order opened from a cancel flow shows the items already on the order (`orderItems`).
        // Otherwise it shows the member's preselected items (`preItems`).
        if (fromCancel) categories.value = data.orderItems else categories.value = data.preItems
        types.value = data.orderType
        priceNotify.value = true

        verticalLayout {
            ankoView({ _Toolbar(it) }, 0) {
                setBackgroundColor(Color.WHITE)
                val toolbarTitle: CharSequence = "确认揽收"
                // The title is set only when the text is not empty, so an empty title would leave
                // the toolbar's default.
                if (toolbarTitle.isNotEmpty()) title = toolbarTitle
            }
            relativeLayout {
                // id of the bottom bar, the scroll view is placed above it
                val bottomId = View.generateViewId()
                nestedScrollView {
                    verticalLayout {
                        verticalPadding = dip(15)
                        verticalLayout {
                            backgroundDrawable = createGradientDrawable(Color.WHITE, 0, null, 4F, null, null, null, density)
                            horizontalPadding = dip(15)
                            verticalPadding = dip(15)
                            linearLayout {
                                orientation = LinearLayout.HORIZONTAL
                                textView("订单编号：") {
                                    textColorStr = "#222222"
                                    textSizeDip = 14F
                                }
                                textView(data.orderNumber) {
                                    textColorStr = "#222222"
                                    textSizeDip = 14F
                                }
                            }
                            linearLayout {
                                orientation = LinearLayout.HORIZONTAL
                                textView("送件时间：") {
                                    textColorStr = "#222222"
                                    textSizeDip = 14F
                                }
                                // Shows the customer's send date, from `toDate()`, and the store's
                                // service time, joined by a space.
                                textView("${data.customerSendTime.toDate()} ${data.storeServiceTime}") {
                                    textColorStr = "#222222"
                                    textSizeDip = 14F
                                }
                            }.lparams(wrapContent, wrapContent) {
                                topMargin = sizeByRatio(5)
                            }
                            linearLayout {
                                orientation = LinearLayout.HORIZONTAL
                                textView("服务项目：") {
                                    textColorStr = "#222222"
                                    textSizeDip = 14F
                                }
                                textView(data.orderTypeName) {
                                    textColorStr = "#222222"
                                    textSizeDip = 14F
                                }
                            }.lparams(wrapContent, wrapContent) {
                                topMargin = sizeByRatio(5)
                            }
                            linearLayout {
                                orientation = LinearLayout.HORIZONTAL
                                textView("会员用券：") {
                                    textColorStr = "#222222"
                                    textSizeDip = 14F
                                }
                                textView(data.couponName) {
                                    textColorStr = "#222222"
                                    textSizeDip = 14F
                                }
                            }.lparams(wrapContent, wrapContent) {
                                topMargin = sizeByRatio(5)
                            }
                            linearLayout {
                                orientation = LinearLayout.HORIZONTAL
                                textView("备　　注：") {
                                    textColorStr = "#222222"
                                    textSizeDip = 14F
                                }
                                // An empty or null remark is shown as "--", so the row never
                                // appears blank.
                                textView(data.remark.ifNullOrEmpty("--")) {
                                    textColorStr = "#222222"
                                    textSizeDip = 14F
                                }
                            }.lparams(wrapContent, wrapContent) {
                                topMargin = sizeByRatio(5)
                            }
                        }.lparams(matchParent, wrapContent) {
                            horizontalMargin = dip(15)
                        }
                        verticalLayout {
                            backgroundDrawable = createGradientDrawable(Color.WHITE, 0, null, 4F, null, null, null, density)
                            horizontalPadding = sizeByRatio(15)
                            textView {
                                textColorStr = "#89949C"
                                textSizeDip = 14F
                                centerVertical()
                                text = "请确认会员所选服务"
                            }.lparams(matchParent, sizeByRatio(38))
                            view {
                                backgroundColorResource = CommonR.color.divider_color
                            }.lparams(matchParent, context.dimen(CommonR.dimen.line_size))
                            verticalLayout {
                                // Rebuilds all item rows each time `categories` gets a value. This
                                // happens on start, after a row drops to zero, and after goods are
                                // added. Each row gets its own count LiveData.
                                categories.observe(this@EWashConfirmAct, Observer {
                                    // The old rows' count observers are removed before their views
                                    // are dropped. Otherwise every rebuild would leave observers
                                    // bound to detached text views for the rest of the activity.
                                    rowCounts.forEach { c -> c.removeObservers(this@EWashConfirmAct) }
                                    rowCounts.clear()
                                    // Clears the previous rows, so a rebuild never shows the same
                                    // category twice.
                                    removeAllViews()
                                    it.forEach { category ->
                                        relativeLayout {
                                            // id of the count controls, the amount is placed before them
                                            val controlId = View.generateViewId()
                                            textView(category.categoryName) {
                                                textColorStr = "#2C3038"
                                                textSizeDip = 14F
                                            }.lparams(wrapContent, wrapContent) {
                                                centerVertical()
                                            }
                                            // This is the unit price of the category, formatted
                                            // with two decimals. The total price label multiplies
                                            // it by the quantity.
                                            textView("¥${category.amount.format("0.00")}") {
                                                textColorStr = "#FF5339"
                                                textSizeDip = 14F
                                            }.lparams(wrapContent, wrapContent) {
                                                centerVertical()
                                                // `controlId` is only set on the count controls
                                                // further down. The rule still works because
                                                // RelativeLayout resolves START_OF by id when it
                                                // lays out, not when the rule is added.
                                                addRule(RelativeLayout.START_OF, controlId)
                                                rightMargin = sizeByRatio(20)
                                            }
                                            val total = category.total
                                            // Starts at the category's current total, so a rebuilt
                                            // row shows the quantity already chosen.
                                            val count = MutableLiveData<Int>().apply {
                                                value = total
                                            }
                                            // Registered so the next rebuild can remove this row's
                                            // observers.
                                            rowCounts.add(count)
                                            linearLayout {
                                                gravity = Gravity.CENTER_VERTICAL
                                                orientation = LinearLayout.HORIZONTAL
                                                imageView {
                                                    scaleType = ImageView.ScaleType.FIT_XY
                                                    // Lowers the quantity by one. A missing count is
                                                    // treated as 0. The new value goes into the row's
                                                    // LiveData, which updates the label. It is also
                                                    // written to `category.total`, which the total
                                                    // labels and the next screens read. Then the totals
                                                    // are recomputed.
                                                    setOnClickListener {
                                                        val newCount = (count.value ?: 0) - 1
                                                        count.value = newCount
                                                        category.total = newCount
                                                        priceNotify.value = true
                                                        // When the quantity reaches zero, for example 1
                                                        // becomes 0, a copy of the list without this
                                                        // category is published. That rebuilds the rows
                                                        // without it and disables the next button if no
                                                        // categories remain.
                                                        if (newCount == 0) {
                                                            categories.value =
                                                                categories.value?.toMutableList()
                                                                    ?.apply {
                                                                        remove(category)
                                                                    }
                                                        }
                                                    }
                                                    setImageResource(R.drawable.ic_vec_delete)
                                                }.lparams(sizeByRatio(20), sizeByRatio(20))
                                                textView {
                                                    textSizeDipInt = 18
                                                    centerHorizontal()
                                                    minWidth = sizeByRatio(40)
                                                    horizontalPadding = sizeByRatio(4)
                                                    // Displays the row's current quantity and follows
                                                    // every plus or minus click.
                                                    count.observe(this@EWashConfirmAct, Observer {
                                                        text = it.toString()
                                                    })
                                                }
                                                imageView {
                                                    scaleType = ImageView.ScaleType.FIT_XY
                                                    // Raises the quantity by one in the same way as the
                                                    // minus button. It updates the row label and the
                                                    // `category.total` used by the totals and next
                                                    // screens, then recomputes the totals.
                                                    setOnClickListener {
                                                        val newCount = (count.value ?: 0) + 1
                                                        count.value = newCount
                                                        category.total = newCount
                                                        priceNotify.value = true
                                                        if (newCount == 0) {
                                                            categories.value =
                                                                categories.value?.toMutableList()
                                                                    ?.apply {
                                                                        remove(category)
                                                                    }
                                                        }
                                                    }
                                                    setImageResource(R.drawable.ic_vec_increase)
                                                }.lparams(sizeByRatio(20), sizeByRatio(20))
                                                // The id is set here, after the children are added.
                                                // It is what the amount text's START_OF rule points
                                                // to.
                                                id = controlId
                                            }.lparams(wrapContent, wrapContent) {
                                                centerVertical()
                                                alignParentEnd()
                                            }
                                        }.lparams(matchParent, sizeByRatio(48))
                                        view {
                                            backgroundColorResource = CommonR.color.divider_color
                                        }.lparams(matchParent, context.dimen(CommonR.dimen.line_size))
                                    }
                                })
                            }
                            frameLayout {
                                linearLayout {
                                    orientation = LinearLayout.HORIZONTAL
                                    gravity = Gravity.CENTER
                                    // Gives the add-goods button a deep-green outline with no
                                    // fill.
                                    backgroundDrawable = createGradientDrawable(
                                        null, 0, null, density * 4,
                                        Stroke(0.8F, color(R.color.deep_green)),
                                        null, null, density
                                    )
                                    imageView {
                                        setImageResource(R.drawable.ic_vec_add_18_448cfa)
                                    }.lparams(sizeByRatio(14), sizeByRatio(14))
                                    textView("添加商品") {
                                        textSizeDip = 14F
                                        textColorResource = R.color.deep_green
                                    }.lparams(wrapContent, wrapContent) {
                                        leftMargin = sizeByRatio(4)
                                    }
                                    // Opens the goods picker with the store id and the current
                                    // categories and types, using empty lists when none are set.
                                    // The callback replaces both lists. That rebuilds the rows and
                                    // the button state, and `priceNotify` then recomputes the
                                    // totals from the new list.
                                    setOnClickListener {
                                        EWashGoodsGridAct.start(
                                            navigator,
                                            store.storeId,
                                            categories.value ?: emptyList(),
                                            types.value ?: emptyList()
                                        ) { cs, ts ->
                                            categories.value = cs
                                            types.value = ts
                                            priceNotify.value = true
                                        }
                                    }
                                }.lparams(sizeByRatio(180), sizeByRatio(35)) {
                                    gravity = Gravity.CENTER
                                }
                            }.lparams(matchParent, sizeByRatio(64))
                        }.lparams(matchParent, wrapContent) {
                            topMargin = sizeByRatio(10)
                            horizontalMargin = dip(15)
                        }
                    }.lparams(matchParent, wrapContent)
                }.lparams(matchParent, wrapContent) {
                    alignParentTop()
                    // The scroll view sits between the top and the bottom bar, so the last card
                    // stays above the fixed bar.
                    above(bottomId)
                }
                linearLayout {
                    orientation = LinearLayout.HORIZONTAL
                    id = bottomId
                    verticalLayout {
                        horizontalPadding = sizeByRatio(15)
                        backgroundColor = Color.WHITE
                        gravity = Gravity.CENTER_VERTICAL
                        linearLayout {
                            gravity = Gravity.BOTTOM
                            orientation = LinearLayout.HORIZONTAL
                            textView("合计") {
                                includeFontPadding = false
                                textSizeDipInt = 14
                            }
                            textView {
                                includeFontPadding = false
                                // Sums unit price times quantity over every category. For example,
                                // items at 12.5 × 2 and 8.0 × 1 show "￥33.00". With no categories
                                // the total is "￥0.00".
                                priceNotify.observe(this@EWashConfirmAct, Observer {
                                    var price = 0.0
                                    categories.value?.forEach {
                                        price += (it.amount * it.total)
                                    }
                                    text = "￥${price.format("0.00")}"
                                })
                                textColorStr = "#FF5339"
                                textSizeDipInt = 18
                            }.lparams(wrapContent, wrapContent) {
                                leftMargin = sizeByRatio(4)
                            }
                        }
                        textView {
                            includeFontPadding = false
                            // Adds up the quantities of all categories, for example 2 + 1 gives
                            // "数量 3 件".
                            priceNotify.observe(this@EWashConfirmAct, Observer {
                                // without categories the count is shown as 0.0
                                val number: Number = categories.value?.sumBy { category -> category.total } ?: 0.0
                                text = "数量 $number 件"
                            })
                            textSizeDipInt = 12
                        }
                    }.lparams(sizeByRatio(160), matchParent)
                    button {
                        backgroundDrawable = buttonPrettyBackground()
                        // Passes the store, the order's address, clerk phone, remark and id, and
                        // the edited categories and types to the order creation screen. A missing
                        // list is passed as an empty one.
                        setOnClickListener {
                            EWashCreateOrderAct.start(
                                navigator,
                                store,
                                data.storeAddress,
                                data.clerkPhone,
                                data.remark,
                                categories.value ?: emptyList(),
                                types.value ?: emptyList(),
                                data.orderId
                            )
                        }
                        // Enables the next step only while at least one category is listed, so an
                        // order with no items cannot go forward.
                        categories.observe(this@EWashConfirmAct, Observer {
                            isEnabled = !it.isNullOrEmpty()
                        })
                        text = "下一步"
                    }.lparams(matchParent, matchParent)
                }.lparams(matchParent, sizeByRatio(50)) {
                    alignParentBottom()
                }
            }.lparams(matchParent, matchParent)
        }
    }
}
