/*
 * Stand-in for me.yokeyword.indexablerv (IndexableRecyclerView), which no registry serves:
 * a header block shown above the indexed list, under its own title, drawn by the main adapter.
 */
package me.yokeyword.indexablerv

class SimpleHeaderAdapter<T : IndexableEntity>(
    val adapter: IndexableAdapter<T>,
    val index: String?,
    val indexTitle: String?,
    val datas: List<T>
)
