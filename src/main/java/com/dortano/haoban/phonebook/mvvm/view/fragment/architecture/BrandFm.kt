/*
 * Brand-level page of the store architecture that lists groups and stores, and in manage mode
 * offers buttons that open the store add and store delete screens. Tapping a group or store wraps
 * it in an Architecture and passes it to the shared parent ViewModel's goToNext. A pull-down
 * clears the list and reloads through the page ViewModel, passing whether manage mode is on. A
 * RESULT_OK from either screen starts the same refresh.
 */
package com.dortano.haoban.phonebook.mvvm.view.fragment.architecture

import android.app.Activity
import android.content.Intent
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.dortano.haoban.base.entitiy.HBGroup
import com.dortano.haoban.base.entitiy.HBStore
import com.dortano.haoban.common.constant.key.KeyConst
import com.dortano.haoban.common.page.ListObserver
import com.dortano.haoban.common.page.PageHelper2
import com.dortano.haoban.common.page.SpaceType
import com.dortano.haoban.common.widget.SubButtonLayout
import com.dortano.haoban.phonebook.architecture.entity.Architecture
import com.dortano.haoban.phonebook.mvvm.view.activity.StoreAddActivity
import com.dortano.haoban.phonebook.mvvm.view.activity.StoreDeleteActivity
import com.dortano.haoban.phonebook.mvvm.viewModel.architecture.StoreArchitectureBrandViewModel
import com.scwang.smartrefresh.layout.SmartRefreshLayout

import com.dortano.haoban.phonebook.R

import org.jetbrains.anko.internals.AnkoInternals

/**
 * 门店架构品牌下属页面
 * @property vm StoreArchitectureBrandViewModel
 */
class BrandFm : AbstractFm<StoreArchitectureBrandViewModel>() {

  override fun vm(): StoreArchitectureBrandViewModel {
    // Builds a new ViewModel tied to the application; AbstractFm's lazy vm calls this once per
    // fragment instance.
    return StoreArchitectureBrandViewModel(requireActivity().application)
  }

  override fun bindSubButton(sbl: SubButtonLayout) {
    // The add screen receives the current enterprise and brand values, either of which may be null
    // if not yet loaded.
    sbl.addButton(getString(R.string.add_store), View.OnClickListener {
      startActivityForResult(
        AnkoInternals.createIntent(
          requireActivity(),
          StoreAddActivity::class.java,
          arrayOf(
            KeyConst.KEY_ENTERPRISE to vm.enterprise.value,
            KeyConst.KEY_BRAND to vm.brand.value
          )
        ),
        REQUEST_ADD_STORE
      )
    }).addButton(getString(R.string.delete_store), View.OnClickListener {
      // The delete screen gets a new HBGroup whose departmentId is the brand's groupId, or an
      // empty id when there is no brand.
      startActivityForResult(
        AnkoInternals.createIntent(
          requireActivity(),
          StoreDeleteActivity::class.java,
          arrayOf(
            KeyConst.KEY_ENTERPRISE to vm.enterprise.value,
            KeyConst.KEY_GROUP to HBGroup().apply { departmentId = vm.brand.value?.groupId ?: "" }
          )
        ),
        REQUEST_DELETE_STORE
      )
    })
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    // A successful delete or add reloads the list.
    if (resultCode == Activity.RESULT_OK) {
      // Both request codes lead to one reload: autoRefresh fires the refresh listener set in bind.
      // The view lookup is null-safe in case the view is already gone.
      when (requestCode) {
        REQUEST_DELETE_STORE, REQUEST_ADD_STORE -> view?.findViewById<SmartRefreshLayout?>(R.id.srl)?.autoRefresh()
      }
    }
  }

  override fun bind(
    srl: SmartRefreshLayout,
    recyclerView: RecyclerView,
    sbl: SubButtonLayout
  ) {
    adapter.register(HBGroup::class.java, GroupType {
      parentVM.goToNext(Architecture.wrap(it))
    })
    adapter.register(HBStore::class.java, StoreType {
      parentVM.goToNext(Architecture.wrap(it))
    })
    adapter.register(SpaceType.Option::class.java, SpaceType())
    vm.helper.wrap(
      viewLifecycleOwner,
      srl,
      requireContext(),
      { srl.autoRefresh() },
      adapter
    )
    srl.setOnRefreshListener {
      // The adapter is emptied before the reload starts.
      adapter.setData(null)
      vm.onRefresh(parentVM.manageMode.value == true)
    }
    srl.setOnLoadMoreListener { vm.onLoad() }
    vm.mDataList.observe(viewLifecycleOwner, ListObserver(adapter))
    // Starts the first load as soon as the page is bound.
    srl.autoRefresh()
  }

  companion object {
    /**
     * Distinct codes let onActivityResult tell which screen returned.
     */
    const val REQUEST_DELETE_STORE = 1000
    const val REQUEST_ADD_STORE = 1001
  }

}
