/*
 * Shows a customer's purchase records as a paged list built from arguments given to newInstance.
 * refresh loads a page and replaces the adapter, and the load-more listener appends later pages to
 * it. Both go through req, which reads the page size and page number from the shared helper. req
 * turns each record into a run of rows: a Header, the order items, a GoodsTail, and then an
 * optional Score and an optional Tail. Paging stops when a page holds fewer Header rows than the
 * page size, since each record adds exactly one Header.
 */
package com.dortano.haoban.customer.ui.fm

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dortano.haoban.base.entitiy.Store
import com.dortano.haoban.common.extension.dimen
import com.dortano.haoban.common.extension.result
import com.dortano.haoban.common.extension.horizontalPadding
import com.dortano.haoban.common.extension.toDate
import com.dortano.haoban.common.page.PageHelper2
import com.dortano.haoban.common.page.pageSubscribe
import com.dortano.haoban.common.ui.fm.BaseFm
import com.dortano.haoban.customer.R
import com.dortano.haoban.customer.model.ConsumeInfoModel
import com.dortano.haoban.customer.repository.http.Api
import com.dortano.haoban.customer.ui.adapter.ConsumeRecordAdapter
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.LinkedList

/**
 * 客户购买记录fm
 */
class CSTConsumeRecordFm : BaseFm(), IFmRefresh {

    companion object {
        fun newInstance(bottomMargin: Int, extra: Bundle): CSTConsumeRecordFm {
            // Copies extra so the caller's bundle is not changed when bottomMargin is added.
            val arg = Bundle(extra)
            arg.putInt("bottomMargin", bottomMargin)
            return CSTConsumeRecordFm().apply {
                arguments = arg
            }
        }
    }

    private val store: Store by lazy {
        // A "store" parcelable is required; the lazy read throws on first use if arguments or the
        // store are missing.
        arguments!!.getParcelable<Store>("store")!!
    }

    private val memberId: String by lazy {
        arguments?.getString("memberId") ?: ""
    }

    private val userId: String by lazy {
        arguments?.getString("userId") ?: ""
    }

    private val enterpriseId: String by lazy {
        arguments?.getString("enterpriseId") ?: ""
    }

    /**
     * Page size 5 counts records, not rows, because the end checks count Header rows.
     */
    val helper = PageHelper2(5)

    private val bottomMargin: Int by lazy {
        arguments?.getInt("bottomMargin") ?: 0
    }

    fun req(): Single<LinkedList<Any>> {
        return Api.releaseInstance.findMemberConsumeInfo(
            memberId = memberId,
            userId = userId,
            enterpriseId = enterpriseId,
            gicEnterpriseId = store.gicEnterpriseId,
            clerkId = store.clerkId,
            gicClerkId = store.gicClerkId,
            storeId = store.storeId,
            gicStoreId = store.gicStoreId,
            pageSize = helper.mPageSize,
            pageNum = helper.mCurrentPage
        )
            .result
            .map {
                it.list ?: emptyList()
            }
            .map { models ->
                val result = LinkedList<Any>()
                // Example: a record with 3 items, scores and text gives Header, 3 items,
                // GoodsTail, Score and Tail, 7 rows. A record with 1 item and no evaluation gives
                // 3 rows.
                models.forEach { model ->
                    result.add(Header(model.storeName))
                    result.addAll(model.orderItemList)
                    result.add(GoodsTail(model.orderTime.toDate("yyyy-MM-dd"), model.goodsCount, model.totalAmount))
                    val evaluateContent = model.evaluateDTO?.evaluateContent
                    if (model.evaluateDTO?.evaluateScoresDTOList?.isNotEmpty() == true)
                        // isLast is true when no Tail follows, so the Score row ends its record.
                        result.add(Score(model.evaluateDTO.evaluateScoresDTOList, evaluateContent.isNullOrEmpty()))
                    if (!evaluateContent.isNullOrEmpty())
                        result.add(Tail(evaluateContent))
                }
                result
            }
            .singleOrError()
            .observeOn(AndroidSchedulers.mainThread())
    }


    override fun refresh() {
        helper.doRefresh {
            req().pageSubscribe(helper) { result ->
                val rv = view?.findViewById<RecyclerView>(R.id.rv)
                // A new adapter each time drops all rows from earlier pages.
                val adapter = ConsumeRecordAdapter()
                adapter.data.clear()
                if (result.isNotEmpty()) {
                    adapter.data.addAll(result)
                    rv?.horizontalPadding(context!!.dimen(R.dimen.padding_2))
                } else {
                    rv?.horizontalPadding(0)
                    // With no records, a single Empty row is shown and the side padding is
                    // removed.
                    adapter.data.add(Empty())
                }
                // Example: 4 Header rows is less than the page size of 5, so load-more is closed.
                if (result.isEmpty() || result.count { it is Header } < helper.mPageSize) {
                    view?.findViewById<SmartRefreshLayout>(R.id.srl)?.finishLoadMoreWithNoMoreData()
                }
                rv?.adapter = adapter
            }
        }
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.layout_recyclerview_wrapper, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<SmartRefreshLayout>(R.id.srl).apply {
            // 设置加载更多
            (layoutParams as ViewGroup.MarginLayoutParams).apply {
                // Applies the bottom margin passed to newInstance to the refresh layout.
                this.bottomMargin = this@CSTConsumeRecordFm.bottomMargin
            }
            setOnLoadMoreListener {
                req().pageSubscribe(helper) { result ->
                    val rv = view.findViewById<RecyclerView>(R.id.rv)
                    val adapter = rv?.adapter
                    // Rows are only appended to an adapter that refresh has already set.
                    if (result.isNotEmpty() && adapter is ConsumeRecordAdapter) {
                        val start = adapter.data.size
                        val count = result.size
                        adapter.data.addAll(result)
                        adapter.notifyItemRangeInserted(start, count)
                    }
                    // Only a full page of 5 records leaves load-more open. An empty or short page
                    // ends it.
                    if (result.isNotEmpty() && result.count { it is Header } >= helper.mPageSize) {
                        finishLoadMore()
                    } else {
                        finishLoadMoreWithNoMoreData()
                    }
                }
            }
        }

        // Runs the first load once the view and listeners exist.
        refresh()
    }

    /**
     * 购买记录数据模型
     */
    data class Header(val storeName: String)

    /**
     * Row shown after a record's items, with the order date formatted as yyyy-MM-dd.
     */
    data class GoodsTail(val orderTime: String, val goodsCount: Int, val totalAmount: Float)

    /**
     * Row holding a record's evaluation scores. It is added only when the score list is not empty.
     */
    data class Score(val evaluates: List<ConsumeInfoModel.Score>, var isLast: Boolean = false)

    /**
     * Row with the evaluation text, added only when that text is not empty.
     */
    data class Tail(val evaluateContent: String)

    /**
     * Placeholder row used when the first page returns no records.
     */
    class Empty
}
