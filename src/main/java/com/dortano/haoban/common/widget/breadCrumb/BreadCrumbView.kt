package com.dortano.haoban.common.widget.breadCrumb

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import com.dortano.haoban.common.databinding.ItemCrumbBinding

/**
 * A path of levels ("enterprise › department › group"), one item_crumb per level. The levels
 * before the last are links: tapping one reports its index to the click listener (the caller then
 * goes back to that level); the last one is the current level, in the main text colour, without
 * an arrow. The row scrolls to show the current level.
 */
class BreadCrumbView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null)
    : HorizontalScrollView(context, attrs) {

    private val container = LinearLayout(context).apply { orientation = LinearLayout.HORIZONTAL }
    private val crumbs = ArrayList<String>()
    private var listener: ((Int) -> Unit)? = null

    init {
        isHorizontalScrollBarEnabled = false
        addView(container, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT))
    }

    val titles: List<String> get() = crumbs

    fun setOnCrumbClickListener(listener: (Int) -> Unit) {
        this.listener = listener
    }

    fun setCrumbs(titles: List<String>?) {
        crumbs.clear()
        titles?.let { crumbs.addAll(it) }
        render()
    }

    fun addCrumb(title: String) {
        crumbs.add(title)
        render()
    }

    fun clearCrumbs() {
        crumbs.clear()
        render()
    }

    /** Keeps the levels up to and including [index]. */
    fun removeCrumbToIndex(index: Int) {
        while (crumbs.size > index + 1) crumbs.removeAt(crumbs.size - 1)
        render()
    }

    private fun render() {
        container.removeAllViews()
        val inflater = LayoutInflater.from(context)
        crumbs.forEachIndexed { index, title ->
            val binding = ItemCrumbBinding.inflate(inflater, container, false)
            binding.textView.text = title
            val last = index == crumbs.size - 1
            binding.textView.setTextColor(if (last) CURRENT_COLOR else LINK_COLOR)
            binding.arrowRight.visibility = if (last) View.GONE else View.VISIBLE
            if (!last) binding.root.setOnClickListener { listener?.invoke(index) }
            container.addView(binding.root)
        }
        post { fullScroll(View.FOCUS_RIGHT) }
    }

    companion object {
        private const val LINK_COLOR = 0xFF448CFA.toInt()
        private const val CURRENT_COLOR = 0xFF303133.toInt()
    }
}
