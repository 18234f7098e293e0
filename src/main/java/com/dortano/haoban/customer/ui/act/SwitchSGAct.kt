/*
 * Lets the user pick a new main shop guide for a member from a store's clerk list, then reports
 * success back to the caller. request starts the screen with the caller's extras plus the previous
 * clerk id. onCreate ties pull-to-refresh to a clerk-list request and shows the results through
 * Adapter inside a DefaultStatusAdapter, with the previous guide preselected. A row tap that
 * Helper accepts calls doOnSGChanged, which posts the change and, once it succeeds, returns
 * RESULT_OK and closes the screen.
 */
package com.dortano.haoban.customer.ui.act

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.paging.PagedList
import androidx.recyclerview.widget.RecyclerView
import com.dortano.haoban.base.entitiy.Store
import com.dortano.haoban.common.extension.get
import com.dortano.haoban.common.extension.ifNullOrEmpty
import com.dortano.haoban.common.extension.inflate
import com.dortano.haoban.common.extension.loadClerkAvatar
import com.dortano.haoban.common.page.DefaultStatusAdapter
import com.dortano.haoban.common.repository.http.listHttp
import com.dortano.haoban.common.repository.http.simpleHttp
import com.dortano.haoban.common.repository.http.RefreshCallback
import com.dortano.haoban.common.ui.act.BaseAct
import com.dortano.haoban.common.ui.adapter.SingleChooseHelper
import com.dortano.haoban.common.ui.dialog.Toast
import com.dortano.haoban.common.widget.pullRefreshLayout.RefreshLayout
import com.dortano.haoban.customer.R
import com.dortano.haoban.customer.model.ShopGuide
import com.dortano.haoban.customer.repository.http.Api

class SwitchSGAct : BaseAct() {

    /**
     * Read lazily from the intent on first use. That first use happens inside the refresh and
     * click callbacks, which run after onCreate, so the intent extras are already in place.
     */
    private val store by lazy { intent.getParcelableExtra<Store>("store") }

    private val enterpriseId by lazy { intent.get("enterpriseId") }

    private val lastClerkId by lazy { intent.get("lastClerkId") }

    private val memberId by lazy { intent.get("memberId") }

    val data = MutableLiveData<PagedList<ShopGuide>>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_switch_shop_guide)

        findViewById<Toolbar>(R.id.toolbar).apply {
            title = "更换主导购"
        }

        val recyclerView = findViewById<RecyclerView>(R.id.recyclerView)
        val refreshLayout = findViewById<RefreshLayout>(R.id.refreshLayout)
        val adapter = DefaultStatusAdapter<ViewHolder>()
        recyclerView.adapter = adapter

        // Each pull or programmatic refresh sends the clerk-list request again, using the store's
        // ids and the enterprise id from the extras.
        refreshLayout.setOnRefreshListener {
            this@SwitchSGAct.listHttp<ShopGuide> {
                f = Api.releaseInstance.getClerkList(
                    store.storeId,
                    store.gicEnterpriseId,
                    store.gicStoreId,
                    enterpriseId
                )

                registerCallback(Int.MAX_VALUE, RefreshCallback(refreshLayout, adapter))

                doOnSuccess {
                    // Every successful load builds a new Adapter with its own Helper, so any
                    // selection from an earlier load is dropped.
                    adapter.wrap(
                        Adapter(it) { doOnSGChanged(it) }.also { adapter ->
                            // preselect the guide the member currently belongs to
                            it.forEachIndexed { index, shopGuide ->
                                if (shopGuide.gicClerkId == lastClerkId) {
                                    // If several guides match lastClerkId, the loop keeps
                                    // overwriting, so the last one wins: matches at indices 1 and
                                    // 3 leave choosePosition at 3.
                                    adapter.h.choosePosition = index
                                }
                            }
                        }
                    )
                }

            }
        }

        // Starts the first load right away, without waiting for the user to pull.
        refreshLayout.setToRefreshDirectly()
    }

    /**
     * Sends the chosen guide's clerk id together with the store, enterprise and member ids. Only
     * the empty-success case is handled here.
     */
    private fun doOnSGChanged(shopGuide: ShopGuide) {
        simpleHttp<String> {
            f = Api.releaseInstance.changeMemberShoppingGuide(
                shopGuide.gicClerkId,
                enterpriseId,
                store.gicClerkId,
                store.gicStoreId,
                store.gicEnterpriseId,
                store.storeId,
                store.clerkId,
                memberId,
                store.brandId
            )

            doOnEmptySuccess {
                Toast.makeSuccessToast(this@SwitchSGAct, "更换成功", 0).show()
                // The one-second delay keeps the success toast on screen before the result is set
                // and the activity finishes.
                window.decorView.postDelayed({
                    setResult(Activity.RESULT_OK)
                    finish()
                }, 1000)
            }
        }
    }

    companion object {

        /**
         * replaceExtras swaps in the caller's bundle first, so lastClerkId put afterwards
         * overrides any key of that name. The bundle must also carry store, enterpriseId and
         * memberId.
         */
        fun request(fragment: Fragment, requestCode: Int, clerkId: String, extras: Bundle) {
            val intent = Intent(fragment.context, SwitchSGAct::class.java).apply {
                replaceExtras(extras)
                putExtra("lastClerkId", clerkId)
            }

            fragment.startActivityForResult(intent, requestCode)
        }
    }

    class Adapter(
        val data: List<ShopGuide>,
        val click: (ShopGuide) -> Unit
    ) : RecyclerView.Adapter<ViewHolder>() {

        /**
         * The helper is created with -1, so nothing is selected until the preselect loop or a tap
         * sets a position.
         */
        val h = Helper()

        override fun getItemCount(): Int = data.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            return ViewHolder(
                parent.inflate(R.layout.item_shopping_guide, false)
            )
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            // Each bind hands the holder to the helper again, because holders are recycled across
            // positions.
            h.bind(holder)

            val item = data[position]

            holder.itemView.setOnClickListener {
                // The change request goes out only when trySelect returns true for this holder.
                if (h.trySelect(holder)) {
                    click(item)
                }
            }

            holder.bind(item)
        }
    }

    class ViewHolder(v: View) : RecyclerView.ViewHolder(v) {

        val tv_name = itemView.findViewById<TextView>(R.id.tv_name)

        val tv_count = itemView.findViewById<TextView>(R.id.tv_count)

        val iv_avatar = itemView.findViewById<ImageView>(R.id.iv_avatar)

        val iv_selected = itemView.findViewById<ImageView>(R.id.iv_selected)

        fun bind(item: ShopGuide) {
            // A null or empty name shows "--", and the avatar loader gets the same fallback.
            tv_name.text = item.name.ifNullOrEmpty("--")

            tv_count.text = "会员数 ${item.cstNum}"

            iv_avatar.loadClerkAvatar(item.image, item.name.ifNullOrEmpty("--"))
        }

    }

    /**
     * INVISIBLE rather than GONE keeps the tick's space, so the row layout does not shift when the
     * selection changes.
     */
    class Helper : SingleChooseHelper<ViewHolder>(-1) {
        override fun onUnSelect(vh: ViewHolder) {
            vh.iv_selected.visibility = View.INVISIBLE
        }

        override fun onSelect(vh: ViewHolder) {
            vh.iv_selected.visibility = View.VISIBLE
        }
    }
}
