/*
 * Shows the current user's locally saved appendices, grouped by the month they were inserted with
 * the newest month first, and lets each row be opened or deleted. onCreate builds one flat
 * LinkedList that mixes month title strings, Appendix rows and spacer options, or holds a single
 * empty-state option. The MultiTypeAdapter chooses a row type by each item's class. The delete
 * callback removes items from that same list by adapter position and then notifies the adapter,
 * while Divider tells row kinds apart by their holder or view class.
 */
package com.dortano.haoban.notice.ui

import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dortano.haoban.common.SimpleDividerDecoration
import com.dortano.haoban.common.extension.get
import com.dortano.haoban.common.extension.inflate
import com.dortano.haoban.common.extension.toDate
import com.dortano.haoban.common.page.EmptyType
import com.dortano.haoban.common.page.SpaceType
import com.dortano.haoban.common.ui.act.BaseAct
import com.dortano.haoban.common.ui.adapter.MultiTypeAdapter
import com.dortano.haoban.common.widget._Toolbar
import com.dortano.haoban.notice.R
import com.dortano.haoban.notice.model.Appendix
import com.dortano.haoban.notice.repository.NoticeDatabase
import java.io.File
import java.util.LinkedList
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.dimen
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.recyclerview.v7.recyclerView

class LocalAppendixListAct: BaseAct() {

    /**
     * Month header row; its String items are the year-month keys made by the grouping in onCreate.
     */
    class TitleType: MultiTypeAdapter.IType<RecyclerView.ViewHolder, String> {
        override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
            val view = TextView(parent.context).apply {
                setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)
                setTextColor(0xFFA5AFB8.toInt())
                val h = parent.context.dimen(R.dimen.h_margin)
                val v = parent.context.dimen(R.dimen.v_margin)
                setBackgroundColor(Color.WHITE)
                setPadding(h, v, h, v)
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            }

            return object : RecyclerView.ViewHolder(view) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: String) {
            (holder.itemView as TextView).text = item
        }
    }

    /**
     * Click behaviour comes in as callbacks, so this row type never touches the list or adapter
     * itself.
     */
    class AppendixType(val delete: (Appendix, Int)->Unit,
                       val display:(Appendix)->Unit): MultiTypeAdapter.IType<VH, Appendix> {
        override fun onCreateViewHolder(parent: ViewGroup): VH {
            return VH(parent.inflate(R.layout.item_notice_appendix_swipe, false))
        }

        override fun onBindViewHolder(holder: VH, item: Appendix) {
            holder.bind(item)
            // Listeners are set again on every bind so they capture the current item. The position
            // is read at click time, not at bind time, because earlier removals shift later rows.
            holder.itemView.findViewById<View>(R.id.tv_delete).setOnClickListener {
                val position = holder.adapterPosition
                // NO_POSITION means the holder is no longer bound to an adapter row, for example
                // while its removal is animating, so such a click is ignored.
                if(position != RecyclerView.NO_POSITION) delete(item, position)
            }

            holder.itemView.findViewById<View>(R.id.rl_content).setOnClickListener {
                display(item)
            }
        }
    }

    class Divider(context: Context): SimpleDividerDecoration(context) {
        // Appendix rows are indented to their title; month headers get a full-width divider
        override fun getBounds(l: Int, t: Int, r: Int, b: Int, child: View, parent: RecyclerView): Rect? {
            val vh = parent.findContainingViewHolder(child)
            if(vh is VH) {
                // The left edge moves by the title's offset inside its row: with l = 0 and the
                // title at 56px, the divider starts at 56px.
                return super.getBounds(l + vh.tv_title.left, t, r, b, child, parent)
            }

            if(child is TextView) {
                return super.getBounds(l, t, r, b, child, parent)
            }

            return null
        }
    }

    class VH(v: View): RecyclerView.ViewHolder(v) {
        /**
         * Kept as a field because Divider reads its left position to indent the divider.
         */
        val tv_title = itemView.findViewById<TextView>(R.id.tv_title)

        fun bind(dix: Appendix) {
            itemView.findViewById<ImageView>(R.id.iv_icon).setImageResource(dix.icon)
            tv_title.text = dix.name
            itemView.findViewById<TextView>(R.id.tv_size).text = dix.sizeDesc
        }
    }

    private val userId: String by lazy {
        // The !! throws if the activity was started without a userId extra.
        intent.get("userId")!!
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val dices = LinkedList<Any>()

        // group by month, newest month first
        val gdix = NoticeDatabase.getAppendixDao(applicationContext).query(userId).groupBy {
            // The pattern puts the year first and zero-pads the month, so the reverse string order
            // of these keys is also newest-month-first.
            it.insertTime.toDate("yyyy年MM月")
        }.toSortedMap(reverseOrder())

        // Each month adds three kinds of entry: its title, its appendices newest first, and a
        // trailing spacer.
        gdix.forEach { g ->
            dices.add(g.key)
            dices.addAll(g.value.sortedByDescending { it.insertTime })
            dices.add(SpaceType.Option())
        }

        // This only happens when the query returned no appendices at all.
        if(dices.isEmpty()) {
            dices.add(EmptyType.Option("你还没有附件内容哦~", R.drawable.document_null_image))
        }

        val adapter = MultiTypeAdapter()

        // deleteDix removes from dices at the adapter position, so it relies on adapter positions
        // matching indexes in dices.
        adapter.register(Appendix::class.java, AppendixType({dix, position ->
            deleteDix(dix, dices, position, adapter)
        }, {
            DisplayAppendixAct.start(this, it, true)
        }))

        adapter.register(String::class.java, TitleType())
        adapter.register(SpaceType.Option::class.java, SpaceType())
        adapter.register(EmptyType.Option::class.java, EmptyType())
        adapter.data = dices

        verticalLayout {
            ankoView({ _Toolbar(it) }, 0) {
                backgroundColor = Color.WHITE
                setTitle("我的附件")
            }

            recyclerView {
                this.adapter = adapter
                addItemDecoration(Divider(this@LocalAppendixListAct))
                this.layoutManager = LinearLayoutManager(this@LocalAppendixListAct)
            }.lparams {
                width = matchParent
                height = matchParent
                topMargin = dimen(R.dimen.line_size)
            }
        }
    }

    private fun deleteDix(dix: Appendix, list: LinkedList<Any>, position: Int, adapter: MultiTypeAdapter) {
        File(dix.localPath).delete()
        // The file is deleted first, then the database row, then the row in the list.
        NoticeDatabase.getAppendixDao(applicationContext).delete(dix)

        list.removeAt(position)
        // Once the last appendix is gone, the leftover titles and spacers are replaced by the
        // empty-state option. That changes the whole list, so it needs a full refresh.
        if(list.none { it is Appendix }) {
            list.clear()
            list.add(EmptyType.Option("你还没有附件内容哦~", R.drawable.document_null_image))
            adapter.notifyDataSetChanged()
        } else {
            // Otherwise only the one row is removed, which lets RecyclerView animate it and keep
            // the other rows.
            adapter.notifyItemRemoved(position)
        }
    }
}
