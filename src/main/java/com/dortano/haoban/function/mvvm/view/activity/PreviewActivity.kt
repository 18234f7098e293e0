/*
 * Shows a web preview of staff records for one enterprise. Callers open it with
 * startRecordsPreview, which puts enterpriseId into the intent. initData then builds the page
 * address from the environment's second web base URL plus a hash route that carries that id, and
 * loads it in the web view. The view model's FINISH event closes the screen.
 */
package com.dortano.haoban.function.mvvm.view.activity

import android.app.Activity
import android.os.Bundle
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Route
import com.dortano.haoban.base.BaseActivity
import com.dortano.haoban.common.EnvironmentManager
import com.dortano.haoban.function.R
import com.dortano.haoban.function.databinding.ActivityPreviewBinding
import com.dortano.haoban.function.mvvm.viewModel.PreviewViewModel
import org.jetbrains.anko.internals.AnkoInternals

@Route(path = "/function/preview")
class PreviewActivity : BaseActivity<ActivityPreviewBinding, PreviewViewModel>(PreviewViewModel::class) {

    companion object {
        fun startRecordsPreview(activity: Activity, enterpriseId: String) {
            AnkoInternals.internalStartActivity(activity, PreviewActivity::class.java, arrayOf("enterpriseId" to enterpriseId))
        }
    }

    val enterpriseId: String by lazy {
        // The !! makes the first access throw if the activity was started without an enterpriseId
        // extra.
        intent.getStringExtra("enterpriseId")!!
    }

    override fun initView(savedInstanceState: Bundle?): Int = R.layout.activity_preview

    override fun initData(savedInstanceState: Bundle?) {
        binding.viewModel = mViewModel
        with(binding.webView) {
            // The id is inserted as given after a hash route, so base plus id 42 gives base
            // followed by "#/staffRecordsTemplate?enterpriseId=42".
            loadUrl(EnvironmentManager.webViewBaseUrl2 + "#/staffRecordsTemplate?enterpriseId=$enterpriseId")
        }
        registerObservers()
    }

    private fun registerObservers() {
        mViewModel.uiEvent.observe(this, Observer {
            when (it) {
                // Any other UI event is ignored.
                PreviewViewModel.UIEvent.FINISH -> finish()
                else -> Unit
            }
        })
    }
}
