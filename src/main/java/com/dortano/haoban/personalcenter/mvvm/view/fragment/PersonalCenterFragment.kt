/*
 * Builds the personal center screen, sizing its header parts from the screen width in pixels and
 * showing a settings badge that follows the app's update state. After the activity is created the
 * view model loads the user. User actions arrive as view model UI events and become route
 * navigation, activity launches or a service call. The personal information screen is started for
 * a result so that a returned staff record can be written back into the view model's user.
 */
package com.dortano.haoban.personalcenter.mvvm.view.fragment

import android.content.Intent
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import com.dortano.haoban.app.update.UpdateStore
import com.dortano.haoban.base.BaseFragment
import com.dortano.haoban.base.api.LoginInformation
import com.dortano.haoban.base.api.ServiceFactory
import com.dortano.haoban.common.api.INoticeDetail
import com.dortano.haoban.common.common.navigator.NavigatorForResult
import com.dortano.haoban.common.constant.key.KeyConst
import com.dortano.haoban.common.extension.drawableResource
import com.dortano.haoban.common.extension.from
import com.dortano.haoban.common.tools.arouter.ARouterExt
import com.dortano.haoban.common.ui.dialog.Toast
import com.dortano.haoban.personalcenter.R
import com.dortano.haoban.personalcenter.databinding.FragmentPersonalCenterBinding
import com.dortano.haoban.personalcenter.mvvm.model.StaffInfo
import com.dortano.haoban.personalcenter.mvvm.view.activity.ArchivesCenterActivity
import com.dortano.haoban.personalcenter.mvvm.view.activity.PersonalInformationActivity
import com.dortano.haoban.personalcenter.mvvm.view.activity.SettingActivity
import com.dortano.haoban.personalcenter.mvvm.viewmodel.PersonalCenterViewModel
import com.dortano.haoban.personalcenter.mvvm.viewmodel.PersonalCenterViewModel.UIEvent.*
import org.jetbrains.anko.internals.AnkoInternals
import kotlin.math.roundToInt

class PersonalCenterFragment : BaseFragment<FragmentPersonalCenterBinding, PersonalCenterViewModel>(PersonalCenterViewModel::class) {

    /**
     * Inflates the data-bound layout, stores it in the base class's binding before anything reads
     * it, and gives the layout the view model so its expressions can reach it.
     */
    override fun initView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val viewDataBinding: FragmentPersonalCenterBinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_personal_center, container, false)
        binding = viewDataBinding
        viewDataBinding.viewModel = mViewModel

        val screenWidth = resources.displayMetrics.widthPixels

        // Applied below as the header background height, not a width; on a 1080 px wide screen
        // this is 462.857, rounded to 463 px.
        val headBgLayoutWidth = (0.42857143f * screenWidth).roundToInt()

        // 头像的宽高设置
        binding.ivAvatar.layoutParams.apply {
            // On a 1080 px screen this gives 167.04, rounded to 167 px; the height copies it so
            // the avatar stays square.
            width = (0.15466666f * screenWidth).roundToInt()
            height = width
        }

        // 用户昵称的字号设置
        binding.tvName.apply {
            val textSize = screenWidth * 0.06933333f
            // Pixel units make the size follow the screen width, about 74.9 px at 1080 px wide.
            setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
        }

        // 头部信息的位置距离真个布局底部的距离设置
        (binding.userHead.layoutParams as ViewGroup.MarginLayoutParams).apply {
            // At 1080 px wide the margin is 51.84, rounded to 52 px.
            bottomMargin = (screenWidth * 0.048f).roundToInt()
        }

        // 整个头部布局的高度设置
        binding.ivUserHeadBg.layoutParams.apply {
            height = headBgLayoutWidth
        }

        // 更新状态
        UpdateStore.updateInfo.observe(viewLifecycleOwner, Observer {
            // Observed with the view lifecycle so the callback stops when the view is destroyed;
            // the badge drawable is shown only for non-null info that reports an update, otherwise
            // the badge is cleared.
            this.binding.actionSettingCenter.badgeIcon = if (it != null && it.hasUpdate()) {
                requireActivity().drawableResource(R.drawable.badge_icon)
            } else null

        })

        return binding.root
    }

    /**
     * The user is loaded here, after initView has already bound the view model to the layout.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // 初始化用户数据
        mViewModel.initUser()
    }

    override fun registerEvents() {
        super.registerEvents()
        // Each non-null event maps to one action: three go through ARouter paths, two start
        // activities directly, and any event not listed reaches the empty branch and is ignored.
        mViewModel.uiEvent.observe(this, Observer {
            it?.let {
                when (it) {
                    MY_WALLET -> ARouterExt.navigation("/mine/wallet/main")
                    HELP_SERVICE -> ARouterExt.navigation("/mine/helpService/main")
                    ARCHIVES_CENTER -> AnkoInternals.internalStartActivity(requireActivity(), ArchivesCenterActivity::class.java, emptyArray())
                    MY_COLLECTION -> ARouterExt.navigation("/mine/collection/main")
                    SETTING_CENTER -> AnkoInternals.internalStartActivity(requireActivity(), SettingActivity::class.java, emptyArray())
                    PERSONAL_MESSAGE -> {
                        val callback = object : NavigatorForResult.Callback {
                            override fun onActivityResultOk(data: Intent?) {
                                // Runs only for an OK result; a missing intent or extra sets the
                                // user to null.
                                mViewModel.user.value = data?.getParcelableExtra<StaffInfo>(KeyConst.KEY_STAFF)
                            }
                        }

                        val intent = Intent(requireContext(), PersonalInformationActivity::class.java)
                        intent.from()
                        NavigatorForResult(this@PersonalCenterFragment)
                            .startForResult(intent, callback)
                    }
                    LOCAL_APPENDIX -> {
                        // When there is no logged-in user or id, an error toast is shown instead
                        // of opening the local appendix list.
                        LoginInformation.user?.id?.let {
                            ServiceFactory.alias(INoticeDetail::class)
                                .startLocalAppendixList(requireActivity(), it)
                        } ?: Toast.makeErrorToast(requireContext(), "登录信息异常", 0).show()
                    }
                    else -> {
                    }
                }
            }
        })
    }
}
