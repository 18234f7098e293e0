/*
 * Stand-in for me.yokeyword.indexablerv (IndexableRecyclerView), which no registry serves:
 * an entity of an indexed list, grouped under the first letter of its index field's pinyin.
 */
package me.yokeyword.indexablerv

interface IndexableEntity {
    fun getFieldIndexBy(): String?
    fun setFieldIndexBy(indexField: String)
    fun setFieldPinyinIndexBy(pinyin: String)
}
