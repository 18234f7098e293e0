/*
 * Lets the user pick one enterprise from a list and returns the choice to the calling activity as
 * an "enterprise" extra. Each pull-to-refresh asks the account service for a pair holding the
 * current enterprise id and the enterprise list. It then builds a new Adapter and preselects the
 * row that matches that id. Tapping a row closes the activity. Returning from the
 * create-enterprise screen with RESULT_OK triggers another refresh, so a newly created enterprise
 * shows up in the list.
 */
package com.dortano.haoban.workbench.mvvm.view.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.dortano.haoban.base.api.IAccountService
import com.dortano.haoban.base.api.IPhoneBookService
import com.dortano.haoban.base.api.ServiceFactory
import com.dortano.haoban.base.entitiy.HBEnterprise
import com.dortano.haoban.common.arms.modules.http.bindRefresh
import com.dortano.haoban.common.extension.ActivityNavigator
import com.dortano.haoban.common.extension.findFirst
import com.dortano.haoban.common.extension.fullSubscribe
import com.dortano.haoban.common.extension.inflate
import com.dortano.haoban.common.ui.act.BaseAct
import com.dortano.haoban.common.ui.adapter.SingleChooseHelper
import com.dortano.haoban.workbench.R

import kotlinx.android.synthetic.main.act_select_enterprise.*

class SelectEnterpriseAct : BaseAct() {

    companion object {
        const val REQUEST_CREATE_ENTERPRISE = 1000
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.act_select_enterprise)

        // The request code passed here is the one onActivityResult checks for, so that only this
        // flow triggers a reload.
        tv_add.setOnClickListener {
            ServiceFactory.alias(IPhoneBookService::class)
                .requestCreateEnterprise(ActivityNavigator(this), REQUEST_CREATE_ENTERPRISE)
        }

        srl.setOnRefreshListener {
            ServiceFactory.alias(IAccountService::class)
                .acquireEnterprises()
                .bindRefresh(
                    this,
                    srl
                ).fullSubscribe { enterpriseResult ->
                    val list = enterpriseResult.second

                    // A fresh adapter is built on every refresh, so any earlier selection is
                    // dropped and only the preselection below applies.
                    val adapter = Adapter(list, listener = { enterprise ->
                        if (enterprise != null) {
                            // When the listener gets null, no result is set, so the caller
                            // receives Android's default RESULT_CANCELED. finish() runs in both
                            // cases.
                            setResult(Activity.RESULT_OK, Intent().apply {
                                putExtra("enterprise", enterprise)
                            })
                        }
                        finish()
                    })

                    // Preselect the enterprise whose id matches the current one
                    val choose = list.findFirst { it.enterpriseId == enterpriseResult.first }

                    // If no enterprise matches the current id, the helper keeps the initial value
                    // it was constructed with.
                    if (choose != null) {
                        // The first component of the findFirst result is used as the adapter
                        // position to mark as chosen.
                        adapter.helper.choosePosition = choose.first
                    }

                    recyclerView.adapter = adapter
                }
        }
        srl.autoRefresh()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CREATE_ENTERPRISE) {
            srl.autoRefresh()
        }
    }

    // The list may be null, in which case the adapter shows no rows.
    class Adapter(val list: List<HBEnterprise>?, val listener: (HBEnterprise?) -> Unit) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        val helper: SingleChooseHelper<RecyclerView.ViewHolder> =
            object : SingleChooseHelper<RecyclerView.ViewHolder>(-1) {
                // Clearing all four compound drawables removes the check mark from a row that is
                // no longer chosen.
                override fun onUnSelect(vh: RecyclerView.ViewHolder) {
                    vh.itemView.findViewById<TextView>(R.id.tv_name).apply {
                        setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                    }
                }

                override fun onSelect(vh: RecyclerView.ViewHolder) {
                    vh.itemView.findViewById<TextView>(R.id.tv_name).apply {
                        // The third argument is the right-hand slot, so the green check mark
                        // appears after the name.
                        setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_vec_choose_green, 0)
                    }
                }
            }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return object : RecyclerView.ViewHolder(parent.inflate(R.layout.item_enterprise_select, false)) {
            }
        }

        override fun getItemCount(): Int {
            return list?.size ?: 0
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // The non-null assertion holds because getItemCount returns 0 for a null list, so this
            // method is never called then.
            val item = list!![position]
            helper.bind(holder)
            holder.itemView.findViewById<TextView>(R.id.tv_name).apply {
                text = item.enterpriseName
            }
            holder.itemView.setOnClickListener {
                // The tapped item is passed on only when trySelect reports success. Otherwise null
                // is passed, and the activity closes without a result.
                if (helper.trySelect(holder)) {
                    listener.invoke(item)
                } else {
                    listener.invoke(null)
                }
            }
        }
    }

}
