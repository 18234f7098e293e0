/*
 * Loads emoji entries from a bundled JSON asset, drops those with status 0, and splits the rest
 * into pages of 24 for a ViewPager. Each page is an Anko-built RecyclerView in an 8-column grid.
 * Its inner EmojiAdapter shows each emoji as text or a loaded image, and adds a delete cell after
 * the last one. Taps go out through the emojiAction and deleteAction callbacks. instantiateItem
 * stores its page in recycler, and EmojiAdapter sizes cells from that view's measured width, so a
 * page must be instantiated before its holders are created.
 */
package com.dortano.emoji.adapter

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import com.dortano.emoji.R
import com.dortano.emoji.entity.Emoji
import com.dortano.emoji.glide.loadEmoji
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.BufferedReader
import java.io.InputStreamReader
import org.jetbrains.anko.frameLayout
import org.jetbrains.anko.imageView
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.recyclerview.v7.recyclerView
import org.jetbrains.anko.textView
import org.jetbrains.anko.wrapContent

class EmojiPagerAdapter(
    val context: Context,
    val emojiAction: (Emoji) -> Unit,
    val deleteAction: () -> Unit
) : PagerAdapter()
{
    /**
     * Parsed once when the adapter is constructed; Gson needs the TypeToken to keep the
     * List<Emoji> element type at runtime.
     */
    val emojiList = BufferedReader(InputStreamReader(context.assets.open("emoji.json"))).use { reader ->
        Gson().fromJson<List<Emoji>>(
            reader,
            object : TypeToken<List<Emoji>>() {}.type
        )
    }.filter { it.status != 0 }
    companion object {
        const val PAGE_SIZE = 24
    }

    /**
     * The key object returned by instantiateItem is the page view itself.
     */
    override fun isViewFromObject(view: View, obj: Any): Boolean = view == obj

    /**
     * Ceiling division: 50 emojis give 50 / 24 = 2 full pages plus one for the remaining 2, so 3
     * pages.
     */
    override fun getCount(): Int = emojiList.size / PAGE_SIZE + (if (emojiList.size % PAGE_SIZE > 0) 1 else 0)

    override fun instantiateItem(container: ViewGroup, position: Int): RecyclerView {
        val rv = with(container) {
            recyclerView {
                layoutParams = RecyclerView.LayoutParams(matchParent, wrapContent)
                // Page position takes indices from position*24 up to (position+1)*24, capped at
                // the list end; page 2 of 50 gets indices 48 and 49.
                adapter = EmojiAdapter(
                    emojiList.subList(position * PAGE_SIZE, ((position + 1) * PAGE_SIZE).coerceAtMost(emojiList.size)),
                    emojiAction,
                    deleteAction
                )
                layoutManager = GridLayoutManager(context, 8)
            }
        }
        recycler = rv
        return recycler
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {

    }

    private lateinit var recycler: RecyclerView

    inner class EmojiAdapter(
        var list: List<Emoji>,
        var emojiAction: (Emoji) -> Unit,
        var backAction: () -> Unit
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = parent.context.frameLayout {
            // Each cell is an eighth of the page width to match the 8 columns, and the inner icon
            // is half that and centered; 800 px gives 100 px cells with 50 px icons.
            layoutParams = FrameLayout.LayoutParams((recycler.measuredWidth / 8), (recycler.measuredWidth / 8))
            frameLayout {
                imageView {
                    layoutParams = FrameLayout.LayoutParams(matchParent, matchParent)
                }
                textView {
                    layoutParams = FrameLayout.LayoutParams(matchParent, matchParent)
                }
            }.lparams {
                width = (recycler.measuredWidth / 16)
                height = (recycler.measuredWidth / 16)
                gravity = (Gravity.CENTER)
            }
        }.let {
            object : RecyclerView.ViewHolder(it) {}
        }

        /**
         * One extra cell after the page's emojis holds the delete button.
         */
        override fun getItemCount(): Int = list.size + 1

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val img = (holder.itemView as FrameLayout).getChildAt(0) as FrameLayout
            val image = img.getChildAt(0) as ImageView
            val text = (holder.itemView as FrameLayout).getChildAt(0) as FrameLayout
            val textView = text.getChildAt(1) as TextView
            // The extra last cell is the delete button
            if (position == list.size) {
                image.setImageResource(R.drawable.delete)
                image.visibility = View.VISIBLE
                textView.visibility = View.GONE
                holder.itemView.setOnClickListener {
                    backAction()
                }
                return
            }
            val emoji = list[position]
            // Type "code" shows keyCode as text, while other types load imgUrl into the image; the
            // other view is hidden because holders are reused across positions.
            if (emoji.type == "code") {
                textView.text = emoji.keyCode
                textView.visibility = View.VISIBLE
                image.visibility = View.GONE
            } else {
                image.loadEmoji(emoji.imgUrl)
                image.visibility = View.VISIBLE
                textView.visibility = View.GONE
            }
            holder.itemView.setOnClickListener {
                emojiAction(emoji)
            }
        }
    }
}
