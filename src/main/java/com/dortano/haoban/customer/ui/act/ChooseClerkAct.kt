/*
 * Lets the user pick shop guides from a store to share a batch of members, then sends the
 * distribution request. onCreate shows the member count and loads the store's guide list into a
 * RecyclerView. Selection and each guide's share live on the ShopGuide items themselves, and the
 * Adapter recomputes the shares on every tap. confirm reads those same items from the adapter,
 * adds the intent extras and posts the request, finishing with RESULT_OK on success.
 */
package com.dortano.haoban.customer.ui.act

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.dortano.haoban.base.entitiy.Store
import com.dortano.haoban.common.arms.modules.HBApp
import com.dortano.haoban.common.extension.from
import com.dortano.haoban.common.extension.get
import com.dortano.haoban.common.extension.ifNullOrEmpty
import com.dortano.haoban.common.extension.inflate
import com.dortano.haoban.common.extension.loadClerkAvatar
import com.dortano.haoban.common.repository.http.httpOfStateLayout
import com.dortano.haoban.common.repository.http.simpleHttp
import com.dortano.haoban.customer.R
import com.dortano.haoban.customer.model.ShopGuide
import com.dortano.haoban.customer.repository.http.Api

/**
 * 选择导购
 */
class ChooseClerkAct : com.dortano.haoban.common.ui.act.BaseAct() {

    // 本店铺
    private val store: Store by lazy {
        // Read from the "store" extra that start puts. It is lazy so the intent is only read once
        // it is available.
        intent.getParcelableExtra<Store>("store")
    }

    private val enterpriseId = com.dortano.haoban.base.api.LoginInformation.enterpriseIdSafely


    /** 分配会员
     * 必传参数
     * @param sp       参数来源
     * @param cstSize  分配会员位数
     * @param store    店铺对象 */
    companion object {
        /**
         * Packs the arguments into extras under the keys onCreate and confirm read back. The
         * lambda passed to startForResult ignores the result data and just runs callback.
         */
        fun start(navigator: com.dortano.haoban.common.extension.INavigator,
                  cstSize: Int?, memberIds: String? = null, isAllSelected: Boolean? = false,
                  sp: String?, store: Store, callback: () -> Unit) {
            val intent = Intent(HBApp, ChooseClerkAct::class.java)
            intent.from(
                    "sp" to sp,
                    "cstSize" to cstSize,
                    "memberIds" to memberIds,
                    "isAllSelected" to isAllSelected,
                    "store" to store)
            navigator.startForResult(intent) { callback() }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_allot_choose_clerk)

        // Falls back to 11 when the intent has no "cstSize" extra.
        val cstSize = intent.getIntExtra("cstSize", 11)

        findViewById<TextView>(R.id.tv_cst_num).apply {
            append("已选 ")

            // Bold and scaled by 1.3, so the label reads "已选 N 位会员" with N emphasised.
            val s = SpannableString(cstSize.toString()).apply {
                setSpan(StyleSpan(Typeface.BOLD), 0, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                setSpan(RelativeSizeSpan(1.3F), 0, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            }

            append(s)
            append(" 位会员")
        }

        httpOfStateLayout<List<ShopGuide>> {

            this@httpOfStateLayout.stateLayout =
                    findViewById<com.dortano.haoban.common.widget.StateLayout>(R.id.stateLayout)

            // The query uses the store's three ids plus the enterprise id taken from login
            // information when the activity was constructed.
            f = Api.releaseInstance.getClerkList(this@ChooseClerkAct.store.storeId, this@ChooseClerkAct.store.gicEnterpriseId,
                    this@ChooseClerkAct.store.gicStoreId, this@ChooseClerkAct.enterpriseId)

            doOnSuccess {

                findViewById<RecyclerView>(R.id.rv).apply {
                    // The adapter exists only after a successful load. confirm later casts
                    // rv.adapter to Adapter and reads its data.
                    adapter = Adapter(it, cstSize, this@ChooseClerkAct, { tip -> showToastMsg(tip) })
                }
            }
        }
    }


    class Adapter(val data: List<ShopGuide>, val cstSize: Int, val context: Context, val toast:  (String) -> Unit)
        : RecyclerView.Adapter<VH>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
            return VH(parent.inflate(R.layout.item_allot_sg, false))
        }

        override fun getItemCount() = data.size

        override fun onBindViewHolder(holder: VH, position: Int) {
            val item = data[position]

            holder.iv_avatar.loadClerkAvatar(item.image, item.name.ifNullOrEmpty("--"))

            holder.tv_num.text = item.tempNum.toString()
            holder.tv_name.text = item.name.ifNullOrEmpty("--")
            holder.tv_count.text = context.getString(R.string.cst_num, item.cstNum)

            // INVISIBLE rather than GONE keeps the row's layout from shifting when the share
            // appears or disappears.
            holder.ll_temp_num.visibility = if (!item.isSelected) View.INVISIBLE else View.VISIBLE
            holder.iv_check.isSelected = item.isSelected

            holder.itemView.setOnClickListener { v ->
                val select = !item.isSelected

                // Counted before this item is toggled, so it is the current number of selected
                // guides.
                val sum = data.count { it.isSelected }

                //超过会员人数后没有选中的了
                if (select && sum + 1 > cstSize) {
                    // Selecting is refused once selected guides would outnumber members. With
                    // cstSize 3 and 3 already selected, a fourth tap gives 3+1>3 and is rejected.
                    // Deselecting always passes.
                    toast("店员人数不能大于会员人数")
                    return@setOnClickListener
                }

                // Cleared so a guide being deselected shows 0. Every guide still selected gets a
                // new value below.
                item.tempNum = 0

                item.isSelected = select

                val list = data.filter { it.isSelected }

                if (list.isEmpty()) {

                    // With nothing selected there is nothing to split, and returning here also
                    // avoids dividing by list.size of zero.
                    notifyDataSetChanged()

                    return@setOnClickListener
                }
                // Even split, with the remainder going one each to the first selected guides in
                // list order. For cstSize 11 and 3 guides, avg is 3 and left is 2, giving 4, 4, 3,
                // which sums to 11.
                val avg = cstSize / list.size
                var left = cstSize % list.size

                list.forEach {
                    if (left > 0) {
                        it.tempNum = avg + 1
                        left--
                    }
                    else {
                        it.tempNum = avg
                    }
                }

                // A full refresh is needed because any selected row's share may have changed, not
                // only the tapped one.
                notifyDataSetChanged()
            }
        }
    }

