/*
 * Shows a paged list of customer evaluations for the current store, with filter tabs and replies
 * from the store manager. Each emission of mStoreLiveData copies the store ids into factory and
 * sets the filter to FILTER_HAS_CONTENT. Each filter value re-selects the tabs and starts a
 * refresh. The refresh maps the filter to three request flags on factory, then either subscribes
 * to the paged LiveData (first time) or clears the list and invalidates the current data source.
 * Tapping reply on an unreplied row posts the text and rewrites that item in place, so the row
 * rebinds with the replied layout.
 */
package com.dortano.haoban.app.evaluate

import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.paging.DataSource
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.dortano.haoban.app.evaluate.model.Evaluate
import com.dortano.haoban.app.evaluate.model.ReplyModel
import com.dortano.haoban.app.evaluate.repository.Api
import com.dortano.haoban.base.biz.ui.AbstractAppIndex
import com.dortano.haoban.base.biz.ui.dialog.InputDialog
import com.dortano.haoban.common.extension.inflate
import com.dortano.haoban.common.extension.ifNullOrEmpty
import com.dortano.haoban.common.extension.format
import com.dortano.haoban.common.extension.loadClerkAvatar
import com.dortano.haoban.common.extension.loadCustomerAvatar
import com.dortano.haoban.common.extension.toDate
import com.dortano.haoban.common.extension.toDefaultLiveData
import com.dortano.haoban.common.model.Page
import com.dortano.haoban.common.model.Resp
import com.dortano.haoban.common.page.DefaultStatusAdapter
import com.dortano.haoban.common.page.PageHelper
import com.dortano.haoban.common.repository.SimpleBizPageKeyedDataSource
import com.dortano.haoban.common.repository.http.simpleHttp
import com.dortano.haoban.common.widget.pullRefreshLayout.RefreshLayout
import io.reactivex.Flowable
import kotlinx.android.synthetic.main.act_evaluate_main.*

class EvaluateIndexAct : AbstractAppIndex() {

    override val trackName = "page_enterOrderassess"

    companion object {

        /**
         * The tabs map to these values. FILTER_SELECT_ALL means the "has content" and "bad" tabs
         * are both selected; it does not mean the all tab.
         */
        const val FILTER_ALL = 0
        const val FILTER_HAS_CONTENT = 1
        const val FILTER_BAD_EVALUATE = 2
        const val FILTER_SELECT_ALL = 3

        /**
         * Items count as the same when the whole objects are equal. Contents count as the same
         * when evaluateId matches.
         */
        val EVALUATE_COMPARATOR = object : DiffUtil.ItemCallback<Evaluate>() {
            override fun areItemsTheSame(oldItem: Evaluate, newItem: Evaluate): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(oldItem: Evaluate, newItem: Evaluate): Boolean {
                return oldItem.evaluateId == newItem.evaluateId
            }

        }

    }

    // Becomes true after the first refresh subscribes to the paged LiveData; every later refresh
    // invalidates the data source instead of subscribing again.
    var initialized = false

