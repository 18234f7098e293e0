/*
 * Supplies models to Glide's ListPreloader: each adapter position gives at most one image URL, and
 * each URL becomes a Glide load request, so images are fetched before their rows appear.
 */
package com.dortano.haoban.message.mvvm.view.view.chatHelper

import android.content.Context

import com.bumptech.glide.Glide
import com.bumptech.glide.ListPreloader
import com.bumptech.glide.RequestBuilder
import com.dortano.haoban.message.mvvm.view.adapter.ChatConversationAdapter

class ChatPreloadModelProvider(val context: Context, val adapter: ChatConversationAdapter) : ListPreloader.PreloadModelProvider<String> {
    override fun getPreloadItems(position: Int): MutableList<String> {
        // When the adapter has no URL for a position, the list is empty and nothing is preloaded
        // there.
        return adapter.getUrlByPosition(position)?.let { mutableListOf(it) } ?: mutableListOf()
    }

    override fun getPreloadRequestBuilder(item: String): RequestBuilder<*>? {
        return Glide.with(context).load(item)
    }
}
