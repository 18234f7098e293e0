/*
 * Builds an Anko panel that shows three red rings, one for each of three rates from the view
 * model's errorMonitorResponse, under a 50-high header row. The panel's visibility and every ring
 * follow that same LiveData, which is reached by reading the property's delegate through
 * reflection. The ring row is passed to createPageHandler together with a reload callback, and
 * that handler follows errorMonitorPage. bindRingPercent paints one ring and its percent label.
 */
package com.dortano.haoban2.guanyuntai.mvvm.view.layout.panels

import android.graphics.Typeface
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer
import com.dortano.haoban.base.base2.livedata.KotlinLiveData
import com.dortano.haoban.base.entitiy.Store
import com.dortano.haoban.common.extension.toPercent
import com.dortano.haoban2.guanyuntai.R
import com.dortano.haoban2.guanyuntai.liveData.createPageHandler
import com.dortano.haoban2.guanyuntai.mvvm.view.activity.GuanyuntaiActivity
import com.dortano.haoban2.guanyuntai.mvvm.view.drawable.RingDrawable
import com.dortano.haoban2.guanyuntai.mvvm.view.layout.ringView
import com.dortano.haoban2.guanyuntai.pojo.ErrorMonitor
import com.dortano.haoban2.guanyuntai.pojo.ErrorMonitorResponse
import kotlin.reflect.jvm.isAccessible
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko._LinearLayout
import org.jetbrains.anko.backgroundColorResource
import org.jetbrains.anko.backgroundDrawable
import org.jetbrains.anko.dimen
import org.jetbrains.anko.frameLayout
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.imageView
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.textColor
import org.jetbrains.anko.textColorResource
import org.jetbrains.anko.textSizeDimen
import org.jetbrains.anko.textView
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.view
import org.jetbrains.anko.wrapContent

