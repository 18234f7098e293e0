/*
 * Shows a pull-to-refresh, load-more list of activities for the currently selected store, and
 * tapping a row opens StoreActivityDetailAct with that row's activityId. onCreate registers the
 * row type on the adapter and builds a toolbar with a store-switch icon above a refresh layout
 * that wraps the RecyclerView. The refresh and load-more callbacks read the store from
 * mStoreLiveData and pass it to StoreActivityVM. Every store change triggers srl.autoRefresh().
 * The view model's helper2 is wired to the same refresh layout and adapter. srl is assigned while
 * the layout is built, so the observer and helper2.wrap have to come after that step.
 */
package com.dortano.haoban.app.stroe.act.ui

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dortano.haoban.app.stroe.act.R
import com.dortano.haoban.app.stroe.act.model.ActShort
import com.dortano.haoban.base.biz.ui.AbstractAppIndex
import com.dortano.haoban.base.entitiy.Store
import com.dortano.haoban.common.extension.inflate
import com.dortano.haoban.common.extension.makeBackground
import com.dortano.haoban.common.extension.selectableItemBackgroundBorderless
import com.dortano.haoban.common.page.EmptyType
import com.dortano.haoban.common.ui.adapter.MultiTypeAdapter
import com.dortano.haoban.common.widget._Toolbar
import com.dortano.haoban.common.widget.anko._SmartRefreshLayout
import com.scwang.smartrefresh.layout.SmartRefreshLayout

import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.backgroundDrawable
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.dip
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.imageView
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.recyclerview.v7.recyclerView
import org.jetbrains.anko.topPadding
import org.jetbrains.anko.verticalLayout

class StoreActivityIndexAct : AbstractAppIndex() {
    val adapter = MultiTypeAdapter()
    val vm = StoreActivityVM()

    @Suppress("UNCHECKED_CAST")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The row type is registered before any data reaches the adapter, and its click lambda
        // captures the activity so it can be passed as the start context.
        adapter.register(ActShort::class.java, ActivityType {
            StoreActivityDetailAct.start(this, it.activityId)
        })

        verticalLayout {
            ankoView(::_Toolbar, 0) {
                setBackgroundColor(Color.WHITE)
                backgroundColor = Color.WHITE
                title = "门店活动"

                // The icon is given Toolbar.LayoutParams with Gravity.END, so it sits at the right
                // edge of the toolbar at full height.
                imageView(R.drawable.ic_vec_title_exchange) {
                    horizontalPadding = dip(12)
                    // This is qualified with the activity because the unqualified receiver inside
                    // this block is the ImageView.
                    backgroundDrawable = this@StoreActivityIndexAct.selectableItemBackgroundBorderless()
                    setOnClickListener {
                        switchStore()
                    }
                }.layoutParams = Toolbar.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, matchParent, Gravity.END)
            }
            // srl is assigned here, and both the store observer and helper2.wrap below read it, so
            // this assignment must run before them.
            srl = ankoView(::_SmartRefreshLayout, 0) {
                recyclerView {
                    topPadding = dip(16)
                    // With clipToPadding off, rows scroll through the 16dp top padding instead of
                    // being cut off at it.
                    clipToPadding = false
                    layoutManager = LinearLayoutManager(this@StoreActivityIndexAct)
                    // This is qualified because inside the recyclerView block a bare adapter would
                    // resolve to the RecyclerView's own property.
                    adapter = this@StoreActivityIndexAct.adapter
                }
                setOnRefreshListener {
                    // When no store is set, the refresh does nothing; otherwise the old rows are
                    // dropped first so another store's activities do not stay on screen.
                    mStoreLiveData.value?.let {
                        adapter.data = null
                        vm.onRefresh(it)
                    }
                }
                setOnLoadMoreListener {
                    // Load-more uses the same current store, so pages always belong to the store
                    // being shown.
                    mStoreLiveData.value?.let {
                        vm.onLoad(it)
                    }
                }
            }.lparams(matchParent, matchParent)
        }

        // Each emitted value, including null, triggers an auto-refresh, and the refresh listener
        // then skips a null store.
        mStoreLiveData.observe(this, object : Observer<Store?> {
            override fun onChanged(t: Store?) {
                srl.autoRefresh()
            }
        })

        vm.run {
            // The retry lambda passed here re-runs autoRefresh, so it goes through the same store
            // check as a manual pull.
            helper2.wrap(this@StoreActivityIndexAct, srl, this@StoreActivityIndexAct,
                    { srl.autoRefresh() }, adapter, EmptyType.Option("暂无门店活动"))
        }
    }

    /**
     * Accessing this before it is assigned in onCreate throws
     * UninitializedPropertyAccessException.
     */
    lateinit var srl: SmartRefreshLayout

    /**
     * Connects ActShort items to VH and passes the click action into each holder it creates.
     */
    class ActivityType(val action: (ActShort) -> Unit) : MultiTypeAdapter.IType<VH, ActShort> {
        override fun onCreateViewHolder(parent: ViewGroup) = VH(parent, action)

        override fun onBindViewHolder(holder: VH, item: ActShort) = holder.bind(item)
    }

    class VH(parent: ViewGroup, val action: (ActShort) -> Unit)
        : RecyclerView.ViewHolder(parent.inflate(R.layout.item_act_index, false)) {
        val tv_title = itemView.findViewById<TextView>(R.id.tv_title)
        val tv_date_rang = itemView.findViewById<TextView>(R.id.tv_date_rang)
        val tv_act_desc = itemView.findViewById<TextView>(R.id.tv_act_desc)
        val tv_send_time = itemView.findViewById<TextView>(R.id.tv_send_time)
        val tv_state = itemView.findViewById<TextView>(R.id.tv_state)


        init {
            // This background is set once per holder, not on each bind.
            itemView.makeBackground(color = Color.WHITE, radius = 4f)
        }

        fun bind(ac: ActShort) {
            tv_title.text = ac.activityTitle
            tv_act_desc.text = ac.activityContent
            tv_send_time.text = ac.sendTimeDesc()
            tv_date_rang.text = ac.timeRang()
            // stateDesc supplies both the label and the color of the state badge.
            val state = ac.stateDesc()
            tv_state.text = state.desc
            tv_state.makeBackground(color = state.color, radii = floatArrayOf(0f, 4f, 0f, 4f))

            // The listener is reset on every bind, so a recycled holder reports the item it
            // currently shows.
            itemView.setOnClickListener {
                action(ac)
            }

        }
    }
}
