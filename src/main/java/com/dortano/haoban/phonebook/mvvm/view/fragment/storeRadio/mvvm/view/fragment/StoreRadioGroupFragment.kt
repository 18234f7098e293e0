/*
 * Lets the user pick a store from inside a group, showing the group's subgroups and a paged list
 * of its stores in two stacked lists. initView inflates the layout and stores the binding, which
 * lazyInitData then uses to attach the injected adapters and their click listeners. Both lists are
 * filled only by observing groupList and storePage on this fragment's view model. A subgroup click
 * is wrapped as a StoreRadioGroupEntity and passed to the shared view model's goToNext, while a
 * store click hands the HBStore to its setResult.
 */
package com.dortano.haoban.phonebook.mvvm.view.fragment.storeRadio.mvvm.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.dortano.haoban.base.entitiy.HBGroup
import com.dortano.haoban.base.entitiy.HBStore
import com.dortano.haoban.common.constant.phoneBook.StoreRadioConst
import com.dortano.haoban.phonebook.R
import com.dortano.haoban.phonebook.databinding.FragmentStoreRadioGroupBinding
import com.dortano.haoban.phonebook.mvvm.view.fragment.storeRadio.mvvm.view.adapter.StoreRadioAdapter
import com.dortano.haoban.phonebook.mvvm.view.fragment.storeRadio.mvvm.view.adapter.StoreRadioPageAdapter
import com.dortano.haoban.phonebook.mvvm.view.fragment.storeRadio.mvvm.viewModel.StoreRadioGroupViewModel
import com.dortano.haoban.phonebook.mvvm.view.fragment.storeRadio.mvvm.viewModel.StoreRadioViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel

@Route(path = StoreRadioConst.StoreRadioGroup.URL)
class StoreRadioGroupFragment : AbstractStoreRadioFragment<FragmentStoreRadioGroupBinding, StoreRadioGroupViewModel>(StoreRadioGroupViewModel::class) {

    val groupAdapter: StoreRadioAdapter by inject()
    val storeAdapter: StoreRadioPageAdapter by inject()

    private var mainViewModel: StoreRadioViewModel? = null

    override fun initView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The activity's view model, resolved through Koin; group clicks and store picks are
        // forwarded to it.
        mainViewModel = getSharedViewModel()
        val binding: FragmentStoreRadioGroupBinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_store_radio_group, container, false)
        // Stored on the base class so that lazyInitData can reach the recyclers later.
        this.binding = binding
        binding.viewModel = mViewModel

        return binding.root
    }

    override fun lazyInitData(savedInstanceState: Bundle?) {
        with(binding.groupRecycler) {
            adapter = groupAdapter
            layoutManager = LinearLayoutManager(activity)
        }
        with(binding.storeRecycler) {
            adapter = storeAdapter
        }
        with(binding.storeRecycler) {
            layoutManager = LinearLayoutManager(activity)
        }
        // The first callback does nothing, so only the second one acts; it casts each item to
        // HBGroup, so this adapter is meant to hold only HBGroup items.
        groupAdapter.setListener({ item: AbstractStoreRadioFragment.IStoreRadio ->

        }, { item: AbstractStoreRadioFragment.IStoreRadio ->
            mainViewModel?.goToNext(StoreRadioGroupEntity(item as HBGroup))
        })
        storeAdapter.setListener { store: HBStore ->
            mainViewModel?.setResult(store)
        }

        // Observers are registered after both adapters are attached, so the first delivered value
        // lands in a list that is already wired to its recycler.
        registerObservers()
    }

    private fun registerObservers() {
        mViewModel.groupList.observe(this, Observer {
            // The group list is swapped in whole on every emission.
            groupAdapter.replaceData(it)
        })
        mViewModel.storePage.observe(this, Observer {
            // Store pages go through submitList, which leaves the diffing and paging to the
            // adapter, unlike the plain replace used for groups.
            storeAdapter.submitList(it)
        })
    }

    /**
     * Adapts an HBGroup to IStoreRadio, so the shared view model can receive a subgroup as its
     * next step; the id and title come from the group's department fields.
     */
    class StoreRadioGroupEntity constructor(private val group: HBGroup) : AbstractStoreRadioFragment.IStoreRadio {

        /**
         * Every wrapped group reports the same fixed type, whatever group it holds.
         */
        override fun getType(): Int = 8

        override fun getId(): String = group.departmentId

        override fun getTitle(): String = group.departmentName

    }
}