    // Every set, even to the same value, reaches the observer in bindLiveData. That observer
    // updates the tabs and starts a refresh.
    val mFilterLiveData = MutableLiveData<Int>()
    // Passed to every data source that factory creates and attached to the status adapter and
    // refreshLayout, so paging state and the total count flow through it.
    private val helper = PageHelper()
    var factory = Factory(helper)
    // A null store value makes the comparison false, so the dialog still opens. Only an explicit
    // non-manager gets the toast.
    val adapter = Adapter(this) { eva, adapter, i ->
        if (mStoreLiveData.value?.isStoreManager() == false) {
            showToastMsg("只有店长才有权限进行回复")
        } else {

            val dialog = InputDialog(this, "回复 ${eva.memberName.ifNullOrEmpty("--")}") { text, dialog ->

                simpleHttp<ReplyModel> {

                    // The reply goes out with the evaluation id, the typed text, userId,
                    // enterpriseId and the store's clerk and enterprise ids.
                    f = Api
                            .get()
                            .reply(
                                    eva.evaluateId,
                                    text,
                                    userId,
                                    mStoreLiveData.value?.gicEnterpriseId,
                                    enterpriseId,
                                    mStoreLiveData.value?.gicClerkId,
                                    mStoreLiveData.value?.clerkId
                            )
                    // The item is changed in place rather than reloaded. Setting replyStatus to 1
                    // makes getItemViewType pick TYPE_REPLY, so notifyItemChanged rebinds the row
                    // with the replied layout.
                    doOnSuccess {
                        dialog.dismiss()
                        eva.replyStatus = 1
                        eva.replyDate = it.replayDate
                        eva.replyContent = text
                        eva.replyClerkImgUrl = it.headPic
                        eva.replyClerkName = it.clerkName
                        // i is the adapterPosition read when the reply view was tapped.
                        adapter.notifyItemChanged(i)
                    }
                }
            }


            dialog.show()

        }

    }

