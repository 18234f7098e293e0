/*
 * Shows a chat conversation in a RecyclerView, with one row per entry in the messages list. Each
 * entity's itemType is used directly as the view type, and onCreateViewHolder turns that type into
 * one Anko item layout wrapped in an AnkoViewHolder. Own-message and other-party variants of text,
 * image and voice rows share a layout class but differ in a side flag and bubble color. On bind,
 * each row receives the entity's pojo, the three click callbacks and the UserInfo chosen by the
 * isSelf flag from the map set through setupUserInfo.
 */
package com.dortano.haoban.message.mvvm.view.adapter

import android.graphics.Color
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.dortano.haoban.base.view.adapter.viewHolder.AnkoViewHolder
import com.dortano.haoban.im.entity.IMMessage
import com.dortano.haoban.im.entity.IMMessageEntity
import com.dortano.haoban.im.entity.pojo.UserInfo
import com.dortano.haoban.im.entity.toPojo
import com.dortano.haoban.im.strategy.tim.ext.isSelf
import com.dortano.haoban.message.mvvm.view.layout.item.IMessageLayout
import com.dortano.haoban.message.mvvm.view.layout.item.ItemCouponLayout
import com.dortano.haoban.message.mvvm.view.layout.item.ItemGoodMessageLayout
import com.dortano.haoban.message.mvvm.view.layout.item.ItemImageMessageLayout
import com.dortano.haoban.message.mvvm.view.layout.item.ItemImageTextMessageLayout
import com.dortano.haoban.message.mvvm.view.layout.item.ItemTemplateMessage
import com.dortano.haoban.message.mvvm.view.layout.item.ItemTextMessageLayout
import com.dortano.haoban.message.mvvm.view.layout.item.ItemTimeLayout
import com.dortano.haoban.message.mvvm.view.layout.item.ItemVoiceMessageLayout
import org.jetbrains.anko.AnkoContext
import java.util.LinkedList

