/*
 * Shows one search tab as a list: with no keywords it lists saved search records of this tab's
 * type for the user, otherwise it lists results that the host activity provides for mType. Item
 * binds each Entity row through VH, which clips the content and colors the keyword. A tap goes
 * from Item's listener to insertSearchRecord, so the keyword is saved as a record, and then to
 * Entity.start, which picks a destination from the type field of the ext JSON. The adapter, type,
 * user and enterprise come from the base class.
 */
package com.dortano.haoban.app.search.ui.fragment

import android.os.Bundle
import android.os.Parcelable
import android.text.SpannableString
import android.text.Spanned.SPAN_INCLUSIVE_EXCLUSIVE
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dortano.haoban.app.search.R
import com.dortano.haoban.app.search.entity.SearchRecord
import com.dortano.haoban.app.search.repository.SearchDatabase
import com.dortano.haoban.app.search.ui.GlobalChatSearchAct
import com.dortano.haoban.app.search.ui.IDataProvider
import com.dortano.haoban.app.search.ui.type.RecordType
import com.dortano.haoban.base.api.ServiceFactory
import com.dortano.haoban.common.extension.findViewById
import com.dortano.haoban.common.extension.inflate
import com.dortano.haoban.common.extension.loadClerkAvatar
import com.dortano.haoban.common.extension.measure
import com.dortano.haoban.common.extension.substring
import com.dortano.haoban.common.extension.toDate
import com.dortano.haoban.common.ui.adapter.MultiTypeAdapter
import com.dortano.haoban.common.ui.dialog.Toast
import com.dortano.haoban.message.hapi.IMessageService
import kotlinx.android.parcel.Parcelize
import org.jetbrains.anko.startActivity
import org.json.JSONObject
import java.util.Collections

class GlobalSearchTabFragment : AbstractSearchFm() {


    override fun displaySearchRecords() {
        // Records are filtered by both tab type and user, so each user sees only their own history
        // for this tab.
        val records = SearchDatabase.getSearchRecordDao(requireContext()).queryRecordsByType(mType, userId)
        if (!records.isNullOrEmpty()) {
            // The whole record list is wrapped as a single RecordType.Data row, not one row per
            // record.
            mAdapter.setData(arrayListOf(RecordType.Data(records)))
        } else {
            // An empty or null query result clears the list.
            mAdapter.setData(null)
        }
    }