fun _LinearLayout.errorMonitorPanel(store: Store, enterpriseId: String, ui: AnkoContext<GuanyuntaiActivity>) {
    val viewModel = ui.owner.viewModel
    verticalLayout {
        // isAccessible must be set before getDelegate, because kotlin-reflect refuses to read a
        // delegate field that is not accessible; the cast is unchecked since the generic type is
        // erased at runtime.
        val panelProperty = viewModel::errorMonitorResponse
        panelProperty.isAccessible = true
        @Suppress("UNCHECKED_CAST")
        val panelLiveData = panelProperty.getDelegate() as KotlinLiveData<ErrorMonitorResponse?>
        // The whole panel collapses to GONE while the response or its summary is null, so no rings
        // are shown at all rather than rings at 0%.
        panelLiveData.data.observe(ui.owner, Observer<ErrorMonitorResponse?> {
            visibility = if (it?.summary == null) {
                View.GONE
            } else {
                View.VISIBLE
            }
        })
        backgroundColorResource = R.color.c9_color

        // The header is a FrameLayout, so the title, the right-side hint group and the divider are
        // stacked in one 50-high box and placed only by gravity.
        frameLayout {
            backgroundColorResource = R.color.c9_color

            horizontalPadding = dimen(R.dimen.size_15)

            textView {
                setTypeface(null, Typeface.BOLD)
                textSizeDimen = R.dimen.text_t6_17pt
                gravity = Gravity.START or Gravity.CENTER_VERTICAL
                text = "异常监控"
            }.lparams(width = matchParent, height = matchParent)

            linearLayout {
                setOnClickListener { }

                gravity = Gravity.CENTER

                val text = ""
                textView(text) {
                    gravity = Gravity.END or Gravity.CENTER_VERTICAL
                    textSizeDimen = R.dimen.text_t3_14pt
                    textColorResource = R.color.c2_color
                }

                // the arrow is only shown next to a non-empty hint
                if (text.isNotEmpty()) {
                    imageView(R.drawable.ic_arrow_right)
                            .lparams(width = dimen(R.dimen.size_14), height = dimen(R.dimen.size_14))
                }
            }.lparams(width = wrapContent, height = matchParent) {
                gravity = Gravity.END
            }
            // A one-unit-high line pinned to the bottom of the header by FrameLayout gravity,
            // separating it from the rings.
            view {
                backgroundColorResource = R.color.color_f3f4f8
            }.lparams(width = matchParent, height = dimen(R.dimen.size_1)) {
                gravity = Gravity.BOTTOM
            }
        }.lparams(width = matchParent, height = dimen(R.dimen.size_50))

        // Each ringView callback gets that ring's TextView and registers its own observer on the
        // same LiveData, so a single response update redraws all three rings.
        val ringLayout = linearLayout {
            ringView(store, enterpriseId, ui.owner, "无导购率", "noclerk_order_ratio") { textView ->
                val property = viewModel::errorMonitorResponse
                property.isAccessible = true
                @Suppress("UNCHECKED_CAST")
                val liveData = property.getDelegate() as KotlinLiveData<ErrorMonitorResponse?>
                liveData.data.observe(ui.owner, Observer<ErrorMonitorResponse?> {
                    val color = ResourcesCompat.getColor(context.resources, R.color.color_red_ff5152, null)
                    // A missing summary or rate falls back to 0f, so the ring still draws, and its
                    // label is toPercent of zero.
                    textView.bindRingPercent(color, it?.summary?.noclerkOrderRate?.toFloat() ?: 0f)
                })
            }

            ringView(store, enterpriseId, ui.owner, "退单率", "chargeback_ratio") { textView ->
                val property = viewModel::errorMonitorResponse
                property.isAccessible = true
                @Suppress("UNCHECKED_CAST")
                val liveData = property.getDelegate() as KotlinLiveData<ErrorMonitorResponse?>
                liveData.data.observe(ui.owner, Observer<ErrorMonitorResponse?> {
                    val color = ResourcesCompat.getColor(context.resources, R.color.color_red_ff5152, null)
                    // Same binding as above, fed by refundRate.
                    textView.bindRingPercent(color, it?.summary?.refundRate?.toFloat() ?: 0f)
                })
            }

            ringView(store, enterpriseId, ui.owner, "凭空退单率", "abnormal_refund_ratio") { textView ->
                val property = viewModel::errorMonitorResponse
                property.isAccessible = true
                @Suppress("UNCHECKED_CAST")
                val liveData = property.getDelegate() as KotlinLiveData<ErrorMonitorResponse?>
                liveData.data.observe(ui.owner, Observer<ErrorMonitorResponse?> {
                    val color = ResourcesCompat.getColor(context.resources, R.color.color_red_ff5152, null)
                    // Same binding again, fed by abnormalRefundRate.
                    textView.bindRingPercent(color, it?.summary?.abnormalRefundRate?.toFloat() ?: 0f)
                })
            }
        }
        // The handler wraps only the ring row, and its lambda starts loading through
        // loadErrorMonitor; the header stays outside it.
        val errorDataSource = ui.owner.createPageHandler(ringLayout) {
            ui.owner.viewModel.loadErrorMonitor()
        }
        errorDataSource.observe(ui.owner.viewModel.errorMonitorPage)

    }.lparams(width = wrapContent, height = wrapContent) {
        // The top margin separates this panel from whatever sits above it in the parent
        // LinearLayout.
        topMargin = dimen(R.dimen.size_10)
    }
}

/**
 * A new RingDrawable is made on every call and set as the background before start() is called; the
 * same color is used for the ring and for the label text.
 */
fun TextView.bindRingPercent(color: Int, percent: Float) {
    val ring = RingDrawable(color, percent)
    backgroundDrawable = ring
    text = percent.toPercent()
    textColor = color
    ring.start()
}

/**
 * Climbs until the grandparent is a NestedScrollView, so the result is a direct child of the
 * scroll view's own child; for scroll > content > row > this it returns row. It needs such an
 * ancestor, since each step casts the parent to ViewGroup.
 */
private fun View.findDirctScrollChild(): View {
    var child = this
    while (true) {
        if (child.parent.parent is NestedScrollView) {
            return child
        }
        child = child.parent as ViewGroup
    }
}

/**
 * Climbs parent by parent until the parent is a NestedScrollView and returns that scroll view;
 * with no such ancestor the cast to ViewGroup fails at the top of the tree.
 */
private fun View.findScrollParent(): NestedScrollView {
    var current = this
    while (current.parent !is NestedScrollView) {
        current = current.parent as ViewGroup
    }
    return current.parent as NestedScrollView
}