    class Adapter(
            private val activity: Activity,
            val onReplyClick: (Evaluate, Adapter, Int) -> Unit
    ) : PagedListAdapter<Evaluate, VH>(EVALUATE_COMPARATOR) {

        companion object {
            const val TYPE_NO_REPLY = 0
            const val TYPE_REPLY = 1
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {

            // The click callback is wrapped so the handler also receives this adapter along with
            // the item and its position.
            return if (viewType == TYPE_NO_REPLY) {
                VHNoReply(parent.inflate(R.layout.item_evaluate_no_reply, false), activity) { eva, i ->
                    onReplyClick(eva, this, i)
                }
            } else {
                VHReply(parent.inflate(R.layout.item_evaluate_reply, false), activity)
            }

        }

        override fun onBindViewHolder(holder: VH, position: Int) {

            val item = getItem(position)!!

            holder.bind(item)

        }

        /**
         * Only replyStatus 0 gives the no-reply layout. Any other value, or a missing list or
         * item, gives TYPE_REPLY.
         */
        override fun getItemViewType(position: Int): Int {
            return if (currentList?.get(position)?.replyStatus == 0) {
                TYPE_NO_REPLY
            } else {
                TYPE_REPLY
            }
        }

        /**
         * Hides all score children so the next bind shows only the ones it needs.
         */
        override fun onViewRecycled(holder: VH) {
            holder.recycle()
        }

    }

    // Binds the fields shared by both row layouts; the subclasses add the reply-specific views.
    open class VH(v: View, val activity: Activity) : RecyclerView.ViewHolder(v) {

        companion object {

            val colorText = Color.parseColor("#222222")

            val colorAlert = Color.parseColor("#FF5152")

            val colorHighlight = Color.parseColor("#FEFF00")
            val colorDanger = Color.parseColor("#F40104")

        }

        val iv_avatar: ImageView = itemView.findViewById(R.id.iv_avatar)

        val tv_cst_name: TextView = itemView.findViewById(R.id.tv_cst_name)
        val tv_evaluate_content: TextView = itemView.findViewById(R.id.tv_evaluate_content)

        val tv_main_clerk_name: TextView = itemView.findViewById(R.id.tv_main_clerk_name)

        val tv_order_date: TextView = itemView.findViewById(R.id.tv_order_date)

        val tv_evaluate_date: TextView = itemView.findViewById(R.id.tv_evaluate_date)


        val ll_score: ViewGroup = itemView.findViewById(R.id.ll_score)

        open fun bind(item: Evaluate) {

            iv_avatar.loadCustomerAvatar(item.imageUrl)

            tv_cst_name.text = item.memberName
            tv_evaluate_content.text = item.evaluateContent.ifNullOrEmpty("")
            tv_evaluate_date.text = item.createTime.toDate("yyyy-MM-dd")

            // Missing clerk names and missing receipt dates show "--" inside the string resource.
            tv_main_clerk_name.text = activity.getString(R.string.main_clerk_name, item.clerkName.ifNullOrEmpty("--"))
            tv_order_date.text = activity.getString(R.string.order_date, item.receiptsDate?.toDate("yyyy-MM-dd").ifNullOrEmpty("--"))

            val list = item.scoresList

            // A null or empty score list hides the whole score row.
            if (list == null || list.isEmpty()) {
                ll_score.visibility = View.GONE
            } else {
                ll_score.visibility = View.VISIBLE
                // Up to three scores; each score text sits at an even child index, separators between them
                repeat(3) { index ->

                    if (index >= list.size) {
                        // Acts like continue: child indexes past the list size keep whatever
                        // visibility recycle or the layout gave them.
                        return@repeat
                    }

                    val score = list[index]

                    // Shows the separator before the score. For index 0 this is getChildAt(-1),
                    // which returns null, so nothing happens. Index 1 shows child 1 and index 2
                    // shows child 3.
                    ll_score.getChildAt(index * 2 - 1)?.visibility = View.VISIBLE

                    (ll_score.getChildAt(index * 2) as TextView).apply {

                        visibility = View.VISIBLE

                        // The score is appended after the rule name, so the text reads as the rule
                        // name followed directly by the number formatted with the "0.0" pattern.
                        text = score.ruleName

                        val string = SpannableString(score.evaluateScore.format("0.0")).apply {

                            // Scores from 6 to 10 inclusive use the normal color. For example, 5.9
                            // or 10.5 use colorAlert.
                            val color = if (score.evaluateScore >= 6 && score.evaluateScore <= 10) {
                                colorText
                            } else {
                                colorAlert
                            }

                            // The span covers only the score string, so the rule name keeps the
                            // view's own color.
                            setSpan(ForegroundColorSpan(color), 0, this.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

                        }

                        append(string)

                    }

                }
            }

        }

        /**
         * Runs when the view holder is recycled; bind then makes visible only the children the
         * next item's scores need.
         */
        fun recycle() {

            repeat(ll_score.childCount) { index ->
                ll_score.getChildAt(index).visibility = View.INVISIBLE
            }

        }

    }

    class VHNoReply(
            v: View,
            activity: Activity,
            val onReplyClick: (Evaluate, Int) -> Unit
    ) : VH(v, activity) {

        val tv_reply: TextView = itemView.findViewById(R.id.tv_reply)

        override fun bind(item: Evaluate) {
            super.bind(item)

            tv_reply.setOnClickListener {
                // adapterPosition is read at click time, not at bind time, so the callback gets
                // the row's current position.
                onReplyClick(item, adapterPosition)
            }

        }

    }

    class VHReply(
            v: View,
            activity: Activity
    ) : VH(v, activity) {

        val tv_clerk_name: TextView = itemView.findViewById(R.id.tv_clerk_name)

        val tv_reply_content: TextView = itemView.findViewById(R.id.tv_reply_content)

        val tv_reply_date: TextView = itemView.findViewById(R.id.tv_reply_date)

        val iv_clerk_avatar: ImageView = itemView.findViewById(R.id.iv_clerk_avatar)

        override fun bind(item: Evaluate) {
            super.bind(item)

            // The avatar comes from the reply clerk's image URL and name, drawn with a 12f radius.
            iv_clerk_avatar.loadClerkAvatar(
                    url = item.replyClerkImgUrl,
                    name = item.replyClerkName,
                    radius = 12f
            )

            tv_clerk_name.text = item.replyClerkName

            tv_reply_content.text = item.replyContent.ifNullOrEmpty("木有发现回复内容")

            // The no-argument format here resolves to the member extension below. A null date
            // gives null, which then shows as "--".
            tv_reply_date.text = item.replyDate.format().ifNullOrEmpty("--")

        }

        // Between one and two days ago shows "一天前", otherwise the full date and time
        fun Long?.format(): String? {

            if (this == null) {
                return null
            }

            val now = System.currentTimeMillis()
            val delta = now - this

            // The range is 86,400,001 to 172,799,999 ms. For example, a reply 36 hours old shows
            // "一天前", while one exactly 24 hours old, 48 hours or more, or in the future shows the
            // formatted date.
            if (delta in (1 * 86400000 + 1)..(2 * 86400000 - 1)) {
                return "一天前"
            }

            return toDate("yyyy-MM-dd HH:mm")

        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.act_evaluate_main)

        // The RecyclerView gets the status wrapper, not the paged adapter itself, so empty and
        // error states can be shown.
        recyclerView.adapter = mStatusAdapter

        // Listeners are bound before the LiveData observers, which call
        // refreshLayout.setToRefreshDirectly.
        bindListener()

        bindLiveData()

    }

    private fun bindListener() {

        refreshLayout.setOnRefreshListener(object : RefreshLayout.OnRefreshListener {

            override fun onRefresh() {

                // Any filter other than FILTER_ALL, including a null value, sends type 1.
                val type = if (mFilterLiveData.value != FILTER_ALL) {

                    1

                } else {

                    0

                }

                // Worked values: FILTER_ALL gives 0,0,0. FILTER_HAS_CONTENT gives 1,0,1.
                // FILTER_BAD_EVALUATE gives 1,1,0. FILTER_SELECT_ALL gives 1,1,1.
                val status = if (mFilterLiveData.value == FILTER_BAD_EVALUATE ||
                        mFilterLiveData.value == FILTER_SELECT_ALL) {

                    1

                } else {

                    0

                }

                val contentStatus = if (mFilterLiveData.value == FILTER_HAS_CONTENT ||
                        mFilterLiveData.value == FILTER_SELECT_ALL) {

                    1

                } else {

                    0

                }

                // The flags must be set before loading or invalidating, because createRequest
                // reads them from factory each time a page is requested.
                factory.evaluateType = type
                factory.evaluateStatus = status
                factory.contentStatus = contentStatus

                if (!initialized) {

                    // Subscribed only once; later refreshes reuse this observer, which receives
                    // the lists built after each invalidate.
                    factory.toDefaultLiveData().observe(this@EvaluateIndexAct, Observer {

                        adapter.submitList(it)

                    })

                    initialized = true

                } else {

                    // Clears the displayed list, then invalidates the data source so paging calls
                    // factory.create again with the new flags. If no source exists yet, the
                    // invalidate does nothing.
                    adapter.submitList(null)

                    factory.mDataSource?.invalidate()

                }

            }

        })

        tv_all.setOnClickListener {
            mFilterLiveData.value = FILTER_ALL
        }

        // Toggles the content filter within a combined selection: bad becomes both, and both
        // becomes bad. From all or content alone the result is content, so tapping an already
        // selected content tab just refreshes.
        tv_has_eva.setOnClickListener {
            val newStatus = when (mFilterLiveData.value) {
                FILTER_BAD_EVALUATE -> FILTER_SELECT_ALL
                FILTER_SELECT_ALL -> FILTER_BAD_EVALUATE
                else -> FILTER_HAS_CONTENT
            }

            mFilterLiveData.value = newStatus

        }

        // Mirrors the content tab: content becomes both, both becomes content, and anything else
        // becomes bad.
        tv_bad_eva.setOnClickListener {

            val newStatus = when (mFilterLiveData.value) {

                FILTER_HAS_CONTENT -> FILTER_SELECT_ALL
                FILTER_SELECT_ALL -> FILTER_HAS_CONTENT
                else -> FILTER_BAD_EVALUATE

            }

            mFilterLiveData.value = newStatus

        }

    }

    private fun bindLiveData() {

        // Connects the helper's paging state to the status adapter and the refresh indicator.
        helper.attach(this, mStatusAdapter, refreshLayout = refreshLayout)
        helper.mPageInfoLiveData.observe(this, Observer {

            tv_total.text = "${it.total}条"

        })

        mFilterLiveData.observe(this, Observer {

            // The else branch covers FILTER_SELECT_ALL and selects both the bad and content tabs.
            when (it) {

                FILTER_ALL -> {
                    tv_all.isSelected = true
                    tv_bad_eva.isSelected = false
                    tv_has_eva.isSelected = false
                }

                FILTER_HAS_CONTENT -> {

                    tv_all.isSelected = false
                    tv_bad_eva.isSelected = false
                    tv_has_eva.isSelected = true

                }

                FILTER_BAD_EVALUATE -> {

                    tv_all.isSelected = false
                    tv_bad_eva.isSelected = true
                    tv_has_eva.isSelected = false


                }

                else -> {

                    tv_all.isSelected = false
                    tv_bad_eva.isSelected = true
                    tv_has_eva.isSelected = true

                }

            }

            // Every filter change, including one to the same value, reloads the list.
            refreshLayout.setToRefreshDirectly()

        })

        // Set once here; the store-specific ids are copied on each store emission below.
        factory.enterpriseId = this.enterpriseId

        mStoreLiveData.observe(this, Observer {

            factory.apply {

                // Reads mStoreLiveData.value rather than the observer argument, and asserts it is
                // non-null.
                storeId = mStoreLiveData.value!!.storeId
                gicStoreId = mStoreLiveData.value!!.gicStoreId
                gicEnterpriseId = mStoreLiveData.value!!.gicEnterpriseId
                gicClerkId = mStoreLiveData.value!!.gicClerkId
                clerkId = mStoreLiveData.value!!.clerkId

            }

            // Each store change resets the filter to content-only, which triggers a refresh
            // through the filter observer.
            mFilterLiveData.value = FILTER_HAS_CONTENT

        })

    }

    // adapter is declared above, so it is already set when this initializer runs during
    // construction.
    private val mStatusAdapter = DefaultStatusAdapter<VH>(adapter, true).apply {

        emptyImageRes = R.drawable.evaluate_null_image

        onErrorClickListener = {

            refreshLayout.setToRefreshDirectly()

        }

    }

    // Holds the request parameters as mutable fields. The data sources read them at request time,
    // so a change also affects later page loads of an existing source.
    class Factory(
            val h: PageHelper,
            var gicStoreId: String? = null,
            var gicEnterpriseId: String? = null,
            var enterpriseId: String? = null,
            var gicClerkId: String? = null,
            var clerkId: String? = null,
            var storeId: String? = null,
            var evaluateType: Int = 0,
            var evaluateStatus: Int = 0,
            var contentStatus: Int = 0

    ) : DataSource.Factory<Int, Evaluate>() {

        /**
         * The last source created; onRefresh invalidates it to force a new one.
         */
        var mDataSource: SimpleBizPageKeyedDataSource<Evaluate>? = null

        override fun create(): DataSource<Int, Evaluate> {

            mDataSource = object : SimpleBizPageKeyedDataSource<Evaluate>(h) {

                override fun createRequest(pageNum: Int, pageSize: Int): Flowable<Resp<Page<Evaluate>>> {
                    return Api
                            .get()
                            .evaluateList(
                                    storeId = storeId,
                                    gicStoreId = gicStoreId,
                                    gicEnterpriseId = gicEnterpriseId,
                                    enterpriseId = enterpriseId,
                                    gicClerkId = gicClerkId,
                                    clerkId = clerkId,
                                    evaluateType = evaluateType,
                                    evaluateStatus = evaluateStatus,
                                    contentStatus = contentStatus,
                                    pageNum = pageNum,
                                    pageSize = pageSize
                            )

                }

            }

            return mDataSource!!

        }

    }

    // The View argument is ignored; the call goes to the inherited no-argument switchStore.
    fun switchStore(v: View) {
        switchStore()
    }

}
