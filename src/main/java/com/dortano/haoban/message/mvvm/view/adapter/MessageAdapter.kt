/*
 * Binds IMMessage items to item_message_content rows and reports taps through an optional
 * callback.
 */
package com.dortano.haoban.message.mvvm.view.adapter

import com.dortano.haoban.base.view.adapter.BaseAdapter
import com.dortano.haoban.im.entity.IMMessage
import com.dortano.haoban.message.R
import com.dortano.haoban.message.databinding.ItemMessageContentBinding

/**
 * 消息Adapter
 */
class MessageAdapter : BaseAdapter<IMMessage, ItemMessageContentBinding>(R.layout.item_message_content) {

    /**
     * Stays null until setMessageClickListener is called, and taps are ignored while it is null.
     */
    private var listener: ((IMMessage) -> Unit)? = null

    fun setMessageClickListener(listener: ((IMMessage) -> Unit)?) {
        this.listener = listener
    }

    override fun setData(viewBinding: ItemMessageContentBinding, data: IMMessage, position: Int) {

        viewBinding.conversation = data
        // The listener is looked up at tap time, so rows bound earlier also use the newest one.
        viewBinding.root.setOnClickListener { listener?.invoke(data) }
    }

}
