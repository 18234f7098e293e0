/*
 * Activity whose screen is built entirely by DailySettingLayout: onCreate creates the layout
 * object, keeps it in dailySettingLayout and lets Anko's setContentView attach it to this
 * activity.
 */
package com.dortano.haoban.daily.mvvm.view

import android.os.Bundle

import com.dortano.haoban.base.base2.Base2Activity
import com.dortano.haoban.daily.mvvm.view.layout.DailySettingLayout

import org.jetbrains.anko.setContentView

class DailySettingActivity : Base2Activity() {

    lateinit var dailySettingLayout: DailySettingLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    private fun initView() {
        dailySettingLayout = DailySettingLayout()
        dailySettingLayout.setContentView(this)
    }

}
