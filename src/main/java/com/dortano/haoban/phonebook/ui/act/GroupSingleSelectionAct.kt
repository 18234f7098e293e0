/*
 * Single-department picker screen built on AbstractArcAct. The start method packs the crumb
 * request and a selection Option into the extras and launches the screen for a result.
 * createFragment gives each breadcrumb a GroupFm that receives those same extras plus its own
 * crumb. The search bar hands off to ArcSearchAct, using the enterprise from req and the mode from
 * option.
 */
package com.dortano.haoban.phonebook.ui.act

import android.os.Bundle
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.dortano.haoban.base.api.Option
import com.dortano.haoban.base.entitiy.BreadCrumb
import com.dortano.haoban.base.entitiy.CrumbRequest
import com.dortano.haoban.common.constant.key.KeyConst
import com.dortano.haoban.common.extension.ActivityNavigator
import com.dortano.haoban.common.extension.INavigator
import com.dortano.haoban.common.extension.createBundleFromPairs
import com.dortano.haoban.phonebook.R
import com.dortano.haoban.phonebook.mvvm.view.fragment.staffSelection.mvvm.view.fragment.single.GroupFm
import com.dortano.haoban.phonebook.mvvm.view.fragment.staffSelection.mvvm.view.fragment.vm.AbstractArcVM
import com.dortano.haoban.phonebook.mvvm.view.fragment.staffSelection.search.ArcSearchAct

class GroupSingleSelectionAct : AbstractArcAct<AbstractArcVM>() {

    companion object {

        /**
         * The mode passed in here is stored in the Option and later forwarded to the search screen
         * from onCreate.
         */
        fun start(
            navigator: INavigator,
            req: CrumbRequest,
            requestCode: Int,
            mode: Int
        ) {
            // 需要带入参数
            val options = createBundleFromPairs(
                KeyConst.KEY_CRUMB_REQUEST to req,
                KeyConst.KEY_STAFF_OPTION to Option("选择部门", mode, 2)
            )

            // The screen is started for a result, so the caller gets requestCode back with
            // whatever this screen returns.
            navigator.startForResult(
                GroupSingleSelectionAct::class.java,
                requestCode,
                options
            )
        }
    }
    override fun getLayoutId(): Int = R.layout.act_group_single_select

    override fun getFragmentContainerId(): Int {
        // 这里只有一个Fm，返回下id就好了
        return R.id.frame_layout
    }

    override fun createFragment(crumb: BreadCrumb): Fragment {
        val fm = GroupFm()
        // 参数扔给后续
        val args = Bundle(intent.extras).apply {
            putParcelable(KeyConst.KEY_BREAD_CRUMB, crumb)
        }
        fm.arguments = args

        return fm
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Search reuses the mode from the launch Option, so search results follow the same
        // selection mode as this screen.
        findViewById<FrameLayout>(R.id.search_bar).setOnClickListener {
            // 进入搜索
            ArcSearchAct.startForStaff(ActivityNavigator(this), req.enterprise, option.mode)
        }
    }
}
