/*
 * Collects the details for a new enterprise and hands the created enterprise back to the caller.
 * The view model emits UI events, and the activity answers each one by opening the staff picker,
 * the size picker or a district dialog. The results of those screens are written back into the
 * view model's LiveData. The staff list LiveData drives a container of removable rows. When
 * mEnterpriseResult emits, the enterprise is set as the RESULT_OK extra and the activity finishes.
 */
package com.dortano.haoban.phonebook.mvvm.view.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import com.dortano.haoban.base.BaseActivity
import com.dortano.haoban.base.entitiy.District
import com.dortano.haoban.base.entitiy.HBEnterprise
import com.dortano.haoban.base.entitiy.HBStaff
import com.dortano.haoban.base.entitiy.annotations.EnterpriseScale
import com.dortano.haoban.common.constant.key.KeyConst
import com.dortano.haoban.common.constant.key.RequestCodeConst
import com.dortano.haoban.common.extension.hideKeyBoard
import com.dortano.haoban.common.extension.inflate
import com.dortano.haoban.common.extension.invalidate
import com.dortano.haoban.common.extension.loadClerkAvatar
import com.dortano.haoban.common.lifecycle.observer.bindPrompt
import com.dortano.haoban.function.district.Source
import com.dortano.haoban.phonebook.R
import com.dortano.haoban.phonebook.databinding.ActivityEnterpriseCreateBinding
import com.dortano.haoban.phonebook.mvvm.viewModel.EnterpriseCreateViewModel
import com.ms.lib.widget.district.DistrictDialog
import com.ms.lib.widget.district.Node
import org.jetbrains.anko.startActivityForResult

class EnterpriseCreateActivity :
    BaseActivity<ActivityEnterpriseCreateBinding, EnterpriseCreateViewModel>(EnterpriseCreateViewModel::class) {
    override fun initView(savedInstanceState: Bundle?): Int = R.layout.activity_enterprise_create

    override fun initData(savedInstanceState: Bundle?) {
        binding.viewModel = mViewModel
        registerUIEvent()

        // Every emission clears the container and inflates one row per staff entry, so the rows
        // always follow the list's order.
        mViewModel.staffList.observe(this, Observer { list ->
            binding.staffContainer.removeAllViews()
            list.forEach { staff ->
                binding.staffContainer.inflate(R.layout.item_deletable_staff, false)
                    .apply {
                        findViewById<ImageView>(R.id.avatar)
                            .loadClerkAvatar(null, staff.staffName)
                        findViewById<TextView>(R.id.name)
                            .text = staff.staffName
                        findViewById<View>(R.id.close)
                            .setOnClickListener {
                                // Posting a copy instead of mutating the list makes the LiveData
                                // emit a new value, and that rebuilds the rows. remove drops only
                                // the first equal entry, so each tap removes one row when
                                // duplicates exist.
                                mViewModel.staffList.value = ArrayList(list).apply {
                                    remove(staff)
                                }
                            }
                    }
                    .also { binding.staffContainer.addView(it) }
            }
        })
        // Tapping the root layout hides the keyboard of whichever view has focus.
        binding.root.setOnClickListener { currentFocus?.hideKeyBoard() }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // This result answers the ADD_MEMBER event below.
        if (requestCode == RequestCodeConst.REQUEST_FOR_STAFF_LIST && resultCode == Activity.RESULT_OK) {
            val addedList = data?.getParcelableArrayListExtra<HBStaff>(KeyConst.KEY_STAFF_LIST)

            val staffList = mViewModel.staffList.value
            // With no list yet, the picked list becomes the value directly. Otherwise it is
            // appended in place, which leaves the LiveData reference unchanged, so invalidate is
            // needed to notify the observer. Picked staff are not de-duplicated, so choosing the
            // same person twice yields two rows.
            if (staffList == null) {
                mViewModel.staffList.value = addedList
            } else {
                addedList?.let {
                    staffList.addAll(it)
                    mViewModel.staffList.invalidate()
                }
            }
        } else if (resultCode == Activity.RESULT_OK && requestCode == RequestCodeConst.REQUEST_FOR_STAFF_SIZE) {
            data?.also {
                // If the extra is missing, the id falls back to 1. The scale id and the displayed
                // size are both derived from this one id.
                val id = it.getIntExtra(KeyConst.KEY_STAFF_SIZE_ID, 1)
                mViewModel.enterpriseScaleId.value = id
                mViewModel.enterpriseSize.value = EnterpriseScale.size(id)
            }
        }
    }

    /**
     * Holds the last district selection so the dialog can reopen with it. It lives only in this
     * field.
     */
    private var mSelectedList: List<Node<District>>? = null

    private fun registerUIEvent() {
        mViewModel.mEnterpriseResult.observe(this, object : Observer<HBEnterprise> {
            override fun onChanged(enterprise: HBEnterprise) {
                setResult(Activity.RESULT_OK, Intent().putExtra(KeyConst.KEY_ENTERPRISE, enterprise))
                finish()
            }
        })
        // Null events are skipped.
        mViewModel.uiEvent.observe(this, Observer { event ->
            event ?: return@Observer

            when (event) {
                EnterpriseCreateViewModel.UIEvent.ADD_MEMBER -> {
                    EnterpriseStaffAddActivity.request(
                        this,
                        RequestCodeConst.REQUEST_FOR_STAFF_LIST
                    )
                }
                EnterpriseCreateViewModel.UIEvent.SIZE_SELECTION -> {
                    // Passes the current scale id, which is null until a size has been picked.
                    startActivityForResult<StaffSizeActivity>(
                        RequestCodeConst.REQUEST_FOR_STAFF_SIZE,
                        KeyConst.KEY_STAFF_SIZE_ID to mViewModel.enterpriseScaleId.value
                    )
                }
                EnterpriseCreateViewModel.UIEvent.AREA_SELECTION -> {
                    // When hideKeyBoard on the focused view returns non-null, the dialog is posted
                    // 200 ms later. When nothing has focus, the dialog opens at once.
                    val runnable = Runnable {
                        DistrictDialog<District>(
                            this,
                            { it.name },
                            Source(),
                            {
                                mSelectedList = it
                                // Builds the Area from the first three levels of the chosen nodes.
                                mViewModel.area.value = EnterpriseCreateViewModel.Area(
                                    it[0].selected,
                                    it[1].selected,
                                    it[2].selected
                                )
                            },
                            mSelectedList
                        ).show()
                    }

                    // Give the keyboard time to hide before showing the dialog
                    currentFocus?.hideKeyBoard()
                        ?.also { window?.decorView?.postDelayed(runnable, 200) }
                        ?: runnable.run()
                }
            }
        })
        // Connects the view model's state LiveData to the shared prompt handling.
        bindPrompt(mViewModel.mStateLiveData)
    }
}
