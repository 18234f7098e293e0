/*
 * A RecyclerView item type for a multi-type adapter that shows a fixed footer note: the clerks'
 * monthly target total must equal the store's monthly target, or submission is not possible. The
 * TextView and its margins, colour, size and padding are built in code. Data has no fields, so
 * each Data item in the list produces one identical note.
 */
package com.dortano.haoban.app.target.ui

import android.util.TypedValue
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dortano.haoban.common.extension.dp2px
import com.dortano.haoban.common.extension.horizontalPadding
import com.dortano.haoban.common.ui.adapter.MultiTypeAdapter
import org.jetbrains.anko.textColor

class ClerkTargetTailType : MultiTypeAdapter.IType<RecyclerView.ViewHolder, ClerkTargetTailType.Data> {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = TextView(parent.context).apply {
            text = "导购月指标总计金额应与门店月指标金额相等，如不相同 则无法提交。"

            layoutParams = ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                // Margins are converted from 8dp to whole pixels using the parent's context.
                topMargin = parent.context.dp2px(8).toInt()
                bottomMargin = parent.context.dp2px(8).toInt()
            }

            textColor = 0xFFA5AFB8.toInt()
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13f)

            horizontalPadding(parent.context.dp2px(14).toInt())
        }
        // An anonymous holder is enough because binding never looks up any child view.
        return object : RecyclerView.ViewHolder(view) {}
    }

    /**
     * Nothing to bind, because the text is fixed when the view is created.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: Data) {
    }


    class Data
}
