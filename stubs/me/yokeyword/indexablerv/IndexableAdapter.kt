/*
 * Stand-in for me.yokeyword.indexablerv (IndexableRecyclerView), which no registry serves:
 * the adapter of an indexed list. It holds the entities; IndexableLayout sorts and groups them
 * under letter titles and draws title and content rows through this adapter's view holders.
 */
package me.yokeyword.indexablerv

import android.icu.text.Transliterator
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

abstract class IndexableAdapter<T : IndexableEntity> {

    interface OnItemContentClickListener<T> {
        fun onItemClick(v: View?, originalPosition: Int, currentPosition: Int, entity: T)
    }

    fun interface IndexCallback<T> {
        fun onFinished(datas: List<T>)
    }

    internal var datas: List<T> = emptyList()
    internal var contentClickListener: OnItemContentClickListener<T>? = null
    internal var onChanged: (() -> Unit)? = null

    abstract fun onCreateTitleViewHolder(parent: ViewGroup): RecyclerView.ViewHolder
    abstract fun onCreateContentViewHolder(parent: ViewGroup): RecyclerView.ViewHolder
    abstract fun onBindTitleViewHolder(viewHolder: RecyclerView.ViewHolder, s: String)
    abstract fun onBindContentViewHolder(viewHolder: RecyclerView.ViewHolder, entity: T)

    fun setDatas(datas: List<T>?, callback: IndexCallback<T>?) {
        val list = datas ?: emptyList()
        list.forEach { it.setFieldPinyinIndexBy(pinyinOf(it.getFieldIndexBy() ?: "")) }
        this.datas = list
        onChanged?.invoke()
        callback?.onFinished(list)
    }

    fun setDatas(datas: List<T>?) = setDatas(datas, null)

    fun setOnItemContentClickListener(listener: OnItemContentClickListener<T>) {
        contentClickListener = listener
    }

    fun notifyDataSetChanged() {
        onChanged?.invoke()
    }

    companion object {
        private val transliterator: Transliterator? by lazy {
            try {
                Transliterator.getInstance("Han-Latin; Latin-ASCII")
            } catch (t: Throwable) {
                null
            }
        }

        /** Lower-case pinyin without spaces, e.g. "中国" -> "zhongguo"; other text is kept as is. */
        fun pinyinOf(text: String): String {
            val latin = try {
                transliterator?.transliterate(text) ?: text
            } catch (t: Throwable) {
                text
            }
            return latin.replace(" ", "").lowercase()
        }

        /** The index letter: "A".."Z", else "#". */
        fun indexOf(pinyin: String): String {
            val c = pinyin.firstOrNull()?.uppercaseChar() ?: '#'
            return if (c in 'A'..'Z') c.toString() else "#"
        }
    }
}
