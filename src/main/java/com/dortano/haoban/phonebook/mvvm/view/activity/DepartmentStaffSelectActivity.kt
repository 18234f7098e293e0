/*
 * Shows a pull-to-refresh, load-more list of staff rows that the user can toggle on and off, and
 * returns the chosen staff to the caller. Each row tap goes through ClerkType's listener into
 * StaffDeleteViewModel, which keeps the toDeleteList set. The activity reacts to the view model's
 * uiEvent LiveData: FINISH closes with no data, and CONFIRM sends the set back as a parcelable
 * list. Callers launch it through start with a bread crumb and an enterprise, and must expect a
 * result.
 */
package com.dortano.haoban.phonebook.mvvm.view.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.dortano.haoban.base.BaseActivity
import com.dortano.haoban.base.entitiy.BreadCrumb
import com.dortano.haoban.base.entitiy.HBEnterprise
import com.dortano.haoban.base.entitiy.HBStaff
import com.dortano.haoban.base.entitiy.vo.StaffVO
import com.dortano.haoban.common.constant.key.KeyConst
import com.dortano.haoban.common.constant.phoneBook.ManageCenterConst
import com.dortano.haoban.common.extension.INavigator
import com.dortano.haoban.common.extension.createBundleFromPairs
import com.dortano.haoban.common.extension.dataBindingInflate
import com.dortano.haoban.common.page.EmptyType
import com.dortano.haoban.common.ui.adapter.MultiTypeAdapter
import com.dortano.haoban.common.ui.dialog.Prompt
import com.dortano.haoban.phonebook.R
import com.dortano.haoban.phonebook.databinding.ActivityDeptStaffSelectBinding
import com.dortano.haoban.phonebook.databinding.ItemStaffSelectionBinding
import com.dortano.haoban.phonebook.mvvm.viewModel.StaffDeleteViewModel

/**
 * Des: 部门员工选择页
 */
@com.alibaba.android.arouter.facade.annotation.Route(path = ManageCenterConst.StaffDeleteConst.URL)
class DepartmentStaffSelectActivity :
    BaseActivity<ActivityDeptStaffSelectBinding, StaffDeleteViewModel>(StaffDeleteViewModel::class) {

    /**
     * One adapter instance serves the whole list; ClerkType is registered on it in initData,
     * before the first refresh fills it.
     */
    val adapter = MultiTypeAdapter()

    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_dept_staff_select
    }

    override fun initData(savedInstanceState: Bundle?) {
        binding.viewModel = mViewModel

        // Observers are registered before autoRefresh below, so events raised by the first load
        // are not missed.
        registerObservers()

        // SmartRefreshLayout
        binding.srl.setOnRefreshListener { mViewModel.onRefresh() }
        binding.srl.setOnLoadMoreListener { mViewModel.onLoad() }

        // RecyclerView
        binding.recyclerView.adapter = adapter
        // Every HBStaff item is drawn by ClerkType; a tap adds or removes the row's realObject in
        // the view model's selection.
        adapter.register(HBStaff::class.java, ClerkType { checked, staff ->
            if (checked) {
                mViewModel.addToDelete(staff.realObject)
            } else {
                mViewModel.removeFromToDelete(staff.realObject)
            }
        })

        // Gives the view model's helper the refresh layout, the adapter, a lambda that triggers
        // autoRefresh again, and the empty-state option to show when there are no rows.
        mViewModel.helper.wrap(
            this,
            binding.srl,
            this,
            { binding.srl.autoRefresh() },
            adapter,
            EmptyType.Option("暂无店员")
        )

        // The initial load also goes through the refresh listener, so it ends up in
        // mViewModel.onRefresh().
        binding.srl.autoRefresh()
    }

    private fun registerObservers() {
        val prompt = Prompt(this)

        mViewModel.uiEvent.observe(this, Observer {
            // A null event is ignored, so the observer does nothing.
            when (it ?: return@Observer) {
                StaffDeleteViewModel.UIEvent.FINISH -> {
                    // Closes with RESULT_OK and no intent extras.
                    setResult(Activity.RESULT_OK)
                    finish()
                }
                StaffDeleteViewModel.UIEvent.CONFIRM -> {
                    // If toDeleteList holds null, nothing is returned and the page stays open. The
                    // set is copied into an ArrayList because putParcelableArrayListExtra takes
                    // that type.
                    mViewModel.toDeleteList.value?.let { staffSet ->
                        setResult(
                            Activity.RESULT_OK,
                            Intent().putParcelableArrayListExtra(
                                KeyConst.KEY_STAFF,
                                ArrayList(staffSet)
                            )
                        )
                        finish()
                    }
                    return@Observer
                }
                else -> Unit
            }
        })
    }

    class VH(val binding: ItemStaffSelectionBinding) : RecyclerView.ViewHolder(binding.root)

    class ClerkType(val listener: ((Boolean, StaffVO<HBStaff>) -> Unit)? = null) :
        MultiTypeAdapter.IType<VH, HBStaff> {


        override fun onViewRecycled(holder: VH) {
            super.onViewRecycled(holder)
        }

        override fun onCreateViewHolder(parent: ViewGroup): VH {
            return VH(parent.dataBindingInflate(R.layout.item_staff_selection, false))
        }

        /**
         * Selection is kept by uniqueId, so a recycled holder shows the right state; all items
         * whose uniqueId is null share one entry.
         */
        private val checkedMap = hashMapOf<String?, Boolean>()

        override fun onBindViewHolder(holder: VH, item: HBStaff) {
            val staffVO = StaffVO.from(staff = item)
            holder.binding.staff = staffVO

            // A tap flips the row's selected state, records it, then tells the listener the new
            // state.
            holder.itemView.setOnClickListener {
                it.isSelected = !it.isSelected
                checkedMap[staffVO.uniqueId] = it.isSelected
                listener?.invoke(it.isSelected, staffVO)
            }

            // Recycled holders are reset from checkedMap; an unseen id counts as unselected.
            holder.itemView.isSelected = checkedMap[staffVO.uniqueId] ?: false
        }
    }

    companion object {
        /**
         * Starts the activity for a result, putting the crumb and enterprise into the bundle; the
         * caller matches the reply by requestCode.
         */
        fun start(
            navigator: INavigator,
            crumb: BreadCrumb,
            enterprise: HBEnterprise,
            requestCode: Int
        ) {
            navigator.startForResult(
                DepartmentStaffSelectActivity::class.java,
                requestCode,
                createBundleFromPairs(
                    KeyConst.KEY_BREAD_CRUMB to crumb,
                    KeyConst.KEY_ENTERPRISE to enterprise
                )
            )
        }
    }
}
