/*
 * Lets the user pick clerks of one store from a paged server list and hands the picks back to the
 * caller. The companion start opens it for a result with store and enterprise ids and optional
 * preselected clerks. onCreate seeds the shared ids list from those, wires the adapter and paging
 * helper to the refresh layout, and starts a refresh. ClerkType adds or removes items in that same
 * list on each click and calls back so the confirm button stays current. confirm puts the list
 * into the result Intent and finishes.
 */
package com.dortano.haoban.phonebook.ui.act

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.dortano.haoban.common.SimpleDividerDecoration
import com.dortano.haoban.common.arms.modules.http.bindState
import com.dortano.haoban.common.constant.key.KeyConst
import com.dortano.haoban.common.extension.createBundleFromPairs
import com.dortano.haoban.common.extension.INavigator
import com.dortano.haoban.common.extension.loadClerkAvatar
import com.dortano.haoban.common.extension.from
import com.dortano.haoban.common.extension.schedule
import com.dortano.haoban.common.extension.inflate
import com.dortano.haoban.common.page.EmptyType
import com.dortano.haoban.common.page.PageHelper2
import com.dortano.haoban.common.page.pageListSubscribe
import com.dortano.haoban.common.ui.act.BaseAct
import com.dortano.haoban.common.ui.adapter.MultiTypeAdapter
import com.dortano.haoban.common.util.DensityUtils
import com.dortano.haoban.common.extension.findViewById
import com.dortano.haoban.phonebook.R
import com.dortano.haoban.phonebook.mvvm.model.TransferClerk
import com.dortano.haoban.phonebook.mvvm.model.api.PhoneBookApi
import com.trello.rxlifecycle3.android.lifecycle.kotlin.bindToLifecycle

import io.reactivex.Single

import kotlinx.android.synthetic.main.activity_store_staff_select.*

import org.koin.core.context.GlobalContext

import retrofit2.Retrofit

class StoreStaffSelectAct : BaseAct() {
    /**
     * Built lazily from the Retrofit instance in Koin, so the first req call creates it.
     */
    private val api by lazy {
        GlobalContext.get().koin.get<Retrofit>().create(PhoneBookApi::class.java)
    }

    val helper = PageHelper2()
    val adapter = MultiTypeAdapter()

    private val storeId: String? by lazy {
        intent.getStringExtra("storeId")
    }

    private val enterpriseId: String? by lazy {
        intent.getStringExtra("enterpriseId")
    }

