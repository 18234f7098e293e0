/*
 * A base fragment that shows one level of a staff-selection tree as a refreshable, paged list. A
 * subclass supplies the parent VM and a setup hook, and this level's VM is looked up from that
 * parent by the breadcrumb passed in the arguments. When the activity is created, the fragment
 * ties the VM's paging flag to the refresh layout and registers the row types. It routes refresh
 * and load-more to the VM and, for a group VM, splices expanded child pages into the list. Last,
 * it hands the adapter to the VM's helper and starts a refresh.
 */
package com.dortano.haoban.phonebook.mvvm.view.fragment.staffSelection.mvvm.view.fragment.single

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView

import com.dortano.haoban.base.api.Option
import com.dortano.haoban.base.entitiy.BreadCrumb
import com.dortano.haoban.common.constant.key.KeyConst
import com.dortano.haoban.common.extension.inflate
import com.dortano.haoban.common.page.ExpandItem
import com.dortano.haoban.common.page.SpaceType
import com.dortano.haoban.common.ui.adapter.AnkoType
import com.dortano.haoban.common.ui.adapter.MultiTypeAdapter
import com.dortano.haoban.common.widget.anko.IComponent
import com.dortano.haoban.phonebook.R
import com.dortano.haoban.phonebook.mvvm.view.fragment.architecture.TitleType
import com.dortano.haoban.phonebook.mvvm.view.fragment.staffSelection.mvvm.view.fragment.vm.AbstractArcVM
import com.dortano.haoban.phonebook.mvvm.view.fragment.staffSelection.mvvm.view.fragment.vm.AbstractComponentVm
import com.dortano.haoban.phonebook.mvvm.view.fragment.staffSelection.mvvm.view.fragment.vm.GroupVM
import com.scwang.smartrefresh.layout.SmartRefreshLayout

abstract class AbstractArcComponentSingleFm<T : AbstractComponentVm> : Fragment() {
    /**
     * Read lazily from the arguments, so the arguments must be set before the first access or the
     * !! throws.
     */
    val crumb by lazy {
        arguments!!.getParcelable<BreadCrumb>(KeyConst.KEY_BREAD_CRUMB)
    }

    val option by lazy {
        arguments!!.getParcelable<Option>(KeyConst.KEY_STAFF_OPTION)
    }

    val adapter = MultiTypeAdapter()

    /** This level's VM, from the tree that hosts it ([pvm]: the screen's, or ArcStaffSelectFm's inside SelectionRequestAct). */
    @Suppress("UNCHECKED_CAST")
    val vm: T by lazy { pvm.getVM(crumb) as T }

    /**
     * Both view getters look the view up on every access, so they work only while the fragment's
     * view exists.
     */
    val recyclerView: RecyclerView get() = view!!.findViewById<RecyclerView>(R.id.recyclerView)

    val srl: SmartRefreshLayout get() = run {
        view!!.findViewById<SmartRefreshLayout>(R.id.srl)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return container?.inflate(R.layout.layout_staff_list, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // One flag switches both automatic and manual load-more on or off.
        vm.hasPageFunction.observe(viewLifecycleOwner, Observer<Boolean> { result ->
            srl.setEnableAutoLoadMore(result)
            srl.setEnableLoadMore(result)
        })
        // The subclass hook runs before the row types are registered and before the adapter is
        // attached.
        onActivityCreatedInternal(savedInstanceState)
        adapter.register(
            SpaceType.Option::class.java,
            SpaceType()
        )
        adapter.register(TitleType.Option::class.java, TitleType())
        adapter.register(ExpandItem.Data::class.java, object :
            AnkoType<ExpandItem.Data, IComponent<ExpandItem.Data>>() {
            override fun onCreateComponent(parent: ViewGroup): IComponent<ExpandItem.Data> {
                return ExpandItem()
            }
        })
        recyclerView.adapter = adapter
        srl.setOnRefreshListener {
            // The list is cleared first, so the reloaded first page replaces the old rows instead
            // of being appended to them.
            adapter.data = null
            onRefresh()
        }
        srl.setOnLoadMoreListener { onLoad() }

        if (vm is GroupVM) {
            val groupVM = vm as GroupVM
            groupVM.insetDataSet.observe(viewLifecycleOwner, Observer { (pVal: ExpandItem.Data, dataSet: List<Any>) ->
                (adapter.data as MutableList<Any>?)?.takeIf { it.contains(pVal) }?.let {
                    val pos = it.indexOf(pVal)

                    // a page shorter than the page size is the last one, so the expand item goes away
                    if (dataSet.size < groupVM.helper.mPageSize) {
                        it.removeAt(pos)
                        adapter.notifyItemRemoved(pos)
                    }
                    it.addAll(pos, dataSet)
                    adapter.notifyItemRangeInserted(pos, dataSet.size)
                }
            })
        }
        // This runs after the listeners are set, so the helper sees the configured layout and
        // adapter.
        vm.helper.wrap(viewLifecycleOwner, srl, requireContext(), adapter = adapter)
        // This fires the refresh listener, which clears the list and asks the VM for the first
        // page.
        srl.autoRefresh()
    }

    fun onRefresh() {
        vm.onRefresh()
    }

    fun onLoad() {
        vm.onLoad()
    }

    /**
     * Redraws every row without changing the data.
     */
    fun invalidate() {
        adapter.notifyDataSetChanged()
    }

    abstract fun onActivityCreatedInternal(savedInstanceState: Bundle?)

    abstract val pvm: AbstractArcVM
}
