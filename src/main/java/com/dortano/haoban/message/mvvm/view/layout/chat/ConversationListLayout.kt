/*
 * Builds a vertical screen with one full-size RecyclerView that shows ConversationCollection items
 * through a MultiTypeAdapter, and ConversationType binds each item into an item_message
 * data-binding row. Construction registers that type with the adapter, starts a conversation sync
 * through IMCenter and subscribes to Room invalidation of the message and conversation tables.
 * createView only attaches the adapter that was already prepared, so all of this setup runs before
 * any view exists.
 */
package com.dortano.haoban.message.mvvm.view.layout.chat

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.room.InvalidationTracker
import com.dortano.haoban.common.extension.dataBindingInflate
import com.dortano.haoban.common.extension.fullSubscribe
import com.dortano.haoban.common.ui.adapter.MultiTypeAdapter
import com.dortano.haoban.im.IMCenter
import com.dortano.haoban.im.database.IMDatabase
import com.dortano.haoban.im.entity.ConversationCollection
import com.dortano.haoban.message.R
import com.dortano.haoban.message.databinding.ItemMessageBinding
import org.jetbrains.anko.AnkoComponent
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.recyclerview.v7.recyclerView
import org.jetbrains.anko.verticalLayout

class ConversationListLayout : AnkoComponent<Context> {
    val db: IMDatabase = IMCenter.imDatabase
    val adapter = MultiTypeAdapter()
    /**
     * The observer is kept in a field because addWeakObserver holds only a weak reference to it.
     * Without this strong reference it could be garbage-collected and stop hearing about table
     * changes.
     */
    private val tableObserver = object : InvalidationTracker.Observer("message", "conversation") {
        override fun onInvalidated(tables: Set<String>) {
            invalidate()
        }
    }

    class VH(val binding: ItemMessageBinding) : RecyclerView.ViewHolder(binding.root)

    init {
        /**
         * The item type has to be registered before the adapter is attached and binds
         * ConversationCollection rows.
         */
        adapter.register(ConversationCollection::class.java, ConversationType())
        IMCenter.imCenter.syncConversation().fullSubscribe()
        db.invalidationTracker.addWeakObserver(tableObserver)
    }

    override fun createView(ui: AnkoContext<Context>): View = with(ui) {
        verticalLayout {
            recyclerView {
                layoutManager = LinearLayoutManager(context)
                // The qualified reference is needed because inside the recyclerView block a plain
                // adapter means the RecyclerView's own property.
                adapter = this@ConversationListLayout.adapter
            }.lparams(matchParent, matchParent)
        }
    }

    private fun invalidate() {

    }

    class ConversationType : MultiTypeAdapter.IType<VH, ConversationCollection> {
        override fun onCreateViewHolder(parent: ViewGroup): VH {
            val binding = parent.dataBindingInflate<ItemMessageBinding>(R.layout.item_message, false)
            return VH(binding)
        }

        override fun onBindViewHolder(holder: VH, item: ConversationCollection) {
            holder.binding.conversation = item
        }
    }

}
