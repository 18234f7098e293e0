/*
 * Base for the manage fragments: it inflates the shared fm_arch layout, finds the list and refresh
 * widgets in the current view on every access, and rebuilds the sub-button row whenever the view
 * model's permission flag emits. With permission, subclasses fill the row through bindSbl; without
 * it, one grey notice button replaces the actions.
 */
package com.dortano.haoban.phonebook.ui.fm.manage

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.dortano.haoban.common.extension.inflate
import com.dortano.haoban.common.widget.SubButtonLayout
import com.dortano.haoban.phonebook.R
import com.dortano.haoban.phonebook.mvvm.view.fragment.staffSelection.mvvm.view.fragment.vm.AbstractComponentVm
import com.dortano.haoban.phonebook.ui.fm.AbstractDisplayFm
import com.scwang.smartrefresh.layout.SmartRefreshLayout

abstract class AbstractManageFm<T : AbstractComponentVm> : AbstractDisplayFm<T>() {
    /**
     * Both getters use view!!, so they throw if read before onCreateView has produced a view or
     * after the view is destroyed, including from a late callback.
     */
    override val recyclerView: RecyclerView get() = view!!.findViewById<RecyclerView>(R.id.recyclerView)
    override val srl: SmartRefreshLayout get() = view!!.findViewById<SmartRefreshLayout>(R.id.srl)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val sbl = view.findViewById<SubButtonLayout>(R.id.sub_button_layout)

        // Observing with viewLifecycleOwner ties the observer to this view, so a recreated view
        // gets a fresh observer and no callback reaches a destroyed row.
        vm.hasPermission.observe(viewLifecycleOwner, Observer {
            // Clearing first keeps repeated emissions, for example false then true, from stacking
            // the notice button and the action buttons in the same row.
            sbl.removeAllViews()

            if (it) {
                bindSbl(sbl)
            } else {
                // The notice is added with no click listener and in grey, unlike the action
                // buttons.
                sbl.addButton(getString(R.string.no_manage_permission), null, Color.GRAY)
            }
        })
    }

    /**
     * With no container, no view is created and the view lookups above throw on use.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? = container?.inflate(R.layout.fm_arch, false)

    /**
     * 给SubButtonLayout绑定数据
     */
    abstract fun bindSbl(sbl: SubButtonLayout)
}