    override fun doRefresh() {
        // Re-reads from the host activity on every refresh; with no provider the list is set
        // empty.
        mAdapter.setData(getData().toMutableList())
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // The view is built in code rather than inflated, and onActivityCreated relies on this
        // when it casts view to RecyclerView.
        return RecyclerView(requireActivity()).apply {
            layoutManager = LinearLayoutManager(requireContext())
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The Entity row type must be registered before the adapter is attached and data is set.
        mAdapter.register(Entity::class.java, Item {
            // The record is saved before navigation, so the history holds the keyword even if the
            // jump fails or shows an error.
            insertSearchRecord(it)
            // A null enterprise id is passed on as an empty string.
            it.start(this, getKeywords(), userId, enterprise.enterpriseId ?: "")
        })

        (view as RecyclerView).adapter = mAdapter

        // Empty keywords mean the user has not searched yet, so history is shown instead of
        // results.
        if (getKeywords().isEmpty()) {
            displaySearchRecords()
        } else {
            mAdapter.setData(getData().toMutableList())
        }
    }

    private fun insertSearchRecord(entity: Entity) {
        val keywords = getKeywords()
        val record = SearchRecord()
        record.userId = userId
        // Name and keywords both hold the typed keywords, and the record type comes from the
        // tapped row, so history stays grouped by tab.
        record.name = keywords
        record.keywords = keywords
        record.insertTime = System.currentTimeMillis()
        record.type = entity.type

        SearchDatabase.getSearchRecordDao(requireContext()).insert(record)
    }

    /**
     * An activity that does not implement IDataProvider, or returns null, yields an empty list
     * rather than an error.
     */
    private fun getData() = (requireActivity() as? IDataProvider)?.getData(mType)
            ?: Collections.emptyList<Any>()

    companion object {
        const val KEY_TYPE = "key_type"
    }

    @Parcelize
    data class Entity(
            val type: Int,
            val image: String?,
            val conversationId: String,
            val messageId: String? = null,
            val name: String,
            val keywords: String,
            val content: String,
            val highlight: Boolean = true,
            val date: Long? = null,
            val bizType: Int? = null,
            val bizId: String? = null,
            val ext: String? = null
    ) : Parcelable {
        fun start(fm: Fragment, keywords: String?, userId: String, enterpriseId: String) {
            // Null or empty ext gives an empty object, whose optInt returns 0 and so falls to
            // bizJump; a non-JSON ext makes the JSONObject constructor throw.
            val jsonObj = if (ext.isNullOrEmpty()) JSONObject() else JSONObject(ext)
            when (jsonObj.optInt(KEY_TYPE)) {
                4 -> {
                    // 搜消息，跳会话
                    if (messageId.isNullOrEmpty()) {
                        // Without a message id there is nothing to open, so an error toast is
                        // shown instead of a jump.
                        Toast.makeErrorToast(fm.requireContext(), "消息异常，无法跳转", 0).show()
                    } else {
                        ServiceFactory.alias(IMessageService::class)
                                .jumpToChat(fm.requireActivity(), messageId, conversationId)
                    }
                }
                5 -> {
                    // optString returns an empty string for a missing key, so the next screen may
                    // get a blank name or avatar.
                    val name = jsonObj.optString("name")
                    val avatar = jsonObj.optString("avatar")
                    fm.requireActivity().startActivity<GlobalChatSearchAct>(
                            "key_conversation" to GlobalChatSearchAct.Conversation(
                                    name,
                                    conversationId,
                                    avatar),
                            "key_keywords" to keywords
                    )
                }
                else -> {
                    // Any type other than 4 or 5, including a missing one, is handed to bizJump
                    // with the parsed JSON.
                    ServiceFactory.alias(IMessageService::class)
                            .bizJump(bizType, bizId, jsonObj,
                                    userId, enterpriseId, fm.requireActivity())
                }
            }


        }

        companion object {
            const val KEY_TYPE = "type"
        }
    }

    class Item(val listener: (Entity) -> Unit) : MultiTypeAdapter.IType<VH, Entity> {
        override fun onCreateViewHolder(parent: ViewGroup): VH {
            // The inflated row is not attached to parent, so the RecyclerView can add it itself.
            return VH(parent.inflate(R.layout.item_global_search_tab, false))
        }

        override fun onBindViewHolder(holder: VH, item: Entity) {
            holder.bind(item)
            // The listener is set again on each bind, so a recycled view always reports the item
            // it currently shows.
            holder.itemView.setOnClickListener {
                listener(item)
            }
        }

    }

    class VH(v: View) : RecyclerView.ViewHolder(v) {
        companion object {
            // Width of the content text, measured once from the item layout
            var CONTENT_TEXT_MAX_WIDTH = -1
        }

        val iv_avatar = findViewById<ImageView>(R.id.iv_avatar)
        val tv_name = findViewById<TextView>(R.id.tv_name)
        val tv_content = findViewById<TextView>(R.id.tv_content)
        val tv_date = findViewById<TextView>(R.id.tv_date)

        fun bind(item: Entity) {
            iv_avatar.loadClerkAvatar(item.image, item.name)
            tv_name.text = item.name
            if (item.highlight) {
                val text = item.content
                if (CONTENT_TEXT_MAX_WIDTH == -1) {
                    // Measures a fresh copy of the item layout rather than tv_content, which may
                    // not be laid out yet during binding.
                    CONTENT_TEXT_MAX_WIDTH = itemView.context.measure(R.layout.item_global_search_tab, View.MeasureSpec.EXACTLY)
                            .findViewById<TextView>(R.id.tv_content).measuredWidth
                }
                // Passes the keyword, the measured width and tv_content's paint to the substring
                // extension to shorten the text to fit.
                val clipped = text.substring(item.keywords, CONTENT_TEXT_MAX_WIDTH,
                        tv_content.paint)

                // The keyword is searched in the clipped text. For clipped "hello world" and
                // keyword "wor", start is 6 and end is 9, so "wor" is colored.
                val dataStartIndex = clipped.indexOf(item.keywords)
                val dataEndIndex = dataStartIndex + item.keywords.length
                val spannable = SpannableString(clipped)
                // When clipping dropped the keyword, indexOf returns -1 and the text is shown with
                // no span.
                if (dataStartIndex != -1) {
                    spannable.setSpan(ForegroundColorSpan(0xFF448CFA.toInt()),
                            dataStartIndex,
                            dataEndIndex,
                            SPAN_INCLUSIVE_EXCLUSIVE)
                }
                tv_content.text = spannable
            } else {
                // Rows with highlight off show their content unchanged, with no clipping or
                // coloring.
                tv_content.text = item.content
            }

            // A null date sets the text to null, which clears a date left over from a recycled
            // row.
            tv_date.text = item.date?.toDate("yyyy-MM-dd")
        }
    }
}
