/*
 * Hosts a staff selection screen whose content fragment is picked by the view model's option.
 * onCreate binds the layout, wires the toolbar, search bar and confirm button, observes
 * crumbRequest and then passes the launching intent to the view model. Each crumbRequest value
 * builds a multi or single selection fragment, carrying the request and its enterprise. Search and
 * confirm are forwarded through ISelectionRequest to the first fragment in the manager.
 */
package com.dortano.haoban.phonebook.mvvm.view.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Observer
import com.dortano.haoban.base.api.Option
import com.dortano.haoban.common.constant.key.KeyConst
import com.dortano.haoban.common.extension.bindContentView
import com.dortano.haoban.common.ui.act.BaseAct
import com.dortano.haoban.phonebook.R
import com.dortano.haoban.phonebook.databinding.ActivityStaffSelectionBinding
import com.dortano.haoban.phonebook.mvvm.view.fragment.staffSelection.mvvm.view.fragment.multi.ArcMultiSelectFm
import com.dortano.haoban.phonebook.mvvm.view.fragment.staffSelection.mvvm.view.fragment.single.ArcStaffSelectFm
import com.dortano.haoban.phonebook.mvvm.viewModel.staffSelection.StaffSelectionViewModel
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class SelectionRequestAct: BaseAct() {

  /**
   * Built by a plain constructor call on first access, so each activity instance gets its own view
   * model.
   */
  val vm: StaffSelectionViewModel by lazy {
    StaffSelectionViewModel(this.application)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    val b: ActivityStaffSelectionBinding = bindContentView(R.layout.activity_staff_selection)
    // Needed so LiveData used in the layout's bindings updates the views.
    b.lifecycleOwner = this
    b.viewModel = vm
    b.toolbar.setNavigationOnClickListener {
      finish()
      SensorsDataAutoTrackHelper.trackViewOnClick(it)
    }
    b.searchBar.setOnClickListener {
      (supportFragmentManager.fragments.firstOrNull() as? ISelectionRequest)?.startSearch()
      SensorsDataAutoTrackHelper.trackViewOnClick(it)
    }

    // A fragment restored by the fragment manager is kept, so the first emission after recreation
    // adds nothing.
    var keepRestored = savedInstanceState != null &&
      supportFragmentManager.findFragmentById(R.id.frame_layout) != null

    // Every other emission adds another fragment to frame_layout. The search and confirm buttons only
    // reach the first fragment in the manager.
    vm.crumbRequest.observe(this, Observer {
      if (keepRestored) {
        keepRestored = false
        return@Observer
      }

      // option type 3 selects the multi-selection fragment
      val fm = if (vm.option.value?.type == Option.TYPE_COMPONENT_MULTI) ArcMultiSelectFm() else ArcStaffSelectFm()
      // If the intent has no extras, the fragment gets no arguments, and neither the crumb request
      // nor the enterprise reaches it.
      fm.arguments = intent.extras?.also { b ->
        b.putParcelable(KeyConst.KEY_CRUMB_REQUEST, it)
        b.putParcelable(KeyConst.KEY_ENTERPRISE, it.enterprise)
      }

      supportFragmentManager.beginTransaction().add(R.id.frame_layout, fm).commit()
    })

    // Runs after the observer is registered; a fragment is added only when crumbRequest emits.
    vm.loadIntent(intent)

    b.btOk.setOnClickListener {
      (supportFragmentManager.fragments.firstOrNull() as? ISelectionRequest)?.onConfirm()
      SensorsDataAutoTrackHelper.trackViewOnClick(it)
    }
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    if(resultCode != Activity.RESULT_OK){
      return
    }
  }

  /**
   * Implemented by the selection fragments so the activity's search bar and confirm button can
   * drive them; a fragment without it ignores both clicks.
   */
  interface ISelectionRequest {
    fun startSearch()
    fun onConfirm()
  }

}
