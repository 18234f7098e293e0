/*
 * Builds, in code, a screen where a user types a verification code by hand and submits it.
 * onCreate first builds the view tree, which stores the input and the confirm button in fields,
 * then attaches a text watcher that reformats the input with formatCode and enables the button
 * only while the text is not blank. Confirming passes the text, plus the enterprise id, user id
 * and store read from the launching intent, to ScanHelper.handleQRCode. The scan icon instead
 * opens VerificationCancelScanAct with those same three values.
 */
package com.dortano.haoban2.verification.mvvm.view

import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.Gravity
import android.widget.Button
import android.widget.EditText

import androidx.appcompat.widget.AppCompatEditText

import com.dortano.haoban.base.base2.drawable.cornerDrawable
import com.dortano.haoban.base.entitiy.Store
import com.dortano.haoban.common.extension.ActivityNavigator
import com.dortano.haoban.common.extension.setTint
import com.dortano.haoban.common.extension.buttonStyle1
import com.dortano.haoban.common.ui.act.BaseAct
import com.dortano.haoban.common.widget._Toolbar
import com.dortano.haoban2.verification.R
import com.dortano.haoban2.verification.helper.ScanHelper
import com.dortano.haoban2.verification.helper.formatCode

import org.jetbrains.anko.matchParent
import org.jetbrains.anko.wrapContent
import org.jetbrains.anko.backgroundColorResource
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.verticalPadding
import org.jetbrains.anko.backgroundDrawable
import org.jetbrains.anko.textSizeDimen
import org.jetbrains.anko.textColorResource
import org.jetbrains.anko.dimen
import org.jetbrains.anko.hintResource
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.textResource
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.frameLayout
import org.jetbrains.anko.imageView
import org.jetbrains.anko.textView
import org.jetbrains.anko.themedButton
import org.jetbrains.anko.intentFor
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.custom.customView
import org.jetbrains.anko.appcompat.v7.titleResource

class InputCodeAct : BaseAct() {

    /**
     * Read lazily from the intent on first use; the key must match the one written by start, and
     * an absent extra yields null.
     */
    private val store by lazy {
        intent.getParcelableExtra<Store?>("store")
    }

    /**
     * Like store, these lazy values are only read when the icon or button is clicked, so the
     * intent is available by then.
     */
    private val enterpriseId by lazy {
        intent.getStringExtra("enterpriseId")
    }
    private val userId by lazy {
        intent.getStringExtra("userId")
    }

    /**
     * Both views are assigned by layout and stay null until it runs.
     */
    private var button: Button? = null
    private var editText: EditText? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // layout must run before otherEvent, because the watcher is attached through editText,
        // which is still null before layout.
        layout()
        otherEvent()
    }

    private fun otherEvent() {
        editText?.addTextChangedListener(object : TextWatcher {
            // Guards against re-entry while the formatted text is written back
            var editing: Boolean = false
            // setText below fires this callback again from inside itself; the editing flag makes
            // that nested call skip formatting, so the text is not reformatted endlessly.
            override fun afterTextChanged(s: Editable?) {
                if (!editing) {
                    editing = true
                    editText?.setText(s.toString().formatCode())
                    // setText puts the cursor back at the start, so it is moved to the end of the
                    // formatted text to let typing continue naturally.
                    editText?.setSelection(editText?.text?.length ?: 1)
                    editing = false
                }
                // This runs on every call, including the nested one, so the button follows the
                // current text; for example, clearing the field disables it again.
                button?.isEnabled = !s?.toString().isNullOrBlank()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

        })
    }

    companion object {
        /**
         * The three keys here are the ones the lazy properties read back; any of the values may be
         * null.
         */
        fun start(activity: Activity, enterpriseId: String?, userId: String?, store: Store?) {
            activity.startActivity(
                activity.intentFor<InputCodeAct>(
                    "enterpriseId" to enterpriseId,
                    "userId" to userId,
                    "store" to store
                )
            )
        }
    }

    private fun layout() {
        verticalLayout {
            backgroundColorResource = R.color.c9_color
            // Toolbar at the top of the screen, white, titled with the manual verification string.
            ankoView({ _Toolbar(it) }, theme = 0) {
                setBackgroundColor(Color.WHITE)
                titleResource = R.string.manual_verification
            }
            verticalLayout {
                horizontalPadding = dimen(R.dimen.size_15)
                frameLayout {
                    horizontalPadding = dimen(R.dimen.size_10)
                    // The frame draws the bordered, rounded box around the input and the scan
                    // icon, so the input's own background is cleared below.
                    backgroundDrawable = cornerDrawable(R.color.transparent, R.dimen.size_5, R.color.c4_color)
                    verticalPadding = dimen(R.dimen.size_10)

                    // customView returns the created view, which is kept in the editText field for
                    // the watcher and the button's click handler.
                    editText = customView<AppCompatEditText> {
                        textSizeDimen = R.dimen.text_t4_15pt
                        hintResource = R.string.input_verification_code
                        backgroundDrawable = null
                        maxLines = 1
                        // The raw input type brings up the phone keypad for entering the code.
                        setRawInputType(InputType.TYPE_CLASS_PHONE)
                    }.lparams(matchParent, wrapContent) {
                        gravity = Gravity.CENTER_VERTICAL
                        // The end margin keeps the text from running under the icon, which sits at
                        // the end of the same frame.
                        marginEnd = dimen(R.dimen.size_20)
                    }

                    imageView {
                        setOnClickListener {
                            // Opens the scan screen with store, enterpriseId and userId, in that
                            // argument order.
                            VerificationCancelScanAct.start(
                                this@InputCodeAct,
                                store,
                                enterpriseId,
                                userId
                            )
                        }
                        setTint(R.color.color_606266)
                        imageResource = R.drawable.ic_scan
                    }.lparams(dimen(R.dimen.size_19), dimen(R.dimen.size_19)) {
                        gravity = Gravity.END or Gravity.CENTER_VERTICAL
                    }
                }.lparams(width = matchParent, height = wrapContent) {
                    topMargin = dimen(R.dimen.size_20)
                }

                textView {
                    textSizeDimen = R.dimen.text_t2_13pt
                    textResource = R.string.verification_input_introduce
                    textColorResource = R.color.c3_color
                }.lparams(width = matchParent, height = wrapContent) {
                    topMargin = dimen(R.dimen.size_8)
                }

                // Starts disabled and is only enabled by the text watcher once the input holds
                // non-blank text.
                button = themedButton(R.style.HBButton) {
                    buttonStyle1()
                    isEnabled = false
                    setOnClickListener {
                        // Sends the current, already formatted text; the trailing lambda given to
                        // handleQRCode is empty, so this screen does nothing with its callback.
                        ScanHelper.handleQRCode(
                            ActivityNavigator(this@InputCodeAct),
                            editText?.text.toString(),
                            enterpriseId,
                            store,
                            userId
                        ) { }
                    }
                    textResource = R.string.ok_button
                }.lparams(width = matchParent, height = wrapContent) {
                    topMargin = dimen(R.dimen.size_40)
                }
            }
        }
    }
}
