/*
 * Renders enterprise rows for a MultiTypeAdapter list. The adapter asks this type for a VH built
 * from the enterprise item layout and then binds each Enterprise wrapper to it. Binding fills in
 * the logo, the name, the manage link and the certification badge, and wires two callbacks.
 * listener fires when the content area is tapped and manage fires when the manage text is tapped;
 * each receives the bound HBEnterprise.
 */
package com.dortano.haoban.phonebook

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.dortano.haoban.base.entitiy.HBEnterprise
import com.dortano.haoban.common.extension.inflate
import com.dortano.haoban.common.extension.loadEnterpriseImage
import com.dortano.haoban.common.ui.adapter.MultiTypeAdapter

class EnterpriseType(val listener: (HBEnterprise) -> Unit, val manage: (HBEnterprise) -> Unit) :
    MultiTypeAdapter.IType<EnterpriseType.VH, EnterpriseType.Enterprise> {

    override fun onViewRecycled(holder: VH) {
        super.onViewRecycled(holder)
    }

    override fun onCreateViewHolder(parent: ViewGroup): VH = VH(parent.inflate(R.layout.item_contact_enterprise, false))

    /**
     * Both click handlers are set again on every bind, so a recycled holder calls back with the
     * item it currently shows rather than with an earlier one.
     */
    override fun onBindViewHolder(holder: VH, item: Enterprise) {
        holder.bind(item)

        holder.tv_manage.setOnClickListener {
            manage(item.enterprise)
        }

        holder.rl_content.setOnClickListener {
            listener(item.enterprise)
        }
    }

    data class Enterprise(val enterprise: HBEnterprise)

    /**
     * Views are looked up once per holder; PhoneBookDecoration reads the bounds of iv_icon,
     * ll_name and tv_manage from these fields when drawing.
     */
    class VH(v: View) : RecyclerView.ViewHolder(v) {
        val iv_icon: ImageView = itemView.findViewById(R.id.iv_icon)
        val iv_auth: ImageView = itemView.findViewById(R.id.iv_auth)
        val tv_name: TextView = itemView.findViewById(R.id.tv_name)
        val rl_content: View = itemView.findViewById(R.id.rl_content)
        val tv_manage: TextView = itemView.findViewById(R.id.tv_manage)
        val ll_name: View = itemView.findViewById(R.id.ll_name)

        fun bind(item: Enterprise) {
            iv_icon.loadEnterpriseImage(item.enterprise.logoUrl?.imageUrl)
            tv_name.text = item.enterprise.enterpriseName

            // INVISIBLE rather than GONE keeps the manage text laid out for non-master
            // enterprises, so its space and its right edge stay in place.
            tv_manage.visibility = if (item.enterprise.isMaster) {
                View.VISIBLE
            } else {
                View.INVISIBLE
            }

            iv_auth.setImageResource(
                if (item.enterprise.isCertificated()) {
                    R.drawable.ic_vec_auth
                } else {
                    R.drawable.ic_vec_no_auth
                }
            )
        }

    }
}
