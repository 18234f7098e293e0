/*
 * Offers TextView helpers: a two-way binding with a String LiveData, a trim helper, gravity
 * shortcuts, an Anko builder for AppCompatTextView, and properties whose setters change length,
 * boldness, color or size. The binding avoids endless updates because each direction only writes
 * when the trimmed text differs.
 */
package com.dortano.haoban.common.extension

import android.graphics.Color
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewManager
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import org.jetbrains.anko.custom.ankoView

/**
 * 快速绑定TextView与LiveData
 */
fun TextView.bindLiveData(owner: LifecycleOwner, lv: MutableLiveData<String>) {
    // The observer follows the owner's lifecycle. Example: the value is set to "x" while the view
    // shows "y", so setText("x") fires afterTextChanged, which stores "x"; the observer then sees
    // equal text and stops. A null value shows empty text and is written back as "".
    lv.observe(owner, object : Observer<String> {
        override fun onChanged(s: String?) {
            if (text.toString().trim() != s) {
                setText(s)
                println("Observer = \n$s")
            }
        }
    })

    addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            // lv stores trimmed text. The observer compares against the trimmed view text, so
            // typed leading or trailing spaces stay in the view.
            lv.value = s?.toString()?.trim()
            println("afterTextChanged : \n${s?.toString()?.trim()}")
        }

        override fun beforeTextChanged(
            s: CharSequence?,
            start: Int,
            count: Int,
            after: Int
        ) {
        }

        override fun onTextChanged(
            s: CharSequence?,
            start: Int,
            before: Int,
            count: Int
        ) {
        }

    })
}

/**
 * 去string空格
 */
fun TextView.trimString(): String {
    // The trim removes leading and trailing characters for which Char.isWhitespace is true.
    return text.trim().toString()
}

/**
 * The new AppCompatTextView is added to the Anko layout being built, and init runs on it.
 */
inline fun ViewManager.textViewCompat(theme: Int = 0, init: AppCompatTextView.() -> Unit = {}): AppCompatTextView {
    return ankoView({ AppCompatTextView(it) }, theme, init)
}

/**
 * gravity shortcuts
 */
fun TextView.center() {
    gravity = Gravity.CENTER
}

fun TextView.centerVertical() {
    gravity = Gravity.CENTER_VERTICAL
}

fun TextView.centerHorizontal() {
    gravity = Gravity.CENTER_HORIZONTAL
}

var TextView.maxLength: Int
    get() {
        throw NotImplementedError()
    }
    set(value) {
        // The setter replaces every existing input filter with a single LengthFilter.
        filters = arrayOf(InputFilter.LengthFilter(value))
    }

var TextView.isBold: Boolean
    get() {
        // This reads the paint's fake-bold flag, which is independent of the typeface's own style.
        return paint.isFakeBoldText
    }
    set(value) {
        paint.isFakeBoldText = value
    }

var TextView.textColorStr: String
    get() {
        throw NotImplementedError()
    }
    set(value) {
        // Color.parseColor accepts "#RRGGBB", "#AARRGGBB" or a known color name, and throws
        // IllegalArgumentException for anything else.
        setTextColor(Color.parseColor(value))
    }

var TextView.textSizeDip: Float
    get() {
        throw NotImplementedError()
    }
    set(value) {
        // Sizes are in dp, not sp, so they ignore the user's font scale setting.
        setTextSize(TypedValue.COMPLEX_UNIT_DIP, value)
    }

var TextView.textSizeDipInt: Int
    get() {
        throw NotImplementedError()
    }
    set(value) {
        setTextSize(TypedValue.COMPLEX_UNIT_DIP, value.toFloat())
    }