class ChatConversationAdapter(
        val owner: LifecycleOwner) : RecyclerView.Adapter<AnkoViewHolder<IMessageLayout>>() {

    /**
     * These values must equal the itemType stored on each IMMessageEntity, because getItemViewType
     * returns that field unchanged. Any other value makes onCreateViewHolder throw.
     */
    companion object {
        const val MINE_TEXT = 0
        const val MINE_IMAGE = 1
        const val OTHERS_TEXT = 2

        const val OTHERS_IMAGE = 3
        const val GOODS = 4
        const val IMAGE_TEXT = 5
        const val TEMPLATE = 6
        const val MINE_VOICE = 7
        const val OTHER_VOICE = 8
        const val COUPON = 9

        const val FORMAT_TIME = -1
    }

    /**
     * The adapter does not watch this list. Callers that change it must send the matching notify
     * call themselves.
     */
    val messages = LinkedList<IMMessageEntity>()

    /**
     * 点击回调
     */
    var imageAction: ((IMMessage) -> Unit)? = null

    /**
     * 重发回调
     */
    var failedAction: ((IMMessage) -> Unit)? = null

    /**
     * 用户头像点击
     */
    var headAction: ((IMMessage) -> Unit)? = null

    /**
     * Keyed by isSelf: true holds the current user's info and false the other party's. Until
     * setupUserInfo runs this is null, so every row is bound with null user info.
     */
    private var userInfoMap: Map<Boolean, UserInfo>? = null

    override fun getItemCount(): Int {
        return messages.size
    }

    override fun getItemViewType(position: Int): Int {
        return messages[position].itemType
    }

    override fun onCreateViewHolder(parent: ViewGroup,
                                    viewType: Int): AnkoViewHolder<IMessageLayout> {

        // Every branch creates its view from the parent's context and keeps the layout in the
        // holder. onBindViewHolder reaches the row only through holder.ankoComponent.
        return when (viewType) {
            FORMAT_TIME -> {
                val layout = ItemTimeLayout()
                val view = layout.createView(AnkoContext.create(parent.context))

                AnkoViewHolder(layout, view)
            }
            MINE_TEXT -> {
                // All own-message variants pass true with this same color literal. Their
                // other-party counterparts pass false with Color.WHITE.
                val layout = ItemTextMessageLayout(owner, true, 0xFF96C7FF.toInt())
                val view = layout.createView(AnkoContext.create(parent.context))

                AnkoViewHolder(layout, view)
            }
            MINE_IMAGE -> {
                val layout = ItemImageMessageLayout(owner, true, 0xFF96C7FF.toInt())
                val view = layout.createView(AnkoContext.create(parent.context))

                AnkoViewHolder(layout, view)
            }
            OTHERS_TEXT -> {
                // Opaque white, used for other people's bubbles.
                val layout = ItemTextMessageLayout(owner, false, Color.WHITE)
                val view = layout.createView(AnkoContext.create(parent.context))

                AnkoViewHolder(layout, view)
            }
            OTHERS_IMAGE -> {
                val layout = ItemImageMessageLayout(owner, false, Color.WHITE)
                val view = layout.createView(AnkoContext.create(parent.context))

                AnkoViewHolder(layout, view)
            }
            GOODS -> {
                val layout = ItemGoodMessageLayout(owner)
                val view = layout.createView(AnkoContext.create(parent.context))

                AnkoViewHolder(layout, view)
            }
            IMAGE_TEXT -> {
                val layout = ItemImageTextMessageLayout(owner)
                val view = layout.createView(AnkoContext.create(parent.context))

                AnkoViewHolder(layout, view)
            }
            TEMPLATE -> {
                val layout = ItemTemplateMessage()
                val view = layout.createView(AnkoContext.create(parent.context))

                AnkoViewHolder(layout, view)
            }
            MINE_VOICE -> {
                val layout = ItemVoiceMessageLayout(owner, true, 0xFF96C7FF.toInt())
                val view = layout.createView(AnkoContext.create(parent.context))

                AnkoViewHolder(layout, view)
            }
            OTHER_VOICE -> {
                val layout = ItemVoiceMessageLayout(owner, false, Color.WHITE)
                val view = layout.createView(AnkoContext.create(parent.context))

                AnkoViewHolder(layout, view)
            }
            COUPON -> {
                val layout = ItemCouponLayout(owner)
                val view = layout.createView(AnkoContext.create(parent.context))

                AnkoViewHolder(layout, view)
            }
            else -> {
                // This is reached for a view type with no branch, for example an entity whose
                // itemType is 10.
                throw IllegalArgumentException("Unexpected messageType")
            }
        }
    }

    /**
     * Replacing the map redraws every row so each one picks up the new user info.
     */
    fun setupUserInfo(userInfoMap: Map<Boolean, UserInfo>) {
        this.userInfoMap = userInfoMap
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: AnkoViewHolder<IMessageLayout>,
                                  position: Int) {
        val entity = messages[position]
        // The callbacks are read at bind time. If one is assigned after a row is bound, that row
        // only gets the new callback when it is bound again.
        holder.ankoComponent.bindMessage(position, entity.toPojo(), imageAction, failedAction, headAction)
        // For an own message isSelf() is true, so the row gets userInfoMap[true]. A missing key or
        // an unset map passes null.
        holder.ankoComponent.bindUserInfo(userInfoMap?.get(entity.toPojo().isSelf()))
    }


    /**
     * Only image rows give a value: for MINE_IMAGE or OTHERS_IMAGE the entity's msgContent is
     * returned as the URL, and every other type, time rows included, gives null. The position must
     * be a valid index into messages.
     */
    fun getUrlByPosition(position: Int): String? {
        val entity = messages[position]
        return when (entity.itemType) {
            OTHERS_IMAGE, MINE_IMAGE -> entity.msgContent
            else -> null
        }
    }
}
