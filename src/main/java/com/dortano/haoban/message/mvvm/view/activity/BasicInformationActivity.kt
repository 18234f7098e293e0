/*
 * A routable page that shows basic information by binding its view model into the
 * activity_basic_information layout.
 */
package com.dortano.haoban.message.mvvm.view.activity

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.dortano.haoban.base.BaseActivity
import com.dortano.haoban.message.R
import com.dortano.haoban.message.databinding.ActivityBasicInformationBinding
import com.dortano.haoban.message.mvvm.viewmodel.BasicInformationViewModel

/**
 * 基本信息页面
 */
@Route(path = "/conversationCollection/basicInformation")
class BasicInformationActivity :
    BaseActivity<ActivityBasicInformationBinding, BasicInformationViewModel>(BasicInformationViewModel::class) {
    override fun initView(savedInstanceState: Bundle?): Int {
        // Gives the base class the layout resource to inflate.
        return R.layout.activity_basic_information
    }

    override fun initData(savedInstanceState: Bundle?) {
        binding.viewModel = mViewModel
    }

    companion object {
        /**
         * 启动页面
         */
        fun startBasicInformation() {
            // The path must match the @Route value on this class, or navigation finds no
            // destination.
            ARouter.getInstance().build("/conversationCollection/basicInformation").navigation()
        }
    }
}
