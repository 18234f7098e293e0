/*
 * Lists paged customer search results and colors the part of each row's name, card number and
 * phone text that matches the current search term. The paging library supplies items through
 * getItem, onBindViewHolder passes each one to ViewHolder.bind, and bind calls setTargetString for
 * the three searchable fields. The words property is shared state that is read only at bind time,
 * so it should be set before a list is submitted; rows already on screen keep their old highlight
 * until they are bound again. Tapping a row passes its model to the click callback.
 */
package com.dortano.haoban.customer.ui.adapter

import android.app.Activity
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.dortano.haoban.common.extension.inflate
import com.dortano.haoban.common.extension.loadCustomerAvatar
import com.dortano.haoban.customer.R
import com.dortano.haoban.customer.model.SearchCSTModel

class AllBrandSearchAdapter(
    val activity: Activity,
    val click: (SearchCSTModel) -> Unit
) : PagedListAdapter<SearchCSTModel, AllBrandSearchAdapter.ViewHolder>(SEARCH_CST_MODEL_COMPARATOR) {
    /**
     * setTargetString draws the unmatched parts in the dark or gray tone and the matched run in
     * highlightColor.
     */
    companion object {
        val textColorDark = Color.parseColor("#222222")
        val highlightColor = Color.parseColor("#448CFA")
        val textColorGray = Color.parseColor("#A5AFB8")
        val SEARCH_CST_MODEL_COMPARATOR = object : DiffUtil.ItemCallback<SearchCSTModel>() {
            override fun areContentsTheSame(oldItem: SearchCSTModel, newItem: SearchCSTModel): Boolean =
                oldItem.memberId == newItem.memberId

            override fun areItemsTheSame(oldItem: SearchCSTModel, newItem: SearchCSTModel): Boolean =
                oldItem == newItem
        }
    }

    /**
     * This is the search term to highlight. If it is an empty string, indexOf returns 0, so the
     * highlighted run is empty and the whole target takes the base color.
     */
    var words: String = ""

    /**
     * The views are looked up once, when the holder is created, so bind only sets text and the
     * image.
     */
    inner class ViewHolder(v: View, val activity: Activity) : RecyclerView.ViewHolder(v) {
        val tv_name = itemView.findViewById<TextView>(R.id.tv_name)
        val tv_card_num = itemView.findViewById<TextView>(R.id.tv_card_num)
        val tv_phone = itemView.findViewById<TextView>(R.id.tv_phone)
        val tv_costFee = itemView.findViewById<TextView>(R.id.tv_costFee)
        val tv_clerkName = itemView.findViewById<TextView>(R.id.tv_clerkName)
        val tv_store = itemView.findViewById<TextView>(R.id.tv_store)
        val iv_avatar = itemView.findViewById<ImageView>(R.id.iv_avatar)

        fun bind(model: SearchCSTModel) {
            tv_store.text = model.mainStoreName ?: "无主门店"
            setTargetString(words, model.memberName, tv_name, textColorDark)
            // A null card number still gives the non-empty text "NO.--", so the "--" fallback in
            // setTargetString is not reached here. The "NO." prefix is part of the text that is
            // searched.
            setTargetString(words, "NO.${model.cardNum ?: "--"}", tv_card_num, textColorGray)
            setTargetString(words, "手机号：${model.phoneNumber ?: "--"}", tv_phone, textColorGray)
            // costFee is passed as the format argument of the all_cost string resource.
            tv_costFee.text = activity.getString(R.string.all_cost, model.costFee)
            tv_clerkName.text = model.clerkName ?: "无归属"
            iv_avatar.loadCustomerAvatar(model.headPicUrl)
        }
    }

    // Shows target in tv, highlighting the first occurrence of word
    private fun setTargetString(word: String, target: CharSequence?, tv: TextView, color: Int) {
        if (target != null && target.isNotEmpty()) {
            // Only the first match is used. For example, target "NO.12345" with word "123" gives i
            // = 3, so sb1 = "NO.", the highlight is "123" and sb2 = "45".
            val i = target.indexOf(word)
            if (i != -1)
                try {
                    val sb1 = target.subSequence(0, i)
                    val sb2 = target.subSequence(i + word.length, target.length)

                    val ssb1 = SpannableString(sb1)
                    ssb1.setSpan(ForegroundColorSpan(color), 0, sb1.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

                    val ssb2 = SpannableString(word)
                    ssb2.setSpan(ForegroundColorSpan(highlightColor), 0, word.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

                    val ssb3 = SpannableString(sb2)
                    ssb3.setSpan(ForegroundColorSpan(color), 0, sb2.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

                    // The first span is set and the other two are appended, so each part keeps its
                    // own color. The return skips the plain-text fallback below.
                    tv.text = ssb1
                    tv.append(ssb2)
                    tv.append(ssb3)
                    return
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            // This is reached when word is not found or when building the spans threw. The target
            // is then shown without color.
            tv.text = target
        } else {
            tv.text = "--"
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder = ViewHolder(parent.inflate(R.layout.item_search_cst, false), activity)

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)!!
        holder.bind(item)
        // The listener captures the item bound at this moment, so a recycled row reports the model
        // it currently shows.
        holder.itemView.setOnClickListener {
            click(item)
        }
    }
}
