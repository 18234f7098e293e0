/*
 * Shows the clerks of one announcement in two pager tabs split by read status, each tab a paged
 * list fetched from the API. start puts announcementId and selectIndex in the intent, and onCreate
 * reads them to build the pager. Each ClerksFragment gets readStatus, title and index through its
 * arguments. It feeds a Factory's paged LiveData into Adapter, which sits inside a
 * DefaultStatusAdapter. When its PageHelper reports page info, the fragment renames its own tab
 * with the total through IUpdateTabText. A pull to refresh clears the list and invalidates the
 * data source the Factory made last, so paging asks the Factory for a new one.
 */
package com.dortano.haoban.notice.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.Observer
import androidx.paging.DataSource
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.dortano.haoban.common.extension.get
import com.dortano.haoban.common.extension.inflate
import com.dortano.haoban.common.extension.loadClerkAvatar
import com.dortano.haoban.common.extension.toDefaultLiveData
import com.dortano.haoban.common.model.Page
import com.dortano.haoban.common.model.Resp
import com.dortano.haoban.common.page.DefaultStatusAdapter
import com.dortano.haoban.common.page.PageHelper
import com.dortano.haoban.common.repository.SimpleBizPageKeyedDataSource
import com.dortano.haoban.common.ui.act.BaseAct
import com.dortano.haoban.common.widget.pullRefreshLayout.RefreshLayout
import com.dortano.haoban.notice.R
import com.dortano.haoban.notice.model.Clerk
import com.dortano.haoban.notice.repository.Api

import io.reactivex.Flowable
import kotlinx.android.synthetic.main.act_notice_clerk.*

class NoticeClerksAct : BaseAct(), IUpdateTabText {

    // Lazy, so the intent is read on first use in onCreate; a missing extra throws because of the
    // non-null assertion.
    private val announcementId: String by lazy {
        intent.get("announcementId")!!
    }

    // Fragments call this once their total is known; an index with no tab does nothing because of
    // the safe call.
    override fun updateTabAt(index: Int, text: String) {
        slidingTabStrip.getTabAt(index)?.text = text
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.act_notice_clerk)

        val adapter = PagerAdapter(supportFragmentManager, announcementId)
        viewPager.adapter = adapter
        // Without a selectIndex extra the first tab, index 0, opens.
        viewPager.currentItem = intent.getIntExtra("selectIndex", 0)

