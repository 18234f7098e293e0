/*
 * Screen that lets the user pick clerks and a destination store, then submits a transfer of those
 * clerks. start() passes the store and enterprise ids as extras, which the lazy fields read back.
 * The list shows a clerk picker row, one row per chosen clerk, and a store picker row. Each picker
 * row opens another activity with its own request code. onActivityResult writes the returned
 * clerks or store into LiveData, whose observers rebuild or relabel the rows and toggle bt_submit.
 * submit() sends the clerk ids of the current rows.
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
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.dortano.haoban.base.entitiy.HBStore
import com.dortano.haoban.common.SimpleDividerDecoration
import com.dortano.haoban.common.arms.modules.http.bindPrompt
import com.dortano.haoban.common.constant.key.KeyConst
import com.dortano.haoban.common.extension.ActivityNavigator
import com.dortano.haoban.common.extension.INavigator
import com.dortano.haoban.common.extension.createBundleFromPairs
import com.dortano.haoban.common.extension.dimen
import com.dortano.haoban.common.extension.findViewById
import com.dortano.haoban.common.extension.fullSubscribe
import com.dortano.haoban.common.extension.ifNullOrEmpty
import com.dortano.haoban.common.extension.inflate
import com.dortano.haoban.common.extension.loadClerkAvatar
import com.dortano.haoban.common.extension.showErrorToast
import com.dortano.haoban.common.extension.showSuccessToast
import com.dortano.haoban.common.ui.act.BaseAct
import com.dortano.haoban.common.ui.adapter.MultiTypeAdapter
import com.dortano.haoban.common.widget.ActionView
import com.dortano.haoban.phonebook.R
import com.dortano.haoban.phonebook.mvvm.model.TransferClerk
import com.dortano.haoban.phonebook.mvvm.model.api.PhoneBookApi
import kotlinx.android.synthetic.main.act_transfer_staff.*
import org.koin.core.context.GlobalContext
import retrofit2.Retrofit
import java.util.LinkedList

class TransferStaffAct : BaseAct() {

    companion object {
        /**
         * Extras are stored under the same keys the lazy storeId and enterpriseId read, so the two
         * must stay in sync.
         */
        fun start(navigator: INavigator, storeId: String, enterpriseId: String) {
            navigator.start(
                createBundleFromPairs(
                    "storeId" to storeId,
                    "enterpriseId" to enterpriseId
                ), TransferStaffAct::class.java
            )
        }
    }

    /**
     * Built on first use, which is the first submit(), from the Retrofit instance held by Koin's
     * global context.
     */
    private val api by lazy { GlobalContext.get().koin.get<Retrofit>().create(PhoneBookApi::class.java) }

    /**
     * Lazy because the intent is not yet attached when fields are initialised.
     */
    private val storeId by lazy { intent.getStringExtra("storeId") }
    private val enterpriseId by lazy {
        intent.getStringExtra(
            "enterpriseId"
        )
    }

    private val adapter = MultiTypeAdapter()

    /**
     * Holds the list returned by the staff picker. Row deletion edits this list in place without
     * posting a new value, so its observer does not rerun then.
     */
    private val clerks = MutableLiveData<List<TransferClerk>>()
    private val store = MutableLiveData<HBStore>()
    private val clerksOption = ClerksOption()
    /**
     * One instance is shared for the activity's life: every rebuild reuses it, so indexOf in the
     * store observer can find its row, and its text survives rebinding.
     */
    private val storeOption = StoreOption("请选择")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_transfer_staff)

        recyclerView.adapter = adapter

        recyclerView.addItemDecoration(Divider(this))
        // Passes the current selection to the picker so it can preselect it; request code 1000 is
        // matched in onActivityResult.
        adapter.register(ClerksOption::class.java, ClerksAction {
            StoreStaffSelectAct.start(
                ActivityNavigator(this),
                storeId,
                enterpriseId,
                clerks.value,
                1000
            )
        })
        // Request code 1001 routes the chosen store into the store LiveData.
        adapter.register(StoreOption::class.java, StoreAction {
            SearchStoreForBrandAct.start(
                ActivityNavigator(this),
                storeId,
                enterpriseId,
                1001
            )
        })
        // The adapter data is always built as an ArrayList or LinkedList, so the cast gives a
        // mutable list. The removed clerk is also dropped from clerks.value so a later picker
        // launch sees the reduced selection.
        adapter.register(TransferClerk::class.java, StaffType { position ->
            (adapter.data as MutableList<Any>?)?.let {
                val removed: Any? = it.removeAt(position)
                removed?.let { r ->
                    clerks.value?.let { list -> (list as MutableCollection<Any>).remove(r) }
                    adapter.notifyItemRemoved(position)
                }
            }
            // Recomputed here because the in-place removal does not trigger the clerks observer.
            bt_submit.isEnabled = store.value != null &&
                    !clerks.value.isNullOrEmpty()

        })
        adapter.setData(arrayListOf(clerksOption, storeOption))

        // Rebuilds every row. With two clerks the list is [new ClerksOption, c1, c2, storeOption],
        // so the store row lands at position 3.
        clerks.observe(this, Observer {

            bt_submit.isEnabled = store.value != null && !it.isNullOrEmpty()

            val datas = LinkedList<Any>()
            datas.add(ClerksOption())
            datas.addAll(it)
            datas.add(storeOption)

            adapter.setData(datas)
        })

        store.observe(this, Observer {

            bt_submit.isEnabled = it != null && !clerks.value.isNullOrEmpty()

            // Found by identity of the shared storeOption, which is why that instance is never
            // replaced.
            val position: Int? = adapter.data?.indexOf(storeOption)

            // A null or empty store name shows "--". The text is set on the model so later binds
            // show it, and a visible row is updated directly since no notify call is made.
            storeOption.text = it?.storeName.ifNullOrEmpty("--")
            if (position != null) {
                val holder: ActionView? =
                    recyclerView.findViewHolderForAdapterPosition(position)?.itemView as ActionView?
                holder?.setNavigationText(storeOption.text)
            }

        })
    }

    // 提交转移员工
    fun submit(v: View) {
        // 已选择的员工的id
        val selectedClerkIds =
            adapter.data?.filterIsInstance<TransferClerk>()?.map { k -> k.employeeClerkId }?.joinToString(
                separator = ","
            ) ?: ""

        // Ids come from the adapter rows, so deleted clerks are left out; clerks with ids "a" and
        // "b" give "a,b". No clerk rows or null data gives an empty string.
        if (selectedClerkIds.isEmpty()) {
            showErrorToast("请选择要转移的店员")
            return
        }

        val selectedStore = store.value
        if (selectedStore == null) {
            showErrorToast("请选择转移门店")
            return
        }

        // Missing store or brand ids are sent as empty strings. bindPrompt ties the request to
        // this activity.
        api.transfer(
            selectedStore.storeId ?: "", selectedClerkIds, selectedStore.brandId ?: "",
            enterpriseId
        ).bindPrompt(
            this
        ).fullSubscribe {
            // Only on success; the screen closes once the transfer is done.
            showSuccessToast("转移成功")
            finish()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Cancelled results, or other request codes, leave both values unchanged.
        if (resultCode == Activity.RESULT_OK && requestCode == 1000) {
            clerks.value = data?.getParcelableArrayListExtra(KeyConst.KEY_STAFF)
        } else if (resultCode == Activity.RESULT_OK && requestCode == 1001) {
            store.value = data?.getParcelableExtra(KeyConst.KEY_STORE)
        }

    }

    /**
     * Carry no data; they act as type keys so the adapter picks the matching row type.
     */
    private class ClerksOption
    private class StoreOption(var text: String)

    /**
     * Opens the staff picker on click; the row's title and placeholder are fixed when the view is
     * created.
     */
    private class ClerksAction(val listener: () -> Unit) :
        MultiTypeAdapter.IType<RecyclerView.ViewHolder, ClerksOption> {
        override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {

            val view = ActionView(parent.context).apply {
                setTitle("选择员工")
                setNavigationText("请选择")
                // Full width, with a top margin that sets this row apart from the row above.
                layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                    topMargin = parent.context.dimen(R.dimen.v_margin)
                }
            }

            return object : RecyclerView.ViewHolder(view) {
                val actionView: ActionView = view
            }

        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: ClerksOption) {
            holder.itemView.setOnClickListener {
                listener()
            }
        }
    }

    private class StoreAction(val listener: () -> Unit) :
        MultiTypeAdapter.IType<RecyclerView.ViewHolder, StoreOption> {
        override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {

            val view = ActionView(parent.context).apply {
                setTitle("选择转移门店")
                setNavigationText("请选择")
                layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                    topMargin = parent.context.dimen(R.dimen.v_margin)
                }
            }

            return object : RecyclerView.ViewHolder(view) {
                val actionView: ActionView = view
            }

        }

        /**
         * The text is rebound from the model each time, so a recycled holder shows the current
         * store name.
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: StoreOption) {
            (holder.itemView as ActionView).setNavigationText(item.text)
            holder.itemView.setOnClickListener {
                listener()
            }
        }
    }

    private class StaffType(val listener: (Int) -> Unit) :
        MultiTypeAdapter.IType<StaffVH, TransferClerk> {
        override fun onCreateViewHolder(parent: ViewGroup): StaffVH {
            val view = parent.inflate(R.layout.item_transfer_staff_selected, false)


            return StaffVH(view)

        }

        override fun onBindViewHolder(holder: StaffVH, item: TransferClerk) {
            holder.iv_staff_avatar.loadClerkAvatar(item.headPic, item.name)
            holder.tv_staff_name.text = item.name
            holder.iv_delete.setOnClickListener {
                // Read at click time, not bind time, because earlier deletions shift positions;
                // NO_POSITION during a pending layout is ignored.
                val position = holder.adapterPosition
                if (position != RecyclerView.NO_POSITION) listener(position)
            }
        }

    }

    private class StaffVH(v: View) : RecyclerView.ViewHolder(v) {
        val iv_staff_avatar = findViewById<ImageView>(R.id.iv_staff_avatar)
        val iv_delete = findViewById<ImageView>(R.id.iv_delete)
        val tv_staff_name = findViewById<TextView>(R.id.tv_staff_name)
    }

    /**
     * For clerk rows, the divider's start is offset by the name's left edge and its end is the
     * delete icon's right edge; other rows use the bounds unchanged.
     */
    private class Divider(context: Context) : SimpleDividerDecoration(context) {
        override fun getBounds(
            l: Int,
            t: Int,
            r: Int,
            b: Int,
            child: View,
            parent: RecyclerView
        ): Rect? {

            val holder = parent.findContainingViewHolder(child)

            if (holder is StaffVH) {
                return super.getBounds(
                    l + holder.tv_staff_name.left, t, holder.iv_delete.right, b, child, parent
                )
            }
            return super.getBounds(l, t, r, b, child, parent)
        }
    }
}
