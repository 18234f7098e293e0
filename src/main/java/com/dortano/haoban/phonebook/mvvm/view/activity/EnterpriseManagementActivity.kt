/*
 * Shows the management page for one enterprise and turns the ViewModel's one-shot UI events into
 * screen changes: other screens, a confirm dialog, or closing. When the enterprise is
 * certificated, the collapsing header recolours the navigation icon and toolbar title as the app
 * bar scrolls. The logo editor is started with request code 1000, and onActivityResult matches
 * that code. The returned logo is written into the enterprise held in the ViewModel's LiveData,
 * and the LiveData is then invalidated.
 */
package com.dortano.haoban.phonebook.mvvm.view.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import androidx.core.graphics.drawable.DrawableCompat
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.launcher.ARouter
import com.dortano.haoban.base.BaseActivity
import com.dortano.haoban.base.entitiy.CrumbRequest
import com.dortano.haoban.base.entitiy.HBEnterprise
import com.dortano.haoban.common.constant.key.KeyConst
import com.dortano.haoban.common.constant.personalCenter.PersonalCenterConst
import com.dortano.haoban.common.constant.phoneBook.ManageCenterConst
import com.dortano.haoban.common.extension.ActivityNavigator
import com.dortano.haoban.common.extension.INavigator
import com.dortano.haoban.common.extension.alert
import com.dortano.haoban.common.extension.createBundleFromPairs
import com.dortano.haoban.common.extension.evaluateOfArgb
import com.dortano.haoban.common.extension.getScreenWidthByRatio
import com.dortano.haoban.common.extension.invalidate
import com.dortano.haoban.common.extension.navigator
import com.dortano.haoban.common.lang.Image
import com.dortano.haoban.common.mvvm.status.form.FormObserver
import com.dortano.haoban.phonebook.R
import com.dortano.haoban.phonebook.databinding.ActivityEnterpriseManagementBinding
import com.dortano.haoban.phonebook.mvvm.viewModel.EnterpriseManagementViewModel
import com.dortano.haoban.phonebook.ui.act.DismissEnterprisePreAct
import com.dortano.haoban.phonebook.ui.act.DisplayWithManageArcAct
import com.dortano.haoban.phonebook.ui.act.EnterpriseLogoAct
import com.dortano.haoban.phonebook.ui.act.EnterpriseLogoExample
import com.google.android.material.appbar.AppBarLayout
import org.jetbrains.anko.startActivity

@com.alibaba.android.arouter.facade.annotation.Route(path = ManageCenterConst.EnterpriseManagementConst.URL)
class EnterpriseManagementActivity : BaseActivity<ActivityEnterpriseManagementBinding, EnterpriseManagementViewModel>(EnterpriseManagementViewModel::class) {
    companion object {
        @JvmStatic
        private val black = 0xFF222222.toInt()

        fun start(navigator: INavigator, enterprise: HBEnterprise) {
            // The enterprise is passed in a bundle under KEY_ENTERPRISE.
            navigator.start(createBundleFromPairs(KeyConst.KEY_ENTERPRISE to enterprise), EnterpriseManagementActivity::class.java)
        }
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_enterprise_management
    }

