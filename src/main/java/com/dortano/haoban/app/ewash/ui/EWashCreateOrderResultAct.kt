/*
 * Shows the confirmation screen after a laundry cleaning order is created, built in code with Anko
 * view builders rather than an XML layout. A caller launches it through start, which packs the
 * order result and the store into the intent. The two lazy properties read them back under the
 * same keys when onCreate first uses them. onCreate stacks a toolbar, a success banner, an order
 * details card and one button that opens the order detail screen and closes this one. The screen
 * keeps no state beyond these two intent extras.
 */
package com.dortano.haoban.app.ewash.ui

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.LinearLayout
import android.widget.RelativeLayout

import com.dortano.haoban.app.ewash.R
import com.dortano.haoban.app.ewash.model.EWashCreateOrderResult
import com.dortano.haoban.base.entitiy.Store
import com.dortano.haoban.common.arms.modules.HBApp
import com.dortano.haoban.common.extension.INavigator
import com.dortano.haoban.common.extension.Stroke
import com.dortano.haoban.common.extension.createGradientDrawable
import com.dortano.haoban.common.extension.color
import com.dortano.haoban.common.extension.from
import com.dortano.haoban.common.extension.getDensity
import com.dortano.haoban.common.extension.centerVertical
import com.dortano.haoban.common.extension.textColorStr
import com.dortano.haoban.common.extension.textSizeDip
import com.dortano.haoban.common.extension.sizeByRatio
import com.dortano.haoban.common.extension.navigator
import com.dortano.haoban.common.ui.act.BaseAct
import com.dortano.haoban.common.widget.FlowLayout
import com.dortano.haoban.common.widget._Toolbar

import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.backgroundDrawable
import org.jetbrains.anko.button
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.horizontalMargin
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.imageView
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.textColor
import org.jetbrains.anko.textView
import org.jetbrains.anko.topPadding
import org.jetbrains.anko.verticalLayout

/**
 * 洗衣预约结果页
 */
class EWashCreateOrderResultAct : BaseAct() {
    /**
     * Lazy, so the intent is read on first use during onCreate, because an activity's intent is
     * not yet attached while field initializers run. The key "store" must match the one written in
     * start. The store is not displayed here; it is only passed on to the detail screen.
     */
    val store by lazy {
        intent.getParcelableExtra<Store>("store")
    }
    /**
     * Read under the key "result" that start writes. Every detail row and the button dereference
     * it directly, so the screen needs an intent carrying this extra, which start always supplies.
     */
    val result by lazy {
        intent.getParcelableExtra<EWashCreateOrderResult>("result")
    }

