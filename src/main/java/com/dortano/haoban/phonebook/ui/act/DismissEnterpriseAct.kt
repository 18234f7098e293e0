/*
 * Builds a form in code with Anko where the user picks a reason for dissolving an enterprise,
 * types an optional remark and confirms. start puts the enterprise id into the Intent, and
 * onCreate reads it lazily and lays out the toolbar, the reason radio group and the remark box.
 * Two LiveData values hold the form state. type stores the checked reason's index and enables the
 * confirm button once set, and remark stores the remark text and drives the character counter.
 * Confirming opens DismissEnterpriseDialog. Its callback shows a notice, and closing that notice
 * finishes the screen with RESULT_OK.
 */
package com.dortano.haoban.phonebook.ui.act

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewManager
import android.widget.TextView

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import com.dortano.haoban.common.arms.modules.getHBApp
import com.dortano.haoban.common.extension.INavigator
import com.dortano.haoban.common.extension.from
import com.dortano.haoban.common.extension.selectableItemBackground
import com.dortano.haoban.common.extension.maxLength
import com.dortano.haoban.common.extension.textColorStr
import com.dortano.haoban.common.extension.textSizeDip
import com.dortano.haoban.common.extension.sizeByRatio
import com.dortano.haoban.common.extension.makeBackground
import com.dortano.haoban.common.extension.alert2
import com.dortano.haoban.common.ui.act.BaseAnimAct
import com.dortano.haoban.common.widget.HBRadioButton.Companion.hbRadioButton
import com.dortano.haoban.common.widget._Toolbar
import com.dortano.haoban.phonebook.R
import com.dortano.haoban.phonebook.ui.dialog.DismissEnterpriseDialog

import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.backgroundColorResource
import org.jetbrains.anko.backgroundDrawable
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.dimen
import org.jetbrains.anko.dip
import org.jetbrains.anko.editText
import org.jetbrains.anko.frameLayout
import org.jetbrains.anko.horizontalMargin
import org.jetbrains.anko.internals.AnkoInternals
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.padding
import org.jetbrains.anko.radioGroup
import org.jetbrains.anko.textColorResource
import org.jetbrains.anko.textView
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.view
import org.jetbrains.anko.wrapContent

/**
 * 解散企业
 */
class DismissEnterpriseAct : BaseAnimAct() {

    companion object {
        /**
         * Uses the application from getHBApp as the Intent context. The extra key "enterpriseId"
         * must match the key read in the lazy property below.
         */
        fun start(navigator: INavigator, enterpriseId: String) {
            val intent = Intent(getHBApp(), DismissEnterpriseAct::class.java)
            intent.from("enterpriseId" to enterpriseId)
            navigator.start(intent)
        }
    }

    /**
     * Lazy so the Intent is read only after the activity is running. A missing extra becomes an
     * empty string.
     */
    private val enterpriseId: String by lazy {
        intent.getStringExtra("enterpriseId").orEmpty()
    }

    /**
     * Null means no reason is checked yet. Otherwise it holds the checked button's position, 0 to
     * 4.
     */
    private val type = MutableLiveData<Int?>()

