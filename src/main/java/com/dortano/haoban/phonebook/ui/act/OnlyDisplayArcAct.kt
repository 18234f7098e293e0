/*
 * Shows the organisation structure for browsing only, with a search entry and a manage entry. The
 * start method launches the screen normally, not for a result, with the crumb request and a
 * display-type Option. The fragment placed in frame_layout gets the launch extras unchanged. The
 * manage entry's visibility follows vm.hasManagePermission. openManage passes the click on to the
 * view model of whichever display fragment is visible.
 */
package com.dortano.haoban.phonebook.ui.act

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.dortano.haoban.base.api.Option
import com.dortano.haoban.base.entitiy.BreadCrumb
import com.dortano.haoban.base.entitiy.CrumbRequest
import com.dortano.haoban.common.constant.key.KeyConst
import com.dortano.haoban.common.extension.ActivityNavigator
import com.dortano.haoban.common.extension.INavigator
import com.dortano.haoban.common.extension.createBundleFromPairs
import com.dortano.haoban.common.widget.SearchBar
import com.dortano.haoban.phonebook.R
import com.dortano.haoban.phonebook.mvvm.view.fragment.staffSelection.mvvm.view.fragment.vm.AbstractArcVM
import com.dortano.haoban.phonebook.mvvm.view.fragment.staffSelection.search.ArcSearchAct
import com.dortano.haoban.phonebook.ui.fm.AbstractDisplayFm
import com.dortano.haoban.phonebook.ui.fm.OnlyDisplayArcComponentFm

/**
 * 展示组织架构的Activity，可能包括"管理入口"，以及搜索入口
 */
class OnlyDisplayArcAct : AbstractArcAct<AbstractArcVM>() {

    companion object {
        fun start(navigator: INavigator, req: CrumbRequest) {
            // Only the type (display) is set here; the other option fields keep their defaults.
            navigator.start(
                createBundleFromPairs(
                    KeyConst.KEY_CRUMB_REQUEST to req,
                    KeyConst.KEY_STAFF_OPTION to Option(type = Option.TYPE_DISPLAY)
                ),
                OnlyDisplayArcAct::class.java
            )
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_arc_main

    override fun getFragmentContainerId(): Int {
        // 这里只有一个Fm，返回下id就好了
        return R.id.frame_layout
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Unlike the group picker, search here always uses mode 4 rather than a mode taken from
        // the Option.
        findViewById<SearchBar>(R.id.search_bar).setOnClickListener {
            // 进入搜索
            ArcSearchAct.startForStaff(ActivityNavigator(this), req.enterprise, 4)
        }

        // 有管理权限时显示管理入口，否则隐藏
        vm.hasManagePermission.observe(this, Observer {
            // A null value counts as no permission. INVISIBLE hides the entry but keeps its space
            // in the layout.
            if (it == true) {
                findViewById<TextView>(R.id.tv_manage).visibility = View.VISIBLE
            } else {
                findViewById<TextView>(R.id.tv_manage).visibility = View.INVISIBLE
            }
        })
    }

    override fun createFragment(crumb: BreadCrumb): Fragment {
        // The fragment receives the intent extras as they are, without the breadcrumb being added,
        // so it reads the crumb request and display option directly.
        val fm = OnlyDisplayArcComponentFm()
        // 参数扔给后续
        fm.arguments = intent.extras

        return fm
    }

    /**
     * 点击管理
     */
    fun openManage(v: View) {
        // 取第一个可见的Fragment
        val currentDisplayFragment = supportFragmentManager.fragments.firstOrNull { it.isVisible }

        // If no fragment is visible, or the visible one is not an AbstractDisplayFm, the tap does
        // nothing.
        if (currentDisplayFragment is AbstractDisplayFm<*>) {
            // The fragment's view model handles the manage action and is given this activity to
            // act from.
            currentDisplayFragment.vm.openManage(this)
        }
    }
}
