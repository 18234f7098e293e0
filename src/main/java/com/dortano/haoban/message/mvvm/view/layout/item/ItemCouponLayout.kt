/*
 * Renders a coupon card as the content of a message item. bm parses the message body into JSON,
 * and each text or icon view registers its own observer on bm when it is created. The view tree is
 * therefore built once in onCreateContentView, and only its text and visibility change as new
 * messages arrive. The cardType field picks the layout: 0 and 1 show a symbol followed by the
 * amount, while 2 hides both and shows an icon instead. Sizes mix density-based padding with
 * lengths scaled from a 375-unit screen width.
 */
package com.dortano.haoban.message.mvvm.view.layout.item

import android.graphics.Color
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.Transformations

import com.dortano.haoban.common.arms.modules.HBApp
import com.dortano.haoban.common.extension.Stroke
import com.dortano.haoban.common.extension.buttonPrettyBackground
import com.dortano.haoban.common.extension.createGradientDrawable
import com.dortano.haoban.common.extension.density
import com.dortano.haoban.common.extension.format
import com.dortano.haoban.common.extension.hide
import com.dortano.haoban.common.extension.show
import com.dortano.haoban.common.extension.textColorStr
import com.dortano.haoban.common.extension.textSizeDip
import com.dortano.haoban.common.widget.CardVoucherLayout
import com.dortano.haoban.message.R

import kotlin.math.roundToInt

import org.jetbrains.anko.alignParentEnd
import org.jetbrains.anko.backgroundDrawable
import org.jetbrains.anko.centerVertically
import org.jetbrains.anko.custom.customView
import org.jetbrains.anko.dip
import org.jetbrains.anko.frameLayout
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.imageView
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.textColor
import org.jetbrains.anko.textView
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.verticalPadding
import org.jetbrains.anko.wrapContent
import org.jetbrains.anko._LinearLayout
import org.json.JSONObject

class ItemCouponLayout(owner : LifecycleOwner) : AbstractItemMessageLayout(owner, true, Color.WHITE) {


    /**
     * 消息内容解析为 Json，解析失败时为空 Json
     */
    val bm : LiveData<JSONObject> = Transformations.map(msg) {
        // Each change of msg re-parses the content. A malformed body gives an empty object, so
        // every observer falls back to its opt defaults: cardType 0, amount "0", and "--" for the
        // texts.
        try {
            JSONObject(it.msgContent)
        } catch (e : Exception) {
            JSONObject()
        }
    }


    /**
     * Called to fill the parent once. Nothing here reads the message directly; every value shown
     * comes later through the bm observers, which are tied to owner's lifecycle.
     */
    override fun onCreateContentView(parent : _LinearLayout) {
        parent.apply {
            frameLayout {
                backgroundDrawable = createGradientDrawable(color = Color.WHITE, radius = 4f, density = density)
                // Density-based padding: at density 3 this is 30px horizontally and 36px
                // vertically.
                horizontalPadding = (HBApp.resources.displayMetrics.density * 10).roundToInt()
                verticalPadding = (HBApp.resources.displayMetrics.density * 12).roundToInt()

                customView<CardVoucherLayout> {
                    backgroundDrawable = buttonPrettyBackground()
                    setShape(2)
                    orientation = LinearLayout.VERTICAL
                    setColor(Color.WHITE)
                    horizontalPadding = (HBApp.resources.displayMetrics.density * 6).roundToInt()
                    verticalPadding = (HBApp.resources.displayMetrics.density * 4).roundToInt()

                    verticalLayout {
                        horizontalPadding = (HBApp.resources.displayMetrics.density * 9).roundToInt()
                        verticalPadding = (HBApp.resources.displayMetrics.density * 6).roundToInt()
                        backgroundDrawable = createGradientDrawable(
                            stroke = Stroke(0.6f, 0xFF96C1FC.toInt(), 4f, 4f), density = density)

                        relativeLayout {

                            linearLayout {
                                orientation = LinearLayout.HORIZONTAL


                                textView {

                                    textColor = Color.WHITE
                                    textSizeDip = 10f

                                    bm.observe(owner, Observer {
                                        // The when has no else branch, so a cardType other than 0,
                                        // 1 or 2 leaves this view's text and visibility as the
                                        // previous message set them.
                                        when (it.optInt("cardType", 0)) {
                                            0 -> {
                                                show()
                                                text = "￥"
                                            }
                                            1 -> {
                                                show()
                                                text = "折"
                                            }
                                            2 -> hide()
                                        }

                                    })
                                }

                                textView {

                                    textColor = Color.WHITE
                                    textSizeDip = 24f

                                    bm.observe(owner, Observer {
                                        // A missing amount reads as 0.0, which the whole-number
                                        // branch shows as "0".
                                        val cardDenomination = it.optDouble("cardDenomination", 0.0)
                                        when (it.optInt("cardType", 0)) {
                                            0, 1 -> {
                                                show()
                                                val intCardDenomination = cardDenomination.toInt()
                                                // Whole amounts drop the decimal part; for example,
                                                // 50.0 gives intCardDenomination 50 and a difference
                                                // of 0.0, so the text is "50". Anything with a
                                                // fraction, such as 8.5, goes through format()
                                                // instead.
                                                text = if (cardDenomination - intCardDenomination == 0.0) {
                                                    "$intCardDenomination"
                                                } else {
                                                    cardDenomination.format()
                                                }
                                            }
                                            2 -> hide()
                                        }

                                    })
                                }.lparams(wrapContent, wrapContent) {
                                    // Scaled from a 375-unit-wide design: on a 1080px-wide screen,
                                    // 1080 / 375 * 4 = 11.52, which rounds to a 12px margin.
                                    leftMargin = (HBApp.resources.displayMetrics.widthPixels / 375f * 4).roundToInt()
                                }

                                imageView(R.drawable.ic_vec_jyb) {

                                    // The icon takes the opposite visibility to the symbol and
                                    // amount views, so exactly one of the two forms shows for
                                    // cardType 0, 1 or 2.
                                    bm.observe(owner, Observer {
                                        when (it.optInt("cardType", 0)) {
                                            0, 1 -> hide()
                                            2 -> show()
                                        }

                                    })
                                }.lparams((HBApp.resources.displayMetrics.widthPixels / 375f * 30).roundToInt(),
                                    (HBApp.resources.displayMetrics.widthPixels / 375f * 30).roundToInt())
                            }

                            // In the RelativeLayout, the amount row sits at the top start while
                            // this condition text is pinned to the end and centred vertically, so
                            // the two share one line.
                            textView {
                                textColorStr = "#ACCDFD"
                                textSizeDip = 10f
                                bm.observe(owner, Observer {
                                    text = it.optString("useCondition", "--")
                                })
                            }.lparams(wrapContent, wrapContent) {
                                centerVertically()
                                alignParentEnd()
                            }
                        }

                        textView {
                            textColor = Color.WHITE
                            textSizeDip = 10f
                            bm.observe(owner, Observer {
                                text = it.optString("cardDateString", "--")
                            })
                            // Margin params are assigned directly here instead of through lparams,
                            // giving a 6dp gap below the amount row.
                            layoutParams = ViewGroup.MarginLayoutParams(wrapContent, wrapContent).apply {
                                topMargin = dip(6)
                            }
                        }

                    }

                }.lparams((HBApp.resources.displayMetrics.widthPixels / 375f * 190).roundToInt(), wrapContent)
            }
        }
    }
}
