/*
 * Builds a verification screen entirely in code with Anko builders and shows a count fetched from
 * AuditApi. onCreate builds the view tree once, and onResume calls loadData each time the screen
 * comes back to the foreground. loadData writes the result into count, whose KotlinLiveData
 * delegate is observed by the large number TextView, so the number redraws on every assignment.
 * Tapping the scan button, the code-entry card or the number opens another screen, passing the
 * current mStoreLiveData value, enterpriseId and userId read at the moment of the click.
 */
package com.dortano.haoban2.verification.mvvm.view

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.os.Bundle
import android.view.Gravity
import android.widget.ImageView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.dortano.haoban.base.base2.livedata.KotlinLiveData
import com.dortano.haoban.base.biz.ui.AbstractAppIndex
import com.dortano.haoban.common.arms.modules.HBApp
import com.dortano.haoban.common.extension.selectableItemBackground
import com.dortano.haoban.common.extension.setTint
import com.dortano.haoban.common.mvvm.status.form.FormStatusLiveData
import com.dortano.haoban.common.widget._Toolbar
import com.dortano.haoban2.verification.R
import com.dortano.haoban2.verification.helper.createParams
import com.dortano.haoban2.verification.mvvm.model.AuditApi
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import kotlin.reflect.jvm.isAccessible
import org.jetbrains.anko.backgroundColorResource
import org.jetbrains.anko.backgroundDrawable
import org.jetbrains.anko.cardview.v7.cardView
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.dimen
import org.jetbrains.anko.frameLayout
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.imageView
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.textColorResource
import org.jetbrains.anko.textResource
import org.jetbrains.anko.textSizeDimen
import org.jetbrains.anko.textView
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.wrapContent
import org.koin.core.context.GlobalContext
import retrofit2.Retrofit

class VerificationCancelAct : AbstractAppIndex() {

    /**
     * Resolves the Retrofit instance from Koin's global context on first access, so the AuditApi
     * proxy is created once per activity and only when loadData first runs.
     */
    val auditApi by lazy {
        GlobalContext.get().koin.get<Retrofit>().create(AuditApi::class.java)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        layout()
    }


    override fun onResume() {
        super.onResume()
        // Fetching here rather than in onCreate re-reads the count on every resume, including on
        // return from the scan, code-entry and history screens launched below.
        loadData()
    }

    /**
     * Supplies the transformer composed into the count request in loadData.
     */
    val formLiveData = FormStatusLiveData()

    /**
     * Starts at 0, so the number view shows "0" until the first response arrives; assignments go
     * through the KotlinLiveData delegate that the number view observes.
     */
    var count by KotlinLiveData(0)


    private fun loadData() {
        // The subscription is bound to the activity lifecycle with AndroidLifecycleScopeProvider;
        // because it starts in onResume, AutoDispose disposes it at the matching ON_PAUSE, so a
        // late response after pausing is dropped.
        auditApi
            .verificationCount(
                createParams(mStoreLiveData.value, enterpriseId, userId)
            )
            .compose(formLiveData.singleTransformer())
            .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
            .subscribe({
                // Writing count pushes the value into the delegate's live data, which re-renders
                // the number text; for example, a response of 12 shows "12".
                count = it
            }, {
                // On failure the error is only printed, and count keeps its previous value.
                it.printStackTrace()
            })
    }



    override val trackName: String
        get() = "page_enterSuccess"


