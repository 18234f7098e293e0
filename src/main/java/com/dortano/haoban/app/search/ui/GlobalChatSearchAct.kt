/*
 * Shows the search results for a keyword inside one chat conversation, with the keyword and
 * conversation read from the launching intent. In onCreate, the toolbar action starts a
 * pull-to-refresh, and the refresh listener runs IMessageService.searchChatByKeyword for the
 * current toolbar text and conversation id. The results are mapped into Entity rows, and their
 * loading state goes into mStateLiveData, which bindRefreshState reflects on srl and the adapter.
 * Type draws each row with the content cut to a cached width and the keyword coloured, and a
 * tapped row opens the chat at that message.
 */
package com.dortano.haoban.app.search.ui

import android.os.Bundle
import android.os.Parcelable
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.dortano.haoban.app.search.R
import com.dortano.haoban.base.api.ServiceFactory
import com.dortano.haoban.common.arms.modules.http.State
import com.dortano.haoban.common.arms.modules.http.bindRefreshState
import com.dortano.haoban.common.arms.modules.http.bindState
import com.dortano.haoban.common.extension.findViewById
import com.dortano.haoban.common.extension.fullSubscribe
import com.dortano.haoban.common.extension.inflate
import com.dortano.haoban.common.extension.loadCustomerAvatar
import com.dortano.haoban.common.extension.measure
import com.dortano.haoban.common.extension.substring
import com.dortano.haoban.common.extension.toDate
import com.dortano.haoban.common.ui.act.BaseAct
import com.dortano.haoban.common.ui.adapter.MultiTypeAdapter
import com.dortano.haoban.message.hapi.IMessageService
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlinx.android.parcel.Parcelize
import kotlinx.android.synthetic.main.act_search_chat.*

class GlobalChatSearchAct : BaseAct() {
    // Lazy, so the intent is read on first use inside onCreate rather than at construction, when
    // it is not yet attached.
    private val keywords by lazy { intent.getStringExtra(KEY_KEYWORDS) }
    private val con: Conversation by lazy { intent.getParcelableExtra<Conversation>(KEY_CONVERSATION) }
    private val adapter = MultiTypeAdapter()
    private val mStateLiveData = MutableLiveData<State>()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_search_chat)
        // The action only triggers srl's refresh, so typed searches and the first search both go
        // through the single refresh listener below.
        toolbar.action = {
            srl.autoRefresh()
        }
        toolbar.text = keywords
        // Runs the search once on open with the keyword from the intent.
        toolbar.action?.invoke(keywords)

        tv_title.text = getString(R.string.search_chat_title, con.name)
        con_avatar.loadCustomerAvatar(con.avatar)

        // Rows open the conversation at the tapped message through the message service.
        adapter.register(Entity::class.java, Type { item ->
            ServiceFactory.alias(IMessageService::class).jumpToChat(this, item.messageId, con.id)
        })

        srl.setOnRefreshListener {
            // The text is read when the refresh fires, not when onCreate runs, so edits in the
            // toolbar are searched; the same text is stored in each Entity so highlighting matches
            // the query that produced it.
            val text = toolbar.text
            ServiceFactory.alias(IMessageService::class)
                .searchChatByKeyword(text, con.id)
                .map {
                    it.map {
                        Entity(
                            it.headPic.toString(),
                            it.title,
                            text,
                            it.content,
                            it.messageId,
                            it.sendDate
                        )
                    }
                }
                .observeOn(AndroidSchedulers.mainThread())
                .bindState(mStateLiveData)
                .fullSubscribe {
                    // Replaces the whole list on each search rather than appending.
                    adapter.data = it.toMutableList()
                }
        }

        // Ties mStateLiveData to the refresh indicator and the adapter, and passes the message
        // shown when the search fails.
        bindRefreshState(
            mStateLiveData,
            srl,
            adapter,
            "搜索发生错误，换一个关键词试试~"
        )

        recyclerView.adapter = adapter
    }

    class Type(
        val listener: (Entity) -> Unit
    ) : MultiTypeAdapter.IType<RecyclerView.ViewHolder, Entity> {
        override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
            return object : RecyclerView.ViewHolder(parent.inflate(R.layout.item_global_search_chat, false)) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: Entity) = with(holder) {
            findViewById<ImageView>(R.id.iv_avatar).loadCustomerAvatar(item.avatar)
            findViewById<TextView>(R.id.tv_name).text = item.name
            findViewById<TextView>(R.id.tv_date).text = item.time.toDate("yyyy-MM-dd")
            val contentTv = findViewById<TextView>(R.id.tv_content)
            // Measure the content width once from a laid-out template item and cache it
            if (CONTENT_TEXT_MAX_WIDTH == -1) {
                // Stored in a companion var, so the width is measured once and then reused by
                // every row and every later instance of this screen.
                CONTENT_TEXT_MAX_WIDTH = itemView.context.measure(
                    R.layout.item_global_search_chat,
                    View.MeasureSpec.EXACTLY
                ).findViewById<TextView>(R.id.tv_content).measuredWidth
            }
            // Cuts the content to fit CONTENT_TEXT_MAX_WIDTH with the view's own paint, keyed on
            // the keyword, so the keyword index is taken on the cut text.
            val text = item.content.substring(item.keywords, CONTENT_TEXT_MAX_WIDTH, contentTv.paint)
            val start = text.indexOf(item.keywords)
            val end = start + item.keywords.length
            val spannable = SpannableString(text)
            // If the keyword is not in the cut text, start is -1 and no span is set; for "hello
            // world" and "wor", the span covers 6 to 9.
            if (start != -1) {
                spannable.setSpan(ForegroundColorSpan(0xFF448CFA.toInt()), start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            }
            contentTv.text = spannable
            // Set on every bind, so a recycled holder calls back with its current item.
            itemView.setOnClickListener {
                listener(item)
            }
        }

        override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
            super.onViewRecycled(holder)
        }

        companion object {
            var CONTENT_TEXT_MAX_WIDTH: Int = -1
        }
    }

    // One result row; keywords carries the query so each row can highlight it.
    class Entity(
        val avatar: String,
        val name: String,
        val keywords: String,
        val content: String,
        var messageId: String,
        val time: Long
    )

    // Parcelable so it can travel in the intent under KEY_CONVERSATION.
    @Parcelize
    data class Conversation(
        val name: String,
        val id: String,
        val avatar: String?,
    ) : Parcelable {
        companion object {
            const val KEY_NAME = "name"
            const val KEY_ID = "id"
            const val KEY_AVATAR = "avatar"
        }
    }

    // Intent extra keys read by the lazy properties above.
    companion object {
        const val KEY_KEYWORDS = "key_keywords"
        const val KEY_CONVERSATION = "key_conversation"
    }
}
