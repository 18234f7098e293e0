/*
 * Shows an enterprise's organisation hierarchy one level at a time, with a breadcrumb bar that
 * mirrors the path to the current level. Each level gets its own fragment, and these fragments are
 * stacked in a single frame. The view model's architectureWrapper drives the screen. Its
 * architectures list rebuilds the crumbs, and mArcToDisplay adds a fragment for the level now
 * shown, tagged with that level's sign. mArcRemoved strips out the fragments of levels that were
 * dropped. Crumb clicks and back presses are passed to the wrapper, and startToManage opens a
 * management screen through ARouter, chosen by the type of the level.
 */
package com.dortano.haoban.phonebook.mvvm.view.activity

import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.dortano.haoban.base.BaseActivity
import com.dortano.haoban.common.constant.key.KeyConst
import com.dortano.haoban.common.constant.phoneBook.ArchitectureConst
import com.dortano.haoban.common.constant.phoneBook.ManageCenterConst
import com.dortano.haoban.phonebook.R
import com.dortano.haoban.phonebook.architecture.IArchitecture
import com.dortano.haoban.phonebook.architecture.entity.BrandArchitecture
import com.dortano.haoban.phonebook.architecture.entity.DepartmentArchitecture
import com.dortano.haoban.phonebook.architecture.entity.EnterpriseArchitecture
import com.dortano.haoban.phonebook.architecture.entity.GroupArchitecture
import com.dortano.haoban.phonebook.architecture.entity.StoreArchitecture
import com.dortano.haoban.phonebook.databinding.ActivityArchitectureMainBinding
import com.dortano.haoban.phonebook.mvvm.view.fragment.architecture.BrandFm
import com.dortano.haoban.phonebook.mvvm.view.fragment.architecture.DepartmentFm
import com.dortano.haoban.phonebook.mvvm.view.fragment.architecture.EnterpriseFm
import com.dortano.haoban.phonebook.mvvm.view.fragment.architecture.GroupFm
import com.dortano.haoban.phonebook.mvvm.view.fragment.architecture.StoreFm
import com.dortano.haoban.phonebook.mvvm.view.fragment.staffSelection.search.ArcSearchAct
import com.dortano.haoban.phonebook.mvvm.viewModel.architecture.ArchitectureMainViewModel

import org.jetbrains.anko.startActivity

