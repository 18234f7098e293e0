/*
 * Runs a keyword search for staff and lets the user tick several of them. A toolbar action starts
 * a pull-to-refresh, whose listener calls SearchStaffVM.searchStaff; results come back through
 * mStaffList and are shown in a multi-type list. Tick state is not kept here but in the static
 * pvm, which both the row callbacks and vm use. pvm must be assigned before launch, since vm is
 * built lazily from it, mode and enterprise.
 */
package com.dortano.haoban.phonebook.mvvm.view.fragment.staffSelection.search

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.lifecycle.Observer
import com.dortano.haoban.base.entitiy.HBEnterprise
import com.dortano.haoban.base.entitiy.HBStaff
import com.dortano.haoban.common.arms.modules.http.State
import com.dortano.haoban.common.constant.key.KeyConst
import com.dortano.haoban.common.extension.bindContentView
import com.dortano.haoban.common.lifecycle.observer.getPromptMessage
import com.dortano.haoban.common.page.EmptyType
import com.dortano.haoban.common.ui.act.BaseAct
import com.dortano.haoban.common.ui.adapter.MultiTypeAdapter
import com.dortano.haoban.phonebook.R
import com.dortano.haoban.phonebook.databinding.ActContactsSearchMultiSelectBinding
import com.dortano.haoban.phonebook.mvvm.view.fragment.staffSelection.ClerkType
import com.dortano.haoban.phonebook.mvvm.view.fragment.staffSelection.mvvm.viewModel.SearchStaffVM
import com.dortano.haoban.phonebook.ui.act.StaffSelectionAct
import java.util.LinkedList

class SearchStaffMultiSelectAct : BaseAct() {

    companion object {
        /**
         * This is read once, when vm is first created, so it has to be assigned before this
         * activity starts.
         */
        var pvm: StaffSelectionAct.ArcStaffSelectVM? = null
    }

    val vm: SearchStaffVM by lazy {
        return@lazy SearchStaffVM(application, mode, enterprise, pvm)
    }

    val enterprise: HBEnterprise by lazy {
        return@lazy intent.getParcelableExtra<HBEnterprise>(KeyConst.KEY_ENTERPRISE)
    }

    val mode: Int by lazy {
        // Falls back to 4 when the intent has no mode extra.
        return@lazy intent.getIntExtra(KeyConst.KEY_MODE, 4)
    }

    val adapter: MultiTypeAdapter = MultiTypeAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = bindContentView<ActContactsSearchMultiSelectBinding>(
                R.layout.act_contacts_search_multi_select)
        binding.vm = vm
        // Rows read and write tick state through pvm; while pvm is null every row shows unticked
        // and ticks are dropped.
        adapter.register(HBStaff::class.java, ClerkType(
                { pvm?.isSelected(it) ?: false },
                { staff, checked ->
                    pvm?.check(staff, checked)
                }
        ))
        binding.recyclerView.adapter = adapter
        // An empty keyword only shows a toast. Otherwise autoRefresh triggers the refresh
        // listener, which runs the search.
        binding.toolbar.action = {
            if (it.isEmpty()) {
                showToastMsg("请输入搜索关键词")
            } else {
                binding.srl.autoRefresh()
            }
        }
        vm.mStaffList.observe(this, Observer {
            val data = LinkedList<Any>()
            // A null or empty result shows one hint row; its type is registered before
            // notifyDataSetChanged so the adapter can bind it.
            if (it == null || it.isEmpty()) {
                data.add(EmptyType.Option("搜索不到信息，换一个关键词试试"))
                adapter.setData(data)
                adapter.register(EmptyType.Option::class.java, EmptyType())
            } else {
                data.addAll(it)
                adapter.setData(data)
            }
            adapter.notifyDataSetChanged()
        })
        binding.srl.setOnRefreshListener {
            vm.searchStaff(binding.toolbar.text, enterprise.enterpriseId)
        }
        vm.mStateLiveData.observe(this, Observer {
            // Every state except start ends the refresh spinner, and an error also shows a toast.
            if (it.type != State.STATE_START) {
                binding.srl.finishRefresh()
                if (it.type == State.STATE_ERROR) {
                    Toast.makeText(this, it.error.getPromptMessage(), Toast.LENGTH_SHORT).show()
                }
            }
        })
    }

    /**
     * No result data is attached; the caller reads the chosen staff from pvm.
     */
    fun confirm(v: View) {
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the static reference when this screen goes away for good, but keeps it across a
        // configuration change. Every later launch has to assign it again.
        if (!isChangingConfigurations) {
            pvm = null
        }
    }
}
