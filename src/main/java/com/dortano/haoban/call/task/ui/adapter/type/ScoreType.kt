/*
 * Shows up to three rule scores in one row. The inflated layout holds its slot groups by position,
 * and bind first hides the slots past the list size. It then fills and shows one slot per score
 * with the rule name and the score value.
 */
package com.dortano.haoban.call.task.ui.adapter.type

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.dortano.haoban.call.task.R
import com.dortano.haoban.call.task.model.TaskDetailModel
import com.dortano.haoban.common.extension.inflate
import com.dortano.haoban.common.ui.adapter.MultiTypeAdapter

class ScoreType : MultiTypeAdapter.IType<ScoreType.VH, ScoreType.Scores> {

    class VH(v: View) : RecyclerView.ViewHolder(v) {

        fun bind(item: Scores) {
            // Only the first three scores have slots in the layout
            for (index in item.orderScoreList.size..2) {
                (itemView as ViewGroup).getChildAt(index).visibility = View.INVISIBLE
            }
            item.orderScoreList.forEachIndexed { index, score ->
                if (index <= 2) {
                    // Each slot group must hold the name TextView at child 0 and the score
                    // TextView at child 1.
                    val group = (itemView as ViewGroup).getChildAt(index) as ViewGroup
                    // Slots with a score are made visible here; slots without one are hidden
                    // above.
                    group.visibility = View.VISIBLE
                    (group.getChildAt(0) as TextView).text = score.ruleName
                    (group.getChildAt(1) as TextView).text = score.evaluateScore.toString()
                }
            }
        }
    }

    override fun onBindViewHolder(holder: VH, item: Scores) {
        holder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup): VH {
        return VH(parent.inflate(R.layout.item_task_consume_record_score, false))
    }

    data class Scores(val orderScoreList: List<TaskDetailModel.Score>)

}