    /**
     * Has no value until the first edit, so an untouched remark reaches the dialog as null.
     */
    private val remark = MutableLiveData<String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Giving type a value, even null, makes the observer below fire once with null and disable
        // the confirm button. Without this line the button would stay enabled until a reason is
        // picked.
        type.value = null
        verticalLayout {

            // 标题栏
            ankoView({ _Toolbar(it) }, theme = 0) {
                backgroundColor = Color.WHITE
                title = "解散企业"
                // Hides the toolbar's own back icon, so the left text below is the only way back.
                navigationIcon = null

                // 左按钮布局
                textView("取消") {
                    backgroundDrawable = selectableItemBackground
                    textSizeDip = 17f
                    padding = sizeByRatio(12)
                    setOnClickListener {
                        onBackPressed()
                    }
                }.lparams {
                    gravity = Gravity.START
                }

                // 右按钮布局
                textView("确定") {
                    backgroundDrawable = selectableItemBackground
                    textSizeDip = 17f
                    padding = sizeByRatio(12)
                    setOnClickListener {
                        // The fallback to 0 only applies if type is null, which the disabled state
                        // normally prevents. The lambda gets the dialog, closes it, then shows the
                        // notice.
                        DismissEnterpriseDialog(this@DismissEnterpriseAct, enterpriseId, type.value ?: 0, remark.value) {
                            it.dismiss()
                            this@DismissEnterpriseAct.alert2("您的企业已进入解散流程", "解散操作会在3~5天后生效，在生效前你可以撤销该操作", "我知道了") {
                                it.dismiss()
                                // The result is set before finish so the caller receives
                                // RESULT_OK.
                                setResult(Activity.RESULT_OK)
                                finish()
                            }
                        }.show()
                    }

                    // Bound to the activity's lifecycle, so it stops when the screen is destroyed.
                    type.observe(this@DismissEnterpriseAct, Observer {
                        isEnabled = it != null
                    })
                }.lparams {
                    gravity = Gravity.END
                }
            }

            view {
                backgroundColorResource = com.dortano.haoban.common.R.color.divider_color
            }.lparams(matchParent, dimen(com.dortano.haoban.common.R.dimen.line_size))

            // Set inside verticalLayout's scope, so it colors the whole vertical layout.
            backgroundColor = Color.WHITE

            // must keeps its default of true, so a red star follows the text.
            titleTextView("解散原因").lparams {
                leftMargin = sizeByRatio(20)
                topMargin = sizeByRatio(24)
            }

            radioGroup {
                hbRadioButton {
                    text = "有重复的企业"
                    // Each button needs a distinct id so the RadioGroup can keep one selection and
                    // the listener can look up the checked child.
                    id = View.generateViewId()
                }.lparams(matchParent, wrapContent) {
                    topMargin = dip(16)
                }
                hbRadioButton {
                    text = "创建错误"
                    id = View.generateViewId()
                }.lparams(matchParent, wrapContent) {
                    topMargin = dip(12)
                }
                hbRadioButton {
                    text = "不知道如何使用"
                    id = View.generateViewId()
                }.lparams(matchParent, wrapContent) {
                    topMargin = dip(12)
                }
                hbRadioButton {
                    text = "使用其他软件"
                    id = View.generateViewId()
                }.lparams(matchParent, wrapContent) {
                    topMargin = dip(12)
                }
                // As the fifth child this option becomes type 4 through indexOfChild, and "创建错误"
                // becomes 1. Reordering or inserting buttons changes the numbers passed to the
                // dialog.
                hbRadioButton {
                    text = "其他问题"
                    id = View.generateViewId()
                }.lparams(matchParent, wrapContent) {
                    topMargin = dip(12)
                }

                // 选中项的位置作为解散原因类型
                setOnCheckedChangeListener { _, checkedId ->
                    type.value = indexOfChild(findViewById(checkedId))
                }
            }.lparams {
                leftMargin = sizeByRatio(22)
            }

            textView("备注") {
                textColorStr = "#222222"
                textSizeDip = 16f
            }.lparams {
                leftMargin = sizeByRatio(20)
                topMargin = sizeByRatio(24)
            }

            frameLayout {
                makeBackground(Color.parseColor("#F0F2F5"), radius = 4f)
                padding = dip(10)

                editText {
                    // Matches the 200 in the counter text below.
                    maxLength = 200
                    hint = "其他补充的内容"
                    setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
                    addTextChangedListener(object : TextWatcher {
                        override fun afterTextChanged(p0: Editable?) {
                            // Runs after every edit, updating both the counter and the remark sent
                            // on confirm.
                            remark.value = p0.toString()
                        }

                        override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) = Unit

                        override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) = Unit
                    })
                }.lparams(matchParent, matchParent) {

                }

                // Shows "0/200" until the first edit, because remark's observer does not fire
                // while it has no value.
                textView("0/200") {
                    setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
                    textColorResource = R.color.c3_color

                    remark.observe(this@DismissEnterpriseAct, Observer {
                        // Counts characters, so 12 typed characters display "12/200".
                        text = "${it.length}/200"
                    })
                }.lparams {
                    // Overlays the counter on the bottom end corner of the frame, on top of the
                    // full-size edit text.
                    gravity = Gravity.BOTTOM or Gravity.END
                }
            }.lparams(matchParent, sizeByRatio(118)) {
                topMargin = sizeByRatio(18)
                horizontalMargin = sizeByRatio(20)
            }

        }
    }

    // 标题文字，must 为 true 时在末尾追加红色星号
    private inline fun ViewManager.titleTextView(text: CharSequence, must: Boolean = true): TextView =
            TextView(AnkoInternals.wrapContextIfNeeded(AnkoInternals.getContext(this), 0)).apply {
                // Builds the TextView by hand and adds it through AnkoInternals.addView, so it
                // joins the parent like Anko's builders and the caller can chain lparams on the
                // returned view.
                setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f)
                this.text = text


                if (must) {
                    append(SpannableString("*").apply {
                        // The span covers the whole one-character string, coloring only the star
                        // and not the title text.
                        setSpan(ForegroundColorSpan(Color.parseColor("#FF5153")), 0, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                    })
                }

                AnkoInternals.addView(this@titleTextView, this)
            }
}
