package com.dortano.haoban.common.widget.verification

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

/**
 * A code input of [length] boxes: a transparent HelperEditText over the row takes the digits, each
 * box shows one; once every box is filled the listener gets the whole code.
 */
class VerifyEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    val length = 4

    private val boxes = LinearLayout(context).apply { orientation = LinearLayout.HORIZONTAL }
    private val input = HelperEditText(context)
    private var listener: ((VerifyEditText, String) -> Unit)? = null

    init {
        val density = resources.displayMetrics.density
        repeat(length) { i ->
            boxes.addView(TextView(context).apply {
                gravity = Gravity.CENTER
                textSize = 20f
                setTextColor(Color.parseColor("#333333"))
                background = GradientDrawable().apply {
                    setStroke((density).toInt().coerceAtLeast(1), Color.parseColor("#CBD0D7"))
                    cornerRadius = 4 * density
                }
            }, LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f).apply {
                if (i > 0) marginStart = (8 * density).toInt()
            })
        }
        addView(boxes, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        input.apply {
            inputType = InputType.TYPE_CLASS_NUMBER
            filters = arrayOf(InputFilter.LengthFilter(length))
            setTextColor(Color.TRANSPARENT)
            isCursorVisible = false
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    val text = s?.toString().orEmpty()
                    show(text)
                    if (text.length == length) listener?.invoke(this@VerifyEditText, text)
                }
            })
            // the soft keyboard's delete on an empty tail still removes the last digit
            setDeleteEventListener(View.OnKeyListener { _, keyCode, event ->
                if (keyCode == KeyEvent.KEYCODE_DEL && event.action == KeyEvent.ACTION_DOWN && text.isNullOrEmpty()) show("")
                false
            })
        }
        addView(input, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    private fun show(text: String) {
        for (i in 0 until boxes.childCount) (boxes.getChildAt(i) as TextView).text = text.getOrNull(i)?.toString().orEmpty()
    }

    /** [listener] gets this view and the code when all boxes are filled. */
    fun setInputCompleteListener(listener: (VerifyEditText, String) -> Unit) {
        this.listener = listener
    }

    /** The code typed so far. */
    val content: String get() = input.text?.toString().orEmpty()

    /** Empties every box, ready for a new code. */
    fun clean() {
        input.setText("")
        input.requestFocus()
    }
}
