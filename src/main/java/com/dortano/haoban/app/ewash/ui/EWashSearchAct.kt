/*
 * Searches one store's wash orders by keyword and shows the results in a paged, pull-to-refresh
 * list. Each keyword from the toolbar is written to kw, and kw's observer calls autoRefresh on the
 * refresh layout. The req lambda handed to PageHelper2 builds the query from the helper's page
 * values and kw.value. Tapping a row opens that order's booking detail with the same store.
 */
package com.dortano.haoban.app.ewash.ui

import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dortano.haoban.app.ewash.Api
import com.dortano.haoban.app.ewash.R
import com.dortano.haoban.app.ewash.component.OrderItemComponent
import com.dortano.haoban.app.ewash.model.EWashOrderItem
import com.dortano.haoban.base.entitiy.Store
import com.dortano.haoban.common.arms.modules.HBApp
import com.dortano.haoban.common.extension.INavigator
import com.dortano.haoban.common.extension.from
import com.dortano.haoban.common.extension.navigator
import com.dortano.haoban.common.page.EmptyType
import com.dortano.haoban.common.page.PageHelper2
import com.dortano.haoban.common.ui.act.BaseAct
import com.dortano.haoban.common.ui.adapter.AnkoType
import com.dortano.haoban.common.ui.adapter.MultiTypeAdapter
import com.dortano.haoban.common.widget.SearchToolbar
import com.dortano.haoban.common.widget.anko.IComponent
import com.dortano.haoban.common.widget.anko._SmartRefreshLayout
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.verticalLayout

class EWashSearchAct : BaseAct() {

    private val adapter = MultiTypeAdapter()
    private val helper = PageHelper2()

    /**
     * Read from the "store" extra on first use, which is the key that start() writes.
     */
    private val store by lazy {
        intent.getParcelableExtra<Store>("store")
    }

    /**
     * Holds the latest keyword; every write, even of unchanged text, notifies the observer set in
     * onCreate and so reloads the list.
     */
    val kw = MutableLiveData<String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Every EWashOrderItem row is drawn by an OrderItemComponent whose click passes the row's
        // orderId and this store to the detail screen.
        adapter.register(EWashOrderItem::class.java, object : AnkoType<EWashOrderItem, IComponent<EWashOrderItem>>() {
            override fun onCreateComponent(parent: ViewGroup): IComponent<EWashOrderItem> {
                return OrderItemComponent {
                    EWashBookDetailAct.start(navigator, it.orderId, store)
                }
            }
        })

        verticalLayout {
            SearchToolbar(context, null).apply {
                searchBar.setHint("请输入会员名/手机号/订单号", true)
                // The string the toolbar action receives becomes the new keyword.
                action = {
                    kw.value = it
                }
                this@verticalLayout.addView(this)
            }

            ankoView({ _SmartRefreshLayout(it) }, theme = 0) refreshLayout@{
                // The activity is the lifecycle owner, so this observer receives kw changes only
                // while the activity is active.
                kw.observe(this@EWashSearchAct, Observer {
                    autoRefresh()
                })

                ankoView({ RecyclerView(it) }, theme = 0) {
                    layoutManager = LinearLayoutManager(context)
                    // req reads mCurrentPage, mPageSize and kw.value each time it runs and maps a
                    // null list to an empty one; handleEmpty replaces all data with one
                    // placeholder row.
                    helper.wrap2(this@EWashSearchAct, this@refreshLayout, this@EWashSearchAct.adapter, this@EWashSearchAct, req = {
                        Api.get()
                                .queryOrderList(store.storeId, store.gicStoreId, store.gicClerkId,
                                        pageNumber = helper.mCurrentPage, pageSize = helper.mPageSize, search = kw.value)
                                .map { it.list ?: emptyList() }
                    }, handleEmpty = {
                        this@EWashSearchAct.adapter.register(EmptyType.Option::class.java, EmptyType())
                        this@EWashSearchAct.adapter.data = arrayListOf(EmptyType.Option("暂无数据，换个关键词试试", R.drawable.record_null_image))
                    })
                    // Inside this block, adapter means the RecyclerView's property, so the
                    // activity's adapter is reached through the qualified this.
                    adapter = this@EWashSearchAct.adapter
                    layoutParams = ViewGroup.LayoutParams(matchParent, matchParent)
                }
                layoutParams = ViewGroup.LayoutParams(matchParent, matchParent)
            }
        }
    }

    companion object {
        fun start(navigator: INavigator, store: Store?) {
            // The store goes under the "store" key, and a null store is passed as given.
            val intent = Intent(HBApp, EWashSearchAct::class.java)
            intent.from("store" to store)
            navigator.start(intent)
        }
    }
}
