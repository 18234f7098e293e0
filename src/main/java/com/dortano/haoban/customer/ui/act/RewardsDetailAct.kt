/*
 * Shows one member's reward-point records as a paged list that can be pulled to refresh. The
 * screen reads store, enterpriseId and memberId from its launch intent and passes them to
 * RewardsDataSourceFactory. Each paged list the factory produces goes into the data LiveData and
 * then to the PagedListAdapter. That adapter is wrapped by a status adapter that shows empty text
 * when there are no records. A refresh clears the list and invalidates the current data source, so
 * a new source loads from the start.
 */
package com.dortano.haoban.customer.ui.act

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.paging.PagedList
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.dortano.haoban.base.entitiy.Store
import com.dortano.haoban.common.extension.formatDate
import com.dortano.haoban.common.extension.get
import com.dortano.haoban.common.extension.toDefaultLiveData
import com.dortano.haoban.common.page.DefaultStatusAdapter
import com.dortano.haoban.common.page.PageHelper
import com.dortano.haoban.common.ui.act.BaseAct
import com.dortano.haoban.customer.R
import com.dortano.haoban.customer.common.extension.addLine
import com.dortano.haoban.customer.databinding.ItemCstRewardsBinding
import com.dortano.haoban.customer.model.Reward
import com.dortano.haoban.customer.repository.RewardsDataSourceFactory
import com.dortano.haoban.daily.mvvm.view.widget.Toolbar

class RewardsDetailAct : BaseAct() {
    companion object {
        val REWARD_COMPARATOR = object : DiffUtil.ItemCallback<Reward>() {
            // Rows are matched by createTime alone, so two rewards with the same createTime count
            // as the same item when lists are diffed.
            override fun areItemsTheSame(oldItem: Reward, newItem: Reward): Boolean =
                    oldItem.createTime == newItem.createTime

            // Contents are compared with equals, so any changed field causes the row to rebind.
            override fun areContentsTheSame(oldItem: Reward, newItem: Reward): Boolean =
                    oldItem == newItem
        }

        /**
         * The extras must carry a "store" Parcelable because the store property is non-null;
         * enterpriseId and memberId may be missing and are then null.
         */
        fun start(activity: Activity, extras: Bundle) {
            val intent = Intent(activity, RewardsDetailAct::class.java)
            intent.putExtras(extras)
            activity.startActivity(intent)
        }
    }

    /**
     * The intent is read lazily, on first use, which happens in onCreate once the activity has its
     * intent.
     */
    private val store: Store by lazy {
        intent.getParcelableExtra<Store>("store")
    }

    private val enterpriseId: String? by lazy {
        intent["enterpriseId"]
    }

    private val memberId: String? by lazy {
        intent["memberId"]
    }

    val helper = PageHelper()

    val data = MutableLiveData<PagedList<Reward>>()

    val adapter = Adapter()

    /**
     * Wraps the paging adapter; this wrapper, not the inner adapter, is the one set on the
     * RecyclerView.
     */
    private val statusAdapter: DefaultStatusAdapter<ViewHolder> =
            DefaultStatusAdapter<ViewHolder>(adapter, true).apply {
                emptyText = "暂无积分记录"
            }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.layout_rv_with_toolbar_refresh)

        findViewById<Toolbar>(R.id.toolbar).setTitle("积分明细")

        findViewById<RecyclerView>(R.id.rv).addLine()
        findViewById<RecyclerView>(R.id.rv).adapter = statusAdapter

        // The factory gets the store's IDs plus the intent's enterpriseId and memberId, in this
        // order.
        val factory = RewardsDataSourceFactory(helper, store.gicEnterpriseId, store.gicStoreId, store.gicClerkId, enterpriseId,
                store.brandId, store.storeId, store.clerkId, memberId)
        factory.toDefaultLiveData().observe(this, Observer {
            data.value = it
        })
        helper.attach(this, statusAdapter, findViewById<SwipeRefreshLayout>(R.id.srl))

        data.observe(this, Observer {
            adapter.submitList(it)
        })

        findViewById<SwipeRefreshLayout>(R.id.srl).setOnRefreshListener {
            // Clearing first empties the rows. The invalidated source then yields a new PagedList,
            // which flows through the factory observer into data and then into submitList.
            adapter.submitList(null)
            factory.dataSource.invalidate()
        }
    }

    class Adapter : PagedListAdapter<Reward, ViewHolder>(REWARD_COMPARATOR) {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            return ViewHolder(DataBindingUtil.inflate<ItemCstRewardsBinding>(LayoutInflater.from(parent.context),
                    R.layout.item_cst_rewards, parent, false))
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            // getItem returns null for a placeholder, so the !! assumes no placeholder is ever
            // bound.
            getItem(position)!!.let {
                holder.bind(it)
            }
        }
    }

    class ViewHolder(var binding: ItemCstRewardsBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * The count, date and title bindings take interval, formatted createTime and
         * intervalRemark.
         */
        fun bind(item: Reward) {
            binding.count = item.interval
            binding.date = item.createTime.formatDate()
            binding.title = item.intervalRemark
        }
    }
}
