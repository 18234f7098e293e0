/*
 * Runs the enterprise-level step of staff selection: it wires a pull-to-refresh list to its view
 * model and shows brands and departments as rows, with staff rows paged in. Refresh calls
 * vm.onRefresh with the option mode, and load-more calls vm.onLoad. The result LiveData is
 * flattened into a single adapter list, and mStaffList is appended page by page through
 * PageObserver. When option.type is TYPE_GROUP, picking a brand or department hands it back to the
 * calling activity and closes it; otherwise rows only drill down through parentVM.
 */
package com.dortano.haoban.phonebook.mvvm.view.fragment.staffSelection

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.dortano.haoban.base.api.Mode
import com.dortano.haoban.base.api.Option
import com.dortano.haoban.base.entitiy.HBBrand
import com.dortano.haoban.base.entitiy.HBDepartment
import com.dortano.haoban.base.entitiy.HBStaff
import com.dortano.haoban.common.constant.key.KeyConst
import com.dortano.haoban.common.page.SpaceType
import com.dortano.haoban.phonebook.architecture.entity.Architecture
import com.dortano.haoban.phonebook.mvvm.viewModel.staffSelection.StaffSelectionEnterpriseViewModel
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import java.util.LinkedList

class StaffSelectionEnterpriseFragment : AbstractStaffSelectFm<StaffSelectionEnterpriseViewModel>() {

    override fun vm(): StaffSelectionEnterpriseViewModel = StaffSelectionEnterpriseViewModel(requireActivity().application)

    override fun bind(srl: SmartRefreshLayout, recyclerView: RecyclerView) {
        srl.apply {
            // Load-more is turned on only when the mode contains STAFF, since the paged
            // PageObserver below is attached only to mStaffList.
            setEnableLoadMore(with(Mode) { option.mode contain STAFF })
            setOnRefreshListener {
                vm.onRefresh(option.mode)
            }
            setOnLoadMoreListener {
                vm.onLoad()
            }
        }

        vm.helper.wrap(
            this,
            srl,
            requireContext(),
            { srl.autoRefresh() },
            adapter
        )

        // Both callbacks put the chosen item under KEY_SELECT_GROUP with RESULT_OK and finish the
        // activity. They are passed as select only for TYPE_GROUP; with null, a row offers only
        // next navigation.
        val selected: (HBDepartment) -> Unit = {
            requireActivity().run {
                setResult(Activity.RESULT_OK, Intent().putExtra(KeyConst.KEY_SELECT_GROUP, it))
                finish()
            }
        }
        val selectBrand: (HBBrand) -> Unit = {
            requireActivity().run {
                setResult(Activity.RESULT_OK, Intent().putExtra(KeyConst.KEY_SELECT_GROUP, it))
                finish()
            }
        }
        adapter.run {
            register(
                HBDepartment::class.java,
                GroupType(next = { parentVM.goToNext(Architecture.wrap(it)) },
                select = if (option.type == Option.TYPE_GROUP) selected else null)
            )
            register(
                HBBrand::class.java,
                GroupType(next = { parentVM.goToNext(Architecture.wrap(it)) },
                    select = if (option.type == Option.TYPE_GROUP) selectBrand else null)
            )

            register(SpaceType.Option::class.java, SpaceType())

            register(HBStaff::class.java, ClerkType.create(rootVM))
        }

        vm.mStaffList.observe(
            viewLifecycleOwner,
            PageObserver(adapter, srl, vm.helper.mPageSize
            )
        )


        // Example: 2 brands and 3 departments give [b1, b2, space, d1, d2, d3, space]. Brands
        // alone give [b1, b2, space], and neither gives an empty list. The spacer before the
        // departments is added only when departments exist.
        vm.result.observe(viewLifecycleOwner, Observer {
            // 加载品牌
            val newStructure = LinkedList<Any>()
            if(!it.brands.isNullOrEmpty()){
                newStructure.addAll(it.brands)
            }

            // 加载部门
            if(it.depts?.departmentList?.isNotEmpty() == true){
                newStructure.add(SpaceType.Option())
                newStructure.addAll(it.depts.departmentList)
            }
            if (newStructure.isNotEmpty()) {
                newStructure.add(SpaceType.Option())
            }
            adapter.setData(newStructure)
            adapter.notifyDataSetChanged()
        })
        // This first refresh is triggered only after every listener, item type and observer is in
        // place, so its first result is rendered.
        srl.autoRefresh()
    }

}
