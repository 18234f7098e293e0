/*
 * Horizontal key-value row inflated from a shared layout. The initial key and value come from the
 * c_key and c_value XML attributes. Later, setKey and setValue replace null or empty text with
 * "--". setValueEnable switches the value between the highlight colour and the plain colour.
 */
package com.dortano.haoban.common.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import com.dortano.haoban.common.R

class KVView(context: Context, attrs: AttributeSet? = null): LinearLayout(context, attrs) {
    val plainColor: Int = Color.parseColor("#606266")
    val highlightColor: Int = Color.parseColor("#4D7FCF")
    init {
        orientation = HORIZONTAL
        LayoutInflater.from(context).inflate(R.layout.item_short_key_value, this)

        // Indices 0 and 1 follow the order of ATTRS, so the key is read first. A missing attribute
        // gives null text here, not the "--" placeholder.
        val typedArray = context.obtainStyledAttributes(attrs, ATTRS)
        val keyText = typedArray.getString(0)
        val valueText = typedArray.getString(1)
        findViewById<TextView>(R.id.tv_key).also { it.text = keyText }
        findViewById<TextView>(R.id.tv_value).also { it.text = valueText }
        typedArray.recycle()
    }

    fun setKey(key: CharSequence?) {
        findViewById<TextView>(R.id.tv_key).also { it.text = if (key.isNullOrEmpty()) { "--" } else key }
    }

    fun setValue(value: CharSequence?) {
        findViewById<TextView>(R.id.tv_value).also { it.text = if (value.isNullOrEmpty()) { "--" } else value }
    }

    fun setValueClickListener(handle: () -> Unit) {
        findViewById<TextView>(R.id.tv_value).also { it.setOnClickListener { handle() } }
    }

    fun setValueEnable(isEnabled: Boolean) {
        // A disabled value TextView does not run the listener set through setValueClickListener.
        findViewById<TextView>(R.id.tv_value).also { it.isEnabled = isEnabled }
        // Enabled values use the highlight colour and disabled values use the plain colour.
        findViewById<TextView>(R.id.tv_value).also { it.setTextColor(if (isEnabled) highlightColor else plainColor) }
    }

    companion object {
        /**
         * Order matters: each attribute's position in this array is the index read from the
         * TypedArray in init.
         */
        val ATTRS = IntArray(2).also {
            it[0] = R.attr.c_key
            it[1] = R.attr.c_value
        }
    }
}
