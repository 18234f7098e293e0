/*
 * Form screen for adding staff that hands the entered entries back to its caller as an activity
 * result. Callers open it through request(), which slides it up, and the finish override slides it
 * down on every exit path. On back, the ViewModel's staffList entries are turned into HBStaff
 * objects and returned under KEY_STAFF_LIST. The ViewModel's UI events trigger country-code
 * selection, a back press, or refocusing the name field.
 */
package com.dortano.haoban.phonebook.mvvm.view.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Observer
import com.dortano.haoban.base.BaseActivity
import com.dortano.haoban.base.entitiy.HBStaff
import com.dortano.haoban.common.constant.key.KeyConst
import com.dortano.haoban.common.extension.hideKeyBoard
import com.dortano.haoban.function.mvvm.view.activity.CountryCodeActivity
import com.dortano.haoban.phonebook.R
import com.dortano.haoban.phonebook.databinding.ActivityEnterpriseStaffAddBinding
import com.dortano.haoban.phonebook.mvvm.viewModel.EnterpriseStaffAddViewModel
import org.jetbrains.anko.startActivityForResult

class EnterpriseStaffAddActivity : BaseActivity<ActivityEnterpriseStaffAddBinding, EnterpriseStaffAddViewModel>(EnterpriseStaffAddViewModel::class) {

    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_enterprise_staff_add
    }

    override fun initData(savedInstanceState: Bundle?) {
        binding.viewModel = mViewModel
        // The binding gets its ViewModel before init() runs.
        mViewModel.init()
    }

    override fun registerLiveData() {
        super.registerLiveData()
        mViewModel.uiEvent.observe(this, Observer {
            when (it ?: return@Observer) {
                EnterpriseStaffAddViewModel.UIEvent.SELECT_REGION -> {
                    CountryCodeActivity.start(this) {
                        // The picked region is written straight into the ViewModel's phoneRegion
                        // LiveData.
                        mViewModel.phoneRegion.value = it
                    }
                }

                EnterpriseStaffAddViewModel.UIEvent.FINISH -> {
                    // FINISH goes through onBackPressed instead of finish(), so the result list is
                    // still set.
                    onBackPressed()
                }

                EnterpriseStaffAddViewModel.UIEvent.CLEAR -> {
                    binding.staffName.root.requestFocus()
                }
            }
        })
    }

    override fun onBackPressed() {
        currentFocus?.hideKeyBoard()
        // If staffList is null, no result is set, so the caller gets Android's default
        // RESULT_CANCELED. An empty collection still returns RESULT_OK with an empty list.
        mViewModel.staffList.value?.run {
            val list = arrayListOf<HBStaff>()
            // Each element destructures into a phone number and a pair of name (first) and nation
            // code (second).
            forEach { (phone, pair) ->
                list.add(HBStaff(
                        staffName = pair.first,
                        phoneNumber = phone,
                        nationCode = pair.second
                ))
            }

            val it = Intent()
            it.putExtra(KeyConst.KEY_STAFF_LIST, list)
            setResult(Activity.RESULT_OK, it)
        }

        super.onBackPressed()
    }

    override fun finish() {
        super.finish()
        // Overriding finish gives the slide-down exit for both back presses and direct finish
        // calls.
        overridePendingTransition(R.anim.act_no_anim, R.anim.act_anim_down_out)
    }

    companion object {
        fun request(activity: Activity, requestCode: Int) {
            activity.startActivityForResult<EnterpriseStaffAddActivity>(requestCode)
            // The slide-up entry pairs with the exit animation in finish.
            activity.overridePendingTransition(R.anim.act_anim_down_in, R.anim.act_no_anim)
        }
    }
}