@Route(path = ArchitectureConst.ArchitectureMainConst.URL)
class ArchitectureMainActivity
    : BaseActivity<ActivityArchitectureMainBinding, ArchitectureMainViewModel>(ArchitectureMainViewModel::class) {

    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_architecture_main
    }

    override fun initData(savedInstanceState: Bundle?) {
        binding.viewModel = mViewModel
        // The enterprise is read when the search bar is clicked, not when the listener is set, so
        // a click made before loading finishes passes a null value.
        binding.searchBar.setOnClickListener {
            startActivity<ArcSearchAct>(
                Pair(KeyConst.KEY_ENTERPRISE, mViewModel.enterprise.value),
                Pair(KeyConst.KEY_MODE, 4)
            )
        }
        binding.toolbar.setNavigationOnClickListener {
            // super.onBackPressed skips this class's override below, so the toolbar arrow leaves
            // the screen without asking the wrapper to step up a level.
            super.onBackPressed()
        }
        mViewModel.loadFirst()
    }

    override fun registerLiveData() {
        registerUIEvent()
        // Crumbs are added in the same order as the architectures list, so the clicked index
        // points at the matching level in that list.
        binding.breadCrumb.setOnCrumbClickListener { index ->
            mViewModel.architectureWrapper.subToIndex(index)
        }
        mViewModel.architectureWrapper.architectures.observe(this, Observer {
            if (it != null) {
                // The bar is cleared and rebuilt from the whole list on each emission. A null
                // title becomes an empty crumb, which keeps the crumb positions lined up with the
                // list.
                binding.breadCrumb.clearCrumbs()
                for (arc in it) {
                    binding.breadCrumb.addCrumb(arc.getTitle() ?: "")
                }
            }
        })
        mViewModel.architectureWrapper.mArcToDisplay.observe(this, Observer {
            if (it != null) {
                binding.toolbar.title = it.getTitle()
                // isManager is refreshed for every level that is shown, so anything bound to it
                // follows the current level.
                mViewModel.isManager.value = it.isManager()
                // The sign is used as the fragment tag. If a fragment with that tag is already
                // present, nothing is added, which avoids two fragments for the same level.
                if (supportFragmentManager.findFragmentByTag(it.getSign()) == null) {
                    val fm = createFragment(it)
                    // The fragment is added, not used to replace anything, so the fragments of
                    // earlier levels stay in the frame until mArcRemoved removes them.
                    supportFragmentManager.beginTransaction()
                        .add(R.id.frame_layout, fm, it.getSign())
                        .commit()
                }
            }
        })
        mViewModel.architectureWrapper.mArcRemoved.observe(this, Observer {
            // All removals go into one transaction. commitNow applies it at once, so a later
            // findFragmentByTag no longer finds the removed fragments. A null list commits an
            // empty transaction.
            val trans = supportFragmentManager.beginTransaction()
            it?.forEach { arc ->
                supportFragmentManager.findFragmentByTag(arc.getSign())?.run {
                    trans.remove(this)
                }
            }
            trans.commitNow()
        })

        mViewModel.startToManage.observe(this, Observer {
            startToManage(it)
        })
    }

    // A null or unmatched type opens nothing. Each management screen gets the shown level as its
    // crumb.
    private fun startToManage(iArchitecture: IArchitecture<*>?) {
        // The enterprise level is given only the enterprise. The other branches also pass the
        // breadcrumb of the level's real object.
        if (iArchitecture is EnterpriseArchitecture) {
            ARouter.getInstance()
                .build(ManageCenterConst.EnterpriseManagementConst.URL)
                .withParcelable(KeyConst.KEY_ENTERPRISE, mViewModel.enterprise.value)
                .navigation()
        } else if (iArchitecture is StoreArchitecture) {
            ARouter.getInstance()
                .build(ManageCenterConst.StoreManagerConst.URL)
                .withParcelable(KeyConst.KEY_ENTERPRISE, mViewModel.enterprise.value)
                .withParcelable(
                    KeyConst.KEY_BREAD_CRUMB,
                    iArchitecture.realObject().getBreadCrumb()
                )
                .navigation()
        } else if (iArchitecture is DepartmentArchitecture) {
            ARouter.getInstance()
                .build(ManageCenterConst.DepartmentManagementConst.URL)
                .withParcelable(KeyConst.KEY_ENTERPRISE, mViewModel.enterprise.value)
                .withParcelable(KeyConst.KEY_BREAD_CRUMB, iArchitecture.realObject().getBreadCrumb())
                .navigation()
        } else if (iArchitecture is GroupArchitecture) {
            ARouter.getInstance()
                .build(ManageCenterConst.GroupManagementConst.URL)
                .withParcelable(KeyConst.KEY_ENTERPRISE, mViewModel.enterprise.value)
                .withParcelable(KeyConst.KEY_BREAD_CRUMB, iArchitecture.realObject().getBreadCrumb())
                .navigation()
        } else if (iArchitecture is BrandArchitecture) {
            ARouter.getInstance()
                .build(ManageCenterConst.GroupManagementConst.URL)
                .withParcelable(KeyConst.KEY_ENTERPRISE, mViewModel.enterprise.value)
                .withParcelable(KeyConst.KEY_BREAD_CRUMB, iArchitecture.realObject().getBreadCrumb())
                .navigation()
        }
    }

    private fun registerUIEvent() {
        // Only FINISH does anything. Null and the two management events are accepted here and
        // ignored.
        mViewModel.uiEvent.observe(this, Observer {
            when (it) {
                null -> {
                }
                ArchitectureMainViewModel.UIEvent.FINISH -> {
                    finish()
                }
                ArchitectureMainViewModel.UIEvent.ENTERPRISE_MANAGEMENT -> {
                }
                ArchitectureMainViewModel.UIEvent.STORE_MANAGEMENT -> {
                }
            }
        })
    }

    // Every level type the wrapper can show needs a branch here. Any other IArchitecture
    // implementation throws IllegalArgumentException from inside the mArcToDisplay observer.
    private fun createFragment(iArchitecture: IArchitecture<*>): Fragment {
        val fm: Fragment?
        if (iArchitecture is EnterpriseArchitecture) {
            fm = EnterpriseFm().apply {
                arguments = Bundle().apply {
                    putParcelable(KeyConst.KEY_ENTERPRISE, mViewModel.enterprise.value)
                    // The enterprise id is stored under a literal key rather than a KeyConst one.
                    // If the enterprise has not loaded, both entries are null.
                    putString("KEY_GROUP_ID", mViewModel.enterprise.value?.enterpriseId)
                }
            }
        } else if (iArchitecture is DepartmentArchitecture) {
            fm = DepartmentFm().apply {
                arguments = Bundle().apply {
                    putParcelable(KeyConst.KEY_ENTERPRISE, mViewModel.enterprise.value)
                    // Departments pass their department property, while the other levels pass
                    // realObject().
                    putParcelable(KeyConst.KEY_DEPARTMENT, iArchitecture.department)
                }
            }
        } else if (iArchitecture is BrandArchitecture) {
            fm = BrandFm().apply {
                arguments = Bundle().apply {
                    putParcelable(KeyConst.KEY_ENTERPRISE, mViewModel.enterprise.value)
                    putParcelable(KeyConst.KEY_BRAND, iArchitecture.realObject())
                }
            }
        } else if (iArchitecture is GroupArchitecture) {
            fm = GroupFm().apply {
                arguments = Bundle().apply {
                    putParcelable(KeyConst.KEY_ENTERPRISE, mViewModel.enterprise.value)
                    putParcelable(KeyConst.KEY_GROUP, iArchitecture.realObject())
                }
            }
        } else if (iArchitecture is StoreArchitecture) {
            fm = StoreFm().apply {
                arguments = Bundle().apply {
                    putParcelable(KeyConst.KEY_ENTERPRISE, mViewModel.enterprise.value)
                    putParcelable(KeyConst.KEY_STORE, iArchitecture.realObject())
                    // Stores also receive the level title as the store name.
                    putString(KeyConst.KEY_STORE_NAME, iArchitecture.getTitle())
                }
            }
        } else {
            throw IllegalArgumentException("No expect fragment found with crumbRequest")
        }
        return fm
    }

    @Suppress("DEPRECATION")
    override fun onBackPressed() {
        // A false result from the wrapper finishes the activity. Otherwise the screen stays open,
        // and the current manage mode is passed so the wrapper can decide.
        if (!mViewModel.architectureWrapper.onBackPressed(mViewModel.manageMode.value)) {
            finish()
        }
    }

}
