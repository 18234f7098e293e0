/*
 * Lets the user edit a store's details through a data-bound layout whose values live in
 * StoreSettingVM. The view model is filled from the launch intent and then bound to the layout.
 * When its crumb LiveData emits, the screen opens SelectionRequestAct for a result, and
 * onActivityResult writes the chosen brand or group into the view model's group name and store
 * group id. Text LiveData fields drive canSave, and a success state on mStateLiveData shows a
 * prompt and closes the screen.
 */
package com.dortano.haoban.phonebook.mvvm.view.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.dortano.haoban.base.api.Option
import com.dortano.haoban.base.entitiy.HBBrand
import com.dortano.haoban.base.entitiy.HBGroup
import com.dortano.haoban.common.constant.key.KeyConst
import com.dortano.haoban.common.extension.bindContentView
import com.dortano.haoban.common.lifecycle.observer.bindPrompt
import com.dortano.haoban.common.ui.act.BaseAct
import com.dortano.haoban.phonebook.R
import com.dortano.haoban.phonebook.databinding.ActivityStoreSettingBinding
import com.dortano.haoban.phonebook.mvvm.viewModel.StoreSettingVM
import org.jetbrains.anko.startActivityForResult
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 门店设置
 */
class StoreSettingAct : BaseAct() {

    companion object{
        /**
         * Checked in onActivityResult so that only the group pick is handled there.
         */
        const val REQUEST_CODE_GROUP = 1000
    }

    val vm: StoreSettingVM by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before the binding gets the view model, so anything it sets is already there at the
        // first bind.
        vm.loadIntent(intent)
        val binding = bindContentView<ActivityStoreSettingBinding>(R.layout.activity_store_setting)
        // Without a lifecycle owner, LiveData used in the layout would not push its updates into
        // the views.
        binding.lifecycleOwner = this
        binding.vm = vm

        vm.mCrumbLiveData.observe(this, Observer {
            // 选择门店分组
            startActivityForResult<SelectionRequestAct>(
                    REQUEST_CODE_GROUP,
                    KeyConst.KEY_STAFF_OPTION to Option(
                            "选择分组",
                            24,
                            2
                    ),
                    KeyConst.KEY_CRUMB_REQUEST to it

            )
        })

        bindEnable(vm.managerName,vm.storeName,vm.storeCode,vm.storeCode)

        // 保存成功
        bindPrompt(vm.mStateLiveData,"更新门店信息成功", {
            finish()
        })

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled pick or any other request code leaves the view model unchanged.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_GROUP){
            val group = data?.getParcelableExtra<Parcelable>(KeyConst.KEY_SELECT_GROUP)
            // A brand and a department group keep their name and id in different fields. Any other
            // type, or a missing extra, changes nothing.
            when(group){
                is HBBrand ->{
                    vm.groupName.value = group.name
                    // If storeInfo holds no value, the name still shows but no id is stored.
                    vm.storeInfo.value?.storeGroupId = group.groupId
                }
                is HBGroup ->{
                    vm.groupName.value = group.departmentName
                    vm.storeInfo.value?.storeGroupId = group.departmentId
                }
            }
        }
    }

    /**
     * 绑定多个livData，决定btn是否可以点击
     */
    private fun bindEnable(vararg lds:MutableLiveData<String>) {
        lds.forEach {
            // Any change to one field recomputes the result over all of them.
            it.observe(this) {
                // True only when every field has a non-empty value. For example "a", "", "b", "c"
                // gives false.
                val allHasText = lds.map { !it.value.isNullOrEmpty() }.reduce{acc,item-> acc and item }
                // Writes only on a real change, so canSave observers do not get repeat emissions.
                if (allHasText!=vm.canSave.value){
                    vm.canSave.value = allHasText
                }
            }
        }

    }

}
