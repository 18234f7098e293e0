/*
 * Paged version of the problem list that reuses the same row layout and binding, so both lists
 * show a Problem the same way.
 */
package com.dortano.haoban.personalcenter.mvvm.view.adapter

import androidx.recyclerview.widget.RecyclerView
import com.dortano.haoban.base.entitiy.Problem
import com.dortano.haoban.base.view.adapter.BasePagedListAdapter
import com.dortano.haoban.personalcenter.R
import com.dortano.haoban.personalcenter.databinding.ItemProblemBinding

class ProblemPageAdapter : BasePagedListAdapter<Problem, ItemProblemBinding>(R.layout.item_problem) {
    private var listener :((problem: Problem) -> Unit)? = null
    fun setProblemListener(listener :(problem: Problem) ->Unit){
        this.listener = listener
    }

    override fun setData(viewBinding: ItemProblemBinding, data: Problem, holder: RecyclerView.ViewHolder) {
        viewBinding.problem = data
        // The listener is checked at bind time, so it must be set before pages load; rows bound
        // without it ignore taps until they are bound again.
        if (listener!=null){
            viewBinding.root.setOnClickListener {
                listener?.invoke(data)
            }
        }
    }
}
