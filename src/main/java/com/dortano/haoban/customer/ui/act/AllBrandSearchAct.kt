/*
 * Shows a paged, searchable list of customers for the store passed in the Intent, with an
 * empty-state view and a tap that opens a customer's detail screen. start packs userId,
 * enterpriseId, store and extra arguments into the Intent, which the lazy fields read back.
 * onCreate puts the status adapter on the RecyclerView, and each non-empty toolbar search sets the
 * factory's keyword and reloads the list. One PageHelper is shared by the data source factory and
 * the status adapter.
 */
package com.dortano.haoban.customer.ui.act

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.dortano.haoban.base.entitiy.Store
import com.dortano.haoban.common.extension.get
import com.dortano.haoban.common.extension.navigator
import com.dortano.haoban.common.extension.toDefaultLiveData
import com.dortano.haoban.common.page.DefaultStatusAdapter
import com.dortano.haoban.common.page.PageHelper
import com.dortano.haoban.common.ui.act.BaseAct
import com.dortano.haoban.common.widget.SearchToolbar
import com.dortano.haoban.customer.R
import com.dortano.haoban.customer.repository.SearchCSTDataSourceFactory
import com.dortano.haoban.customer.ui.adapter.AllBrandSearchAdapter

class AllBrandSearchAct : BaseAct() {
    /**
     * Read lazily from the extras set in start; null when the key is absent.
     */
    private val enterpriseId: String? by lazy { intent["enterpriseId"] }
    private val userId: String? by lazy { intent["userId"] }
    private val store: Store by lazy { intent.getParcelableExtra<Store>("store") }

    /**
     * Built on the first search, from the store's fields and the shared helper.
     */
    private val factory: SearchCSTDataSourceFactory by lazy {
        SearchCSTDataSourceFactory(
            helper,
            store.brandId,
            store.clerkId,
            store.storeId,
            store.isManager,
            enterpriseId,
            store.gicClerkId,
            store.gicStoreId,
            store.gicEnterpriseId
        )
    }
    val helper = PageHelper()
    /**
     * A tapped row opens the detail screen with its memberId, passing along every extra this
     * activity received.
     */
    val adapter = AllBrandSearchAdapter(this) { model ->
        CSTDetailAct.start(
            navigator,
            enterpriseId,
            userId,
            model.memberId,
            store,
            intent.extras
        )
    }
    /**
     * Wraps the result adapter and shows the empty text and image when a search returns nothing.
     */
    private val statusAdapter = DefaultStatusAdapter<AllBrandSearchAdapter.ViewHolder>(adapter, true).apply {
        emptyText = "暂无搜索结果，换个关键词试试~"
        emptyImageRes = R.drawable.search_null_image
    }

    // Set once the paged list has been observed, so the observer is only attached on the first search
    private var initialized = false

    companion object {
        fun start(
            activity: Activity,
            enterpriseId: String? = null,
            userId: String? = null,
            store: Store?,
            extras: Bundle?
        ) {
            val intent = Intent(activity, AllBrandSearchAct::class.java)
            intent.putExtra("userId", userId)
            intent.putExtra("enterpriseId", enterpriseId)
            intent.putExtra("store", store)
            // These are added after the three keys, so a same-named key in extras replaces the
            // value set above.
            extras?.let { intent.putExtras(it) }
            activity.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_all_brand_search)
        val rv = findViewById<RecyclerView>(R.id.rv)
        rv.adapter = statusAdapter

        val toolbar = findViewById<SearchToolbar>(R.id.toolbar)
        toolbar.action = {
            val txt = it
            if (txt.isEmpty()) {
                // An empty query only shows a toast; the current results stay on screen.
                showToastMsg("请输入搜索内容")
            } else {
                adapter.words = txt
                // Clears the old results so they are not shown while the new search loads.
                adapter.submitList(null)
                // The keyword must be set before invalidating so the next data source searches the
                // new text; on the first search, before observing, whose first source reads it.
                factory.keyword = txt
                if (!initialized) {
                    factory.toDefaultLiveData().observe(this, Observer { pagedList ->
                        adapter.submitList(pagedList)
                    })
                    initialized = true
                }

                // Every search invalidates, including the first, so each keyword gets a fresh data
                // source.
                factory.invalidate()
            }
        }

        helper.attach(this, statusAdapter)
    }
}
