/*
 * Renders one shared-enterprise row in a MultiTypeAdapter list and passes row taps to the listener
 * given at construction. onCreateViewHolder inflates the row and shifts the name's top margin so
 * it lines up with the icon. onBindViewHolder fills the VH from an Enterprise wrapper and sets the
 * click handler. Enterprise pairs the entity with an isLast flag that hides the divider under the
 * final row.
 */
package com.dortano.haoban.phonebook

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dortano.haoban.base.entitiy.shared.SharedEnterprise
import com.dortano.haoban.common.extension.dp2px
import com.dortano.haoban.common.extension.ifNullOrEmpty
import com.dortano.haoban.common.extension.inflate
import com.dortano.haoban.common.extension.loadShareEnterpriseImage
import com.dortano.haoban.common.ui.adapter.MultiTypeAdapter
import kotlin.math.roundToInt

class ShareEnterpriseType(
    val listener: (SharedEnterprise) -> Unit
) :
    MultiTypeAdapter.IType<ShareEnterpriseType.VH, ShareEnterpriseType.Enterprise> {

    /**
     * ViewHolder
     *
     * @property iv_icon ImageView?
     * @property tv_name TextView?
     * @property line View?
     * @constructor
     */
    class VH(v: View) : RecyclerView.ViewHolder(v) {
        val iv_icon = itemView.findViewById<ImageView>(R.id.iv_icon)
        val tv_name = itemView.findViewById<TextView>(R.id.tv_name)
        val line = itemView.findViewById<View>(R.id.line)

        fun bind(item: Enterprise) {
            // A null or empty enterprise name is shown as "--", so the row never displays a blank
            // title.
            val name = item.ept.enterpriseName.ifNullOrEmpty("--")
            tv_name.text = name
            // INVISIBLE rather than GONE keeps the divider's space, so the last row has the same
            // height as the others.
            line.visibility = if (item.isLast) View.INVISIBLE else View.VISIBLE
            iv_icon.loadShareEnterpriseImage(item.ept.logoUrl?.imageUrl)
            // The end-side badge depends only on isCertificated. The other three sides stay empty.
            tv_name.setCompoundDrawablesWithIntrinsicBounds(
                0, 0, if (item.ept.isCertificated) R.drawable.ic_vec_auth else R.drawable.ic_vec_no_auth, 0
            )
        }
    }

    /**
     * 企业作为构造进行传参
     *
     * @property ept SharedEnterprise 具体实体类
     * @property isLast Boolean 是否为列表的最后一个，最后一个不显示分割线
     * @constructor
     */
    class Enterprise(val ept: SharedEnterprise, val isLast: Boolean)

    override fun onViewRecycled(holder: VH) {
        super.onViewRecycled(holder)
    }

    override fun onCreateViewHolder(parent: ViewGroup): VH {
        val view = parent.inflate(R.layout.item_share_enterprise, false)
        val imgHeight = view.findViewById<ImageView>(R.id.iv_icon).layoutParams.height
        view.findViewById<TextView>(R.id.tv_name).layoutParams.let {
            it as ViewGroup.MarginLayoutParams
            // Offsets the name by half the gap between the icon height and 16dp. For example, an
            // icon 40px high at density 2 gives (40 - 32) / 2 = 4px. This relies on iv_icon having
            // a fixed pixel height in the layout.
            it.topMargin = (imgHeight - parent.context.dp2px(16).roundToInt()) / 2
        }

        return VH(view)
    }

    override fun onBindViewHolder(holder: VH, item: Enterprise) {
        holder.bind(item)
        // The listener is set on every bind and replaces the previous one, so a recycled holder
        // reports the item it currently shows.
        holder.itemView.setOnClickListener {
            listener(item.ept)
        }
    }
}
