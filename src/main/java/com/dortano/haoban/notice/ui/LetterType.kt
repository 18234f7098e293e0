/*
 * Renders each String item of a MultiTypeAdapter as a bold, padded TextView built in code rather
 * than inflated from a layout. The holder is an anonymous ViewHolder with no fields, so binding
 * gets the text view back by casting itemView.
 */
package com.dortano.haoban.notice.ui

import android.graphics.Typeface
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dortano.haoban.common.extension.dp2px
import com.dortano.haoban.common.ui.adapter.MultiTypeAdapter
import kotlin.math.roundToInt

class LetterType: MultiTypeAdapter.IType<RecyclerView.ViewHolder, String> {
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = TextView(parent.context).apply {
            // Turning off font padding keeps the row height down to the text plus the explicit
            // padding below.
            includeFontPadding = false
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17f)
            typeface = Typeface.DEFAULT_BOLD
            setPadding(context.dp2px(15).roundToInt(),
                    context.dp2px(6).roundToInt(),
                    context.dp2px(15).roundToInt(),
                    context.dp2px(6).roundToInt())
        }

        return object : RecyclerView.ViewHolder(view) {}
    }

    /**
     * The cast holds only because onCreateViewHolder always makes the item view a TextView.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: String) {
        (holder.itemView as TextView).text = item
    }
}