    companion object {
        /**
         * Both objects go into the intent as extras, so they must be Parcelable; the navigator
         * then starts the screen.
         */
        fun start(navigator: INavigator, result: EWashCreateOrderResult, store: Store) {
            val intent = Intent(HBApp, EWashCreateOrderResultAct::class.java)
            intent.from(
                "result" to result,
                "store" to store
            )
            navigator.start(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Root column, so its children appear top to bottom in the order they are declared below.
        verticalLayout {

            // The second argument of 0 applies no extra theme to the toolbar.
            ankoView({ _Toolbar(it) }, 0) {
                setBackgroundColor(Color.WHITE)
                title = "提交订单"
                backgroundColor = Color.WHITE
            }

            relativeLayout {

                backgroundColor = Color.WHITE

                // A generated id is needed because the success text below places itself with a
                // RelativeLayout BELOW rule, and that rule refers to the image by id.
                val imageId = View.generateViewId()

                imageView(R.drawable.ic_vec_order_commit_succes) {
                    id = imageId
                }.lparams {
                    width = sizeByRatio(150)
                    height = sizeByRatio(112)
                    addRule(RelativeLayout.CENTER_HORIZONTAL)
                    topMargin = sizeByRatio(50)
                    bottomMargin = sizeByRatio(30)
                }


                textView("您的清洗订单已提交成功") {
                    textColorStr = "#222222"
                    textSizeDip = 16f
                    paint.isFakeBoldText = true
                }.lparams {
                    width = WRAP_CONTENT
                    height = WRAP_CONTENT
                    bottomMargin = sizeByRatio(26)
                    addRule(RelativeLayout.CENTER_HORIZONTAL)
                    // Without the BELOW rule, both children would sit at the top of the
                    // RelativeLayout and the text would overlap the image.
                    addRule(RelativeLayout.BELOW, imageId)
                }


            }.lparams {
                width = matchParent
                height = WRAP_CONTENT
            }

            verticalLayout {

                backgroundColor = Color.WHITE

                horizontalPadding = sizeByRatio(15)
                topPadding = sizeByRatio(15)

                linearLayout {
                    orientation = LinearLayout.HORIZONTAL
                    centerVertical()

                    textView("服务类型：") {
                        textColorStr = "#222222"
                        textSizeDip = 14f
                    }

                    // Wraps the service type tags onto new lines when they don't fit, with the
                    // same horizontal and vertical gap between tags.
                    ankoView({ FlowLayout(it) }, 0) {
                        mHorizontalSpace = sizeByRatio(10)
                        mVerticalSpace = sizeByRatio(10)
                        // Adds one bordered tag per order type, labelled with its name. An empty
                        // list leaves the row with only its label.
                        for (type in result.orderTypeObj) {

                            textView(type.name) {

                                centerVertical()

                                horizontalPadding = sizeByRatio(4)

                                backgroundDrawable = createGradientDrawable(
                                    null,
                                    0,
                                    null,
                                    2f,
                                    Stroke(0.6f, color(R.color.deep_green)),
                                    null,
                                    null,
                                    getDensity()
                                )

                                textColor = 0xff448cfa.toInt()

                                textSizeDip = 12f

                                // Plain ViewGroup.LayoutParams, where the width wraps the name and
                                // the height is fixed so every tag has the same height.
                                layoutParams = ViewGroup.LayoutParams(WRAP_CONTENT, sizeByRatio(16))

                            }

                        }
                    }
                }

                textView("订单编号：${result.orderNumber}") {
                    textColorStr = "#222222"
                    textSizeDip = 14f
                }.lparams {
                    width = WRAP_CONTENT
                    height = WRAP_CONTENT
                    topMargin = sizeByRatio(10)
                }

                textView("门店名称：${result.storeName}") {
                    textColorStr = "#222222"
                    textSizeDip = 14f
                }.lparams {
                    width = WRAP_CONTENT
                    height = WRAP_CONTENT
                    topMargin = sizeByRatio(10)
                }

                // Under the phone label, the row shows the clerk's name, then two spaces, then the
                // clerk's phone.
                textView("门店电话：${result.clerkName}  ${result.clerkPhone}") {
                    textColorStr = "#222222"
                    textSizeDip = 14f
                }.lparams {
                    width = WRAP_CONTENT
                    height = WRAP_CONTENT
                    topMargin = sizeByRatio(10)
                }

                // Only this last row adds a bottom margin, and that margin gives the card its
                // spacing at the bottom.
                textView("门店地址：${result.storeAddress}") {
                    textColorStr = "#222222"
                    textSizeDip = 14f
                }.lparams {
                    width = WRAP_CONTENT
                    height = WRAP_CONTENT
                    topMargin = sizeByRatio(10)
                    bottomMargin = sizeByRatio(23)
                }

            }.lparams {
                width = matchParent
                height = WRAP_CONTENT
                topMargin = sizeByRatio(10)
            }

            button("查看订单") {

                setOnClickListener {
                    // Passes the order id from the result and the store from the intent on to the
                    // detail screen.
                    EWashBookDetailAct.start(navigator, result.orderId, store)

                    // Finishing removes this screen from the back stack, so pressing back on the
                    // detail screen does not return to this confirmation.
                    finish()
                }

            }.lparams {
                width = matchParent
                height = WRAP_CONTENT
                topMargin = sizeByRatio(23)
                horizontalMargin = sizeByRatio(44)
            }


        }
    }

}
