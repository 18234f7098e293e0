/*
 * A fragment that shows one group's sub-groups and stores in a pull-to-refresh, paged list, with
 * buttons to add or delete stores. bind registers the row types on the adapter and connects
 * refresh and load-more to the view model. It also feeds mDataList changes into the adapter and
 * starts the first load. Tapping a row hands the wrapped item to parentVM.goToNext. The add and
 * delete buttons open activities for a result, and a RESULT_OK reply to either one reruns the same
 * refresh.
 */
package com.dortano.haoban.phonebook.mvvm.view.fragment.architecture

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.dortano.haoban.base.entitiy.HBGroup
import com.dortano.haoban.base.entitiy.HBStore
import com.dortano.haoban.common.constant.key.KeyConst
import com.dortano.haoban.common.page.ListObserver
import com.dortano.haoban.common.page.SpaceType
import com.dortano.haoban.common.widget.SubButtonLayout
import com.dortano.haoban.phonebook.R
import com.dortano.haoban.phonebook.architecture.entity.Architecture
import com.dortano.haoban.phonebook.mvvm.view.activity.StoreAddActivity
import com.dortano.haoban.phonebook.mvvm.view.activity.StoreDeleteActivity
import com.dortano.haoban.phonebook.mvvm.viewModel.architecture.StoreArchitectureGroupViewModel
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import org.jetbrains.anko.internals.AnkoInternals

class GroupFm : AbstractFm<StoreArchitectureGroupViewModel>() {

    companion object {
        /**
         * The two request codes only let onActivityResult recognise its own replies, and both
         * replies get the same handling.
         */
        const val REQUEST_DELETE_STORE = 1000
        const val REQUEST_ADD_STORE = 1001
    }

    /**
     * Add passes the current enterprise and group as extras, while delete passes a new HBGroup.
     */
    override fun bindSubButton(sbl: SubButtonLayout) {
        sbl.addButton(getString(R.string.add_store), View.OnClickListener {
            startActivityForResult(AnkoInternals.createIntent(requireActivity(), StoreAddActivity::class.java, arrayOf(
                    KeyConst.KEY_ENTERPRISE to vm.enterprise.value,
                    KeyConst.KEY_GROUP to vm.group.value
            )), REQUEST_ADD_STORE)
        })
                .addButton(getString(R.string.delete_store), View.OnClickListener {
                    // The delete screen gets a group that carries only the department id, which is
                    // an empty string when no group is set.
                    val g = HBGroup()
                    g.departmentId = vm.group.value?.departmentId ?: ""

                    startActivityForResult(AnkoInternals.createIntent(requireActivity(), StoreDeleteActivity::class.java, arrayOf(
                            KeyConst.KEY_ENTERPRISE to vm.enterprise.value,
                            KeyConst.KEY_GROUP to g
                    )), REQUEST_DELETE_STORE)
                })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // A successful delete or add reloads the list.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                REQUEST_DELETE_STORE, REQUEST_ADD_STORE -> {
                    // autoRefresh runs the refresh listener set up in bind, which clears and
                    // reloads the list; if the fragment has no view, the safe calls skip it.
                    view?.findViewById<SmartRefreshLayout>(R.id.srl)?.autoRefresh()
                }
            }
        }
    }

    override fun vm(): StoreArchitectureGroupViewModel {
        return StoreArchitectureGroupViewModel(requireActivity().application)
    }

    override fun bind(srl: SmartRefreshLayout, recyclerView: RecyclerView, sbl: SubButtonLayout) {
        adapter.apply {
            // Group and store rows both send the tapped item, wrapped by Architecture.wrap, to the
            // parent view model.
            register(HBGroup::class.java, GroupType<HBGroup> {
                parentVM.goToNext(Architecture.wrap(it))
            })
            register(HBStore::class.java, StoreType {
                parentVM.goToNext(Architecture.wrap(it))
            })

            register(SpaceType.Option::class.java, SpaceType())
        }

        // Gives the helper the refresh layout, the adapter and a callback that starts a refresh
        // again.
        vm.helper.wrap(viewLifecycleOwner, srl, requireContext(), {
            srl.autoRefresh()
        }, adapter)

        srl.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // The adapter is emptied first so old rows are not shown next to the reloaded
                // data; a null manageMode counts as false.
                adapter.setData(null)
                vm.onRefresh(parentVM.manageMode.value == true)
            }
        })

        srl.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                vm.onLoad()
            }
        })

        // Tying the observer to viewLifecycleOwner means it stops when the view is destroyed, even
        // if the fragment lives on.
        vm.mDataList.observe(viewLifecycleOwner, ListObserver(adapter))

        // Starts the first load through the refresh listener above, so it must run after that
        // listener is set.
        srl.autoRefresh()
    }
}
