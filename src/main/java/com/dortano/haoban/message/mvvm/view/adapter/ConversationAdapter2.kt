/*
 * Shows a list of conversations, each paired with the user info of its counterpart, in
 * item_message rows. The data lives in the public cons list, which getItemCount and
 * onBindViewHolder read directly, so any change to it must be followed by a RecyclerView notify
 * call. Binding fills the title, avatar and relative send time, and wires taps to the optional
 * listener.
 */
package com.dortano.haoban.message.mvvm.view.adapter

import android.text.format.DateUtils
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.dortano.haoban.common.extension.dataBindingInflate
import com.dortano.haoban.common.extension.ifNullOrEmpty
import com.dortano.haoban.common.extension.loadClerkAvatar
import com.dortano.haoban.im.entity.ConversationCollection
import com.dortano.haoban.im.entity.UserInfoEntity
import com.dortano.haoban.message.R
import com.dortano.haoban.message.databinding.ItemMessageBinding

import java.util.LinkedList

/**
 * 会话列表
 */
class ConversationAdapter2: RecyclerView.Adapter<VH>() {
    var listener: ((ConversationCollection)->Unit)? = null

    /**
     * Indexed access on a LinkedList walks the list, so each bind costs time in proportion to the
     * position.
     */
    val cons: LinkedList<Pair<UserInfoEntity, ConversationCollection>> = LinkedList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        return VH(parent.dataBindingInflate<ItemMessageBinding>(R.layout.item_message, false))
    }

    override fun getItemCount(): Int = cons.size

    override fun onBindViewHolder(holder: VH, position: Int) {
        val (userInfo, conversition) = cons[position]

        holder.binding.conversation = conversition
        holder.binding.title.text = conversationTitle(userInfo.accountName, conversition)
        holder.binding.avatar.loadClerkAvatar(userInfo.accountHeadpic, userInfo.accountName.ifNullOrEmpty("--"))
        // The send time must be epoch milliseconds, and false leaves out a leading preposition in
        // the relative text.
        holder.binding.time.text = DateUtils.getRelativeTimeSpanString(holder.binding.root.context, conversition.getSendTime(), false)
        // The listener is read when the tap happens, so one set after binding still applies.
        holder.itemView.setOnClickListener { listener?.invoke(conversition) }
    }

    /**
     * Chooses the title by the first entry's category flag: 1 and 2 give fixed notice labels, and
     * anything else falls back to the account name, then the message title, then "--"; an empty
     * conversationList makes first() throw.
     */
    private fun conversationTitle(accountName: String?, conversationCollection: ConversationCollection) : String {
        return if (conversationCollection.conversationList.first().messageCategoryFlag == 1) {
            "应用通知"
        } else if (conversationCollection.conversationList.first().messageCategoryFlag == 2) {
            "工作通知"
        } else {
            accountName ?: conversationCollection.getMessageTitle() ?: "--"
        }
    }
}
