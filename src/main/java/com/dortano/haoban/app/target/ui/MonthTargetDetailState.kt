/*
 * Builds a store's monthly target screen, with an editable store-wide total field above a list of
 * per-clerk targets, and sends both as a JSON string. Two LiveData values are compared: the store
 * total from the field and the sum of clerk targets, which is shared with ClerkTargetType.
 * Whenever either changes, its observer checks whether they match. That decides whether submit is
 * enabled and whether the total row is coloured with the accent colour or red. The total and tail
 * rows and that check are only set up when the data is editable.
 */
package com.dortano.haoban.app.target.ui

import android.graphics.Color
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView

import com.dortano.haoban.app.target.R
import com.dortano.haoban.app.target.model.TargetDetailModel
import com.dortano.haoban.common.extension.inflate
import com.dortano.haoban.common.extension.format
import com.dortano.haoban.common.extension.getScreenWidthByRatio
import com.dortano.haoban.common.extension.loadStoreImage
import com.dortano.haoban.common.extension.trimString
import com.dortano.haoban.common.repository.DecimalInputFilter
import com.dortano.haoban.common.ui.adapter.MultiTypeAdapter
import com.dortano.haoban.common.widget.state.StateLayout

import java.util.LinkedList

import org.json.JSONArray
import org.json.JSONObject

/**
 * The owner scopes both observers, onKeyboardHideAction runs each time the soft keyboard closes,
 * and submit receives the finished JSON request.
 */
