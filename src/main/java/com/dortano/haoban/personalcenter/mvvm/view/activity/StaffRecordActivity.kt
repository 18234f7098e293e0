/*
 * Shows one employee record: it sizes the header background and card, fades the toolbar colours as
 * the app bar collapses, then asks StaffRecordViewModel to load the record. Each staffRecord value
 * puts a new RecordTemplateFragment, given the record id, into the frame. Later editMode values
 * are passed on to that fragment. The top "more" event either submits the fragment's edits while
 * in edit mode or opens a bottom sheet of actions chosen by clerkStatus. Back first leaves edit
 * mode and only then closes the screen.
 */
package com.dortano.haoban.personalcenter.mvvm.view.activity

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.dortano.haoban.base.BaseActivity
import com.dortano.haoban.base.entitiy.StaffRecord
import com.dortano.haoban.common.constant.key.KeyConst
import com.dortano.haoban.common.extension.evaluateOfArgb
import com.dortano.haoban.common.extension.getScreenWidthByRatio
import com.dortano.haoban.common.extension.measure
import com.dortano.haoban.common.mvvm.status.form.FormObserver
import com.dortano.haoban.common.mvvm.status.page.statusHandler.createDefaultRefreshHandler
import com.dortano.haoban.common.ui.dialog.HBBottomAlertBuilder
import com.dortano.haoban.personalcenter.R
import com.dortano.haoban.personalcenter.databinding.ActivityStaffRecordBinding
import com.dortano.haoban.personalcenter.mvvm.view.fragment.RecordTemplateFragment
import com.dortano.haoban.personalcenter.mvvm.viewmodel.StaffRecordViewModel
import com.dortano.haoban.personalcenter.mvvm.viewmodel.StaffRecordViewModel.UIEvent
import com.google.android.material.appbar.AppBarLayout