    private fun layout() {

        // Called on the activity, this outermost builder becomes the activity's content view.
        verticalLayout {

            backgroundColorResource = R.color.c9_color

            // A theme argument of 0 builds the toolbar without wrapping its context in another
            // theme.
            ankoView({ _Toolbar(it) }, 0) {

                setBackgroundColor(Color.WHITE)
                title = getString(R.string.verification)

                imageView {
                    imageResource = R.drawable.ic_switch
                    scaleType = ImageView.ScaleType.CENTER_INSIDE

                    setOnClickListener {
                        switchStore()
                    }



                }.layoutParams = Toolbar.LayoutParams(wrapContent, wrapContent, Gravity.END).apply {
                    // Combined with Gravity.END in the toolbar params, this keeps the switch icon
                    // at the trailing edge, inset by size_15.
                    marginEnd = dimen(R.dimen.size_15)
                }
            }

            verticalLayout {

                verticalLayout {

                    // Uses the gradient StateListDrawable from buttonDrawable, so the square
                    // button changes colors while pressed.
                    backgroundDrawable = buttonDrawable()

                    setOnClickListener {

                        VerificationCancelScanAct.start(
                            this@VerificationCancelAct,
                            mStoreLiveData.value,
                            enterpriseId,
                            userId
                        )
                    }


                    imageView {
                        imageResource = R.drawable.ic_vec_verification_scan
                        setTint(R.color.c9_color)
                    }.lparams(dimen(R.dimen.size_74), dimen(R.dimen.size_74)) {
                        topMargin = dimen(R.dimen.size_20)
                        gravity = Gravity.CENTER_HORIZONTAL
                    }

                    textView {
                        textResource = R.string.verification_scan
                        textSizeDimen = R.dimen.text_t3_14pt
                        textColorResource = R.color.c9_color
                    }.lparams(wrapContent, wrapContent) {
                        topMargin = dimen(R.dimen.size_5)
                        gravity = Gravity.CENTER
                    }


                }.lparams(dimen(R.dimen.size_127), dimen(R.dimen.size_127)) {
                    // The button is a fixed size_127 square, pushed down by size_161 and centered
                    // horizontally.
                    topMargin = dimen(R.dimen.size_161)
                    gravity = Gravity.CENTER

                }

                cardView {

                    // Zero elevation removes the card's shadow, leaving only the rounded clipping
                    // from radius.
                    cardElevation = 0f

                    radius = dimen(R.dimen.size_14).toFloat()


                    frameLayout {

                        backgroundColorResource = R.color.color_f0f2f5

                        textView {

                            setOnClickListener {
                                InputCodeAct.start(
                                    this@VerificationCancelAct,
                                    enterpriseId,
                                    userId,
                                    mStoreLiveData.value
                                )
                            }

                            gravity = Gravity.CENTER

                            // The ripple or selector background draws over the frame's grey fill,
                            // giving touch feedback across the whole card.
                            backgroundDrawable = this@VerificationCancelAct.selectableItemBackground()

                            textResource = R.string.input_verification_code
                            textColorResource = R.color.c3_color
                            gravity = Gravity.CENTER

                            textSizeDimen = R.dimen.text_t3_14pt

                        }.lparams(matchParent, matchParent) {
                            gravity = Gravity.CENTER
                        }


                    }.lparams(matchParent, matchParent) {
                        gravity = Gravity.CENTER
                    }


                }.lparams(dimen(R.dimen.size_140), dimen(R.dimen.size_28)) {
                    topMargin = dimen(R.dimen.size_35)
                    gravity = Gravity.CENTER
                }

                textView {

                    setOnClickListener {
                        VerificationCancelHistoryAct.start(
                            this@VerificationCancelAct,
                            mStoreLiveData.value,
                            enterpriseId,
                            userId
                        )
                    }

                    // Show the current count and refresh it whenever the backing live data changes
                    val properties = listOf(this@VerificationCancelAct::count)
                    // Fetches the delegate behind count through the bound property reference;
                    // isAccessible must be set before getDelegate can return it. The observer is
                    // tied to the activity, so LiveData removes it when the activity is destroyed,
                    // and each emission re-reads count instead of using the emitted value.
                    val lifecycleOwner: LifecycleOwner = this@VerificationCancelAct
                    // Sets the initial text before observation starts, so the view is never empty.
                    text = "$count"
                    for (property in properties) {
                        property.isAccessible = true
                        (property.getDelegate() as KotlinLiveData<*>).data.observe(lifecycleOwner, Observer<Any?> {
                            text = "$count"
                        })
                    }


                    // Applies the bundled display font for the large count digits.
                    typeface = ResourcesCompat.getFont(
                        context,
                        R.font.be_bas_neue_bold
                    )
                    textSizeDimen = R.dimen.text_34pt
                    textColorResource = R.color.c1_color


                }.lparams(wrapContent, wrapContent) {
                    gravity = Gravity.CENTER

                    topMargin = dimen(R.dimen.size_89)

                }

                // Static label drawn under the count number.
                textView {
                    textResource = R.string.verification_history
                    textColorResource = R.color.c1_color
                    textSizeDimen = R.dimen.text_t4_15pt

                }.lparams(wrapContent, wrapContent) {
                    gravity = Gravity.CENTER
                }


            }


        }

    }

    /**
     * StateListDrawable returns the first added entry whose state set matches. The not-pressed
     * entry (-state_pressed) matches whenever the view is not pressed, and the pressed entry
     * covers the rest, so each state selects exactly one gradient.
     */
    private fun buttonDrawable(): Drawable = StateListDrawable().apply {


        val norState = intArrayOf(-android.R.attr.state_pressed)
        val norDr = GradientDrawable().apply {
            // With no orientation set, GradientDrawable blends these two colors top to bottom;
            // they are read through HBApp.resources rather than the activity's own resources.
            colors = arrayOf(
                ResourcesCompat.getColor(HBApp.resources, com.dortano.haoban.common.R.color.main_color_448cfa, null),
                ResourcesCompat.getColor(HBApp.resources, com.dortano.haoban.common.R.color.main_color_gradient_00CCFF, null)
            ).toIntArray()

            shape = GradientDrawable.RECTANGLE
            // GradientDrawable clamps a corner radius larger than half the shorter side, so a
            // large value rounds the button as far as it can go.
            cornerRadius = this@VerificationCancelAct.dimen(com.dortano.haoban.common.R.dimen.size_64).toFloat()
        }
        addState(norState, norDr)

        val pressedState = intArrayOf(
            android.R.attr.state_pressed
        )
        // The pressed colors are parsed from fixed hex strings instead of being looked up from
        // color resources.
        val pressedColors = arrayOf(
            Color.parseColor("#99EBFF"),
            Color.parseColor("#B5D1FD")
        )
        val pressedDr = GradientDrawable().apply {
            colors = pressedColors.toIntArray()
            shape = GradientDrawable.RECTANGLE
            cornerRadius = this@VerificationCancelAct.dimen(com.dortano.haoban.common.R.dimen.size_64).toFloat()

        }

        addState(pressedState, pressedDr)
    }

}
