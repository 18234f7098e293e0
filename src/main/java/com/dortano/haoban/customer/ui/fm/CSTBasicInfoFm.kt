/*
 * Shows a member's base info as a scrolling column of key and value rows. The argument bundle
 * supplies store, memberId, userId, enterpriseId and bottomMargin. refresh sends one
 * findMemberBaseInfo request with them, and on the main thread show clears the column and rebuilds
 * every row. Three rows open other screens, and a RESULT_OK return for request code 1004 from
 * SwitchSGAct runs refresh again. Only one request is held at a time: a new refresh or the end of
 * the view disposes the previous one.
 */
package com.dortano.haoban.customer.ui.fm

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import com.dortano.haoban.base.entitiy.Store
import com.dortano.haoban.common.extension.result
import com.dortano.haoban.common.ui.fm.BaseFm
import com.dortano.haoban.customer.model.CSTBaseInfoModel
import com.dortano.haoban.customer.repository.http.Api
import com.dortano.haoban.customer.ui.act.RewardsDetailAct
import com.dortano.haoban.customer.ui.act.SwitchSGAct
import com.dortano.haoban.customer.ui.act.TaskHistoryAct
import com.dortano.haoban.customer.ui.widget.CSTBasicInfoView2
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

/**
 * 会员基础信息 tab of CSTDetailAct: the rows of find-member-base-info, with links to the points
 * history, the task history and the change of main guide.
 */
class CSTBasicInfoFm : BaseFm(), IFmRefresh {

    companion object {
        /**
         * The extra bundle is copied and bottomMargin is added to the copy. extra must hold a
         * Parcelable Store under "store", otherwise the store getter throws on the first refresh.
         */
        fun newInstance(bottomMargin: Int, extra: Bundle): CSTBasicInfoFm {
            return CSTBasicInfoFm().apply {
                arguments = Bundle(extra).apply { putInt("bottomMargin", bottomMargin) }
            }
        }
    }

    /**
     * Lazy getters read the arguments once, on first use. Missing ids fall back to an empty
     * string.
     */
    private val store: Store by lazy { arguments!!.getParcelable<Store>("store")!! }
    private val memberId: String by lazy { arguments?.getString("memberId") ?: "" }
    private val userId: String by lazy { arguments?.getString("userId") ?: "" }
    private val enterpriseId: String by lazy { arguments?.getString("enterpriseId") ?: "" }
    /**
     * Bundle.getInt returns 0 when the key is absent.
     */
    private val bottomMargin: Int by lazy { arguments?.getInt("bottomMargin") ?: 0 }

    private lateinit var container: LinearLayout
    private var disposable: Disposable? = null

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): View {
        container = LinearLayout(inflater.context).apply {
            orientation = LinearLayout.VERTICAL
            // bottomMargin becomes bottom padding inside the scroll area, so the last row can
            // scroll past that much space.
            setPadding(0, 0, 0, bottomMargin)
        }
        return ScrollView(inflater.context).apply { addView(container) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // refresh runs only once the view exists, because show writes into container.
        refresh()
    }

    override fun refresh() {
        // Disposing first means a slow earlier response cannot rebuild the rows after a newer one.
        disposable?.dispose()
        disposable = Api.releaseInstance.findMemberBaseInfo(memberId, userId, store.storeId, enterpriseId,
                store.gicStoreId, store.gicEnterpriseId)
                .result
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ it?.let { m -> show(m) } }, { showToastMsg(it.message ?: "加载失败") })
    }

    private fun show(m: CSTBaseInfoModel) {
        // Clearing first makes each refresh replace the rows instead of appending another set.
        container.removeAllViews()
        row("会员类型", m.memberTypeName)
        row("会员卡号", m.carNum)
        row("会员等级", m.gradeName)
        // 1004 is the request code matched in onActivityResult. The fragment's arguments are
        // forwarded, or an empty Bundle if there are none.
        row("专属导购", m.clerkName) { SwitchSGAct.request(this, 1004, m.clerkId, arguments ?: Bundle()) }
        // Null points show "--"; other null values reach setValue as null.
        row("积分", m.accumulatPoints?.toString() ?: "--") { RewardsDetailAct.start(requireActivity(), arguments ?: Bundle()) }
        row("储值余额", m.storedValueStr)
        row("消费金额", m.costFeeStr)
        row("消费次数", m.costTimesStr)
        row("最近消费", m.lastCostTime)
        row("开卡时间", m.cardGivingTime)
        row("关注时间", m.attentionTime)
        row("身高", m.bodyHigh)
        row("体重", m.bodyWeight)
        // Extension fields follow the fixed rows in list order, each labelled with its own field
        // name.
        m.extendInfo.forEach { row(it.fieldName, it.fieldValue) }
        row("任务记录", "查看") {
            TaskHistoryAct.start(requireActivity(), enterpriseId, userId, memberId, store)
        }
    }

    private fun row(key: String, value: String?, onClick: (() -> Unit)? = null) {
        container.addView(CSTBasicInfoView2(requireContext()).apply {
            setKey(key)
            setValue(value)
            // Only rows given an action become clickable.
            if (onClick != null) setOnClickListener { onClick() }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: android.content.Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any other request code or result leaves the rows as they are.
        if (requestCode == 1004 && resultCode == android.app.Activity.RESULT_OK) refresh()
    }

    override fun onDestroyView() {
        // Disposing here stops a late response from writing into the container of the destroyed
        // view.
        disposable?.dispose()
        super.onDestroyView()
    }
}
