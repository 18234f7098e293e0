/*
 * Shows the home screen, with bottom tabs that switch between fragments kept in the fragment
 * manager under each tab's tag. The set of tabs is rebuilt whenever the enterprise data changes
 * its contact-hidden flag. The tab listener is registered before the observer adds any tabs, so
 * the automatic selection of the first added tab already goes through the switching logic. Two
 * back presses within two seconds clear the activity stack.
 */
package com.dortano.haoban.basic.mobile.module.mvvm

import android.Manifest
import android.os.Bundle
import android.os.SystemClock

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer

import cn.udesk.R

import com.alibaba.android.arouter.facade.annotation.Route
import com.dortano.haoban.app.update.bindCheckUpdateService
import com.dortano.haoban.base.api.LoginInformation
import com.dortano.haoban.base.entitiy.HBEnterprise
import com.dortano.haoban.common.ActivityTaskMgr
import com.dortano.haoban.common.constant.NavigationConst
import com.dortano.haoban.common.ui.act.BaseAct
import com.dortano.haoban.common.ui.dialog.Toast
import com.dortano.haoban.message.mvvm.view.fragment.MessageFragment
import com.dortano.haoban.personalcenter.mvvm.view.fragment.PersonalCenterFragment
import com.dortano.haoban.phonebook.PhoneBookFm
import com.dortano.haoban.workbench.mvvm.view.fragment.WorkbenchFm
import com.google.android.material.tabs.TabLayout
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

@Route(path = NavigationConst.Home.URL)
class HomeActivity : BaseAct() {
    /**
     * Uptimes of the last two back presses, oldest first.
     */
    private val mHits = LongArray(2)
    /**
     * Null until the first enterprise value arrives, so that first value always builds the tabs.
     */
    private var isContactHidden: Boolean? = null
    /**
     * The tabs currently shown, in position order; onTabSelected indexes it by tab position, so it
     * must be assigned before any tab is added.
     */
    private lateinit var args: Array<TabArg>

    companion object {
        // Each tag names the fragment in the fragment manager, and each creator runs only when no
        // fragment with that tag exists yet.
        val MESSAGE =
            TabArg(
                R.drawable.selector_tab_home,
                R.string.main_tab_haoban,
                "message"
            ) { MessageFragment.newInstance() }
        val WORKBENCH =
            TabArg(
                R.drawable.selector_tab_work,
                R.string.main_tab_workbench,
                "workbench"
            ) { WorkbenchFm() }
        val PHONE_BOOK =
            TabArg(
                R.drawable.selector_tab_phone_book,
                R.string.phone_book,
                "phone_book"
            ) { PhoneBookFm() }
        val USER_CENTER =
            TabArg(
                R.drawable.selector_tab_center,
                R.string.main_tab_user_center,
                "user_center"
            ) { PersonalCenterFragment() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(com.dortano.haoban2.R.layout.activity_app_home)
        bindCheckUpdateService()
        initUI()

        LoginInformation.enterpriseLiveData.observe(this, Observer<HBEnterprise> {
            // A null enterprise counts as contacts shown.
            val contactHidden = it?.isContactHidden ?: false
            // An unchanged flag leaves the tabs and the current selection alone.
            if (isContactHidden == contactHidden) {
                return@Observer
            }

            isContactHidden = contactHidden

            // 如果隐藏通讯录，则移除对应Tab，同时将Tab资源逻辑更新
            args = if (contactHidden) {
                arrayOf(MESSAGE, WORKBENCH, USER_CENTER)
            } else {
                arrayOf(MESSAGE, WORKBENCH, PHONE_BOOK, USER_CENTER)
            }

            // After clearing, the first tab added is selected again, so the user lands on the
            // message tab. Fragments created earlier stay in the manager, hidden.
            findViewById<TabLayout>(com.dortano.haoban2.R.id.tab).removeAllTabs()
            args.forEach { arg ->
                findViewById<TabLayout>(com.dortano.haoban2.R.id.tab).newTab()
                    .setIcon(arg.icon)
                    .setText(arg.name).apply {
                        findViewById<TabLayout>(com.dortano.haoban2.R.id.tab).addTab(this)
                    }
            }
        })

        requestPermissions()
    }

    private fun requestPermissions() {
        // 请求文件写入权限
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) == -1
        ) {
            ActivityCompat.requestPermissions(
                this,
                arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), 1000
            )
        }
    }

    private fun initUI() {
        findViewById<TabLayout>(com.dortano.haoban2.R.id.tab).addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab) {

            }

            override fun onTabUnselected(tab: TabLayout.Tab) {

            }

            @SensorsDataInstrumented
            override fun onTabSelected(tab: TabLayout.Tab) {
                // For example, with contacts shown, position 2 maps to PHONE_BOOK with the tag
                // "phone_book". It is added on the first visit and shown on later ones.
                val fm = supportFragmentManager


                // 获取当前要展示Fragment
                val targetArg = args[tab.position]

                // 获取事务
                val ft = fm.beginTransaction()

                val fragment = fm.findFragmentByTag(targetArg.tag)

                // 隐藏未展示的Fragment
                fm.fragments.forEach {
                    // This also hides fragments whose tabs were removed by a rebuild.
                    if (it != fragment && !it.isHidden) {
                        ft.hide(it)
                    }
                }

                // 展示正在显示的Fragment
                if (fragment != null) {
                    ft.show(fragment)
                } else {
                    ft.add(com.dortano.haoban2.R.id.fm_container, targetArg.fragmentCreator.invoke(), targetArg.tag)
                }
                // This commits synchronously, so a quick later selection finds the fragment by its
                // tag.
                ft.commitNow()
                SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab)
            }

        })

    }

    override fun onBackPressed() {
        // This shifts the older press out. For example, presses at 10000 and 11500 give [10000,
        // 11500], and 10000 >= 9500 exits. A third press at 14000 gives [11500, 14000], and 11500
        // < 12000 shows the hint.
        System.arraycopy(mHits, 1, mHits, 0, mHits.size - 1)
        //实现数组的移位操作
        mHits[mHits.size - 1] = SystemClock.uptimeMillis()
        //点击之后得到当前的开机时间
        if (mHits[0] >= SystemClock.uptimeMillis() - 2000) {
            //如果点击时间间隔在两秒钟内
            ActivityTaskMgr.clearActivityStack()
        } else {
            Toast.makeText(this, "再次点击退出", 0).show()
        }
    }

    /**
     * Icon and name are resource ids for the tab; tag and creator drive fragment lookup and
     * creation.
     */
    class TabArg(
        val icon: Int,
        val name: Int,
        val tag: String,
        val fragmentCreator: () -> Fragment
    )
}