    override fun initData(savedInstanceState: Bundle?) {
        // The header background height is set from the screen width by a fixed 0.453 ratio, so it
        // scales with device width.
        binding.headerBg.layoutParams.height = getScreenWidthByRatio(0.453f)

        // mutate() stops the tint from leaking into other users of the same drawable resource. The
        // same navIcon instance is captured by the listener below, so tinting it changes the icon
        // the toolbar shows.
        val navIcon = DrawableCompat.wrap(getDrawable(R.drawable.ic_vec_navi)!!.mutate())
        binding.toolbar.navigationIcon = navIcon

        binding.appbar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, offset ->
            // 如果未认证，Header永远是白色
            if (mViewModel.enterprise.value?.isCertificated() == false) return@OnOffsetChangedListener

            // AppBarLayout reports 0 when fully expanded and -totalScrollRange when fully
            // collapsed, so fraction runs from 0 up to 1.
            val fraction = -offset.toFloat() / appBarLayout.totalScrollRange
            // Example: with offset -50 and totalScrollRange 200, fraction is 0.25, and that
            // fraction is passed with white and black to pick the colour.
            val color = Color.WHITE.evaluateOfArgb(fraction, black)
            DrawableCompat.setTint(navIcon, color)
            binding.toolbar.setTitleTextColor(color)
        })

        binding.viewModel = mViewModel
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, including when the user comes back from screens this activity
        // opened.
        mViewModel.onResume()
    }

    override fun registerLiveData() {
        super.registerLiveData()
        mViewModel.uiEvent.observe(this, Observer {
            // Null events are ignored.
            when (it ?: return@Observer) {
                EnterpriseManagementViewModel.UIEvent.MANAGE -> {
                    // Throws if no enterprise is loaded, so this event must only fire after the
                    // enterprise LiveData has a value.
                    DisplayWithManageArcAct.start(
                            ActivityNavigator(this),
                            CrumbRequest(mViewModel.enterprise.value ?: throw RuntimeException("enterprise is null"))
                    )
                }

                EnterpriseManagementViewModel.UIEvent.DISMISS_ENTERPRISE -> {
                    // The enterprise id may be null here, with no check.
                    DismissEnterprisePreAct.start(navigator, mViewModel.enterprise.value?.enterpriseId)
                }

                EnterpriseManagementViewModel.UIEvent.CANCEL_DISMISS_ENTERPRISE -> {
                    alert("确定撤销解散企业") {
                        it.dismiss()
                        // The dialog is closed first, and then the cancel request runs with this
                        // activity as its argument.
                        mViewModel.cancelDismiss(this@EnterpriseManagementActivity)
                    }
                }

                EnterpriseManagementViewModel.UIEvent.HELP_MANUAL -> {
                    // The enterprise is attached as a Parcelable and may be null.
                    ARouter.getInstance()
                            .build(PersonalCenterConst.HelpServiceConst.URL)
                            .withParcelable(KeyConst.KEY_ENTERPRISE, mViewModel.enterprise.value)
                            .navigation()
                }

                EnterpriseManagementViewModel.UIEvent.CERTIFICATION -> {
                    ARouter.getInstance()
                            .build(ManageCenterConst.EnterpriseLoginGuideConst.URL)
                            .withParcelable(KeyConst.KEY_ENTERPRISE, mViewModel.enterprise.value)
                            .navigation()
                }

                EnterpriseManagementViewModel.UIEvent.EXAMPLE -> {
                    startActivity<EnterpriseLogoExample>()
                }

                EnterpriseManagementViewModel.UIEvent.LOGO -> {
                    val logoUrl = mViewModel.enterprise.value?.logoUrl?.imageUrl

                    // A null or empty logo URL is passed as a null Uri. Request code 1000 must
                    // match the check in onActivityResult.
                    EnterpriseLogoAct.start(
                            ActivityNavigator(this),
                            mViewModel.enterprise.value?.enterpriseId ?: error("enterpriseId is null"),
                            if (logoUrl.isNullOrEmpty()) null else Uri.parse(logoUrl),
                            1000
                    )
                }

                EnterpriseManagementViewModel.UIEvent.FINISH -> finish()
            }
        })

        FormObserver.observeFormLiveData(this, mViewModel.formStatusLiveData)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when {
            // Only a successful result for request 1000 is handled; everything else returns early.
            resultCode != Activity.RESULT_OK -> return
            requestCode != 1000 -> return
            else -> {
                // 收到回执， 修改Logo [1000]
                val uri = data?.data
                // Changing a field on the held object does not notify LiveData observers. That is
                // why invalidate is called right after.
                mViewModel.enterprise.value?.logoUrl = Image.createNetImage(uri.toString())
                mViewModel.enterprise.invalidate()
            }
        }
    }
}
