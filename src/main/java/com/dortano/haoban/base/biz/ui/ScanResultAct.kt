/*
 * Shows the text of a scanned code and offers round icon buttons that pass that text to another
 * service's QR handler. start puts the text and an optional origin into an Intent, and the lazy
 * result and from fields read them back. onCreate builds the header at once. It then waits for
 * GlobalBizApi.getApps, and on the main thread it adds one button for each supported app that the
 * user has joined, except the app the scan came from. When a handler reports true, the screen
 * closes through onBackPressed.
 */
package com.dortano.haoban.base.biz.ui

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color.WHITE
import android.graphics.Color.parseColor
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewManager
import android.widget.LinearLayout

import androidx.core.graphics.drawable.DrawableCompat

import com.dortano.haoban.base.R
import com.dortano.haoban.base.api.IGoodsCenterService
import com.dortano.haoban.base.api.IVerificationService
import com.dortano.haoban.base.api.ServiceFactory
import com.dortano.haoban.base.base2.drawable.tint
import com.dortano.haoban.base.biz.GlobalBizApi
import com.dortano.haoban.common.arms.modules.HBApp
import com.dortano.haoban.common.arms.modules.http.bindPrompt
import com.dortano.haoban.common.extension.ActivityNavigator
import com.dortano.haoban.common.extension.INavigator
import com.dortano.haoban.common.extension.fullSubscribe
import com.dortano.haoban.common.extension.from
import com.dortano.haoban.common.extension.get
import com.dortano.haoban.common.extension.getDrawable
import com.dortano.haoban.common.extension.textSizeDipInt
import com.dortano.haoban.common.extension.widthPercent
import com.dortano.haoban.common.ui.act.BaseAct
import com.dortano.haoban.common.widget._Toolbar

import io.reactivex.android.schedulers.AndroidSchedulers

import org.jetbrains.anko._LinearLayout
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.backgroundColorResource
import org.jetbrains.anko.backgroundDrawable
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.dimen
import org.jetbrains.anko.dip
import org.jetbrains.anko.imageView
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.textColor
import org.jetbrains.anko.textView
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.view
import org.jetbrains.anko.wrapContent

/**
 * 扫码结果
 */
class ScanResultAct : BaseAct() {

    companion object {

        /**
         * Extra key under which start stores the scanned text and from which the result field
         * reads it.
         */
        const val KEY_RESULT = "result"

        /**
         * Builds the Intent against the HBApp context, so a caller needs only an INavigator to
         * launch the screen. from is stored under the key "from" and may be null.
         */
        fun start(navigator: INavigator, result: String, from: String? = null) {
            val intent = Intent(HBApp, ScanResultAct::class.java)
            intent.from(KEY_RESULT to result,
                    "from" to from)
            navigator.start(intent)
        }

    }

    /**
     * Lazy, so the Intent is read on first use rather than at construction; a missing extra
     * becomes "" so the TextView and the handlers always get a non-null string.
     */
    private val result: String by lazy { intent.get(KEY_RESULT) ?: "" }

    /**
     * Null when no origin was passed. It is compared with app codes to hide the button of the app
     * that opened the scanner.
     */
    private val from: String? by lazy { intent.get("from") }

    /**
     * Hex strings for the two ends of an icon's gradient; parseColor throws
     * IllegalArgumentException if either one is malformed.
     */
    private class Color(val start: String, val end: String)

    /**
     * action is called with the scanned text when its button is clicked.
     */
    private class Tab(val icon: Int, val text: String, val color: Color, val action: (String) -> Unit)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        verticalLayout {
            backgroundColor = WHITE
            gravity = Gravity.CENTER_HORIZONTAL

            ankoView({ _Toolbar(it) }, theme = 0) {
                setBackgroundColor(WHITE)
                title = "扫码结果"
            }.lparams(width = matchParent, height = wrapContent)

            view {
                backgroundColorResource = com.dortano.haoban.common.R.color.divider_color
            }.lparams(width = matchParent, height = dimen(com.dortano.haoban.common.R.dimen.line_size))

            textView {
                text = result
                setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14.0F)
                textColor = 0xFF222222.toInt()
            }.lparams {
                topMargin = widthPercent(0.1F)
            }

