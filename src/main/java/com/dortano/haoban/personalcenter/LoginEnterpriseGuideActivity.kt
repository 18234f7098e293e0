/*
 * Guide screen for logging into an enterprise account. The scan button opens the capture screen
 * directly. The screen also reacts to one-shot events from its view model: SCAN routes to the scan
 * function, and FINISH closes the activity. The base activity is given the binding and view model
 * types, and the view model class.
 */
package com.dortano.haoban.personalcenter

import android.os.Bundle
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.dortano.haoban.base.BaseActivity
import com.dortano.haoban.base.biz.ui.CaptureActivity
import com.dortano.haoban.personalcenter.databinding.ActivityLoginEnterpriseGuideBinding
import com.dortano.haoban.personalcenter.mvvm.viewmodel.LoginEnterpriseGuideViewModel

/**
 * 登录企业号 引导页
 */
@Route(path = "/personalCenter/enterprise/loginGuide")
class LoginEnterpriseGuideActivity :
    BaseActivity<ActivityLoginEnterpriseGuideBinding, LoginEnterpriseGuideViewModel>(LoginEnterpriseGuideViewModel::class) {
    /**
     * Returns the layout resource id instead of inflating a view.
     */
    override fun initView(savedInstanceState: Bundle?): Int = R.layout.activity_login_enterprise_guide

    override fun initData(savedInstanceState: Bundle?) {
        binding.btScan.setOnClickListener {
            CaptureActivity.start(this)
        }
    }

    override fun registerLiveData() {
        super.registerLiveData()
        // Observing with the activity as lifecycle owner delivers events only while the screen is
        // active, and the observer is removed when it is destroyed.
        mViewModel.singleLiveEvent.observe(this, Observer {
            // Only SCAN and FINISH are handled; any other event does nothing.
            when (it) {
                LoginEnterpriseGuideViewModel.UIEvent.SCAN -> {
                    ARouter.getInstance().build("/function/scan").navigation()
                }
                LoginEnterpriseGuideViewModel.UIEvent.FINISH -> {
                    finish()
                }
            }
        })
    }
}
