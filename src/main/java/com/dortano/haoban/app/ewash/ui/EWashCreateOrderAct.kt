/*
 * Builds an order-confirmation screen in code with the Anko DSL and submits the order to the
 * backend. Store, contact, goods and order-type data arrive as Intent extras written by start and
 * read back lazily by the properties. Two LiveData fields tie the screen together: date is filled
 * by the pickup-time chooser and drives both the pickup label and the submit button's enabled
 * state, and remark mirrors the trimmed remark text for the character counter. Submitting turns
 * goods and types into JSON strings, calls Api createOrder, opens a follow-up screen that depends
 * on the returned order number, and then finishes the booking activities. A pickup time must be
 * chosen before submitting, because the button stays disabled until date holds a value.
 */
package com.dortano.haoban.app.ewash.ui

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.dortano.haoban.app.ewash.Api
import com.dortano.haoban.app.ewash.R
import com.dortano.haoban.app.ewash.model.Category
import com.dortano.haoban.app.ewash.model.EWashServerDate
import com.dortano.haoban.app.ewash.model.OrderType
import com.dortano.haoban.base.entitiy.Store
import com.dortano.haoban.common.ActivityTaskMgr
import com.dortano.haoban.common.R as CommonR
import com.dortano.haoban.common.arms.modules.HBApp
import com.dortano.haoban.common.arms.modules.http.bindPrompt
import com.dortano.haoban.common.extension.Gradient
import com.dortano.haoban.common.extension.INavigator
import com.dortano.haoban.common.extension.from
import com.dortano.haoban.common.extension.fullSubscribe
import com.dortano.haoban.common.extension.getSelectableItemBackground
import com.dortano.haoban.common.extension.buttonPrettyBackground
import com.dortano.haoban.common.extension.ifNullOrEmpty
import com.dortano.haoban.common.extension.format
import com.dortano.haoban.common.extension.navigator
import com.dortano.haoban.common.extension.sizeByRatio
import com.dortano.haoban.common.extension.createGradientDrawable
import com.dortano.haoban.common.extension.density
import com.dortano.haoban.common.extension.textColorStr
import com.dortano.haoban.common.extension.textSizeDip
import com.dortano.haoban.common.extension.maxLength
import com.dortano.haoban.common.ui.act.BaseAct
import com.dortano.haoban.common.widget._Toolbar
import org.jetbrains.anko._LinearLayout
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.textView
import org.jetbrains.anko.imageView
import org.jetbrains.anko.editText
import org.jetbrains.anko.view
import org.jetbrains.anko.button
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.wrapContent
import org.jetbrains.anko.dimen
import org.jetbrains.anko.dip
import org.jetbrains.anko.backgroundDrawable
import org.jetbrains.anko.backgroundColorResource
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.verticalPadding
import org.jetbrains.anko.topPadding
import org.jetbrains.anko.padding
import org.jetbrains.anko.verticalMargin
import org.jetbrains.anko.horizontalMargin
import org.jetbrains.anko.support.v4.nestedScrollView
import org.json.JSONArray
import org.json.JSONObject

/**
 * Confirmation screen for an e-wash order: shows what was booked, collects a pickup time and an
 * optional remark, and creates the order.
 */
class EWashCreateOrderAct : BaseAct() {


    companion object {
        /**
         * Packs every argument into the Intent under fixed string keys, using the application
         * object as the Intent's context. The lazy properties below read these same keys back, so
         * a renamed key must be changed in both places or the value will read as null.
         */
        fun start(navigator: INavigator,
                  store: Store,
                  storeAddress: String?,
                  clerkPhone: String?,
                  remark: String?,
                  goods: List<Category>,
                  types: List<OrderType>,
                  orderId: String) {
            navigator.start(Intent(HBApp, EWashCreateOrderAct::class.java).apply {
                from(
                        "store" to store,
                        "goods" to goods,
                        "types" to types,
                        "storeAddress" to storeAddress,
                        "remark" to remark,
                        "clerkPhone" to clerkPhone,
                        "orderId" to orderId
                )
            })
        }
    }

