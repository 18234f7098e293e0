/*
 * Shows a dialog that asks the logged-in user for an SMS verification code before calling the
 * dismissEnterprise endpoint for one enterprise. onCreate builds the whole view tree in code with
 * Anko. Two LiveData fields link that tree to the logic: code carries the typed text to the
 * confirm button, and countdown carries the timer label to the get-code button. Requesting a code
 * starts a 60-second CountDownTimer once the request completes. Confirming verifies the code first
 * and only then sends the dismiss request, reporting success through listener.
 * onDetachedFromWindow unhooks the observers and stops the timer and the pending code request.
 */
package com.dortano.haoban.phonebook.ui.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.dortano.haoban.base.api.LoginInformation
import com.dortano.haoban.base.biz.GlobalBizApi
import com.dortano.haoban.common.arms.modules.http.bindPrompt
import com.dortano.haoban.common.extension.centerVertical
import com.dortano.haoban.common.extension.createColorStateList
import com.dortano.haoban.common.extension.createGradientDrawable
import com.dortano.haoban.common.extension.fullSubscribe
import com.dortano.haoban.common.extension.density
import com.dortano.haoban.common.extension.color
import com.dortano.haoban.common.extension.textColorStr
import com.dortano.haoban.common.extension.textSizeDip
import com.dortano.haoban.common.extension.sizeByRatio
import com.dortano.haoban.common.widget.anko.AnkoContextDialogImpl
import com.dortano.haoban.phonebook.R
import com.dortano.haoban.phonebook.mvvm.model.api.ArchitectureApi
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import org.jetbrains.anko.AnkoComponent
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.backgroundColorResource
import org.jetbrains.anko.backgroundDrawable
import org.jetbrains.anko.dimen
import org.jetbrains.anko.editText
import org.jetbrains.anko.horizontalMargin
import org.jetbrains.anko.imageView
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.textView
import org.jetbrains.anko.topPadding
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.verticalPadding
import org.jetbrains.anko.view
import org.koin.core.context.GlobalContext
import retrofit2.Retrofit

/**
 * The listener gets this dialog only after both the code check and the dismiss request succeed;
 * the dialog does not close itself on success, so the listener decides what happens to it.
 * dismissDesc is passed through unchanged and may be null.
 */