class MonthTargetDetailState(
    val owner: LifecycleOwner,
    val onKeyboardHideAction: () -> Unit,
    val submit: (String) -> Unit
) : StateLayout.IState<TargetDetailModel> {

    private val adapter = MultiTypeAdapter()
    /**
     * Holds the sum of clerk targets; it is seeded in onCreateView and handed to ClerkTargetType.
     */
    private val inputTotalTargetLiveData = MutableLiveData<Float>()
    /**
     * Holds the store total, seeded from data.totalTarget and replaced whenever the total field
     * loses focus.
     */
    private val totalTargetLiveData = MutableLiveData<Float>()

    /**
     * Stays null when the data is not editable, so both observers then skip recolouring.
     */
    private var mClerkTargetTotalType: ClerkTargetTotalType? = null

    override fun onCreateView(parent: ViewGroup, data: TargetDetailModel): View {
        val v = parent.inflate(R.layout.layout_month_target_detail, false)

        var isKeyboardShow = false
        val screenHeight = v.resources.displayMetrics.heightPixels // 屏幕高度
        // Treats a gap of more than 300 px between the screen height and the visible frame's
        // bottom as an open keyboard. For example, 2000 minus 1200 gives 800, so the keyboard
        // counts as shown. The flag ensures onKeyboardHideAction fires once per close rather than
        // on every layout pass.
        v.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
            val r = Rect()
            v.getWindowVisibleDisplayFrame(r)
            val heightDifference = screenHeight - r.bottom
            if (!isKeyboardShow && heightDifference > 300) { // 阈值设置为300
                isKeyboardShow = true
            } else if (isKeyboardShow && heightDifference < 300) {
                isKeyboardShow = false
                onKeyboardHideAction()
            }
        }

        // 如果不可编辑就不要显示底部的按钮了
        val editable = data.editable()
        v.findViewById<FrameLayout>(R.id.fl_bottom).visibility = if (editable) View.VISIBLE else View.GONE

        v.findViewById<CustomEditText>(R.id.tv_store_total_month_target).isEnabled = editable
        v.findViewById<CustomEditText>(R.id.tv_store_total_month_target).layoutParams.width =
                v.resources.getScreenWidthByRatio(0.525f)
        v.findViewById<CustomEditText>(R.id.tv_store_total_month_target).filters =
                arrayOf(DecimalInputFilter())
        // Submit is enabled only when the store total exactly equals the clerk sum and is
        // non-zero; for example, 5000 against 5000 enables it, while 0 against 0 does not.
        totalTargetLiveData.observe(owner, Observer {
            val inputTotalTarget = inputTotalTargetLiveData.value
            v.findViewById<Button>(R.id.bt_submit).apply {
                isEnabled = editable && inputTotalTarget == it && it != 0f
            }
            mClerkTargetTotalType?.run {
                mTextColor = if (inputTotalTarget == it) AbstractMonthTargetDetailAct.accentColor else Color.RED
            }
        })

        // Mirrors the check above from the clerk-sum side and also pushes the new sum into the
        // total row.
        inputTotalTargetLiveData.observe(owner, Observer { inputTotalTarget ->
            mClerkTargetTotalType?.run { totalTarget = inputTotalTarget }

            val totalTarget = totalTargetLiveData.value
            v.findViewById<Button>(R.id.bt_submit).apply {
                isEnabled = editable && inputTotalTarget == totalTarget && inputTotalTarget != 0f
            }
            mClerkTargetTotalType?.run {
                mTextColor = if (inputTotalTarget == totalTarget) AbstractMonthTargetDetailAct.accentColor else Color.RED
            }
        })

        v.findViewById<CustomEditText>(R.id.tv_store_total_month_target).onFocusChangeListener =
            View.OnFocusChangeListener { v, hasFocus ->
                val editText = v as EditText
                // On focus the grouped display text is replaced with a plain two-decimal value so
                // it can be edited. A zero value is cleared instead, so typing does not append to
                // "0.00".
                if (hasFocus) {
                    val currentTotalTarget = totalTargetLiveData.value ?: 0f
                    if (currentTotalTarget == 0f) {
                        editText.text.clear()
                    } else {
                        editText.setText(currentTotalTarget.format("0.00"))
                        editText.setSelection(editText.text.length)
                    }
                } else {
                    // Empty or unparsable text becomes 0. Formatting and reparsing rounds to two
                    // decimals, so "1234.567" is stored as 1234.57 and shown as "1,234.57".
                    // Grouped text is never reparsed because gaining focus rewrites the field from
                    // the LiveData first.
                    val newTargetValue = editText.trimString().toFloatOrNull() ?: 0f
                    val newTotalTarget = newTargetValue.format("0.00").toFloat()
                    totalTargetLiveData.value = newTotalTarget
                    editText.setText(newTotalTarget.format(",##0.00"))
                }
            }

        v.findViewById<ImageView>(R.id.iv_avatar).loadStoreImage(data.storeImageUrl)
        v.findViewById<CustomEditText>(R.id.tv_store_total_month_target).setText(data.totalTarget.format(",##0.00"))

        val clerkPerformanceList = data.clerkPerformanceList
        // This list is handed to the adapter before the total and tail rows are appended to it
        // below.
        val models = LinkedList<Any>()
        models.addAll(clerkPerformanceList)
        adapter.setData(models)
        val clerkTargetType =
            ClerkTargetType(editable = editable, items = clerkPerformanceList, inputTotalTargetLiveData = inputTotalTargetLiveData)
        adapter.register(TargetDetailModel.ClerkTarget::class.java, clerkTargetType)

        // 计算总的员工目标
        var currentTotalTarget = 0f
        // For example, clerk targets of 1000 and 2500 give 3500.
        clerkPerformanceList.forEach { clerk -> currentTotalTarget += clerk.target }

        // 提交入口， 用来编辑店员级别的目标
        if (editable) {
            // The observers are already registered, but mClerkTargetTotalType is still null here,
            // so the total row's initial colour is set directly below.
            inputTotalTargetLiveData.value = currentTotalTarget
            totalTargetLiveData.value = data.totalTarget
            models.add(ClerkTargetTotalType.Data(data.totalTarget))
            models.add(ClerkTargetTailType.Data())
            val clerkTargetTotalType = ClerkTargetTotalType()
            clerkTargetTotalType.totalTarget = currentTotalTarget
            clerkTargetTotalType.mTextColor =
                if (currentTotalTarget == data.totalTarget) AbstractMonthTargetDetailAct.accentColor else Color.RED
            mClerkTargetTotalType = clerkTargetTotalType
            adapter.register(
                ClerkTargetTotalType.Data::class.java,
                clerkTargetTotalType
            )
            adapter.register(
                ClerkTargetTailType.Data::class.java,
                ClerkTargetTailType()
            )
        }

        v.findViewById<RecyclerView>(R.id.rv).adapter = adapter
        v.findViewById<Button>(R.id.bt_submit).setOnClickListener {
            val jsonRequest = JSONObject()
            val jsonArray = JSONArray()
            // storePerformance comes from the LiveData rather than the field text, which may hold
            // grouped display formatting.
            jsonRequest.put("storePerformance", totalTargetLiveData.value)
            jsonRequest.put("clerkPerformanceList", jsonArray)
            // Reads whatever targets the clerk items hold at click time; if that type is not
            // registered, the array stays empty.
            adapter.getType(ClerkTargetType::class.java)?.items?.forEach {
                val jsonObject = JSONObject()
                jsonObject.put("clerkId", it.clerkId)
                jsonObject.put("clerkPerformance", it.target)
                jsonArray.put(jsonObject)
            }
            val requestString = jsonRequest.toString()
            submit(requestString)

        }

        return v
    }

}
