/*
 * Shows a paged list of task records for one member of a store, on a screen built in code with
 * Anko. start packs the member, user and enterprise ids and a Store into the Intent, and the
 * activity reads some of them back lazily. onCreate builds the views, registers the TaskModel row
 * type and hands the refresh layout, adapter and a request lambda to PageHelper2. The trailing
 * lambda swaps the list for a single placeholder row.
 */
package com.dortano.haoban.customer.ui.act

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dortano.haoban.base.entitiy.Store
import com.dortano.haoban.common.extension.get
import com.dortano.haoban.common.extension.result
import com.dortano.haoban.common.page.EmptyType
import com.dortano.haoban.common.page.PageHelper2
import com.dortano.haoban.common.ui.act.BaseAct
import com.dortano.haoban.common.ui.adapter.MultiTypeAdapter
import com.dortano.haoban.common.widget._Toolbar
import com.dortano.haoban.customer.R
import com.dortano.haoban.customer.model.TaskModel
import com.dortano.haoban.customer.repository.http.Api
import com.scwang.smartrefresh.layout.SmartRefreshLayout

import io.reactivex.android.schedulers.AndroidSchedulers

import org.jetbrains.anko.backgroundColorResource
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.custom.customView
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.recyclerview.v7.recyclerView
import org.jetbrains.anko.verticalLayout

class TaskHistoryAct : BaseAct() {

    companion object {
        /**
         * The Store goes in as a Parcelable extra, because the activity reads it back with
         * getParcelableExtra under the same "store" key.
         */
        fun start(
            activity: Activity,
            enterpriseId: String? = null,
            userId: String? = "ad34ed1423964c0aa511b12331b71625",
            memberId: String = "ff80808167ce65a40167d4d865480b6d",
            store: Store
        ) {
            val intent = Intent(activity, TaskHistoryAct::class.java)
            intent.putExtra("memberId", memberId)
            intent.putExtra("userId", userId)
            intent.putExtra("enterpriseId", enterpriseId)
            intent.putExtra("store", store)
            activity.startActivity(intent)
        }
    }

    /**
     * Lazy, so the Intent is first read when the request lambda touches store, not at
     * construction.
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

    private lateinit var srl: SmartRefreshLayout
    private lateinit var recyclerView: RecyclerView

    val helper = PageHelper2()
    val adapter = MultiTypeAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // layout() must run first, since it assigns srl, which wrap2 receives next.
        layout()
        adapter.register(TaskModel::class.java, TaskVH())

        // On each call the request reads helper.mCurrentPage and mPageSize, so PageHelper2's state
        // picks the page. A null list becomes an empty one, singleOrError turns the stream into a
        // Single, and results arrive on the main thread, where the adapter is updated.
        helper.wrap2(this, srl, adapter, this, req = {
            Api.releaseInstance
                .taskList(
                    enterpriseId,
                    store.gicEnterpriseId,
                    store.gicClerkId,
                    store.clerkId,
                    store.gicStoreId,
                    memberId = memberId,
                    pageNum = helper.mCurrentPage,
                    pageSize = helper.mPageSize
                )
                .result
                .map { it.list ?: emptyList() }
                .singleOrError()
                .observeOn(AndroidSchedulers.mainThread())
        }) {
            // The empty-state type is registered here, just before setData hands the adapter an
            // EmptyType.Option.
            adapter.register(EmptyType.Option::class.java, EmptyType())
            adapter.setData(arrayListOf(EmptyType.Option("暂无任务历史~", R.drawable.record_null_image)))
        }
    }

    private fun layout() {
        verticalLayout {
            ankoView({ _Toolbar(it) }, theme = 0) {
                setBackgroundColor(Color.WHITE)
                title = "话务记录"
                // Set after the white background, so this resource color is the one that stays.
                backgroundColorResource = R.color.c9_color
            }

            srl = customView<SmartRefreshLayout> {
                recyclerView = recyclerView {
                    backgroundColorResource = R.color.color_f0f2f5

                    layoutManager = LinearLayoutManager(this@TaskHistoryAct)

                    // Qualified because inside the recyclerView block a bare adapter means the
                    // RecyclerView's own property.
                    adapter = this@TaskHistoryAct.adapter
                }.lparams(matchParent, matchParent)


            }.lparams(matchParent, matchParent)
        }
    }
}