    /**
     * Each extra is read once, on first access, and onCreate reads them while it builds the
     * layout. store supplies the brand name shown in the header, the store id for the time
     * chooser, and the clerk id sent with the order.
     */
    val store by lazy {
        intent.getParcelableExtra<Store>("store")
    }

    val goods by lazy {
        // goods supplies the service rows, the total amount and the order_info JSON. It is read as
        // a parcelable array list, so the list passed to start must survive being parcelled.
        intent.getParcelableArrayListExtra<Category>("goods")
    }

    val types by lazy {
        // Only the first type's categoryId is used when choosing a time, but createOrder sends
        // every type.
        intent.getParcelableArrayListExtra<OrderType>("types")
    }

    val orderId by lazy {
        intent.getStringExtra("orderId")
    }

    val clerkPhone by lazy {
        intent.getStringExtra("clerkPhone")
    }

    val storeAddress by lazy {
        intent.getStringExtra("storeAddress")
    }

    val remarkStr by lazy {
        intent.getStringExtra("remark")
    }

    /**
     * Has no value until the time chooser's callback sets one. Because MutableLiveData does not
     * notify observers before a value is set, the pickup label keeps its placeholder and the
     * submit button stays disabled until then.
     */
    val date = MutableLiveData<EWashServerDate>()

    /**
     * Holds the trimmed remark text and is used only by the character counter. createOrder reads
     * remarkView directly instead of this field.
     */
    val remark = MutableLiveData<String>()

