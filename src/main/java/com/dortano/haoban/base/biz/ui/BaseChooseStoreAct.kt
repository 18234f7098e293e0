/*
 * An abstract activity that shows a user's stores in a pull-to-refresh list and reports the one
 * tapped. On creation it registers a store row type with the adapter and attaches the divider and
 * adapter to the RecyclerView. It then installs a refresh listener that loads the list through
 * GlobalBizApi, marks the row whose id equals storeId and hands the result to bindRefreshList.
 * Subclasses supply the query values and receive the choice in onStoreSelected. A business error
 * with code 0 replaces the list with one option row that starts CaptureActivity.
 */
package com.dortano.haoban.base.biz.ui

import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dortano.haoban.base.R
import com.dortano.haoban.base.biz.GlobalBizApi
import com.dortano.haoban.base.entitiy.Store
import com.dortano.haoban.common.SimpleDividerDecoration
import com.dortano.haoban.common.arms.modules.http.bindRefreshList
import com.dortano.haoban.common.extension.inflate
import com.dortano.haoban.common.repository.http.rxjava.BizSubscriber
import com.dortano.haoban.common.ui.act.BaseAct
import com.dortano.haoban.common.ui.adapter.MultiTypeAdapter
import com.dortano.haoban.common.ui.adapter.SingleChooseHelper
import com.scwang.smartrefresh.layout.SmartRefreshLayout

abstract class BaseChooseStoreAct : BaseAct() {

    private val adapter = MultiTypeAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_choose_store)

        // The Boolean is the result of trySelect for the tapped row: true forwards the store to
        // the subclass, false closes the screen through onBackPressed.
        val type = StoreType { store, select ->
            if (select) {
                onStoreSelected(store)
            } else {
                onBackPressed()
            }
        }

        adapter.register(Store::class.java, type)
        val recyclerView = findViewById<RecyclerView>(R.id.recyclerView)
        val srl = findViewById<SmartRefreshLayout>(R.id.srl)
        // Store rows get a divider inset by their own left padding.
        recyclerView.addItemDecoration(Divider(this))
        recyclerView.adapter = adapter

        // Every refresh sends a new request, and autoRefresh below starts the first one.
        srl.setOnRefreshListener {
            val r = GlobalBizApi.get()
                    .findUserStoreList(userId, enterpriseId,
                            manageOnly = manageOnly)
                    .singleOrError()
                    .doOnSuccess {
                        storeList ->
                        storeList.forEachIndexed {
                            index, store ->
                            if (store.storeId == storeId) {
                                type.helper.choosePosition = index
                            }
                        }
                    }

            // error code 0 means no store is available: show the empty option instead
            val handleError: (Throwable) -> Boolean = { t ->
                if (t is BizSubscriber.BizException) {
                    // The handler returns true only for a BizException with code 0. Any other
                    // error or code gives false.
                    if (t.resp.errorCode == 0) {
                        // The Option type is registered only here, so Option rows can appear only
                        // after this error.
                        adapter.register(Option::class.java, NoStoreType {
                            CaptureActivity.start(this)
                        })
                        adapter.setData(arrayListOf(
                                Option(getString(R.string.manager_no_store))
                        ))
                        true
                    } else false
                } else false
            }

            r.bindRefreshList(this, srl, adapter, eh = handleError)
        }

        srl.autoRefresh()
    }

    abstract val enterpriseId: String
    abstract val manageOnly: Int?
    abstract val userId: String
    abstract val storeId: String?
    abstract fun onStoreSelected(store: Store)

    class ViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(parent.inflate(R.layout.item_customer_choose_store, false)) {
        val iv_selected = itemView.findViewById<ImageView>(R.id.iv_selected)
        val tv_store_name = itemView.findViewById<TextView>(R.id.tv_store_name)
        val tv_brand_name = itemView.findViewById<TextView>(R.id.tv_brand_name)
    }

    /**
     * tip is only a constructor parameter, and NoStoreType never reads the item's content.
     */
    class Option(tip: String)

    class NoStoreType(val listener: () -> Unit) : MultiTypeAdapter.IType<RecyclerView.ViewHolder, Option> {
        override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
            return object : RecyclerView.ViewHolder(parent.inflate(R.layout.layout_error_store, false)) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: Option) {
            holder.itemView.setOnClickListener { listener() }
        }
    }

    class StoreType(val listener: (Store, Boolean) -> Unit) : MultiTypeAdapter.IType<ViewHolder, Store> {

        /**
         * Selection state lives in this helper. onSelect and onUnSelect only show or hide the
         * check mark of a holder.
         */
        val helper = object : SingleChooseHelper<ViewHolder>(-1) {
            override fun onUnSelect(vh: ViewHolder) {
                vh.iv_selected.visibility = View.INVISIBLE
            }

            override fun onSelect(vh: ViewHolder) {
                vh.iv_selected.visibility = View.VISIBLE
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
            return ViewHolder(parent)
        }

        override fun onBindViewHolder(holder: ViewHolder, item: Store) {
            // bind runs first so that a recycled holder shows the right mark for its position
            // before its text is replaced.
            helper.bind(holder)
            holder.tv_store_name.text = item.storeName
            holder.tv_brand_name.text = item.brandName
            holder.itemView.setOnClickListener {
                val result = helper.trySelect(holder)
                listener(item, result)
            }
        }
    }

    class Divider(context: Context) : SimpleDividerDecoration(context) {
        /**
         * For a store row with l=0, r=1080 and paddingLeft=32, this returns Rect(32, t, 1048, b).
         * Other holders, such as the no-store option, get null.
         */
        override fun getBounds(l: Int, t: Int, r: Int, b: Int, child: View, parent: RecyclerView): Rect? {
            val vh = parent.findContainingViewHolder(child)
            if (vh is ViewHolder) {
                val pl = vh.itemView.paddingLeft
                return Rect(l + pl, t, r - pl, b)
            }
            return null
        }

    }
}
