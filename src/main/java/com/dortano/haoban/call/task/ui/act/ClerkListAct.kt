/*
 * Shows a store's clerks in a pull-to-refresh list and lets the user hand a set of tasks over to
 * one of them. The caller passes the store, an optional title and the tasks through start, which
 * launches this screen for a result. onCreate registers the clerk row type, builds the toolbar, a
 * thin line and the refreshable list, then gives the list to PageHelper2, which loads clerks from
 * Api. Confirming a row's action sends the task ids to Api2.taskTransfer, and on success sets
 * RESULT_OK and finishes.
 */
package com.dortano.haoban.call.task.ui.act

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dortano.haoban.base.entitiy.Store
import com.dortano.haoban.call.task.R
import com.dortano.haoban.call.task.model.Clerk
import com.dortano.haoban.call.task.model.Task
import com.dortano.haoban.call.task.repository.Api
import com.dortano.haoban.call.task.repository.Api2
import com.dortano.haoban.call.task.ui.item.ClerkItem
import com.dortano.haoban.common.SimpleDividerDecoration
import com.dortano.haoban.common.arms.modules.HBApp
import com.dortano.haoban.common.arms.modules.http.bindPrompt
import com.dortano.haoban.common.extension.alert
import com.dortano.haoban.common.extension.fullSubscribe
import com.dortano.haoban.common.extension.result
import com.dortano.haoban.common.extension.from
import com.dortano.haoban.common.extension.INavigator
import com.dortano.haoban.common.extension.showSuccessToast
import com.dortano.haoban.common.extension.toArrayList
import com.dortano.haoban.common.page.EmptyType
import com.dortano.haoban.common.page.PageHelper2
import com.dortano.haoban.common.ui.act.BaseAct
import com.dortano.haoban.common.ui.adapter.AnkoType
import com.dortano.haoban.common.ui.adapter.AnkoViewHolder
import com.dortano.haoban.common.ui.adapter.MultiTypeAdapter
import com.dortano.haoban.common.widget._Toolbar
import com.dortano.haoban.common.widget.anko.IComponent
import com.dortano.haoban.common.widget.anko._SmartRefreshLayout
import com.scwang.smartrefresh.layout.SmartRefreshLayout

import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.backgroundColorResource
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.dimen
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.verticalPadding
import org.jetbrains.anko.view

import kotlin.math.roundToInt

/**
 * 店员列表
 */
class ClerkListAct : BaseAct() {
    companion object {
        /**
         * The tasks are copied into an ArrayList so they can travel in the intent; when title is
         * null, the default title is used.
         */
        fun start(navigator: INavigator, store: Store, tasks: List<Task>, title: String? = null, callback: () -> Unit) {
            val intent = Intent(HBApp, ClerkListAct::class.java)
            // These keys must match the reads of "title", "store" and "tasks" further down.
            intent.from("store" to store, "title" to title, "tasks" to tasks.toArrayList())
            navigator.startForResult(intent) {
                callback()
            }
        }
    }

    /**
     * The default applies only when the extra is missing; an empty title that is passed in leaves
     * the toolbar title unset.
     */
    private val pageTitle by lazy { intent.getStringExtra("title") ?: "店员列表" }
    /**
     * store.storeId selects which clerks load, and store.clerkId is the side the tasks are
     * transferred from.
     */
    private val store by lazy { intent.getParcelableExtra<Store>("store") }
    private val adapter = MultiTypeAdapter()
    private val helper = PageHelper2()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The row type is registered before the page helper can call setData with Clerk items.
        adapter.register(Clerk::class.java, object : AnkoType<Clerk, IComponent<Clerk>>() {
            override fun onCreateComponent(parent: ViewGroup): IComponent<Clerk> {
                return ClerkItem(
                    this@ClerkListAct,
                    { clerk ->
                        alert("指派店员", "确定将任务分配给店员？") {
                            // This block runs only after the user confirms the alert, so the
                            // dialog is closed before the request starts.
                            it.dismiss()
                            // Task ids are comma-joined, so tasks with ids a and b are sent as
                            // "a,b" from store.clerkId to the tapped clerk.
                            val tasks = intent.getParcelableArrayListExtra<Task>("tasks")
                            Api2.instance
                                .taskTransfer(
                                    tasks.joinToString(",") { t -> t.taskId },
                                    store.clerkId,
                                    clerk.clerkId
                                )
                                .bindPrompt(this@ClerkListAct)
                                .fullSubscribe {
                                    showSuccessToast("分配成功")
                                    // RESULT_OK is set before finish so it reaches the result
                                    // handler that start registered.
                                    setResult(Activity.RESULT_OK)
                                    finish()
                                }
                        }
                    }
                )
            }
        })
        verticalLayout {
            ankoView({ _Toolbar(it) }, 0) {
                backgroundColor = Color.WHITE
                // Only a non-empty title replaces whatever title the toolbar already shows.
                if (pageTitle.isNotEmpty()) title = pageTitle
            }
            view {
                backgroundColorResource = com.dortano.haoban.common.R.color.divider_color
            }.lparams(matchParent, dimen(com.dortano.haoban.common.R.dimen.line_size))
            ankoView({ _SmartRefreshLayout(it) }, 0) {
                // Load-more is off because the loader ignores its page argument and fetches the
                // whole clerk list at once.
                setEnableLoadMore(false)
                setEnableAutoLoadMore(false)
                ankoView({ RecyclerView(it) }, 0) {
                    layoutManager = LinearLayoutManager(context)
                    // This converts 10 dp to pixels. For example, a density of 3 gives 30 px; with
                    // clipToPadding off, rows scroll through that padding.
                    verticalPadding = (HBApp.resources.displayMetrics.density * 10).roundToInt()
                    clipToPadding = false
                    adapter = this@ClerkListAct.adapter
                    addItemDecoration(Divider())
                }.lparams(matchParent, matchParent)
                bindPageHelper(this)
            }.lparams(matchParent, matchParent)
        }
    }

    /**
     * For ClerkItem rows, the line spans only the horizontal extent of the item's lineView and
     * keeps the given top and bottom. Any other row uses the default bounds.
     */
    private class Divider : SimpleDividerDecoration(HBApp) {
        override fun getBounds(l: Int, t: Int, r: Int, b: Int, child: View, parent: RecyclerView): Rect? {
            when (val holder = parent.findContainingViewHolder(child)) {
                is AnkoViewHolder<*, *> -> {
                    when (val component = holder.component) {
                        is ClerkItem -> {
                            return Rect(component.lineView.left, t, component.lineView.right, b)
                        }
                    }
                }
            }
            return super.getBounds(l, t, r, b, child, parent)
        }
    }

    private fun bindPageHelper(srl: SmartRefreshLayout) {
        // The loader turns a null clerk list into an error through !!, and singleOrError fails
        // unless exactly one result arrives. The second lambda fills the list with a single
        // empty-state placeholder.
        helper.wrap2(this, srl, adapter, null, true,
            { _ ->
                Api.get().clerkList(storeId = store.storeId).result.map { it!! }.singleOrError()
            },
            {
                adapter.register(EmptyType.Option::class.java, EmptyType())
                adapter.setData(
                    arrayListOf(
                        EmptyType.Option("暂无店员~", R.drawable.record_null_image)
                    )
                )
            }
        )
    }
}
