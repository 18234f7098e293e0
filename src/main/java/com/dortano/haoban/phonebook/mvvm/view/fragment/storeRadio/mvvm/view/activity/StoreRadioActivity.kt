/*
 * Hosts a store picker that stacks fragments in one frame layout and keeps a breadcrumb bar in
 * step with them. The view model's dataList drives the screen: its observer compares the new list
 * length with the count already shown. It then either adds one back-stack entry and crumb per new
 * item or pops back to the last remaining item. A store posted to storeResult goes back to the
 * caller as name and id with RESULT_OK, and the activity finishes. Back presses go to the view
 * model rather than popping fragments here.
 */
package com.dortano.haoban.phonebook.mvvm.view.fragment.storeRadio.mvvm.view.activity

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.dortano.haoban.base.BaseActivity
import com.dortano.haoban.base.entitiy.HBStore
import com.dortano.haoban.common.constant.key.KeyConst
import com.dortano.haoban.common.constant.phoneBook.StoreRadioConst
import com.dortano.haoban.phonebook.R
import com.dortano.haoban.phonebook.databinding.ActivityStoreRadioBinding
import com.dortano.haoban.phonebook.mvvm.view.fragment.storeRadio.mvvm.view.fragment.AbstractStoreRadioFragment
import com.dortano.haoban.phonebook.mvvm.view.fragment.storeRadio.mvvm.viewModel.StoreRadioViewModel

@Route(path = StoreRadioConst.StoreRadioEntrance.URL)
class StoreRadioActivity : BaseActivity<ActivityStoreRadioBinding, StoreRadioViewModel>(
    StoreRadioViewModel::class
) {

    //上次的Fragment栈的大小
    private var size = 0

    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_store_radio
    }

    override fun initData(savedInstanceState: Bundle?) {
        binding.viewModel = mViewModel
        mViewModel.init()
        // After recreation the restored back stack already holds fragments, so size starts from it
        // and only the crumbs are rebuilt here. The observer receives the current list when it
        // registers and then adds just the entries beyond size.
        size = supportFragmentManager.backStackEntryCount
        mViewModel.dataList.value?.take(size)?.forEach { binding.breadCrumb.addCrumb(it.getTitle()) }

        registerLiveData()
    }

    override fun registerLiveData() {
        registerResult()
        registerFragmentList()
    }

    private fun registerResult() {
        mViewModel.storeResult.observe(this, Observer<HBStore> {
            val intent = Intent()
            intent.putExtra(KeyConst.KEY_STORE_NAME, it.storeName)
            intent.putExtra(KeyConst.KEY_STORE_ID, it.storeId)
            setResult(RESULT_OK, intent)
            finish()
        })
    }

    private fun registerFragmentList() {
        mViewModel.dataList.observe(this, Observer {
            val before = size
            val after = it.size

            // Entries below origin are already on screen. For example, before 2 and after 4 gives
            // origin 2, so items 2 and 3 are added.
            val origin = before.coerceAtMost(after)

            for (i in 0 until origin) {

            }

            if (after > before) {
                //需要增加Fragment
                for (i in origin until after) {
                    //增加
                    val request = it[i]
                    val fragment = createFragment(request)

                    // The sign names the back-stack entry so that popBackStackImmediate can find
                    // it later.
                    supportFragmentManager
                        .beginTransaction()
                        .addToBackStack(request.getSign())
                        .add(R.id.frame_layout, fragment)
                        .commit()

                    binding.breadCrumb.addCrumb(request.getTitle())
                }
            }
            if (after <= before) {
                //需要减少Fragment
                val index = after - 1
                val request = it[index]

                // Flag 0 pops every entry above the one named by this sign but keeps that entry.
                // For example, before 3 and after 1 leaves only item 0, and the crumbs are trimmed
                // to index 0.
                supportFragmentManager.popBackStackImmediate(request.getSign(), 0)

                binding.breadCrumb.removeCrumbToIndex(index)
            }

            size = after
        })
    }

    /**
     * Builds the fragment for an item through ARouter, chosen by its type. Types 8, 16, 32 and 64
     * map to their routes, and any other type throws IllegalArgumentException.
     */
    private fun createFragment(iStoreRadio: AbstractStoreRadioFragment.IStoreRadio): Fragment {
        return when (iStoreRadio.getType()) {
            1 -> {
                throw IllegalArgumentException("Not supported in store radio which type is ${iStoreRadio.getType()}")
            }
            2 -> {
                throw IllegalArgumentException("Not supported in store radio which type is ${iStoreRadio.getType()}")
            }
            4 -> {
                throw IllegalArgumentException("Not supported in store radio which type is ${iStoreRadio.getType()}")
            }
            8 -> {
                return ARouter.getInstance().build(StoreRadioConst.StoreRadioGroup.URL).navigation() as Fragment
            }
            16 -> {
                return ARouter.getInstance().build(StoreRadioConst.StoreRadioBrand.URL).navigation() as Fragment
            }
            32 -> {
                return ARouter.getInstance().build(StoreRadioConst.StoreRadioEnterprise.URL).navigation() as Fragment
            }
            64 -> {
                return ARouter.getInstance().build(StoreRadioConst.StoreRadioMainConst.URL).navigation() as Fragment
            }
            else -> {
                throw IllegalArgumentException("No expect fragment found with crumbRequest which type is ${iStoreRadio.getType()}")
            }
        }
    }

    override fun onBackPressed() {
        val fragments = supportFragmentManager.fragments

        if (fragments.size > 1) {
            // Passes the index just below the top fragment instead of popping here, so 3 fragments
            // gives 1. With one fragment or none left, the activity closes.
            mViewModel.subToIndex(fragments.size - 2)
        } else {
            finish()
        }
    }
}
