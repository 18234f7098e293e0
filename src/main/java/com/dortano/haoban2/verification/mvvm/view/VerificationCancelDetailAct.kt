/*
 * Shows a single pickup-verification record in a screen built with Anko: a toolbar, a scrolling
 * body with the record's item view and pickup details, and a bottom verify button. The record
 * first comes from the intent and goes into a KotlinLiveData-delegated property. loadData then
 * replaces it with the server copy from auditApi.verificationDetail. Each view that shows the
 * record reaches the delegate's LiveData by reflection and renders again on every new value, so
 * one assignment refreshes the whole screen. The button asks for confirmation, sends
 * auditApi.verification, and closes the screen on success.
 */
package com.dortano.haoban2.verification.mvvm.view

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintSet
import com.dortano.haoban.base.base2.livedata.KotlinLiveData
import com.dortano.haoban.base.entitiy.Store
import com.dortano.haoban.common.arms.modules.HBApp
import com.dortano.haoban.common.extension.INavigator
import com.dortano.haoban.common.extension.buttonStyle1
import com.dortano.haoban.common.extension.from
import com.dortano.haoban.common.extension.generateIdAndApplyConstraintSet
import com.dortano.haoban.common.mvvm.status.form.FormObserver
import com.dortano.haoban.common.mvvm.status.form.FormStatusLiveData
import com.dortano.haoban.common.mvvm.status.page.PageStatusLiveData
import com.dortano.haoban.common.ui.act.BaseAct
import com.dortano.haoban.common.ui.dialog.Prompt
import com.dortano.haoban.common.widget._Toolbar
import com.dortano.haoban2.verification.R
import com.dortano.haoban2.verification.helper.createParams
import com.dortano.haoban2.verification.mvvm.model.AuditApi
import com.dortano.haoban2.verification.mvvm.model.pojo.VerificationCancel
import com.dortano.haoban2.verification.mvvm.view.item.ItemVerificationCancel
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import kotlin.reflect.jvm.isAccessible
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko._LinearLayout
import org.jetbrains.anko.appcompat.v7.titleResource
import org.jetbrains.anko.backgroundColorResource
import org.jetbrains.anko.button
import org.jetbrains.anko.constraint.layout.ConstraintSetBuilder.Side.BOTTOM
import org.jetbrains.anko.constraint.layout.ConstraintSetBuilder.Side.END
import org.jetbrains.anko.constraint.layout.ConstraintSetBuilder.Side.START
import org.jetbrains.anko.constraint.layout.ConstraintSetBuilder.Side.TOP
import org.jetbrains.anko.constraint.layout.constraintLayout
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.dimen
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.support.v4.nestedScrollView
import org.jetbrains.anko.textColorResource
import org.jetbrains.anko.textResource
import org.jetbrains.anko.textSizeDimen
import org.jetbrains.anko.textView
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.verticalPadding
import org.jetbrains.anko.view
import org.jetbrains.anko.wrapContent
import org.koin.core.context.GlobalContext
import org.koin.core.scope.Scope
import retrofit2.Retrofit

/**
 * 核销详情，已处理时隐藏核销按钮
 */
class VerificationCancelDetailAct : BaseAct() {
    companion object {
        /**
         * Packs the arguments into an intent under string keys. These keys must match the ones
         * read back by the lazy properties below and in onCreate, or the screen opens with empty
         * data.
         */
        fun start(navigator: INavigator, store: Store?, enterpriseId: String?,
                  userId: String?, verificationCancel: VerificationCancel?, handled: Boolean?) {
            val intent = Intent(HBApp, VerificationCancelDetailAct::class.java)
            intent.from("store" to store,
                    "enterpriseId" to enterpriseId,
                    "userId" to userId,
                    "verificationCancel" to verificationCancel,
                    "handled" to handled)
            // Launching is left to the navigator, so this method only builds the intent and never
            // starts the activity itself.
            navigator.start(intent)
        }
    }