class DismissEnterpriseDialog(
    val act: AppCompatActivity,
    val enterpriseId: String,
    val dismissReason: Int,
    val dismissDesc: String? = null,
    val listener: (Dialog) -> Unit
): Dialog(act) {
    /**
     * This is resolved lazily from the Retrofit instance in Koin's global context, so Koin must be
     * started before verifyCode first runs.
     */
    private val mArcApi: ArchitectureApi by lazy { GlobalContext.get().koin.get<Retrofit>().create(ArchitectureApi::class.java) }

    /**
     * This holds only the code-request subscription, which is disposed on detach; verifyCode's
     * subscription is not kept here.
     */
    private var disposable: Disposable? = null

    /**
     * startCountdown sets this, and onDetachedFromWindow cancels it.
     */
    private var timer: CountDownTimer? = null

    /**
     * This holds the current input text; the confirm button enables itself from its length.
     */
    internal val code = MutableLiveData<String>()
    /**
     * Null means no countdown is running and the get-code button is clickable; otherwise it holds
     * the label shown in its place, such as "42s".
     */
    internal val countdown = MutableLiveData<String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        // The window feature has to be requested before any content is added to the dialog, so
        // this comes before the view tree is built.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
        // Setting start values here means the observers attached below get a defined state
        // straight away: an empty code keeps confirm disabled, and a null countdown leaves the
        // get-code button enabled.
        code.value = ""
        countdown.value = null
        val ac = object : AnkoComponent<Dialog> {
            override fun createView(ui: AnkoContext<Dialog>): View = with(ui) {
                verticalLayout {
                    backgroundDrawable = createGradientDrawable(color = Color.WHITE, radius = 12f, density = density)

                    textView("验证码验证") {
                        topPadding = sizeByRatio(24)
                        gravity = Gravity.CENTER_HORIZONTAL
                    }

                    verticalLayout {
                        linearLayout {
                            orientation = LinearLayout.HORIZONTAL
                            gravity = Gravity.CENTER_VERTICAL

                            verticalPadding = sizeByRatio(10)

                            imageView(R.drawable.phone_icon)
                                .lparams(width = sizeByRatio(20), height = sizeByRatio(20))

                            // If there is no logged-in user, the interpolation shows the literal
                            // text null for both parts.
                            val phoneNumber = "+${LoginInformation.user?.nationCode} ${LoginInformation.user?.phoneNumber}"
                            textView(phoneNumber) {
                                textColorStr = "#222222"
                                textSizeDip = 16f
                            }.lparams {
                                leftMargin = sizeByRatio(10)
                            }
                        }.lparams(width = matchParent) {
                            topMargin = sizeByRatio(22)
                        }

                        view { backgroundColorResource = com.dortano.haoban.common.R.color.divider_color }.lparams(matchParent, dimen(com.dortano.haoban.common.R.dimen.line_size))

                        relativeLayout {
                            verticalPadding = sizeByRatio(10)

                            editText {
                                centerVertical()
                                hint = "输入验证码"
                                setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f)
                                setTextColor(Color.parseColor("#A5AFB8"))

                                addTextChangedListener(object : TextWatcher {
                                    override fun afterTextChanged(s: Editable?) {
                                        // Every edit is pushed into code, so the confirm button's
                                        // enabled state follows the text as it is typed.
                                        code.value = s.toString()
                                    }

                                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                                    }

                                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                                    }
                                })
                            }

                            textView("获取验证码") {
                                centerVertical()

                                // The disabled colour is what the label shows while a countdown is
                                // running.
                                setTextColor(createColorStateList(
                                    normal = Color.parseColor("#448CFA"),
                                    disable = color(R.color.c3_color)
                                ))
                                textSizeDip = 14f

                                setOnClickListener {
                                    requestVerifyCode()
                                }

                                // The observer is tied to the activity's lifecycle, not the
                                // dialog's, which is why onDetachedFromWindow removes it by hand.
                                // A non-null value disables the button and shows the remaining
                                // seconds, which blocks repeat requests until onFinish sets the
                                // value back to null.
                                countdown.observe(this@DismissEnterpriseDialog.act, Observer {
                                    if (it == null) {
                                        isEnabled = true
                                        text = "获取验证码"
                                    } else {
                                        isEnabled = false
                                        text = it
                                    }
                                })
                            }.lparams { addRule(RelativeLayout.ALIGN_PARENT_RIGHT) }
                        }.lparams(matchParent)

                        view { backgroundColorResource = com.dortano.haoban.common.R.color.divider_color }.lparams(matchParent, dimen(com.dortano.haoban.common.R.dimen.line_size))
                    }.lparams(matchParent) {
                        horizontalMargin = sizeByRatio(24)
                    }

                    verticalLayout {
                        view { backgroundColorResource = com.dortano.haoban.common.R.color.divider_color }.lparams(matchParent, dimen(com.dortano.haoban.common.R.dimen.line_size))

                        linearLayout {
                            orientation = LinearLayout.HORIZONTAL
                            gravity = Gravity.CENTER_VERTICAL

                            textView("取消") {
                                gravity = Gravity.CENTER
                                textColorStr = "#448CFA"
                                textSizeDip = 16f

                                // Cancelling only closes the dialog and sends no request.
                                setOnClickListener { this@DismissEnterpriseDialog.dismiss() }
                            }.lparams(width = 0) { weight = 1f }

                            view { backgroundColorResource = R.color.divider_color }.lparams(sizeByRatio(1), matchParent)

                            textView("确认") {
                                gravity = Gravity.CENTER
                                textColorStr = "#448CFA"
                                textSizeDip = 16f

                                setTextColor(createColorStateList(
                                    normal = Color.parseColor("#448CFA"),
                                    disable = Color.parseColor("#8FBAFC")
                                ))

                                setOnClickListener { verifyCode() }

                                // confirm is enabled once at least 4 characters are entered
                                code.observe(this@DismissEnterpriseDialog.act, Observer {
                                    isEnabled = it.length >= 4
                                })
                            }.lparams(width = 0) { weight = 1f }
                        }.lparams(matchParent, sizeByRatio(40))
                    }.lparams(matchParent) {
                        topMargin = sizeByRatio(30)
                    }

                    // This sets the root's width, taken from sizeByRatio(280), and its top and
                    // left margins. Its height wraps the content.
                    layoutParams = LinearLayout.LayoutParams(sizeByRatio(280), ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                        topMargin = sizeByRatio(100)
                        leftMargin = sizeByRatio(50)
                    }
                }
            }
        }
        // Runs the component against this dialog to build and attach the view tree.
        ac.createView(AnkoContextDialogImpl(this))

        window!!.run {
            // The transparent window background lets the root's rounded white gradient show as the
            // visible card.
            setBackgroundDrawable(ColorDrawable(0))
            addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)

            attributes.apply {
                gravity = Gravity.CENTER
                width = WindowManager.LayoutParams.WRAP_CONTENT
                height = WindowManager.LayoutParams.WRAP_CONTENT
            }
        }
    }

    /**
     * andThen subscribes to the dismiss request only after the verification completes, so a
     * rejected code never reaches dismissEnterprise. The code sent is whatever code.value holds,
     * which the confirm button guarantees is at least 4 characters long. The fullSubscribe lambda
     * runs on success and hands this dialog to the listener.
     */
    internal fun verifyCode() {
        GlobalBizApi.get().verifyCode(
            nationCode = LoginInformation.user?.nationCode,
            phoneNumber = LoginInformation.user?.phoneNumber,
            code = code.value,
            type = 5
        ).andThen(mArcApi.dismissEnterprise(enterpriseId, dismissReason, dismissDesc)).bindPrompt(act = act).fullSubscribe {
            this@DismissEnterpriseDialog.listener(this@DismissEnterpriseDialog)
        }
    }

    /**
     * Each call overwrites disposable with the new subscription. The error consumer is empty, so
     * after a failure countdown stays null and the button remains clickable for a retry. Only a
     * completed request starts the countdown.
     */
    internal fun requestVerifyCode() {
        disposable = GlobalBizApi.get().requestVerifyCode(
            nationCode = LoginInformation.user?.nationCode,
            phoneNumber = LoginInformation.user?.phoneNumber,
            type = 5
        ).bindPrompt(act = act).subscribe(Action {
            startCountdown()
        }, Consumer {

        })
    }

    private fun startCountdown() {
        // The timer runs 60000 ms and ticks every 1000 ms. The remaining time goes through integer
        // division, so 59987 ms becomes 59 and then "59s". onFinish clears countdown back to null,
        // which re-enables the get-code button.
        timer = object: CountDownTimer(60000, 1000) {
            override fun onFinish() {
                countdown.value = null
            }

            override fun onTick(millisUntilFinished: Long) {
                countdown.value = "${(millisUntilFinished/1000).toInt()}s"
            }
        }.start()
    }

    /**
     * The observers were registered against the activity, which outlives this dialog, so they are
     * removed here to stop them touching views that are gone. Cancelling the timer stops further
     * countdown writes. Disposing the request keeps a late response from starting a countdown
     * after the dialog has closed.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        code.removeObservers(act)
        countdown.removeObservers(act)
        timer?.cancel()
        disposable?.dispose()
    }
}