        // Binds the tab strip to the pager, which by now has its adapter and starting item.
        slidingTabStrip.setViewPager(viewPager)

    }

    class PagerAdapter(fm: FragmentManager, val announcementId: String) : FragmentPagerAdapter(fm) {
        /**
         * Position 0 gives readStatus 0 and the unread title; any other position gives readStatus
         * 1 and the read title. index lets the fragment find its own tab later.
         */
        override fun getItem(position: Int): Fragment {
            return ClerksFragment().apply {
                arguments = Bundle().apply {
                    // 0 未读; 1 已读
                    putInt("readStatus", if (position == 0) 0 else 1)
                    putString("announcementId", announcementId)
                    putString("title", if(position == 0) "未读" else "已读")
                    putInt("index", position)
                }
            }
        }

        /**
         * titles has two entries, so the pager only ever asks for positions 0 and 1.
         */
        override fun getCount(): Int {
            return titles.size
        }

        /**
         * These starting labels show a count of 0 until a fragment reports its real total.
         */
        override fun getPageTitle(position: Int): CharSequence? {
            return titles[position]
        }
    }

    class ClerksFragment : Fragment() {

        /**
         * The same helper goes to every data source the Factory makes and, through attach, to the
         * status adapter and refresh layout.
         */
        private val helper = PageHelper()
        val adapter = Adapter()

        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            container?.inflate(R.layout.fm_notice_clerks, false)

        override fun onActivityCreated(savedInstanceState: Bundle?) {
            super.onActivityCreated(savedInstanceState)

            // When page info arrives with total 12 on tab 0, the tab label becomes "未读(12)";
            // nothing changes if the host activity does not implement IUpdateTabText.
            helper.mPageInfoLiveData.observe(this, Observer<Page.PI> { pi ->
                val activity = requireActivity()
                if(activity is IUpdateTabText) {
                    arguments?.let {
                        val title = it.getString("title")
                        val index = it.getInt("index")
                        activity.updateTabAt(index, "$title(${pi.total})")
                    }
                }
            })

            // Without arguments nothing is loaded or wired.
            arguments?.let {
                val readStatus = it.getInt("readStatus", 0)
                val announcementId = it.getString("announcementId")
                val factory = Factory(helper, readStatus, announcementId)
                factory.toDefaultLiveData().observe(this, Observer {
                    adapter.submitList(it)
                })

                // The list and refresh wiring runs only when a view exists, which needs a non-null
                // container in onCreateView.
                view?.let {
                    val recyclerView = it.findViewById<RecyclerView>(R.id.recyclerView)
                    val refreshLayout = it.findViewById<RefreshLayout>(R.id.refreshLayout)

                    refreshLayout.setOnRefreshListener(object : RefreshLayout.OnRefreshListener {
                        override fun onRefresh() {
                            // Empties the list first, then invalidates, so paging builds a new
                            // data source through Factory.create.
                            adapter.submitList(null)
                            factory.mDataSource?.invalidate()
                        }
                    })

                    val statusAdapter = DefaultStatusAdapter<RecyclerView.ViewHolder>().apply {
                        // Tapping the error view starts a refresh, which runs the same onRefresh
                        // path.
                        this.onErrorClickListener = {
                            refreshLayout.setToRefreshDirectly()
                        }
                    }

                    // The RecyclerView is given the status adapter, not the paged one, so status
                    // views can be shown in place of the list.
                    statusAdapter.wrap(adapter)
                    helper.attach(
                        this,
                        statusAdapter,
                        refreshLayout = refreshLayout
                    )
                    recyclerView.adapter = statusAdapter
                }
            }
        }

    }

    class Adapter :
        PagedListAdapter<Clerk, RecyclerView.ViewHolder>(
            CLERK_COMPARATOR) {
        /**
         * A bare holder; item views are looked up on every bind.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return object : RecyclerView.ViewHolder(
                parent.inflate(R.layout.item_notice_clerk, false)
            ) {
            }
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // Assumes the item at this position is already loaded.
            val clerk = getItem(position)!!

            val clerkName = clerk.getName()
            with(holder.itemView.findViewById<TextView>(R.id.tv_clerk_name)) {
                this.text = clerkName
            }

            with(holder.itemView.findViewById<ImageView>(R.id.iv_avatar)) {
                // The clerk's name is passed along with headPic.
                this.loadClerkAvatar(clerk.headPic, clerkName)
            }
        }


    }

    // readStatus and announcementId stay fixed for every data source this factory makes.
    class Factory(val h: PageHelper, val readStatus: Int, val announcementId: String? = null) : DataSource.Factory<Int, Clerk>() {
          // 0 未读; 1 已读

        var mDataSource: SimpleBizPageKeyedDataSource<Clerk>? = null

        /**
         * Each call replaces mDataSource, so a refresh always invalidates the newest source.
         */
        override fun create(): DataSource<Int, Clerk> {
            return object : SimpleBizPageKeyedDataSource<Clerk>(h) {
                /**
                 * pageNum and pageSize come from the base data source; the request always sends
                 * this factory's filters.
                 */
                override fun createRequest(pageNum: Int, pageSize: Int): Flowable<Resp<Page<Clerk>>> =
                    Api.get().queryClerks(readStatus, announcementId, pageNum, pageSize)
            }.apply {
                mDataSource = this
            }
        }

    }

    companion object {

        /**
         * Adapter uses this to diff successive paged lists.
         */
        val CLERK_COMPARATOR = object :
            DiffUtil.ItemCallback<Clerk>() {
            override fun areItemsTheSame(oldItem: Clerk, newItem: Clerk): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(
                oldItem: Clerk,
                newItem: Clerk
            ): Boolean {
                return oldItem.userId == newItem.userId
            }

        }

        val titles = arrayOf("未读(0)", "已读(0)")

        /**
         * selectIndex 1 opens the read tab; announcementId must be set or the activity's lazy read
         * throws.
         */
        fun start(activity: Activity, announcementId: String, selectIndex: Int = 0) {
            activity.startActivity(Intent(activity, NoticeClerksAct::class.java).apply {
                this.putExtra("announcementId", announcementId)
                this.putExtra("selectIndex", selectIndex)
            })
        }

    }

}
