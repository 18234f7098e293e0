/*
 * Binds a section header row in a multi-type RecyclerView list, showing a title, an optional
 * collapse toggle and an optional manage link, and setting the row's top margin. Option carries
 * each row's settings, and its collapsed flag is mutable: the click handler flips it, so a later
 * bind of the same Option shows the toggled label. Collapse clicks pass the new state to
 * collapseListener, and manage clicks call manage. Changing the list in response is left to the
 * caller.
 */
package com.dortano.haoban.workbench.mvvm.view.fragment

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dortano.haoban.common.arms.modules.HBApp
import com.dortano.haoban.common.extension.findViewById
import com.dortano.haoban.common.extension.inflate
import com.dortano.haoban.common.ui.adapter.MultiTypeAdapter
import com.dortano.haoban.workbench.R
import kotlin.math.roundToInt

class AppTitleType(
        val collapseListener: (isCollapse: Boolean) -> Unit,
        val manage: () -> Unit
) : MultiTypeAdapter.IType<RecyclerView.ViewHolder, AppTitleType.Option> {

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
    }

    /**
     * @param title 标题文字
     * @param collapsible 是否是可折叠的
     */
    class Option(
            val title: String,
            val collapsible: Boolean,
            var collapsed: Boolean = false,
            val manage: Boolean,
            val marginTop: Int = HBApp.resources.displayMetrics.density.times(10).roundToInt()
    )

    /**
     * The holder caches no views, so onBindViewHolder looks up every child by id on each bind.
     */
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder = object : RecyclerView.ViewHolder(
            parent.inflate(R.layout.item_app_title, false)
    ) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: Option) {
        with(holder) {
            val collapse = findViewById<TextView>(R.id.tv_collapse)
            val tvManage = findViewById<TextView>(R.id.tv_manage)
            findViewById<TextView>(R.id.tv_title).text = item.title
            // INVISIBLE rather than GONE keeps the hidden views' space in the layout.
            tvManage.visibility = if (item.manage) View.VISIBLE else View.INVISIBLE
            collapse.visibility = if (item.collapsible) View.VISIBLE else View.INVISIBLE
            // The label names the action a click will take: "展开" (expand) while collapsed, "收起"
            // (collapse) otherwise.
            collapse.text = if (item.collapsed) "展开" else "收起"
            // The listener is replaced on every bind so it acts on the Option now bound. The flag
            // flips before the callback, so collapseListener gets the new value: false becomes
            // true and passes true.
            collapse.setOnClickListener {
                item.collapsed = !item.collapsed
                collapse.text = if (item.collapsed) "展开" else "收起"
                collapseListener(item.collapsed)
            }

            tvManage.setOnClickListener { manage() }

            (itemView.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
                it.topMargin = item.marginTop
            }
        }

    }
}
