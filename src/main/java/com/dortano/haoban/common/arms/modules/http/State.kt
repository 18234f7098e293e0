package com.dortano.haoban.common.arms.modules.http

import com.dortano.haoban.common.lifecycle.observer.getPromptMessage
import com.dortano.haoban.common.page.ErrorType
import com.dortano.haoban.common.ui.adapter.MultiTypeAdapter
import com.scwang.smartrefresh.layout.SmartRefreshLayout

/**
 * The error factory sets error only with STATE_ERROR; START and COMPLETE are shared instances.
 */
class State(val type: Int, val error: Throwable? = null, val ext: Any? = null) {
  companion object {
    const val STATE_START = 0
    const val STATE_COMPLETE = 1
    const val STATE_ERROR = 2

    val START = State(STATE_START)
    val COMPLETE = State(STATE_COMPLETE)
    fun error(error: Throwable) = State(STATE_ERROR, error = error)
  }

  fun bind(srl: SmartRefreshLayout, adapter: MultiTypeAdapter, text: String) {
    when (type) {
      State.STATE_START -> {
      }
      State.STATE_ERROR -> {
        srl.finishRefresh()
        // Replaces the list with one error item whose action refreshes again, then registers its
        // view type before notifying.
        adapter.setData(arrayListOf(
            ErrorType.Option({ srl.autoRefresh() }, error.getPromptMessage(text))))
        adapter.register(ErrorType.Option::class.java, ErrorType())
        adapter.notifyDataSetChanged()
      }
      else -> {
        srl.finishRefresh()
      }
    }
  }
}
