/*
 * Binds Problem items into list rows and passes a tapped row's item to an optional callback.
 */
package com.dortano.haoban.personalcenter.mvvm.view.adapter

import com.dortano.haoban.base.entitiy.Problem
import com.dortano.haoban.base.view.adapter.BaseAdapter
import com.dortano.haoban.personalcenter.R
import com.dortano.haoban.personalcenter.databinding.ItemProblemBinding

class ProblemAdapter : BaseAdapter<Problem, ItemProblemBinding>(R.layout.item_problem) {
    private var listener: ((problem: Problem) -> Unit)? = null
    fun setProblemListener(listener: (problem: Problem) -> Unit) {
        this.listener = listener
    }

    override fun setData(viewBinding: ItemProblemBinding, data: Problem, position: Int) {
        viewBinding.problem = data
        // The click handler exists only if a callback was set before this bind; calling
        // setProblemListener after rows are shown leaves those rows without one until they rebind.
        if (listener != null) {
            viewBinding.root.setOnClickListener {
                listener?.invoke(data)
            }
        }
    }
}