    /**
     * These lazy reads happen on first use, which is inside layout() after onCreate has started,
     * so the intent is already set.
     */
    private val store: Store? by lazy { intent.getParcelableExtra<Store>("store") }
    private val enterpriseId: String? by lazy { intent.getStringExtra("enterpriseId") }
    private val userId: String? by lazy { intent.getStringExtra("userId") }
    /**
     * A missing or null extra reads as false, so the screen treats the record as unhandled and can
     * show the verify button.
     */
    private val handled: Boolean by lazy { intent.getBooleanExtra("handled", false) }


    /**
     * Every assignment pushes the value into the delegate's data LiveData, which all the observers
     * registered in layout() listen to. The value stays null until onCreate copies the intent
     * extra in.
     */
    private var verificationCancel by KotlinLiveData<VerificationCancel?>(null)

    /**
     * Fetches Retrofit from the global Koin container on first use, which is the first loadData
     * call.
     */
    val auditApi: AuditApi by lazy {
        GlobalContext.get().koin.get<Retrofit>()
                .create(AuditApi::class.java)
    }

    /**
     * The record is set before layout() because the views and the button's visibility use its
     * current value for their first render. Later updates arrive through the observers that
     * layout() registers.
     */
    @SuppressLint("CheckResult")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        verificationCancel = intent.getParcelableExtra("verificationCancel")
        layout()
        loadData()

