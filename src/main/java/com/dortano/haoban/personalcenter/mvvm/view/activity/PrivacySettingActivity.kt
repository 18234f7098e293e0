/*
 * Shows the privacy switch and keeps it in step with the server through SettingApi. On start it
 * loads the setting, and if the response carries a validate value it stores that value in
 * needAgree and checks the switch to match. Toggling the switch saves 1 for on or 0 for off. When
 * the save succeeds needAgree takes the new state, and when it fails the switch is reset to
 * needAgree.
 */
package com.dortano.haoban.personalcenter.mvvm.view.activity

import android.os.Bundle
import androidx.lifecycle.Observer
import com.dortano.haoban.base.BaseActivity
import com.dortano.haoban.common.lang.Otherwise
import com.dortano.haoban.common.lang.WithData
import com.dortano.haoban.personalcenter.R
import com.dortano.haoban.personalcenter.databinding.ActivityPrivacySettingBinding
import com.dortano.haoban.personalcenter.mvvm.model.api.SettingApi
import com.dortano.haoban.personalcenter.mvvm.viewmodel.PrivacySettingViewModel
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import org.koin.core.context.GlobalContext
import org.koin.core.scope.Scope
import retrofit2.Retrofit

class PrivacySettingActivity : BaseActivity<ActivityPrivacySettingBinding, PrivacySettingViewModel>(
    PrivacySettingViewModel::class
) {
    override fun initView(savedInstanceState: Bundle?): Int = R.layout.activity_privacy_setting

    /**
     * Holds the last state the server reported or accepted. needAgree is set before setChecked on
     * load and equals the restored value on error, so a listener call caused by those setChecked
     * calls finds no difference and sends no save.
     */
    var needAgree = false

    val api: SettingApi by lazy {
        // The Retrofit instance is fetched from the global Koin container on the first use of api
        // and turned into a SettingApi client.
        GlobalContext.get().koin.get<Retrofit>(Retrofit::class, null, null)
            .create(SettingApi::class.java)
    }

    override fun initData(savedInstanceState: Bundle?) {
        binding.viewModel = mViewModel

        registerObservers()
        // Both requests are bound to this activity's lifecycle through AutoDispose, so they are
        // disposed with it.
        api.getPrivacySetting()
            .`as`(
                AutoDispose.autoDisposable(
                    AndroidLifecycleScopeProvider.from(
                        this@PrivacySettingActivity
                    )
                )
            )
            .subscribe({
                // A null validate leaves needAgree false and the switch in its layout state.
                it.validate?.let {
                    needAgree = it
                    binding.needAgree.setChecked(it)
                }
            }, {
                it.printStackTrace()
            })

        binding.needAgree.checkable.setOnCheckedChangeListener { buttonView, isChecked ->
            if (needAgree != isChecked) {
                // 开启为 1，关闭为 0
                val ext = if (isChecked) WithData(1) else Otherwise
                // Example: checking the switch gives WithData(1), which maps to 1, and unchecking
                // gives Otherwise, which maps to 0.
                val value = when (ext) {
                    is Otherwise -> 0
                    is WithData -> ext.data
                    else -> throw IllegalAccessException()
                }
                api.savePrivacySetting(value)
                    .`as`(
                        AutoDispose.autoDisposable<Any>(
                            AndroidLifecycleScopeProvider.from(
                                this@PrivacySettingActivity
                            )
                        )
                    )
                    .subscribe({
                        needAgree = isChecked
                    }, {
                        // Reverting to needAgree undoes the user's toggle in the UI when the save
                        // fails.
                        binding.needAgree.setChecked(needAgree)
                        it.printStackTrace()
                    })
            }
        }
    }


    private fun registerObservers() {
        mViewModel.uiEvent.observe(this, Observer {
            when (it) {
                PrivacySettingViewModel.UIEvent.FINISH -> finish()
                else -> {

                }
            }
        })
    }



}
