/*
 * Builds its row in code, with no layout file: a full-width FrameLayout with a 30dp top margin,
 * holding one centered 12dp deep-green label with a question-mark icon on its left. Binding sets
 * the label from CallReturnOption.text and makes the whole row call the shared listener, which is
 * told nothing about which item was tapped.
 */
package com.dortano.haoban.call.task.ui.adapter.type

import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView

import com.dortano.haoban.call.task.R
import com.dortano.haoban.common.extension.dp2px
import com.dortano.haoban.common.ui.adapter.MultiTypeAdapter

import kotlin.math.roundToInt

class CallReturnType(val listener: () -> Unit) :
        MultiTypeAdapter.IType<RecyclerView.ViewHolder, CallReturnType.CallReturnOption> {


    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val root = FrameLayout(parent.context)
        root.layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT).also {
            // dp2px yields a fractional value, so roundToInt turns it into whole pixels; for
            // example, 30dp at density 1.5 gives 45px.
            it.topMargin = parent.context.dp2px(30).roundToInt()
        }
        val child = TextView(parent.context)
        child.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)
        child.setTextColor(ResourcesCompat.getColor(child.resources, R.color.deep_green, null))
        child.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_vec_question_mark, 0, 0, 0)
        child.compoundDrawablePadding = parent.context.dp2px(4).roundToInt()
        child.layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        ).also {
            it.gravity = Gravity.CENTER_HORIZONTAL
        }
        root.addView(child)

        // An anonymous holder is enough because onBindViewHolder finds the label through
        // getChildAt(0), not through a stored field.
        return object : RecyclerView.ViewHolder(root) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: CallReturnOption) {
        // The item view is a FrameLayout whose only child is the label
        val child = (holder.itemView as ViewGroup).getChildAt(0) as TextView
        child.text = item.text
        holder.itemView.setOnClickListener { listener.invoke() }
    }

    class CallReturnOption(val text: String)
}