            // The app list arrives asynchronously. observeOn is needed because the callback adds
            // views, which must happen on the main thread; bindPrompt ties the request to this
            // activity.
            GlobalBizApi.getApps()
                    .observeOn(AndroidSchedulers.mainThread())
                    .bindPrompt(this@ScanResultAct)
                    .fullSubscribe({ apps ->
                        val tabs = mutableListOf<Tab>()

                        // 入驻列表 + 不来源于商品中心
                        if (from != "BUSINESS_CENTER" && apps.any { it.appCode == "BUSINESS_CENTER" }) {
                            // Example: with both apps joined and from = "SCAN_AUDIT", only this
                            // goods tab is added; with from = "BUSINESS_CENTER", only the
                            // verification tab is added.
                            tabs += Tab(R.drawable.ic_vec_scan_goods, "商品扫码", Color("#448CFA", "#00CCFF")) {
                                val service = ServiceFactory.alias(IGoodsCenterService::class)
                                service.handleQRCodeResult(ActivityNavigator(this@ScanResultAct), result) {
                                    if (it) {
                                        // true from the handler means it took the result, so this
                                        // screen is dismissed.
                                        onBackPressed()
                                    }
                                }
                            }
                        }

                        // 入驻了扫描核销 + 不来源于扫描核销应用
                        if (from != "SCAN_AUDIT" && apps.any { it.appCode == "SCAN_AUDIT" }) {
                            // The lambda parameter shadows the result field, but it receives the
                            // same value because the click passes the field in.
                            tabs += Tab(R.drawable.ic_vec_verification_scan, "核销扫码", Color("#8273F7", "#5AA9FC")) { result ->
                                val service = ServiceFactory.alias(IVerificationService::class)
                                service.handleQRCodeResult(ActivityNavigator(this@ScanResultAct), result) {
                                    if (it) {
                                        onBackPressed()
                                    }
                                }
                            }
                        }

                        // The tip appears only when at least one button follows. With no tabs, the
                        // empty button row is still added below.
                        if (tabs.isNotEmpty()) {
                            val tip = textView {
                                this.text = "无法识别当前内容，请选择以下方式扫码"
                                textSizeDipInt = 14
                            }
                            tip.lparams {
                                topMargin = widthPercent(0.18F)
                            }
                        }

                        ankoView({ _LinearLayout(it) }, theme = 0) {
                            orientation = LinearLayout.HORIZONTAL
                            gravity = Gravity.CENTER_HORIZONTAL
                            // Each tab becomes a vertical icon-and-label column inside one
                            // horizontal, centered row.
                            for ((i, t) in tabs.withIndex()) {
                                ankoView({ _LinearLayout(it) }, theme = 0) {
                                    orientation = LinearLayout.VERTICAL
                                    gravity = Gravity.CENTER_HORIZONTAL

                                    val drawable = this.getDrawable(t.icon)!!
                                    // mutate before wrapping, so that tinting the icon white does
                                    // not alter the drawable state shared with other uses of the
                                    // same resource.
                                    val wrapDraw: Drawable = DrawableCompat.wrap(drawable.mutate())
                                    val tinted = wrapDraw.tint(WHITE)

                                    val start = parseColor(t.color.start)
                                    val end = parseColor(t.color.end)

                                    imageView {
                                        // The icon sits on an oval gradient running from the
                                        // top-right to the bottom-left corner. Equal width and
                                        // height of 16% make the oval a circle, and the 14dp
                                        // padding keeps the icon inside it.
                                        backgroundDrawable = GradientDrawable(GradientDrawable.Orientation.TR_BL, intArrayOf(start, end)).apply { shape = GradientDrawable.OVAL }
                                        setPadding(dip(14), dip(14), dip(14), dip(14))
                                        setImageDrawable(tinted)
                                    }.lparams(width = widthPercent(0.16F), height = widthPercent(0.16F))

                                    textView {
                                        text = t.text
                                        textSizeDipInt = 14
                                    }.lparams {
                                        topMargin = dip(12)
                                    }
                                    // The listener is set on the whole column, so a tap on either
                                    // the icon or the label triggers the action.
                                    setOnClickListener { t.action.invoke(result) }
                                }.lparams {
                                    // The first column has no left margin and each later one has
                                    // 17%. For two tabs this gives one gap between the pair, which
                                    // is centered as a whole.
                                    leftMargin = if (i == 0) 0 else widthPercent(0.17F)
                                }
                            }
                        }.lparams(width = matchParent, height = wrapContent) {
                            topMargin = widthPercent(0.08F)
                        }
                    })
        }
    }

    /**
     * Round gradient icon with the tab's label below; a click hands the scan result to the tab's action.
     */
    @SuppressLint("NewApi")
    private inline fun ViewManager.iconView(tab: Tab, init: _LinearLayout.() -> Unit = {}): LinearLayout = ankoView({ _LinearLayout(it) }, theme = 0) {
        // Same layout as the columns built inside onCreate: a vertical, centered column holding
        // the gradient icon and the label.
        orientation = LinearLayout.VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL

        // The !! throws if the icon resource cannot be resolved into a drawable.
        val drawable = this.getDrawable(tab.icon)!!
        val wrapDraw: Drawable = DrawableCompat.wrap(drawable.mutate())
        val tinted = wrapDraw.tint(WHITE)

        val start = parseColor(tab.color.start)
        val end = parseColor(tab.color.end)

        imageView {
            backgroundDrawable = GradientDrawable(GradientDrawable.Orientation.TR_BL, intArrayOf(start, end)).apply { shape = GradientDrawable.OVAL }
            setPadding(dip(14), dip(14), dip(14), dip(14))
            setImageDrawable(tinted)
        }.lparams(width = widthPercent(0.16F), height = widthPercent(0.16F))

        textView {
            text = tab.text
            textSizeDipInt = 14
        }.lparams {
            topMargin = dip(12)
        }

        // result here is the activity field, so the click hands over the same text that the screen
        // shows.
        setOnClickListener { tab.action.invoke(result) }
        // init runs last, so a caller can override the defaults above or add more children after
        // the icon and label.
        init()
    }

}
