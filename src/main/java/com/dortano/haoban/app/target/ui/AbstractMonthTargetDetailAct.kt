/*
 * Base screen for editing one store's monthly sales target. It reads the store id and name from
 * intent extras, inflates the detail layout and registers a MonthTargetDetailState for
 * TargetDetailModel on the stateLayout. That state gets two callbacks: one clears focus, and one
 * submits the edited data. A submit sends the store id, the current value of mMothLiveData and the
 * data to saveMonthTarget. On an empty success it shows a toast, returns RESULT_OK and finishes.
 * Touch dispatch is overridden so that releasing a touch outside an EditText hides the keyboard.
 */
package com.dortano.haoban.app.target.ui

import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import androidx.lifecycle.MutableLiveData
import com.dortano.haoban.app.target.R
import com.dortano.haoban.app.target.model.TargetDetailModel
import com.dortano.haoban.app.target.repository.Api
import com.dortano.haoban.common.extension.dp2px
import com.dortano.haoban.common.extension.findPointerInView
import com.dortano.haoban.common.extension.get
import com.dortano.haoban.common.extension.hideKeyBoard
import com.dortano.haoban.common.repository.http.IRefresh
import com.dortano.haoban.common.repository.http.simpleHttp
import com.dortano.haoban.common.ui.act.BaseAct
import com.dortano.haoban.common.ui.drawable.LineShadowDrawable
import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.math.roundToInt
import kotlinx.android.synthetic.main.act_month_target_detail.*
import org.jetbrains.anko.backgroundDrawable

abstract class AbstractMonthTargetDetailAct : BaseAct(), IRefresh {
    companion object {
        const val WIDTH_RATIO = 0.525F
        val accentColor = Color.parseColor("#448CFA")
        /**
         * Shared by all instances. With this pattern a March 2024 date formats as "2024-03".
         */
        val monthFormat = SimpleDateFormat("yyyy-MM", Locale.CHINA)
        val chineseMonthFormat = SimpleDateFormat("yyyy年MM月", Locale.CHINA)
        val dateTimeFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA)
    }

    /**
     * Lazy, so the extra is read on first use, after the launching intent is attached, not at
     * construction.
     */
    protected val storeId by lazy { intent["storeId"] }

    private val storeName by lazy { intent["storeName"] }

    /**
     * Supplies the yearMonth sent on submit. If it is unset at that moment, the parameter is null
     * and is left out of the request.
     */
    protected val mMothLiveData = MutableLiveData<String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Pan mode shifts the window so the focused input stays visible instead of resizing the
        // layout.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        setContentView(R.layout.act_month_target_detail)

        // Must follow setContentView, because the synthetic accessors look up views in the
        // inflated layout.
        initUI()
    }

    private fun initUI() {
        toolbar.title = "${storeName}月销售指标"

        // Draws the date row's background with a 4dp value, converted to pixels and rounded, plus
        // two grey colours.
        rl_date.backgroundDrawable = LineShadowDrawable(dp2px(4).roundToInt(), 0xFFD9DADD.toInt(), 0xFFE9EAEE.toInt())

        // stateLayout
        stateLayout.register(
            TargetDetailModel::class,
            MonthTargetDetailState(
                this,
                { currentFocus?.clearFocus() },
                { data: String ->
                    simpleHttp<String?> {
                        // Reads the month at submit time, so changes made after registration are
                        // used.
                        f = Api.get().saveMonthTarget(storeId, mMothLiveData.value, data)
                        doOnEmptySuccess {
                            showToastMsg("提交成功")
                            setResult(Activity.RESULT_OK)
                            finish()
                        }
                    }
                }
            )
        )

    }

    // Hides the keyboard when a touch ends outside of any EditText
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_UP) {
            val x = ev.x
            val y = ev.y
            // Takes the inflated layout root under the content frame. The cast assumes that root
            // is a ViewGroup.
            val v = (findViewById<ViewGroup>(android.R.id.content)).getChildAt(0) as ViewGroup


            val pointerView: View? = v.findPointerInView(x, y)
            val focused: View? = currentFocus
            // A touch that hits no view gives null, which is not an EditText, so the keyboard is
            // still hidden when something has focus.
            if (pointerView !is EditText && focused != null) {
                focused.hideKeyBoard()
            }
        }
        // The event is always passed on, so child views still receive the touch after the keyboard
        // check.
        return super.dispatchTouchEvent(ev)
    }
}