        // Connects formStatusLiveData to this activity; the verification request in verifyCancel
        // feeds it through singleTransformer.
        FormObserver.observeFormLiveData(this, this, formStatusLiveData)
    }

    var formStatusLiveData = FormStatusLiveData()
    /**
     * Used only as the transformer source for the detail request in loadData.
     */
    var pageStatusLiveData = PageStatusLiveData()

    /**
     * Requests the detail by recordId, which is null if no record was passed, together with the
     * shared params from createParams. On success the assignment triggers every registered
     * observer at once. On failure the error is only printed, so the intent's copy stays on
     * screen. AutoDispose ends the subscription with the activity lifecycle.
     */
    @SuppressLint("CheckResult")
    private fun loadData() {
        auditApi.verificationDetail(verificationCancel?.recordId,
                createParams(store, enterpriseId, userId))
                .compose(pageStatusLiveData.formStatusTransformer())
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this@VerificationCancelDetailAct)))
                .subscribe({
                    verificationCancel = it
                }, {
                    it.printStackTrace()
                })
    }

    /**
     * Anko's activity-level verticalLayout becomes the content view. The body is a
     * ConstraintLayout: a scroll area stacked above a button pinned to the bottom.
     */
    private fun layout() {
        verticalLayout {
            ankoView({ _Toolbar(it) }, theme = 0) {
                setBackgroundColor(Color.WHITE)
                backgroundColorResource = R.color.c9_color
                titleResource = R.string.verification_cancel_order
            }
            constraintLayout {
                // Height 0 together with the constraints below makes the scroll area fill the
                // space between the parent top and the button.
                val vcScroll = nestedScrollView {
                    verticalLayout {
                        // The section order depends on handled. Handled records show pickup info
                        // above the order item, and unhandled ones show the item first.
                        if (handled) {
                            fetchDetail()
                            orderDetailView(this)
                        } else {
                            orderDetailView(this)
                            fetchDetail()
                        }
                    }
                }.lparams(matchParent, 0)

                // Width 0 lets the START and END constraints stretch the button between the two
                // side margins.
                val vcButton = button() {
                    buttonStyle1()

                    textResource = R.string.verification
                    setOnClickListener {
                        verifyCancel()
                    }

                    // Only the handled flag is known at this point. The block below recomputes
                    // visibility with the record's state as well.
                    if (handled) {
                        visibility = View.GONE
                    }
                }.lparams(0, context.dimen(R.dimen.size_45))

                // 已确认核销，取消按钮
                val property = this@VerificationCancelDetailAct::verificationCancel
                // Button visibility follows handled and verificationCanceled() of the current
                // value. It is set once here for the intent data, then reapplied on every change
                // by the observer below.
                if (handled || verificationCancel?.verificationCanceled() == true) {
                    vcButton.visibility = View.GONE
                } else {
                    vcButton.visibility = View.VISIBLE
                }
                // The property reference alone only yields the value, so getDelegate is needed to
                // reach the LiveData. isAccessible must be set because the property is private.
                // For example, with handled false, a loaded record whose verificationCanceled() is
                // true hides the button once the observer runs.
                property.isAccessible = true
                (property.getDelegate() as KotlinLiveData<VerificationCancel?>).data
                        .observe(this@VerificationCancelDetailAct, androidx.lifecycle.Observer {
                            // Reads the property instead of the observer argument. Both hold the
                            // same value, because the delegate stores what it publishes.
                            if (handled || verificationCancel?.verificationCanceled() == true) {
                                vcButton.visibility = View.GONE
                            } else {
                                vcButton.visibility = View.VISIBLE
                            }
                        })

                // The scroll area has no END constraint and relies on its matchParent width. The
                // button keeps size_15 side margins and sits size_8 above the parent bottom.
                generateIdAndApplyConstraintSet {
                    vcScroll {
                        connect(
                                TOP to TOP of ConstraintSet.PARENT_ID,
                                START to START of ConstraintSet.PARENT_ID,
                                BOTTOM to TOP of vcButton)
                    }

                    vcButton {
                        connect(
                                START to START of ConstraintSet.PARENT_ID margin context.dimen(R.dimen.size_15),
                                END to END of ConstraintSet.PARENT_ID margin context.dimen(R.dimen.size_15),
                                BOTTOM to BOTTOM of ConstraintSet.PARENT_ID margin context.dimen(R.dimen.size_8))
                    }
                }
            }.lparams(matchParent, matchParent)
        }
    }

    // 提货信息
    private fun _LinearLayout.fetchDetail() {
        verticalLayout {
            backgroundColorResource = R.color.c9_color

            // 提货信息
            textView {
                horizontalPadding = dimen(R.dimen.size_15)
                gravity = Gravity.CENTER_VERTICAL
                textColorResource = R.color.color_89949c
                textResource = R.string.pick_goods_info
                textSizeDimen = R.dimen.text_t2_13pt
            }.lparams(matchParent, dimen(R.dimen.size_38))

            // 分割线
            view {
                // Color and size come from the common module's R, not this module's R.
                backgroundColorResource = com.dortano.haoban.common.R.color.divider_color
            }.lparams(matchParent, dimen(com.dortano.haoban.common.R.dimen.line_size))

            // 提货信息item
            verticalLayout {
                horizontalPadding = dimen(R.dimen.size_15)
                verticalPadding = dimen(R.dimen.size_1)

                linearLayout {
                    textView {
                        textResource = R.string.consignee
                        infoTitleStyle()
                    }
                    textView {
                        infoContentStyle()
                        text = verificationCancel?.consignee ?: "--"
                        // Each row registers its own observer on the same LiveData, bound to the
                        // activity lifecycle, so five rows means five separate callbacks per
                        // update.
                        val property = this@VerificationCancelDetailAct::verificationCancel
                        property.isAccessible = true
                        (property.getDelegate() as KotlinLiveData<VerificationCancel?>).data
                                .observe(this@VerificationCancelDetailAct,
                                        androidx.lifecycle.Observer {
                                            text = verificationCancel?.consignee ?: "--"
                                        })
                    }
                }
                linearLayout {
                    textView {
                        textResource = R.string.phone_number
                        infoTitleStyle()
                    }
                    textView {
                        infoContentStyle()
                        text = verificationCancel?.consigneePhone ?: "--"
                        val property = this@VerificationCancelDetailAct::verificationCancel
                        property.isAccessible = true
                        (property.getDelegate() as KotlinLiveData<VerificationCancel?>).data
                                .observe(this@VerificationCancelDetailAct,
                                        androidx.lifecycle.Observer {
                                            text = verificationCancel?.consigneePhone ?: "--"
                                        })
                    }
                }

                linearLayout {
                    textView {
                        textResource = R.string.pick_place
                        infoTitleStyle()
                    }
                    textView {
                        infoContentStyle()
                        text = verificationCancel?.address ?: "--"
                        val property = this@VerificationCancelDetailAct::verificationCancel
                        property.isAccessible = true
                        (property.getDelegate() as KotlinLiveData<VerificationCancel?>).data
                                .observe(this@VerificationCancelDetailAct,
                                        androidx.lifecycle.Observer {
                                            text = verificationCancel?.address ?: "--"
                                        })
                    }
                }

                linearLayout {
                    textView {
                        textResource = R.string.pick_date
                        infoTitleStyle()
                    }
                    textView {
                        infoContentStyle()
                        text = verificationCancel?.takeTime ?: "--"
                        val property = this@VerificationCancelDetailAct::verificationCancel
                        property.isAccessible = true
                        (property.getDelegate() as KotlinLiveData<VerificationCancel?>).data
                                .observe(this@VerificationCancelDetailAct,
                                        androidx.lifecycle.Observer {
                                            text = verificationCancel?.takeTime ?: "--"
                                        })

                    }
                }

                linearLayout {
                    textView {
                        infoTitleStyle()
                        textResource = R.string.pick_code
                    }
                    textView {
                        infoContentStyle()
                        // Only the pickup code value gets the accent color; its title uses the
                        // plain title style.
                        textColorResource = R.color.main_color_448cfa

                        text = verificationCancel?.fetchCode ?: "--"
                        val property = this@VerificationCancelDetailAct::verificationCancel
                        property.isAccessible = true
                        (property.getDelegate() as KotlinLiveData<VerificationCancel?>).data
                                .observe(this@VerificationCancelDetailAct,
                                        androidx.lifecycle.Observer {
                                            text = verificationCancel?.fetchCode ?: "--"
                                        })
                    }
                }
            }.lparams(matchParent, wrapContent) {
                // Leaves space below the last row inside the grey section background.
                bottomMargin = dimen(R.dimen.size_10)
            }
        }.lparams {
            // Separates the pickup section from whatever is added above it in the scroll column.
            topMargin = dimen(R.dimen.size_10)
        }
    }

    /**
     * Builds the item's view without attaching it to a parent, gives it full width, and appends it
     * to the given column. It binds the current record, which may still be null, and binds again
     * on every change.
     */
    private fun orderDetailView(view: _LinearLayout) {
        val item = ItemVerificationCancel()
        val itemView = item.createView(AnkoContext.create(this@VerificationCancelDetailAct, false))
        itemView.layoutParams = LinearLayout.LayoutParams(matchParent, wrapContent)
        view.addView(itemView)
        item.bind(verificationCancel)
        val property = this@VerificationCancelDetailAct::verificationCancel
        property.isAccessible = true
        (property.getDelegate() as KotlinLiveData<VerificationCancel?>).data
                .observe(this@VerificationCancelDetailAct,
                        androidx.lifecycle.Observer {
                            item.bind(verificationCancel)
                        })
    }

    /**
     * Nothing is sent until the user confirms the dialog. The request uses writeOffCode and
     * origin's value from the current record, so a record from loadData replaces the intent's
     * values. On success the activity finishes. On failure the error is only printed and the
     * screen stays open.
     */
    private fun verifyCancel() {
        Prompt(this).determineDialog(this, R.string.ensure_verify_cancel, R.string.ensure_verify_cancel_content) {
            auditApi.verification(verificationCancel?.writeOffCode, verificationCancel?.origin?.value, createParams(store, enterpriseId, userId))
                    .compose(formStatusLiveData.singleTransformer())
                    .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                    .subscribe({
                        finish()
                    }, {
                        it.printStackTrace()
                    })
        }
    }

    private fun TextView.infoTitleStyle() {
        textSizeDimen = R.dimen.text_t3_14pt
        textColorResource = R.color.c1_color
        // A fixed width of 5 ems keeps the value column aligned across all the pickup rows.
        setEms(5)
    }

    /**
     * Same size and color as the titles but with no fixed width, so values take whatever width
     * they need.
     */
    private fun TextView.infoContentStyle() {
        textSizeDimen = R.dimen.text_t3_14pt
        textColorResource = R.color.c1_color
    }
}