@Route(path = "/mine/staffRecord")
class StaffRecordActivity :
    BaseActivity<ActivityStaffRecordBinding, StaffRecordViewModel>(clazz = StaffRecordViewModel::class) {

    /**
     * Assigned only when staffRecord emits; the editMode and MORE handlers read it, so they rely
     * on a record having arrived first.
     */
    lateinit var fragment: RecordTemplateFragment

    override fun initView(savedInstanceState: Bundle?): Int = R.layout.activity_staff_record

    /**
     * 适配名片和背景图大小
     */
    private fun measureTopLayout() {
        // Height of the business card layout, measured before it is shown, so the margin below can
        // be worked out in advance.
        val cardHeight = measure(R.layout.container_business_card, View.MeasureSpec.EXACTLY)
            .measuredHeight

        // 背景图高度，按比例适配
        val bgHeight = resources.getScreenWidthByRatio(0.381f)
        findViewById<View>(R.id.iv_title_bg).layoutParams.height = bgHeight
        val layoutParam =
            findViewById<View>(R.id.title_card).layoutParams as ViewGroup.MarginLayoutParams
        // Pulls the card up by half its own height from the background's height, e.g. bgHeight 400
        // and cardHeight 200 give a topMargin of 300.
        layoutParam.topMargin = bgHeight - (cardHeight / 2)
    }

    /**
     * mutate() keeps the tint from changing other users of the same drawable; wrap() lets
     * DrawableCompat tint it on older API levels.
     */
    private fun appbarAnimate() {
        // 导航按钮颜色
        // 更改导航Icon颜色
        val NaviIcon =
            DrawableCompat.wrap(
                ResourcesCompat.getDrawable(resources, R.drawable.ic_vec_navi, null)!!.mutate()
            )
        // The icon is kept in NaviIcon so the listener can re-tint the same instance on every
        // offset change.
        binding.toolbar.navigationIcon = NaviIcon
        binding.appbar.addOnOffsetChangedListener(object : 
            AppBarLayout.OnOffsetChangedListener {
            override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
                // verticalOffset runs from 0 when fully expanded to -totalScrollRange when
                // collapsed, so fraction runs from 0 to 1.
                val fraction = -verticalOffset.toFloat() / appBarLayout!!.totalScrollRange
                // 文字颜色
                val textColor = Color.WHITE.evaluateOfArgb(fraction, 34)
                binding.tvEdit.setTextColor(textColor)
                // The same colour goes to the edit text, navigation icon and title, so all three
                // fade together with the collapse fraction.
                DrawableCompat.setTint(NaviIcon,textColor)
                binding.toolbar.setTitleTextColor(textColor)
            }
        })
    }

    /**
     * Order matters: the layout is sized and the listener is attached first, and observers are
     * registered before loading starts, so status and data changes from the load are handled.
     */
    override fun initData(savedInstanceState: Bundle?) {
        measureTopLayout()
        appbarAnimate()

        binding.setViewModel(mViewModel)
        registerObservers()
        // 加载档案数据
        mViewModel.loadCompleteRecord()
    }

    private fun registerObservers() {
        // Page-level loading and refresh states come from pageStatusLiveData; form submit states
        // are handled separately through formStatusLiveEvent.
        createDefaultRefreshHandler(this)
            .observe(mViewModel.pageStatusLiveData)
        FormObserver.observeFormLiveData(this, this, mViewModel.formStatusLiveEvent)
        // 主数据，填充Fragment
        mViewModel.staffRecord.observe(this, object : Observer<StaffRecord> {
            // Every emission builds a new fragment and replaces the previous one; a null record
            // still creates a fragment, with a null record id.
            override fun onChanged(t: StaffRecord?) {
                // Bundle 传递 recordId
                fragment = RecordTemplateFragment()
                fragment.arguments = Bundle().apply {
                    putString(KeyConst.KEY_RECORD_ID, t?.recordId)
                }
                supportFragmentManager.beginTransaction()
                    .replace(R.id.frame_layout, fragment).commit()
            }
        })

        mViewModel.editMode.observe(this, object : Observer<Boolean> {
            override fun onChanged(t: Boolean) {
                // Switches the current fragment between view and edit mode whenever editMode
                // changes, including from the sheet option and back press.
                fragment.setEditMode(t)
            }
        })

        // 顶部按钮响应
        mViewModel.uiEvent.observe(this, object : Observer<UIEvent> {
            override fun onChanged(value: UIEvent?) {
                when (value) {
                    UIEvent.FINISH -> {
                        // 结束Activity
                        finish()
                    }
                    // In edit mode this button acts as save: success posts false to leave edit
                    // mode, an error posts true to stay in it, and the return skips the action
                    // sheet.
                    UIEvent.MORE -> {
                        // 编辑员工
                        if (mViewModel.editMode.value == true) {
                            fragment.submitRecord(action = {
                                mViewModel.editMode.postValue(false)
                            }, errorAction = {
                                mViewModel.editMode.postValue(true)
                            })
                            return
                        }

                        HBBottomAlertBuilder(this@StaffRecordActivity)
                            .createOption(getString(R.string.edit_archive), View.OnClickListener {
                            // Only sets the flag; the editMode observer then puts the fragment
                            // into edit mode.
                            mViewModel.editMode.value = true
                        }).apply {
                            createOption(getString(R.string.invite_complete), View.OnClickListener {
                                // A missing userId is passed as an empty string.
                                mViewModel.inviteToComplete(mViewModel.staffRecord.value?.userId.orEmpty())
                            })

                            // 试用期可转正
                            if (mViewModel.staffRecord.value?.clerkStatus == 2) {
                                createOption(getString(R.string.transaction_become_regular),
                                    View.OnClickListener {
                                        // Both transaction screens receive the record id and clerk
                                        // name read when the option is tapped, not when the sheet
                                        // was built.
                                        ARouter.getInstance()
                                            .build("/mine/transaction/regular")
                                            .withSerializable(
                                                KeyConst.KEY_STAFF_RECORD_ID,
                                                mViewModel.staffRecord.value?.recordId
                                            )
                                            .withSerializable(
                                                KeyConst.KEY_STAFF_NAME,
                                                mViewModel.staffRecord.value?.clerkName
                                            )
                                            .navigation(this@StaffRecordActivity)
                                    })
                            }

                            // 可离职
                            if (mViewModel.staffRecord.value?.clerkStatus == 2
                                || mViewModel.staffRecord.value?.clerkStatus == 1
                            ) {
                                createOption(getString(R.string.transaction_seperation),
                                    View.OnClickListener {
                                        ARouter.getInstance()
                                            .build("/personalCenter/forDeparture")
                                            .withSerializable(
                                                KeyConst.KEY_STAFF_RECORD_ID,
                                                mViewModel.staffRecord.value?.recordId
                                            )
                                            .withSerializable(
                                                KeyConst.KEY_STAFF_NAME,
                                                mViewModel.staffRecord.value?.clerkName
                                            )
                                            .navigation(this@StaffRecordActivity)
                                    })
                            }

                        }.showWithCancel()
                    }
                    else -> {
                    }
                }
            }
        })
    }

    override fun onBackPressed() {
        // Leaving edit mode this way does not submit; the observer just returns the fragment to
        // view mode and the screen stays open.
        if (mViewModel.editMode.value == true) {
            mViewModel.editMode.value = false
            return
        }
        super.onBackPressed()
    }
}
