/*
 * Shows an archive center as a tab pager whose tabs depend on the logged-in user's roles. initData
 * fetches the role list, keeps only roles in the current enterprise, and reduces them to one flag
 * that is true when any of them is a master admin, manager, store manager or child admin. When the
 * flag arrives, the staff record is loaded and the pager gets three tabs, or two without the
 * management tab. The view model's FINISH event closes the activity.
 */
package com.dortano.haoban.personalcenter.mvvm.view.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Route
import com.dortano.haoban.base.BaseActivity
import com.dortano.haoban.base.api.LoginInformation
import com.dortano.haoban.base.biz.GlobalBizApi
import com.dortano.haoban.common.arms.modules.http.bindPrompt
import com.dortano.haoban.common.extension.fullSubscribe
import com.dortano.haoban.personalcenter.R
import com.dortano.haoban.personalcenter.databinding.ActivityArchivesCenterBinding
import com.dortano.haoban.personalcenter.mvvm.view.fragment.ManageCenterFragment
import com.dortano.haoban.personalcenter.mvvm.view.fragment.PersonalArchivesFragment
import com.dortano.haoban.personalcenter.mvvm.view.fragment.WorkArchivesFragment
import com.dortano.haoban.personalcenter.mvvm.viewmodel.ArchivesCenterViewModel

/**
 * 档案中心
 */
@Route(path = "/mine/archivesCenter/main")
class ArchivesCenterActivity :
    BaseActivity<ActivityArchivesCenterBinding, ArchivesCenterViewModel>(
        ArchivesCenterViewModel::class
    ) {
    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, ArchivesCenterActivity::class.java))
        }

        /**
         * Each tab pairs a title string resource with a factory, so a fragment is only built when
         * the adapter asks for that page.
         */
        val MANAGE_CENTER = TabArg(R.string.manage_center) { ManageCenterFragment() }
        val WORK_ARCHIVES = TabArg(R.string.work_archives) { WorkArchivesFragment() }
        val PERSONAL_ARCHIVES =
            TabArg(R.string.personal_archives) { PersonalArchivesFragment() }
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        registerObservers()
        return R.layout.activity_archives_center
    }

    private fun registerObservers() {
        mViewModel.uiEvent.observe(this, Observer {
            when (it) {
                ArchivesCenterViewModel.UIEvent.FINISH -> finish()
            }
        })
    }

    override fun initData(savedInstanceState: Bundle?) {
        binding.viewModel = mViewModel

        GlobalBizApi.get().roleList()
            .map { it.roleList }
            .map { it.filter { it.enterpriseId == LoginInformation.enterprise?.enterpriseId } }
            .map {
                // Roles from other enterprises are already gone, so a user who manages only
                // another enterprise gets false here and sees two tabs.
                it.filter { it.isMasterAdmin() || it.isManager() || it.isStoreManager() || it.isChildAdmin() }
                    .isNotEmpty()
            }
            .bindPrompt(this)
            .fullSubscribe {
                mViewModel.loadStaffRecord()

                // true puts the management tab first; false leaves work archives at position 0.
                val tabInfo = if (it) {
                    arrayOf(
                        MANAGE_CENTER,
                        WORK_ARCHIVES,
                        PERSONAL_ARCHIVES
                    )
                } else {
                    arrayOf(WORK_ARCHIVES, PERSONAL_ARCHIVES)
                }
                binding.viewPager.adapter = Adapter(tabInfo)
                // The adapter is set before the tab layout is bound, because the tab layout takes
                // its titles from getPageTitle.
                binding.tabLayout.setViewPager(binding.viewPager)
            }
    }

    /**
     * name is a string resource id, resolved with getString in getPageTitle.
     */
    class TabArg(val name: Int, val fragmentCreator: () -> Fragment)

    /**
     * Inner so it can reach supportFragmentManager and getString of the enclosing activity.
     */
    inner class Adapter(val args: Array<TabArg>) :
        FragmentPagerAdapter(supportFragmentManager) {
        override fun getPageTitle(position: Int): CharSequence? {
            return getString(args[position].name)
        }

        /**
         * Returns a new fragment on each call; FragmentPagerAdapter keeps fragments it has already
         * added instead of asking again.
         */
        override fun getItem(position: Int): Fragment {
            return args[position].fragmentCreator()
        }

        override fun getCount(): Int = args.size

    }
}