    /**
     * Assigned during onCreate, so createOrder must not run before the layout is built. The submit
     * button's click handler guarantees this order.
     */
    private lateinit var remarkView: EditText

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        verticalLayout {
            addView(_Toolbar(context).apply {
                setBackgroundColor(Color.WHITE)
                title = "提交订单"
            })

            relativeLayout {
                // The ID is created before the scroll view so that the scroll view can be placed
                // ABOVE the button, which is added later in the same RelativeLayout.
                val buttonID = View.generateViewId()
                nestedScrollView {
                    verticalLayout {
                        horizontalPadding = sizeByRatio(15)


                        relativeLayout {
                            horizontalPadding = sizeByRatio(15)
                            backgroundDrawable = createGradientDrawable(
                                    Color.WHITE,
                                    radius = 4F,
                                    density = density
                            )
                            // The ID is generated ahead of time so the text column can use
                            // RIGHT_OF to sit to the right of the round location icon.
                            val imageId = View.generateViewId()
                            imageView {
                                id = imageId
                                padding = sizeByRatio(6)
                                backgroundDrawable = createGradientDrawable(
                                        shape = GradientDrawable.OVAL,
                                        gradient = Gradient(
                                                GradientDrawable.Orientation.LEFT_RIGHT,
                                                intArrayOf(
                                                        0xFF00CCFF.toInt(),
                                                        0xFF448CFA.toInt()
                                                )
                                        )
                                )
                                setImageResource(R.drawable.ic_vec_loc_white)
                            }.lparams(
                                    width = sizeByRatio(32),
                                    height = sizeByRatio(32)
                            ) {
                                verticalMargin = sizeByRatio(24)
                            }
                            verticalLayout {
                                // A plain horizontal LinearLayout row that puts the brand name and
                                // the clerk phone on one line, 28 ratio units apart.
                                ankoView({ _LinearLayout(it) }, theme = 0) {
                                    orientation = LinearLayout.HORIZONTAL

                                    textView {
                                        textColorStr = "#222222"
                                        textSizeDip = 16F
                                        text = store.brandName
                                    }
                                    textView {
                                        textColorStr = "#222222"
                                        textSizeDip = 16F
                                        // Shows "--" when no clerk phone was passed or it is
                                        // empty; the address below uses the same fallback.
                                        text = clerkPhone.ifNullOrEmpty("--")
                                    }.lparams {
                                        leftMargin = sizeByRatio(28)
                                    }
                                }
                                textView {
                                    textColorStr = "#222222"
                                    textSizeDip = 14F
                                    text = storeAddress.ifNullOrEmpty("--")
                                }.lparams {
                                    topMargin = sizeByRatio(10)
                                }
                            }.lparams(matchParent, wrapContent) {
                                addRule(RelativeLayout.RIGHT_OF, imageId)
                                addRule(RelativeLayout.CENTER_VERTICAL)
                                leftMargin = sizeByRatio(12)
                            }

                        }.lparams(
                                width = matchParent,
                                height = wrapContent
                        ) {
                            topMargin = sizeByRatio(15)
                        }


                        verticalLayout {
                            backgroundDrawable = createGradientDrawable(
                                    Color.WHITE,
                                    radius = 4F,
                                    density = density
                            )
                            relativeLayout {
                                backgroundDrawable = getSelectableItemBackground()
                                textView {
                                    // The observer replaces the "取件时间" placeholder set below with
                                    // the chosen date text, the time slot text and the suffix
                                    // "上门". It only fires after date gets a value.
                                    date.observe(this@EWashCreateOrderAct, Observer {
                                        text = "${it.date_str}${it.selectedTime?.text}上门"
                                    })
                                    textSizeDip = 16F
                                    text = "取件时间"
                                }.lparams {
                                    leftMargin = sizeByRatio(15)
                                    addRule(RelativeLayout.CENTER_VERTICAL)
                                }
                                imageView {
                                    padding = sizeByRatio(15)
                                    setImageResource(R.drawable.ic_arrow_right)
                                }.lparams {
                                    addRule(RelativeLayout.ALIGN_PARENT_END)
                                }
                                // Opens the time chooser for the first order type, or with an
                                // empty category id when types is empty. The callback stores the
                                // result in date, which updates the pickup label and enables the
                                // submit button.
                                setOnClickListener {
                                    EWashChooseTimeAct.start(
                                            navigator = navigator,
                                            categoryId = types.firstOrNull()?.categoryId ?: "",
                                            storeId = store.storeId,
                                            callback = {
                                                date.value = it
                                            }
                                    )
                                }
                            }

                            verticalLayout {
                                horizontalPadding = sizeByRatio(15)
                                remarkView = editText {
                                    // Limits the field to 100 characters, matching the "/100"
                                    // counter below.
                                    maxLength = 100
                                    hint = "清洗备注（非必填）"
                                    setHintTextColor(Color.parseColor("#CBD0D7"))
                                    textSizeDip = 14F
                                    // The watcher is attached before setText, so the remark passed
                                    // in from start also goes through afterTextChanged and fills
                                    // remark. The counter is therefore correct from the start.
                                    addTextChangedListener(object : TextWatcher {
                                        override fun afterTextChanged(editable: Editable?) {
                                            // Spaces at either end are not counted. For "abc  "
                                            // remark holds "abc", and the counter shows 3/100
                                            // while the field holds 5 characters.
                                            remark.value = editable?.toString()?.trim()
                                        }

                                        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                                        }

                                        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                                        }

                                    })
                                    setText(remarkStr)
                                    // Puts the cursor after the prefilled text, or at 0 when no
                                    // remark was passed.
                                    setSelection(remarkStr?.length ?: 0)
                                    minimumHeight = sizeByRatio(90)
                                }

                                val marginID = View.generateViewId()

                                textView {
                                    id = marginID
                                    textColorStr = "#A5AFB8"
                                    textSizeDip = 14F
                                    // When remark already holds a value, the observer receives it
                                    // once the activity starts and overwrites the "0/100"
                                    // placeholder set just below.
                                    remark.observe(this@EWashCreateOrderAct, Observer {
                                        text = "${it?.length ?: 0}/100"
                                    })
                                    text = "0/100"
                                }.lparams {
                                    gravity = Gravity.END
                                    bottomMargin = sizeByRatio(4)
                                }

                            }.lparams(matchParent, wrapContent)

                        }.lparams(matchParent, wrapContent) {
                            topMargin = sizeByRatio(10)
                        }

                        // 服务
                        verticalLayout {

                            backgroundDrawable = createGradientDrawable(
                                    Color.WHITE,
                                    radius = 4F,
                                    density = density
                            )

                            textView {
                                horizontalPadding = sizeByRatio(15)
                                textColorStr = "#89949C"
                                textSizeDip = 14F
                                text = "预约服务"
                            }.lparams {
                                verticalMargin = sizeByRatio(10)
                            }

                            // Height of each divider inside the service card. Each divider's last
                            // lparams call, which uses this height plus 15-unit side margins, is
                            // the one that takes effect.
                            val lineSize = dimen(R.dimen.line_size)
                            //分割线
                            view {
                                backgroundColorResource = CommonR.color.divider_color
                            }.lparams(matchParent, dimen(CommonR.dimen.line_size)).lparams(matchParent, lineSize) {
                                horizontalMargin = sizeByRatio(15)
                            }

                            // Adds one row per category, showing its name, quantity and unit
                            // price. Divider lines go between rows but not after the last row.
                            goods.forEachIndexed { index, category ->
                                relativeLayout {
                                    horizontalPadding = sizeByRatio(15)
                                    // Both IDs are generated before any child is added, so the
                                    // name view can refer to countID with LEFT_OF before the count
                                    // view exists.
                                    val goodsPriceID = View.generateViewId()
                                    val countID = View.generateViewId()
                                    verticalPadding = sizeByRatio(14)
                                    textView {
                                        maxLines = 2
                                        ellipsize = TextUtils.TruncateAt.END
                                        textColorStr = "#2C3038"
                                        textSizeDip = 14F
                                        text = category.categoryName
                                    }.lparams {
                                        rightMargin = dip(10)
                                        addRule(RelativeLayout.ALIGN_PARENT_START)
                                        // Keeps a long name to the left of the count, wrapping it
                                        // to at most two lines and ending it with an ellipsis, so
                                        // it never overlaps the numbers.
                                        addRule(RelativeLayout.LEFT_OF, countID)
                                    }
                                    textView {
                                        id = goodsPriceID
                                        textColorStr = "#FF5339"
                                        textSizeDip = 14F
                                        // Shows the unit price with two decimals, for example 12.5
                                        // becomes ¥12.50. It is not multiplied by the quantity.
                                        text = "¥${category.amount.format("0.00")}"
                                    }.lparams {
                                        addRule(RelativeLayout.ALIGN_PARENT_END)
                                    }
                                    textView {
                                        id = countID
                                        textColorStr = "#2C3038"
                                        textSizeDip = 14F
                                        text = "×${category.total}"
                                    }.lparams {

                                        addRule(RelativeLayout.LEFT_OF, goodsPriceID)
                                        // Places the count left of the price with a 46-unit gap,
                                        // so counts and prices line up in two columns across rows.
                                        rightMargin = sizeByRatio(46)
                                    }
                                }
                                // lastIndex is -1 for an empty list, so an empty goods list adds
                                // no rows and no dividers here.
                                if (index != goods.lastIndex) {
                                    //分割线
                                    view {
                                        backgroundColorResource = CommonR.color.divider_color
                                    }.lparams(matchParent, dimen(CommonR.dimen.line_size)).lparams(matchParent, lineSize) {
                                        horizontalMargin = sizeByRatio(15)
                                    }
                                }
                            }

                            //分割线
                            view {
                                // A divider across the full width, with no side margins,
                                // separating the item list from the total row.
                                backgroundColorResource = CommonR.color.divider_color
                            }.lparams(matchParent, dimen(CommonR.dimen.line_size))

                            relativeLayout {
                                topPadding = sizeByRatio(14)
                                horizontalPadding = sizeByRatio(15)
                                textView {
                                    textColorStr = "#2C3038"
                                    textSizeDip = 16F
                                    text = "服务总额"
                                }.lparams {
                                    addRule(RelativeLayout.CENTER_VERTICAL)
                                }
                                textView {
                                    textColorStr = "#FF5339"
                                    textSizeDip = 16F
                                    // Sums unit price times quantity over all goods. For items at
                                    // 12.5×2 and 30×1 this gives 25 + 30 = 55, shown as ¥55.00,
                                    // and an empty list shows ¥0.00.
                                    text = "¥${goods.sumByDouble { it.amount * it.total }.format("0.00")}"
                                }.lparams {
                                    addRule(RelativeLayout.ALIGN_PARENT_END)
                                    addRule(RelativeLayout.CENTER_VERTICAL)
                                }
                            }.lparams(matchParent, sizeByRatio(48))

                        }.lparams(matchParent, wrapContent) {
                            topMargin = sizeByRatio(10)
                        }
                    }
                }.lparams(matchParent, wrapContent) {
                    // The scroll view fills the space between the top and the button, so the
                    // button stays visible while the content scrolls above it.
                    addRule(RelativeLayout.ALIGN_PARENT_TOP)
                    addRule(RelativeLayout.ABOVE, buttonID)
                }

