/*
 * Runs the group and store step of staff selection: it lists groups, then stores or staff, in a
 * refreshable list driven by its view model. A refresh clears the adapter before
 * vm.onRefresh(mode). Load-more is enabled only when the mode contains STORE and calls
 * vm.onLoad(mode). mGroupList fills the list with groups followed by a spacer. Staff pages arrive
 * through PageObserver, and the two load-over flags end paging. With TYPE_GROUP, choosing a group
 * or store returns it to the caller and finishes the activity.
 */
package com.dortano.haoban.phonebook.mvvm.view.fragment.staffSelection

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.dortano.haoban.base.api.Mode
import com.dortano.haoban.base.api.Option
import com.dortano.haoban.base.entitiy.HBGroup
import com.dortano.haoban.base.entitiy.HBStaff
import com.dortano.haoban.base.entitiy.HBStore
import com.dortano.haoban.common.constant.key.KeyConst
import com.dortano.haoban.common.page.EmptyType
import com.dortano.haoban.common.page.SpaceType
import com.dortano.haoban.phonebook.R
import com.dortano.haoban.phonebook.architecture.entity.Architecture
import com.dortano.haoban.phonebook.mvvm.viewModel.staffSelection.StaffSelectionGroupViewModel
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import java.util.LinkedList

class StaffSelectionGroupFragment : AbstractStaffSelectFm<StaffSelectionGroupViewModel>(){

    override fun vm(): StaffSelectionGroupViewModel = StaffSelectionGroupViewModel(requireActivity().application)

    /**
     * This is lazy so resources are read only once the fragment is attached, when the first group
     * list arrives.
     */
    private val spaceHeight: Int by lazy {
        resources.getDimension(R.dimen.v_margin).toInt()
    }

    override fun bind(srl: SmartRefreshLayout, recyclerView: RecyclerView) {
        srl.setEnableLoadMore(with(Mode) { option.mode contain STORE })


        vm.helper.wrap(
            this,
            srl,
            requireContext(),
            { srl.autoRefresh() },
            adapter
        )

        // The adapter is emptied first so old group and staff rows are not mixed with the reloaded
        // ones.
        srl.setOnRefreshListener {
            adapter.setData(null)
            vm.onRefresh(option.mode)
        }
        srl.setOnLoadMoreListener {
            vm.onLoad(option.mode)
        }

        // As a local extension, HBGroup::select can be passed directly as a group row's select
        // callback.
        fun HBGroup.select() {
            requireActivity().run {
                setResult(Activity.RESULT_OK, Intent().putExtra(KeyConst.KEY_SELECT_GROUP, this@select))
                finish()
            }
        }


        adapter.run {
            register(SpaceType.Option::class.java, SpaceType())

            register(
                HBGroup::class.java,
                GroupType(next = { parentVM.goToNext(Architecture.wrap(it)) },
                    select = if (option.type == Option.TYPE_GROUP) HBGroup::select else null)
            )

            // Store rows get no separate select action. Tapping one in TYPE_GROUP mode returns the
            // store at once, and otherwise it drills down like a group.
            register(
                HBStore::class.java,
                GroupType(next = {
                    if (option.type == Option.TYPE_GROUP) {
                        requireActivity().setResult(Activity.RESULT_OK, Intent().putExtra(KeyConst.KEY_SELECT_GROUP, it))
                        requireActivity().finish()
                    } else {
                        parentVM.goToNext(Architecture.wrap(it))
                    }
                })
            )


            register(HBStaff::class.java, ClerkType.create(rootVM))
        }

        vm.mGroupList.observe(this, Observer {
            val structure = LinkedList<Any>()
            // If STORE or STAFF is in the mode, an empty group list leaves the adapter untouched
            // because those rows can still fill it. Otherwise a single EmptyType placeholder is
            // shown, and its type is registered before the notify.
            if(with(Mode) { option.mode contain STORE } || with(Mode) { option.mode contain STAFF }) {
                if (it.isNullOrEmpty()) {
                    return@Observer
                }
            }else{
                if (it.isNullOrEmpty()) {
                    structure.add(EmptyType.Option())
                    adapter.setData(structure)
                    adapter.register(EmptyType.Option::class.java, EmptyType())
                    adapter.notifyDataSetChanged()
                    return@Observer
                }
            }

            // Example: three groups give [g1, g2, g3, spacer of spaceHeight].
            structure.addAll(it)
            structure.add(SpaceType.Option(spaceHeight))

            adapter.setData(structure)
            adapter.notifyDataSetChanged()
        })

        vm.mStoreList.observe(viewLifecycleOwner, Observer {

        })

        vm.isStoreLoadOver.observe(viewLifecycleOwner, Observer {
            // When staff are part of the mode, the end of stores leaves load-more open for staff
            // pages. Only isStaffLoadOver closes it then.
            if(!with(Mode) { option.mode contain STAFF }){
               if( it == true){
                   srl.finishLoadMoreWithNoMoreData()
               }
            }
        })

        vm.mStaffList.observe(
            viewLifecycleOwner,
            PageObserver(adapter, srl, vm.helper.mPageSize)
        )

        vm.isStaffLoadOver.observe(viewLifecycleOwner, Observer {
            // The end of staff always stops load-more, whatever the mode.
            if( it == true){
                srl.finishLoadMoreWithNoMoreData()
            }
        })

        srl.autoRefresh()
    }

}
