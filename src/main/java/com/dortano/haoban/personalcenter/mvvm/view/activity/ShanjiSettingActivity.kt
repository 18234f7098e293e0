/*
 * A settings screen reached through the ARouter path /personalCenter/shanjiSetting or through
 * start(context). initView hands the layout resource to BaseActivity, which is typed with the
 * data-binding class and view model. initData only styles the status bar.
 */
package com.dortano.haoban.personalcenter.mvvm.view.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.dortano.haoban.base.BaseActivity
import com.dortano.haoban.personalcenter.R
import com.dortano.haoban.personalcenter.databinding.ActivityShanjiSettingBinding
import com.dortano.haoban.personalcenter.mvvm.viewmodel.ShanjiSettingViewModel

@Route(path = "/personalCenter/shanjiSetting")
class ShanjiSettingActivity : BaseActivity<ActivityShanjiSettingBinding, ShanjiSettingViewModel>(ShanjiSettingViewModel::class) {

    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_shanji_setting;
    }

    override fun initData(savedInstanceState: Bundle?) {
        // The safe calls skip styling when mImmersionBar is null; otherwise the status bar gets
        // color c9_color with dark text.
        mImmersionBar?.statusBarColor(R.color.c9_color)?.statusBarDarkFont(true)?.init()

    }

    companion object {

        /**
         * Builds an explicit intent with no extras or flags, so the context passed in should be an
         * Activity.
         */
        fun start(context: Context) {
            val starter = Intent(context, ShanjiSettingActivity::class.java)
            context.startActivity(starter)
        }
    }
}