    class VH(v: View) : RecyclerView.ViewHolder(v) {
        val iv_check = v.findViewById<ImageView>(R.id.iv_check)
        val ll_temp_num = v.findViewById<View>(R.id.ll_temp_num)
        val tv_num = v.findViewById<TextView>(R.id.tv_num)
        val tv_name = v.findViewById<TextView>(R.id.tv_name)
        val iv_avatar = v.findViewById<ImageView>(R.id.iv_avatar)
        val tv_count = v.findViewById<TextView>(R.id.tv_count)
    }

    // 分配
    fun confirm(v: View) {
        val rv = findViewById<RecyclerView>(R.id.rv)

        val adapter = rv.adapter as Adapter

        val data = adapter.data

        // At least one guide must be selected before anything is sent.
        if (data.none { it.isSelected }) {
            showToastMsg("请选择会员")
            return
        }

        val isAllSelected = intent.getBooleanExtra("isAllSelected", false)
        val memberIds = intent.get("memberIds")
        val sp = intent.get("sp")
        val listId = intent.get("clerkId")

        // The selected guides' gicClerkId values, comma-joined in list order. The per-guide shares
        // are not part of the request.
        val clerkIds = data.filter { it.isSelected }.joinToString(",") { it.gicClerkId }

        simpleHttp<String> {
            // chooseAll is 1 when isAllSelected. In that case memberIds is sent as null, while sp
            // is sent in both cases.
            f = Api.releaseInstance.distributeMembers(
                    chooseAll = if (isAllSelected) 1 else 0,
                    clerkIds = clerkIds,
                    memberIds = if (isAllSelected) null else memberIds,
                    searchParams = sp,
                    enterpriseId = this@ChooseClerkAct.enterpriseId,
                    gicClerkId = this@ChooseClerkAct.store.gicClerkId,
                    gicStoreId = this@ChooseClerkAct.store.gicStoreId,
                    gicEnterpriseId = this@ChooseClerkAct.store.gicEnterpriseId,
                    storeId = this@ChooseClerkAct.store.storeId,
                    clerkId = listId
            )

            doOnSuccess {
                showToastMsg("分配成功")
                // RESULT_OK is set before finish so the caller's result handler, and so start's
                // callback, runs.
                setResult(Activity.RESULT_OK)
                finish()
            }
        }
    }
}
