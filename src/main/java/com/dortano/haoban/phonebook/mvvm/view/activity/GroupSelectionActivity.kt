/*
 * Hosts a step-by-step group picker whose screens follow the architecture held by
 * GroupSelectionViewModel. The activity builds one ArchitectureObserver and gives it three
 * strategies: one for the action bar title, one for the bread crumb view and one for fragments in
 * the support fragment manager. It then binds the observer to the view model's
 * architectureWrapper. Each architecture the observer needs a page for is turned into a fragment
 * by createFragment, which maps the concrete architecture type to an ARouter route and passes the
 * architecture as the route's object argument. Back presses go to the observer rather than the
 * default activity handling.
 */
package com.dortano.haoban.phonebook.mvvm.view.activity

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.dortano.haoban.base.BaseActivity
import com.dortano.haoban.common.constant.phoneBook.GroupSelectionConst
import com.dortano.haoban.phonebook.R
import com.dortano.haoban.phonebook.architecture.ArchitectureObserver
import com.dortano.haoban.phonebook.architecture.IArchitecture
import com.dortano.haoban.phonebook.architecture.entity.BrandArchitecture
import com.dortano.haoban.phonebook.architecture.entity.DepartmentArchitecture
import com.dortano.haoban.phonebook.architecture.entity.EnterpriseArchitecture
import com.dortano.haoban.phonebook.architecture.entity.GroupArchitecture
import com.dortano.haoban.phonebook.architecture.entity.MainArchitecture
import com.dortano.haoban.phonebook.databinding.ActivityGroupSelectionBinding
import com.dortano.haoban.phonebook.mvvm.viewModel.GroupSelectionViewModel

@Route(path = GroupSelectionConst.GroupSelection.URL)
class GroupSelectionActivity : BaseActivity<ActivityGroupSelectionBinding, GroupSelectionViewModel>(
        GroupSelectionViewModel::class
) {

    /**
     * Created in initView, so initView must run before registerLiveData or this access fails as
     * uninitialised.
     */
    lateinit var architectureObserver: ArchitectureObserver

    override fun initView(savedInstanceState: Bundle?): Int {
        architectureObserver = ArchitectureObserver()
        return R.layout.activity_group_selection
    }

    override fun initData(savedInstanceState: Bundle?) {
        binding.viewModel = mViewModel
    }

    override fun registerLiveData() {
        // Title, bread crumb and fragment handling are all set up before bindArchitecture, so the
        // first architecture value already has every strategy in place.
        architectureObserver
                .withTitleStrategy(binding.actionBar.mainTitle)
                .withBreadCrumbStrategy(binding.breadCrumb)
                .withFragmentStrategy(supportFragmentManager) {
                    createFragment(it)
                }
                .bindArchitecture(this, mViewModel.architectureWrapper)
    }

    /**
     * Each branch sends the architecture under KEY_GROUP_SELECTION; the target fragment reads its
     * node from that key.
     */
    private fun createFragment(architecture: IArchitecture<*>): Fragment {
        val fragment: Fragment? = when (architecture) {
            is MainArchitecture -> {
                ARouter.getInstance()
                        .build(GroupSelectionConst.MainGroupSelection.URL)
                        .withObject(GroupSelectionConst.GroupSelection.KEY_GROUP_SELECTION, architecture)
                        .navigation() as Fragment
            }
            is EnterpriseArchitecture -> {
                ARouter.getInstance()
                        .build(GroupSelectionConst.EnterpriseGroupSelection.URL)
                        .withObject(GroupSelectionConst.GroupSelection.KEY_GROUP_SELECTION, architecture)
                        .navigation() as Fragment
            }
            is DepartmentArchitecture -> {
                ARouter.getInstance()
                        .build(GroupSelectionConst.DepartmentGroupSelection.URL)
                        .withObject(GroupSelectionConst.GroupSelection.KEY_GROUP_SELECTION, architecture)
                        .navigation() as Fragment
            }
            is BrandArchitecture -> {
                // BrandArchitecture and GroupArchitecture both open the StoreFilter route, so both
                // levels share one fragment type.
                ARouter.getInstance()
                        .build(GroupSelectionConst.StoreFilter.URL)
                        .withObject(GroupSelectionConst.GroupSelection.KEY_GROUP_SELECTION, architecture)
                        .navigation() as Fragment
            }
            is GroupArchitecture -> {
                ARouter.getInstance()
                        .build(GroupSelectionConst.StoreFilter.URL)
                        .withObject(GroupSelectionConst.GroupSelection.KEY_GROUP_SELECTION, architecture)
                        .navigation() as Fragment
            }
            else -> null
        }

        // Any IArchitecture other than the five handled types lands here and throws, so a new
        // architecture type needs its own branch above.
        return fragment ?: throw IllegalArgumentException("No expect fragment found with crumbRequest")
    }

    /**
     * super is not called, so closing the activity happens only if backPress does it.
     */
    override fun onBackPressed() {
        architectureObserver.backPress()
    }
}
