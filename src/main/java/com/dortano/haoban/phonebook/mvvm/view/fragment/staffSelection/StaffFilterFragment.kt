/*
 * Shows a list of groups and stores that the user can pick from during staff selection. It
 * registers a row type for each item class on the adapter and sends refresh and load-more gestures
 * to the view model. It also observes mDataList so the adapter is refilled with each result.
 * Tapping a row either drills down through parentVM.goToNext or, when option.type is TYPE_GROUP,
 * returns the tapped item to the calling activity.
 */
package com.dortano.haoban.phonebook.mvvm.view.fragment.staffSelection

import android.app.Activity
import android.content.Intent
import android.os.Parcelable
import androidx.recyclerview.widget.RecyclerView
import com.dortano.haoban.base.api.Mode
import com.dortano.haoban.base.api.Option
import com.dortano.haoban.base.entitiy.HBGroup
import com.dortano.haoban.base.entitiy.HBStore
import com.dortano.haoban.common.constant.key.KeyConst
import com.dortano.haoban.common.page.ListObserver
import com.dortano.haoban.common.page.SpaceType
import com.dortano.haoban.phonebook.architecture.entity.Architecture
import com.dortano.haoban.phonebook.mvvm.viewModel.staffSelection.StaffFilterViewModel
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener

class StaffFilterFragment : AbstractStaffSelectFm<StaffFilterViewModel>() {

    override fun bind(srl: SmartRefreshLayout, recyclerView: RecyclerView) {
        // Pull-up loading is enabled only when option.mode includes STORE, so other modes get no
        // load-more gesture.
        srl.setEnableLoadMore(with(Mode) { option.mode contain STORE })
        adapter.register(SpaceType.Option::class.java, SpaceType())
        // This puts the tapped group into the result Intent as a Parcelable under
        // KEY_SELECT_GROUP, then closes the host activity.
        val selectOfGroup = { item: HBGroup ->
            requireActivity().setResult(Activity.RESULT_OK, Intent().putExtra(KeyConst.KEY_SELECT_GROUP, item as Parcelable))
            requireActivity().finish()
        }
        // The select callback is passed only for TYPE_GROUP; for any other type, null goes in its
        // place.
        adapter.register(HBGroup::class.java,
                GroupType(false, { parentVM.goToNext(Architecture.wrap(it)) }, if (option.type == Option.TYPE_GROUP) selectOfGroup else null))
        val storeSelect = { item: HBStore ->
            // Type 2 returns the chosen store to the caller instead of drilling down
            if (option.type == Option.TYPE_GROUP) {
                requireActivity().setResult(Activity.RESULT_OK, Intent().putExtra(KeyConst.KEY_SELECT_GROUP, item as Parcelable))
                requireActivity().finish()
            } else {
                parentVM.goToNext(Architecture.wrap(item))
            }
            Unit
        }
        val groupType = GroupType(false, storeSelect)
        adapter.register(HBStore::class.java,
                groupType)

        // The helper receives autoRefresh as a callback, so it can start the same path as a
        // pull-to-refresh.
        vm.helper.wrap(this,
                srl,
                requireContext(),
                { srl.autoRefresh() },
                adapter)

        srl.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // A refresh reloads using the current option.mode, while load-more calls onLoad
                // with no arguments.
                vm.onRefresh(option.mode)
            }
        })

        srl.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                vm.onLoad()
            }
        })

        // Tying the observer to viewLifecycleOwner stops updates once the fragment's view is
        // destroyed.
        vm.mDataList.observe(viewLifecycleOwner, ListObserver(adapter))
        // This is called last, so the first load starts only after every listener and observer is
        // attached.
        srl.autoRefresh()
    }

    override fun vm() = StaffFilterViewModel(requireActivity().application)
}
