/*
 * Builds the dynamic-management panel of the store dashboard as an Anko block appended to a parent
 * vertical layout. It has a header row with a title and a link that opens ManagementTrendActivity,
 * then a row of three ring views. All of them read the activity's view model. The panel's
 * visibility and each ring's percentage observe the same dynamicManagementResponse LiveData,
 * reached through its property delegate. A page handler wraps the ring row and is bound to
 * dynamicManagementPage.
 */
package com.dortano.haoban2.guanyuntai.mvvm.view.layout.panels

import android.graphics.Typeface
import android.view.Gravity
import android.view.View

import androidx.lifecycle.Observer

import com.dortano.haoban.base.base2.livedata.KotlinLiveData
import com.dortano.haoban.base.entitiy.Store
import com.dortano.haoban2.guanyuntai.R
import com.dortano.haoban2.guanyuntai.liveData.createPageHandler
import com.dortano.haoban2.guanyuntai.mvvm.view.activity.GuanyuntaiActivity
import com.dortano.haoban2.guanyuntai.mvvm.view.activity.ManagementTrendActivity
import com.dortano.haoban2.guanyuntai.mvvm.view.layout.ringView
import com.dortano.haoban2.guanyuntai.pojo.DynamicManagementResponse

import kotlin.reflect.jvm.isAccessible

import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko._LinearLayout
import org.jetbrains.anko.backgroundColorResource
import org.jetbrains.anko.dimen
import org.jetbrains.anko.frameLayout
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.imageView
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.startActivity
import org.jetbrains.anko.textColorResource
import org.jetbrains.anko.textSizeDimen
import org.jetbrains.anko.textView
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.view
import org.jetbrains.anko.wrapContent

/**
 * 生动化管理
 */
fun _LinearLayout.managementPanel(store: Store, enterpriseId: String, ui: AnkoContext<GuanyuntaiActivity>) {
    // One view model instance is captured here and shared by every observer and click handler
    // below.
    val viewModel = ui.owner.viewModel

    // The panel starts VISIBLE until the first emission. After that it stays GONE whenever the
    // response or its summary is null.
    verticalLayout {
        // hide the whole panel while there is no summary
        (viewModel::dynamicManagementResponse.apply { isAccessible = true }.getDelegate() as KotlinLiveData<DynamicManagementResponse?>)
            .data.observe(ui.owner, Observer { response ->
                visibility = if (response?.summary == null) View.GONE else View.VISIBLE
            })
        backgroundColorResource = R.color.c9_color
        // The header is a frame of height size_50 so the title, link and divider can overlap.
        frameLayout {
            backgroundColorResource = R.color.c9_color
            horizontalPadding = dimen(R.dimen.size_15)
            // The title fills the whole frame, while the link below sits over its right end
            // through its END gravity.
            textView("生动化管理") {
                setTypeface(null, Typeface.BOLD)
                textSizeDimen = R.dimen.text_t6_17pt
                gravity = Gravity.START or Gravity.CENTER_VERTICAL
            }.lparams(matchParent, matchParent)
            linearLayout {
                setOnClickListener {
                    // The extras are read when the click happens, so the trend screen gets the
                    // store and date range current at that moment. Either may be null if the
                    // LiveData has no value.
                    ui.owner.startActivity<ManagementTrendActivity>(
                        "store" to viewModel.store.value,
                        "date" to viewModel.dateRange.value,
                        "enterpriseId" to ui.owner.enterpriseId, "userId" to ui.owner.userId
                    )
                }
                gravity = Gravity.CENTER
                textView("生动化趋势") {
                    gravity = Gravity.END or Gravity.CENTER_VERTICAL
                    textSizeDimen = R.dimen.text_t3_14pt
                    textColorResource = R.color.c2_color
                }
                // The arrow is fixed at size_14 square beside the link text.
                imageView(R.drawable.ic_arrow_right).lparams(dimen(R.dimen.size_14), dimen(R.dimen.size_14))
            }.lparams(wrapContent, matchParent) {
                gravity = Gravity.END
            }
            // The divider is size_1 tall and pinned to the frame's bottom edge.
            view {
                backgroundColorResource = R.color.color_f3f4f8
            }.lparams(matchParent, dimen(R.dimen.size_1)) {
                gravity = Gravity.BOTTOM
            }
        }.lparams(matchParent, dimen(R.dimen.size_50))
        // The ring row is kept in a variable so it can be handed to the page handler afterwards.
        val ringLayout = linearLayout {
            // Each ringView gets a label and a key string, then a callback that observes the
            // response through reflection. isAccessible opens the property so getDelegate returns
            // its KotlinLiveData, whose data is observed. A missing summary or rate draws 0f.
            ringView(store, enterpriseId, ui.owner, "扫码认证率", "code_auth_ratio") { textView ->
                (viewModel::dynamicManagementResponse.apply { isAccessible = true }.getDelegate() as KotlinLiveData<DynamicManagementResponse?>)
                    .data.observe(ui.owner, Observer { response ->
                        textView.bindRingPercent(context.resources.getColor(R.color.main_color_448cfa),
                            response?.summary?.scanCodeAuthenticationRate?.toFloat() ?: 0f)
                    })
            }
            // Same wiring as the first ring, reading orderTagComplatedRate instead.
            ringView(store, enterpriseId, ui.owner, "订单标签完善率", "label_order_ratio") { textView ->
                (viewModel::dynamicManagementResponse.apply { isAccessible = true }.getDelegate() as KotlinLiveData<DynamicManagementResponse?>)
                    .data.observe(ui.owner, Observer { response ->
                        textView.bindRingPercent(context.resources.getColor(R.color.main_color_448cfa),
                            response?.summary?.orderTagComplatedRate?.toFloat() ?: 0f)
                    })
            }
            // Same wiring again, reading orderMarkRate.
            ringView(store, enterpriseId, ui.owner, "订单文本备注率", "remarks_order_ratio") { textView ->
                (viewModel::dynamicManagementResponse.apply { isAccessible = true }.getDelegate() as KotlinLiveData<DynamicManagementResponse?>)
                    .data.observe(ui.owner, Observer { response ->
                        textView.bindRingPercent(context.resources.getColor(R.color.main_color_448cfa),
                            response?.summary?.orderMarkRate?.toFloat() ?: 0f)
                    })
            }
        }
        // The handler is given the ring row and a lambda that calls loadDynamicManagement. It is
        // then bound to the dynamicManagementPage LiveData.
        ui.owner.createPageHandler(ringLayout) {
            ui.owner.viewModel.loadDynamicManagement()
        }
            .observe(ui.owner.viewModel.dynamicManagementPage)
    }.lparams(wrapContent, wrapContent) {
        // Inside lparams the receiver is the layout params, so dimen is resolved through the outer
        // _LinearLayout.
        topMargin = this@managementPanel.dimen(R.dimen.size_10)
    }
}
