/*
 * Shows the same merged message rows as the paged adapter, but reads them from a LinkedList that
 * the caller fills directly. getItemCount and getItem read that list, and onBindViewHolder applies
 * the same binding: image tag extraction, body cleanup, relative date, jump icon, attachment row
 * and click forwarding through action. The class calls no notify method, so code that changes msgs
 * must notify the adapter itself.
 */
package com.dortano.haoban.message.mvvm.view.adapter

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dortano.haoban.base.view.adapter.viewHolder.AnkoViewHolder
import com.dortano.haoban.common.arms.modules.getHBApp
import com.dortano.haoban.common.extension.load
import com.dortano.haoban.common.extension.relativeTime
import com.dortano.haoban.common.lang.Otherwise
import com.dortano.haoban.common.lang.WithData
import com.dortano.haoban.im.entity.IMMessage
import com.dortano.haoban.im.entity.IMMessageEntity
import com.dortano.haoban.im.entity.attachmentSize
import com.dortano.haoban.im.entity.hasAttachment
import com.dortano.haoban.im.entity.toPojo
import com.dortano.haoban.message.R
import com.dortano.haoban.message.entity.canJump
import com.dortano.haoban.message.mvvm.view.layout.item.ItemImageLayout
import java.util.LinkedList
import java.util.regex.Matcher
import java.util.regex.Pattern
import org.jetbrains.anko.AnkoContext

/**
 * AssembleMessageAdapter2
 *
 * 合辑消息列表 Adapter
 *
 */
class AssembleMessageAdapter2 : RecyclerView.Adapter<AnkoViewHolder<ItemImageLayout>>() {

    /**
     * Public and mutable. Its order is the display order, and positions index into it directly.
     */
    val msgs: LinkedList<IMMessageEntity> = LinkedList()

    /**
     * Throws IndexOutOfBoundsException for a position outside msgs, so the list must not shrink
     * without notifying the adapter.
     */
    fun getItem(position: Int): IMMessageEntity = msgs[position]

    override fun getItemCount(): Int = msgs.size

    var action: ((IMMessage) -> Unit)? = null

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): AnkoViewHolder<ItemImageLayout> {
        val component = ItemImageLayout()
        val view = component.createView(AnkoContext.create(parent.context, false))

        return AnkoViewHolder(component, view)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: AnkoViewHolder<ItemImageLayout>, position: Int) {
        val com = holder.ankoComponent
        // Unlike the paged version, there is no null check here; entries are non-null entities.
        val data = getItem(position)
        // 展示logo
        val matcher: Matcher? = if (data.msgType == "image-text")
            // Only image-text messages are searched, and the lazy group stops at the first closing
            // tag.
            Pattern.compile("<img>(.*?)</img>").matcher(data.msgContent)
        else
            null
        val imageUrl = when {
            matcher != null && matcher.find() -> {
                // The full match, tags included, is kept so the body can drop that exact text;
                // only the stripped URL is loaded.
                val str = matcher.group(0)
                com.imageView.load(str.replace("<img>", "").replace("</img>", ""))
                str
            }
            else -> ""
        }
        // Set on every bind, so a recycled holder doesn't keep a previous row's image visible when
        // this row has no tag.
        com.imageView.visibility = if (imageUrl.isBlank()) View.GONE else View.VISIBLE


        // 展示标题
        com.titleView.text = data.messageTitle ?: data.businessTitle
        // 展示内容
        com.contentView.text = data.msgContent?.replace(imageUrl, "")?.replace("<br>", "\n")
            ?.replace("</br>", "\n")
        // 展示发送日期
        com.dateTextView.text = data.sendDate.relativeTime()

        // VISIBLE when the converted message can jump, GONE otherwise.
        com.iconView.visibility = when (val ext = if (data.toPojo().canJump()) WithData(View.VISIBLE) else Otherwise) {
            is Otherwise -> View.GONE
            is WithData<*> -> (ext.data as Number).toInt()
            else -> throw IllegalAccessException()
        }

        // 跳转
        com.root.setOnClickListener {
            // The lambda captures this row's entity and converts it at click time, even if the
            // list has changed since the bind.
            action?.invoke(data.toPojo())
        }

        // Shows the attachment row only when the converted message has an attachment.
        com.attachmentLayout.visibility = when (val ext = if (data.toPojo().hasAttachment()) WithData(View.VISIBLE) else Otherwise) {
            is Otherwise -> View.GONE
            is WithData<*> -> (ext.data as Number).toInt()
            else -> throw IllegalAccessException()
        }

        // The count text is set whether or not the attachment row is visible.
        com.attachText.text =
            getHBApp().resources.getString(
                R.string.attachments,
                data.toPojo().attachmentSize().toString()
            )
    }
}
