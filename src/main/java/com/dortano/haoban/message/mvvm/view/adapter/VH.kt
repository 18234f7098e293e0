/*
 * Keeps the ItemMessageBinding so ConversationAdapter2 reaches the row's views directly on each
 * bind.
 */
package com.dortano.haoban.message.mvvm.view.adapter

import androidx.recyclerview.widget.RecyclerView

import com.dortano.haoban.message.databinding.ItemMessageBinding

class VH(val binding: ItemMessageBinding) : RecyclerView.ViewHolder(binding.root) {
}
