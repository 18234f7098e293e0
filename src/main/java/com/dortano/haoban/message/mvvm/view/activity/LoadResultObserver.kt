/*
 * Applies each LoadResult to the chat list according to direct. Zero means an initial load, a
 * positive value appends newer messages, and a negative value prepends older ones.
 */
package com.dortano.haoban.message.mvvm.view.activity

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.dortano.haoban.message.mvvm.viewmodel.ChatConversationViewModel

internal class LoadResultObserver(
    private val activity: ChatConversationActivity
) : Observer<ChatConversationViewModel.LoadResult?> {
    override fun onChanged(result: ChatConversationViewModel.LoadResult?) {
        result!!
        if (result.direct == 0) {

            activity.layout.srl.finishRefresh()
            // Messages are added 300 ms after the refresh finishes and the whole list is redrawn.
            // When focusPos is set and is not -1, the list scrolls so that item sits half the
            // refresh layout's height below the top.
            activity.layout.srl.postDelayed({
                if (!result.msgs.isNullOrEmpty()) {
                    activity.adapter.messages.addAll(result.msgs)
                    activity.adapter.notifyDataSetChanged()

                    result.focusPos?.takeIf { it != -1 }?.let {
                        println("scrollToPosition: ${result.focusPos}")

                        (activity.layout.recycler.layoutManager as LinearLayoutManager)
                            .scrollToPositionWithOffset(
                                it,
                                activity.layout.srl.height / 2
                            )
                    }
                }
            }, 300)
        } else if (result.direct > 0) {
            if (!result.msgs.isNullOrEmpty()) {
                // p is the old size. For example, with 5 messages and 3 new ones, rows 5 to 7 are
                // reported as inserted, and the list then scrolls to row 7.
                val p = activity.adapter.messages.size
                activity.adapter.messages.addAll(result.msgs)
                activity.adapter.notifyItemRangeInserted(p, result.msgs.size)

                activity.layout.recycler.scrollToPosition(activity.adapter.messages.size - 1)
            }
        } else {

            activity.layout.srl.finishRefresh()

            if (!result.msgs.isNullOrEmpty()) {
                // Older messages go in at index 0 as one block, keeping their order, and no scroll
                // is made.
                activity.adapter.messages.addAll(0, result.msgs)
                activity.adapter.notifyItemRangeInserted(0, result.msgs.size)
            }
        }
    }
}
