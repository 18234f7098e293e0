/*
 * A concrete list fragment that inflates layout_staff_list and finds the base class's list and
 * refresh views in it by id.
 */
package com.dortano.haoban.phonebook.ui.fm

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dortano.haoban.common.extension.inflate
import com.dortano.haoban.phonebook.R
import com.dortano.haoban.phonebook.mvvm.view.fragment.staffSelection.mvvm.view.fragment.vm.AbstractComponentVm
import com.scwang.smartrefresh.layout.SmartRefreshLayout

class OnlyDisplayArcComponentFm : AbstractDisplayFm<AbstractComponentVm>() {
    /**
     * Looked up again on each access; view!! throws before onCreateView or after the view is
     * destroyed.
     */
    override val recyclerView: RecyclerView
        get() = view!!.findViewById(R.id.recyclerView)

    override val srl: SmartRefreshLayout
        get() = view!!.findViewById(R.id.srl)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Returns null when there is no container, which leaves the fragment without a view.
        return container?.inflate(R.layout.layout_staff_list, false)
    }
}
