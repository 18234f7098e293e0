/*
 * Supplies TextView binding adapters for listeners, relative and formatted times, underlining, a
 * leading icon-font drawable, clickable bold substrings and enabling by validation. onContentClick
 * finds each substring and marks it through applyClickToTextContent, whose DefaultClickableSpan
 * puts the clicked substring into the view tag before calling the shared listener.
 * TextViewAdapter.Event is the callback that actionDone fires.
 */
package com.dortano.haoban.common.databinding

import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.format.DateUtils
import android.text.method.LinkMovementMethod
import android.text.style.StyleSpan
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.databinding.BindingAdapter
import com.dortano.haoban.common.util.ViewUtils
import com.dortano.haoban.common.validation.ValidationResult
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class TextViewAdapter {

    interface Event {
        fun event()
    }
}

@BindingAdapter("onClick")
fun setOnClickListener(textView: TextView, l: View.OnClickListener?) {
    // A null listener leaves any existing listener in place rather than clearing it.
    l?.let {
        textView.setOnClickListener(it)
    }
}

@BindingAdapter("timeText")
fun setTime(textView: TextView, time: Long) {
    // Formats time, in epoch milliseconds, relative to now; false leaves out a preposition such as
    // "on" before a date.
    textView.text =  DateUtils.getRelativeTimeSpanString(textView.context, time, false)
}

@BindingAdapter(value = ["timePrefix", "time", "timeFormat"], requireAll = false)
fun setTimeByFormat(textView: TextView, timePrefix: String?, time: Long, format: String?) {
    // Without timeFormat, the pattern yy-MM-dd applies; a non-empty timePrefix is placed directly
    // before the date with no separator.
    val timeFormat = format ?: "yy-MM-dd"
    // A zero time leaves the current text untouched
    if (time != 0L) {
        StringBuilder().apply {
            if (!TextUtils.isEmpty(timePrefix)) append(timePrefix)
            append(SimpleDateFormat(timeFormat, Locale.CHINA).format(Date(time)))
        }.also {
            textView.text = it.toString()
        }
    }
}

@BindingAdapter(value = ["timePrefix", "date", "timeFormat"], requireAll = false)
fun setTimeByFormat(textView: TextView, timePrefix: String?, time: Date, format: String?) {
    val timeFormat = format ?: "yy-MM-dd"
    StringBuilder().apply {
        if (!TextUtils.isEmpty(timePrefix)) append(timePrefix)
        append(SimpleDateFormat(timeFormat, Locale.CHINA).format(Date(time.time)))
    }.also {
        textView.text = it.toString()
    }
}

@BindingAdapter("underLineText")
fun underLineText(textView: TextView, set: Boolean) {
    textView.let {
        if (set) {
            val paint = it.paint
            // Assigning flags replaces all paint flags with the underline flag before
            // anti-aliasing is turned back on; false leaves the paint unchanged.
            paint.flags = Paint.UNDERLINE_TEXT_FLAG
            paint.isAntiAlias = true//抗锯齿
        }
    }

}

@BindingAdapter("fontStart", "size", requireAll = false)
fun startFont(textView: TextView, font: String?, size: Float) {
    textView.let {
        // A size of 0, the unbound default, falls back to the view's text size in pixels.
        val textSize = if (size == 0f) it.textSize else size
        //防止字宽太长，只设置高宽
        val fontDrawable: Drawable = ViewUtils.createFontDrawable(font, it.currentTextColor)
        fontDrawable.setBounds(0, 0, textSize.toInt(), textSize.toInt()) //第一0是距左边距离，第二0是距上边距离，宽高都取文字大小
        textView.setCompoundDrawables(fontDrawable, null, null, null) //只放左边
    }

}

@BindingAdapter("actionDone")
fun actionDown(textView: TextView, event: TextViewAdapter.Event?) {
    // With a null event, the elvis branch clears the editor action listener.
    event?.let {
        // Returning true only for IME_ACTION_DONE consumes that action; other actions stay with
        // the default handling.
        textView.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    it.event()
                    return true;
                }
                return false
            }
        })
    } ?: textView.setOnEditorActionListener(null)
}

@BindingAdapter(value = ["spanClickText", "spanClickEvent"], requireAll = false)
fun onContentClick(
    textView: TextView,
    content: Array<String>,
    clickListener: View.OnClickListener
) {

    var clickSpan =
        SpannableString(textView.text.toString())
    content.indices.forEach {
        // Only the first occurrence of each substring is marked, matched case-sensitively, and
        // substrings that are not found are skipped; e.g. the text "call or email" with ["email"]
        // spans 8 to 13.
        val start =
            textView.text.indexOf(content[it], startIndex = 0, ignoreCase = false)
        if (start < 0) return@forEach
        val end = start + content[it].length
        clickSpan = applyClickToTextContent(
            clickSpan,
            content[it],
            start,
            end,
            clickListener
        )
    }
    textView.text = clickSpan
    // LinkMovementMethod is needed for taps on the ClickableSpans to reach onClick.
    textView.movementMethod = LinkMovementMethod.getInstance()
}

fun applyClickToTextContent(
    ss: SpannableString?,
    content: String?,
    contentStart: Int,
    contentEnd: Int,
    onClickListener: View.OnClickListener
): SpannableString {
    // Both spans cover [contentStart, contentEnd) and are exclusive, so text inserted at either
    // edge is neither clickable nor bold.
    ss?.setSpan(
        DefaultClickableSpan(content, onClickListener),
        contentStart,
        contentEnd,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    ss?.setSpan(StyleSpan(Typeface.BOLD), contentStart, contentEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    return ss!!
}

@BindingAdapter("validation", requireAll = false)
fun validation(textView: TextView, validation: ValidationResult?) {
    // A null result disables the view, the same as an invalid one.
    textView.isClickable = validation?.isValid == true
    textView.isEnabled = validation?.isValid == true
}