    /**
     * The current selection. It is the same list object ClerkType mutates, so the button and the
     * result both read from it. contains and remove match clerks through TransferClerk equality.
     */
    private val ids = ArrayList<TransferClerk>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_store_staff_select)

        // A null or empty extra leaves the selection empty.
        intent.getParcelableArrayListExtra<TransferClerk>("clerks")
                ?.let {
                    if (it.isNotEmpty()) {
                        ids.addAll(it)
                    }
                }
        // Runs before any data loads, so preselected clerks show in the count at once.
        invalidateBuntton()

        adapter.register(TransferClerk::class.java,
                ClerkType(ids) {
                    invalidateBuntton()
                })

        helper.wrap(this, srl, this, adapter = adapter,
                option = EmptyType.Option("暂无店员"))

        recyclerView.adapter = adapter
        recyclerView.addItemDecoration(Divider(this))

        srl.setOnRefreshListener {
            // Clears the old rows first so a refresh does not show stale clerks next to page one.
            adapter.setData(null)
            helper.doRefresh {
                req().bindState(helper.mRefreshState, helper.mPageSize).pageListSubscribe(helper)
            }
        }
        srl.setOnLoadMoreListener {
            // req reads helper.mCurrentPage, so each load-more request asks for whatever page the
            // helper currently holds.
            req().bindState(helper.mLoadState, helper.mPageSize).pageListSubscribe(helper)
        }
        srl.autoRefresh()
    }

    private fun invalidateBuntton() {
        // The button is enabled only when at least one clerk is picked. With three picked, the
        // format string gets "3".
        bt_ok.isEnabled = ids.isNotEmpty()
        bt_ok.text = getString(R.string.ok_button_format, ids.size.toString())
    }

    private class VH(v: View) : RecyclerView.ViewHolder(v) {
        val avatar: ImageView = findViewById(R.id.avatar)
        val tv_name: TextView = findViewById(R.id.tv_name)
        val tv_position: TextView = findViewById(R.id.tv_position)
        val tv_auth_state: TextView = findViewById(R.id.tv_auth_state)
        val ll_text: View = findViewById(R.id.ll_text)
    }

    private class ClerkType(val clerks: MutableList<TransferClerk>, val listener: () -> Unit) : MultiTypeAdapter.IType<VH, TransferClerk> {
        override fun onCreateViewHolder(parent: ViewGroup): VH {
            return VH(parent.inflate(R.layout.item_transfer_staff_selection, false))
        }

        override fun onBindViewHolder(holder: VH, item: TransferClerk) {
            holder.apply {
                tv_name.text = item.name

                if (item.isManager()) {
                    tv_position.text = "店长"
                    tv_position.visibility = View.VISIBLE
                } else {
                    tv_position.visibility = View.GONE
                }
                avatar.loadClerkAvatar(item.headPic, item.name)

                // Managers and clerks whose transfer is running are shown but disabled.
                itemView.isEnabled = !item.isManager() && !item.isTransferRunning()

                // INVISIBLE rather than GONE keeps the row layout the same height and width either
                // way.
                tv_auth_state.visibility = if (item.isTransferRunning()) View.VISIBLE else View.INVISIBLE

                // Rows are recycled, so the selected state is rebuilt from the shared list on
                // every bind rather than kept on the view.
                itemView.isSelected = clerks.contains(item)
                itemView.setOnClickListener {
                    // Flips the state first, then syncs the list. An unselected row becomes
                    // selected, its clerk is appended, and the count goes up by one.
                    it.isSelected = !it.isSelected
                    if (it.isSelected) {
                        clerks.add(item)
                    } else {
                        clerks.remove(item)
                    }
                    listener()
                }
            }
        }
    }

    private fun req(): Single<List<TransferClerk>> {
        return api.transferClerks(storeId, enterpriseId, helper.mCurrentPage, helper.mPageSize)
                .map {
                    // A missing list in the response becomes an empty page instead of a null.
                    it.list.orEmpty()
                }
                .bindToLifecycle(this)
                .schedule()
    }

    fun confirm(v: View) {
        setResult(Activity.RESULT_OK, Intent().apply {
            // The picks are paired with KeyConst.KEY_STAFF and passed to from on the result
            // Intent.
            from(
                    KeyConst.KEY_STAFF to ids)
        })
        finish()
    }

    class Divider(val context: Context) : SimpleDividerDecoration(context) {
        override fun getBounds(l: Int, t: Int, r: Int, b: Int,
                               child: View, parent: RecyclerView): Rect? {
            // Only clerk rows get the inset. Any other holder keeps the full bounds.
            val holder = parent.findContainingViewHolder(child)
            return if (holder is VH) {
                // The left edge moves to where the text column starts, and the right edge is
                // pulled in by 16dp. For example, if ll_text starts 72px into the row, the line
                // starts at l + 72.
                super.getBounds(l + holder.ll_text.left, t, r - DensityUtils.dip2px(context, 16f), b, child, parent)
            } else {
                super.getBounds(l, t, r, b, child, parent)
            }
        }
    }

    companion object {
        fun start(navigator: INavigator,
                  storeId: String,
                  enterpriseId: String,
                  clerks: List<TransferClerk>? = null,
                  requestCode: Int) {
            navigator.startForResult(
                    StoreStaffSelectAct::class.java, requestCode,
                    createBundleFromPairs("enterpriseId" to enterpriseId,
                            "storeId" to storeId)
                            .apply {
                                // Copied into an ArrayList because putParcelableArrayList accepts
                                // only that type. When clerks is null, the extra is left out.
                                if (clerks != null) putParcelableArrayList("clerks", ArrayList(clerks))
                            })
        }
    }
}
