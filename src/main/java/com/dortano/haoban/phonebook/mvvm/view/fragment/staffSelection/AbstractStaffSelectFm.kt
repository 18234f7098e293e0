/*
 * Base fragment for staff-selection lists: each subclass supplies its view model through vm() and
 * connects its refresh layout and list through bind(). When the activity is created, the fragment
 * passes its arguments to that view model and attaches the shared adapter to the list. It redraws
 * the list when the host activity's view model signals invalidation in staff mode. It expects to
 * sit under a parent fragment that is a ViewModelStoreOwner, inside a SelectionRequestAct.
 */
package com.dortano.haoban.phonebook.mvvm.view.fragment.staffSelection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.RecyclerView
import com.dortano.haoban.base.BaseViewModel
import com.dortano.haoban.base.api.Mode
import com.dortano.haoban.base.api.Option
import com.dortano.haoban.common.constant.key.KeyConst
import com.dortano.haoban.common.extension.inflate
import com.dortano.haoban.common.ui.adapter.MultiTypeAdapter
import com.dortano.haoban.phonebook.R
import com.dortano.haoban.phonebook.mvvm.view.activity.SelectionRequestAct
import com.dortano.haoban.phonebook.mvvm.view.fragment.staffSelection.mvvm.viewModel.StaffSelectionContainerViewModel
import com.dortano.haoban.phonebook.mvvm.viewModel.staffSelection.StaffSelectionViewModel
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import com.dortano.haoban.phonebook.mvvm.view.fragment.staffSelection.settings.SelectionMode

/**
 * 人员选择Fragment的公共初始化代码
 */
abstract class AbstractStaffSelectFm<T : BaseViewModel<*>> : Fragment() {

    abstract fun vm(): T

    /**
     * Read from the arguments on first access; a fragment without arguments throws here.
     */
    val option: Option by lazy { arguments!!.getParcelable<Option>(KeyConst.KEY_STAFF_OPTION) }

    //延迟创建ViewModel
    val vm: T by lazy { vm() }

    val adapter = MultiTypeAdapter()

    /**
     * Scoped to the parent fragment, so sibling list fragments under the same parent get one
     * shared instance.
     */
    val parentVM by sharedViewModel<StaffSelectionContainerViewModel>(from = {
        parentFragment as ViewModelStoreOwner
    })

    //获取RootViewModel
    val rootVM by lazy {
        (requireActivity() as SelectionRequestAct).vm
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Null when there is no container; the view-binding steps in onActivityCreated are then
        // skipped.
        return container?.inflate(R.layout.layout_staff_list, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        arguments?.let {
            vm.readFrom(it)
        }

        // Returning true consumes every touch on the root, so touches do not fall through to views
        // beneath it.
        view?.setOnTouchListener { _, _ -> true }

        //绑定 RecyclerView & SmartRefreshLayout
        view?.let { view ->
            val srl = view.findViewById<SmartRefreshLayout>(R.id.srl)
            val recyclerView = view.findViewById<RecyclerView>(R.id.recyclerView)
            recyclerView.adapter = adapter
            bind(srl, recyclerView)
        }


        rootVM.invalidate.observe(viewLifecycleOwner, Observer {
            // Only fragments whose option mode contains STAFF redraw, and only when the signal is
            // true.
            if (with(Mode) { option.mode contain STAFF } && it == true) {
                adapter.notifyDataSetChanged()
            }
        })


    }

    fun isSingleSelectMode(): Boolean {
        // False while the settings have no value yet.
        return rootVM.settings.value?.mode == SelectionMode.MODE_RADIO
    }

    abstract fun bind(srl: SmartRefreshLayout, recyclerView: RecyclerView)

}