                button {
                    text = "确认提交".takeIf { it.isNotEmpty() }
                    backgroundDrawable = buttonPrettyBackground()
                    id = buttonID
                    // Submits the order with whatever is currently in the form. The button is only
                    // enabled once date is set.
                    setOnClickListener {
                        createOrder()
                    }
                    // Starts disabled, and the observer enables the button once date holds a
                    // non-null value from the time chooser.
                    isEnabled = false
                    date.observe(this@EWashCreateOrderAct, Observer {
                        isEnabled = it != null
                    })
                    backgroundDrawable = buttonPrettyBackground()
                }.lparams(matchParent, sizeByRatio(50)) {
                    addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                    topMargin = sizeByRatio(20)
                }
            }.lparams(matchParent, matchParent)
        }
    }

    /**
     * Builds the request from the current form and the Intent data, then sends it. It relies on
     * remarkView having been created in onCreate.
     */
    fun createOrder() {

        // This local goods holds the JSON array and hides the goods property, so the property is
        // reached through this.goods just below.
        val goods = JSONArray()

        this.goods.forEach { category ->

            goods.put(JSONObject().apply {

                // Each goods entry copies the Category fields under these exact keys, mixing
                // pro_id with camelCase names. The keys are kept exactly as written.
                put("pro_id", category.pro_id)
                put("categoryId", category.categoryId)
                put("categoryName", category.categoryName)
                put("image", category.image)
                put("amount", category.amount)
                put("total", category.total)
            }
            )
        }

        val categories = JSONArray()

        // Order types are sent as a separate JSON array that uses snake_case keys, unlike the
        // goods entries.
        types.forEach {
            categories.put(JSONObject().apply {
                put("category_id", it.categoryId)
                put("category_name", it.name)
            })
        }

        Api.get().createOrder(
                remark = remarkView.text.trim().toString(),
                orderInfo = goods.toString(),
                clerkId = store.clerkId,
                orderId = orderId,
                orderType = categories.toString(),
                deliverTime = "${date.value?.date} ${date.value?.selectedTime?.text}"
        ).bindPrompt(this).fullSubscribe {
            // The prefix check ignores case, so "EX…" and "ex…" both open the order detail screen.
            // A null or other order number opens the result screen and passes the whole response.
            if (it.edaixiOrderNumber?.startsWith("EX", true) == true) {
                EWashOrderDetailAct.start(navigator, it.orderId, store)
            } else {
                EWashCreateOrderResultAct.start(navigator, it, store)
            }
            // Runs after the next screen has been started. It finishes every open booking-detail,
            // confirm and create-order activity, this one included, so Back does not return into
            // the booking flow.
            ActivityTaskMgr.forEachFinish {
                it is EWashBookDetailAct || it is EWashConfirmAct || it is EWashCreateOrderAct
            }
        }

    }
}
