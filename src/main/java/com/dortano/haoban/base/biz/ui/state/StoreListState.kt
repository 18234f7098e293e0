/*
 * Builds a pull-to-refresh list of stores for a state layout, in which one store can be marked as
 * chosen. onCreateView creates the refresh layout and the recycler view, registers a StoreType
 * with the shared adapter, preselects the store matching Data.storeId and loads a copy of the
 * stores. A pull calls refresh, after which the caller reports back through onRefresh with new
 * stores or through onRefreshError. Both end the refresh animation, so onCreateView must have run
 * before either is called.
 */
package com.dortano.haoban.base.biz.ui.state

import android.content.Context
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dortano.haoban.base.R
import com.dortano.haoban.base.entitiy.Store
import com.dortano.haoban.common.SimpleDividerDecoration
import com.dortano.haoban.common.extension.findFirst
import com.dortano.haoban.common.extension.inflate
import com.dortano.haoban.common.ui.adapter.MultiTypeAdapter
import com.dortano.haoban.common.ui.adapter.SingleChooseHelper
import com.dortano.haoban.common.widget.anko._SmartRefreshLayout
import com.dortano.haoban.common.widget.state.StateLayout
import com.scwang.smartrefresh.layout.SmartRefreshLayout

import org.jetbrains.anko.AnkoComponent
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.recyclerview.v7.recyclerView

class StoreListState(
    val refresh: () -> Unit,
    val listener: (Store, List<Store>, Boolean) -> Unit
) : StateLayout.IState<StoreListState.Data> {

    class Data(val stores: List<Store>, var storeId: String? = null)

    /**
     * Assigned only inside onCreateView, so calling onRefresh or onRefreshError earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var srl: SmartRefreshLayout

    /**
     * One adapter per state instance, filled by onCreateView and refilled by onRefresh, so taps
     * always see the latest list.
     */
    private val adapter = MultiTypeAdapter()

    override fun onCreateView(parent: ViewGroup, data: Data): View {
        return object : AnkoComponent<Context> {
            override fun createView(ui: AnkoContext<Context>): View = with(ui) {
                ankoView({ ctx -> _SmartRefreshLayout(ctx) }, theme = 0) {
                    // Kept so onRefresh and onRefreshError can stop the spinner on this layout.
                    srl = this
                    // Only pull-down refresh is used; paging further is switched off.
                    setEnableLoadMore(false)
                    setEnableAutoLoadMore(false)
                    setOnRefreshListener {
                        refresh()
                    }
                    layoutParams = ViewGroup.LayoutParams(matchParent, matchParent)
                    recyclerView {
                        addItemDecoration(Divider(context))
                        layoutParams = ViewGroup.LayoutParams(matchParent, matchParent)
                        layoutManager = LinearLayoutManager(context)
                        val adapter = this@StoreListState.adapter
                        // Hands on the list shown now, so after onRefresh the listener receives the
                        // refreshed list, not the original one.
                        val storeListener: (Store, Boolean) -> Unit = { store, checkChanged ->
                            listener(store, adapter.data.orEmpty().filterIsInstance<Store>(), checkChanged)
                        }
                        adapter.register(
                            Store::class.java,
                            StoreType(storeListener).apply {
                                val storeId = data.storeId
                                if (storeId != null) {
                                    // preselect the store whose id matches, otherwise nothing
                                    val result = data.stores.findFirst {
                                        it.storeId == storeId
                                    }
                                    // findFirst gives a pair whose first part is used as the row
                                    // position. When no store has the id, -1 is set and no row is
                                    // marked.
                                    helper.choosePosition = result?.first ?: -1
                                }
                            }
                        )
                        adapter.setData(ArrayList(data.stores)) // 传递给adapter的list必须是可编辑的
                        this.adapter = adapter
                    }
                }
            }
        }.createView(AnkoContext.create(parent.context, false))
    }

    class Divider(context: Context) : SimpleDividerDecoration(context) {
        /**
         * Shrinks the divider by the row's left padding on both sides, e.g. l=0, r=1080 and
         * padding 32 give Rect(32, t, 1048, b). Holders of any other type get null.
         */
        override fun getBounds(l: Int, t: Int, r: Int, b: Int, child: View, parent: RecyclerView): Rect? {
            val vh = parent.findContainingViewHolder(child)
            if (vh is ViewHolder) {
                val left = vh.itemView.paddingLeft
                return Rect(l + left, t, r - left, b)
            }
            return null
        }
    }

    class ViewHolder(parent: ViewGroup) :
        RecyclerView.ViewHolder(parent.inflate(R.layout.item_customer_choose_store, false)) {
        /**
         * Views looked up once per holder from item_customer_choose_store and reused on every
         * bind.
         */
        val iv_selected = itemView.findViewById<ImageView>(R.id.iv_selected)
        val tv_store_name = itemView.findViewById<TextView>(R.id.tv_store_name)
        val tv_brand_name = itemView.findViewById<TextView>(R.id.tv_brand_name)
    }

    class StoreType(
        val listener: (Store, Boolean) -> Unit
    ) : MultiTypeAdapter.IType<ViewHolder, Store> {

        /**
         * Tracks the single chosen row. The check icon is hidden with INVISIBLE rather than GONE,
         * so the row layout keeps the same width whether chosen or not.
         */
        val helper: SingleChooseHelper<ViewHolder> = object : SingleChooseHelper<ViewHolder>(-1) {
            override fun onUnSelect(vh: ViewHolder) {
                vh.iv_selected.visibility = View.INVISIBLE
            }

            override fun onSelect(vh: ViewHolder) {
                vh.iv_selected.visibility = View.VISIBLE
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup) = ViewHolder(parent)

        override fun onBindViewHolder(holder: ViewHolder, item: Store) {
            // Runs on every bind because holders are reused for other rows, so the icon must be
            // set again for each new row.
            helper.bind(holder)
            holder.tv_store_name.text = item.storeName
            holder.tv_brand_name.text = item.brandName
            holder.itemView.setOnClickListener {
                // The listener is called on every tap, and checkChanged tells it whether this tap
                // actually moved the choice.
                val checkChanged = helper.trySelect(holder)
                listener(item, checkChanged)
            }
        }
    }

    /**
     * The list is copied into an ArrayList because the adapter needs a list it can edit.
     */
    fun onRefresh(stores: List<Store>) {
        srl.finishRefresh()
        adapter.setData(ArrayList(stores))
    }

    /**
     * The error is not shown; the spinner stops and the current list stays as it is.
     */
    fun onRefreshError(error: Throwable?) {
        srl.finishRefresh()
    }
}
