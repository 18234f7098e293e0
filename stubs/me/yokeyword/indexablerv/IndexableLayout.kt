/*
 * Stand-in for me.yokeyword.indexablerv (IndexableRecyclerView), which no registry serves:
 * a RecyclerView that shows the header blocks, then the adapter's entities sorted by pinyin and
 * grouped under letter titles. A click on a content row goes to the adapter's content listener.
 */
package me.yokeyword.indexablerv

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView

/**
 * Only the list itself is drawn here. The real IndexableLayout also shows a side bar of index
 * letters, with an overlay for jumping through them, and this stub leaves both out.
 */
class IndexableLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    val recyclerView: RecyclerView = RecyclerView(context).also {
        addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    private val headers = ArrayList<SimpleHeaderAdapter<*>>()
    private var adapter: IndexableAdapter<*>? = null

    /** One row: a title (text) or a content entity with its position in the source list. */
    private class Row(val title: String?, val entity: IndexableEntity?, val originalPosition: Int)

    private val rows = ArrayList<Row>()

    fun setLayoutManager(layoutManager: RecyclerView.LayoutManager) {
        recyclerView.layoutManager = layoutManager
    }

    fun <T : IndexableEntity> addHeaderAdapter(header: SimpleHeaderAdapter<T>) {
        headers.add(header)
        rebuild()
    }

    fun <T : IndexableEntity> setAdapter(adapter: IndexableAdapter<T>) {
        this.adapter = adapter
        adapter.onChanged = { rebuild() }
        @Suppress("UNCHECKED_CAST")
        recyclerView.adapter = RowAdapter(adapter as IndexableAdapter<IndexableEntity>)
        rebuild()
    }

    private fun rebuild() {
        rows.clear()
        headers.forEach { h ->
            rows.add(Row(h.indexTitle ?: h.index ?: "", null, -1))
            h.datas.forEachIndexed { i, e -> rows.add(Row(null, e, i)) }
        }
        val source = adapter?.datas ?: emptyList()
        val pinyins = source.map { IndexableAdapter.pinyinOf(it.getFieldIndexBy() ?: "") }
        val sorted = source.indices.sortedWith(compareBy<Int> {
            val idx = IndexableAdapter.indexOf(pinyins[it]); if (idx == "#") "[" else idx
        }.thenBy { pinyins[it] })
        var last: String? = null
        sorted.forEach { i ->
            val idx = IndexableAdapter.indexOf(pinyins[i])
            if (idx != last) {
                rows.add(Row(idx, null, -1))
                last = idx
            }
            rows.add(Row(null, source[i], i))
        }
        recyclerView.adapter?.notifyDataSetChanged()
    }

    private inner class RowAdapter(val adapter: IndexableAdapter<IndexableEntity>) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun getItemCount(): Int = rows.size

        override fun getItemViewType(position: Int): Int = if (rows[position].title != null) 0 else 1

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            if (viewType == 0) adapter.onCreateTitleViewHolder(parent) else adapter.onCreateContentViewHolder(parent)

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val row = rows[position]
            if (row.title != null) {
                adapter.onBindTitleViewHolder(holder, row.title)
                // Here titles get no click handling and content rows get no long-click handling.
                // The real library's adapter can take listeners for both.
                holder.itemView.setOnClickListener(null)
            } else {
                val entity = row.entity!!
                adapter.onBindContentViewHolder(holder, entity)
                holder.itemView.setOnClickListener { v ->
                    adapter.contentClickListener?.onItemClick(v, row.originalPosition, holder.adapterPosition, entity)
                }
            }
        }
    }
}
