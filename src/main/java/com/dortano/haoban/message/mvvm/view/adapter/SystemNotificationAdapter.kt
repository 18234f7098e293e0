package com.dortano.haoban.message.mvvm.view.adapter

import com.dortano.haoban.base.view.adapter.BaseAdapter
import com.dortano.haoban.common.extension.invisible
import com.dortano.haoban.message.R
import com.dortano.haoban.message.databinding.ItemSystemNotificationBinding

class SystemNotificationAdapter : BaseAdapter<SystemNotificationAdapter.ISystemNotification, ItemSystemNotificationBinding>(R.layout.item_system_notification) {

    override fun setData(viewBinding: ItemSystemNotificationBinding, data: ISystemNotification, position: Int) {

        with(viewBinding) {
            notification = data
        }

        // layout is null until the TextView has been laid out, so this block is skipped on a first
        // bind.
        viewBinding.content.layout?.let {
            // The lineCount check avoids asking for line -1. An ellipsis on the last line means
            // the content was cut.
            if (it.lineCount > 0 && it.getEllipsisCount(it.lineCount - 1) > 0) {
                viewBinding.more.invisible()
            } else {
                viewBinding.more.invisible()
            }
        }
    }

    interface ISystemNotification {
        fun getTitle(): String
        fun getContent(): String
        fun getTime(): Long
    }
}
