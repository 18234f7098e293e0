/*
 * Lets the user complete their profile, chiefly by choosing an avatar. The view model's EDIT_IMAGE
 * event opens the Matisse picker, and onActivityResult receives the choice under
 * REQUEST_CODE_CHOOSE. The picked path becomes a local Image in avatarImage before uploadImage is
 * called. FINISH closes the screen.
 */
package com.dortano.haoban.personalcenter.mvvm.view.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Observer
import com.dortano.haoban.base.BaseActivity
import com.dortano.haoban.common.lang.Image
import com.dortano.haoban.personalcenter.R
import com.dortano.haoban.personalcenter.databinding.ActivityCompleteInformationBinding
import com.dortano.haoban.personalcenter.mvvm.viewmodel.CompleteInformationViewModel
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType

/**
 * 完善信息界面
 */
class CompleteInformationActivity :
    BaseActivity<ActivityCompleteInformationBinding, CompleteInformationViewModel>(
        CompleteInformationViewModel::class
    ) {
    companion object {
        /**
         * Used both when launching the picker and when matching its result, so any other activity
         * result is ignored.
         */
        private var REQUEST_CODE_CHOOSE = 23

        fun start(context: Context) {
            context.startActivity(Intent(context, CompleteInformationActivity::class.java))
        }
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_complete_information
    }

    override fun initData(savedInstanceState: Bundle?) {
        binding.viewModel = mViewModel

        registerObservers()
    }

    private fun registerObservers() {
        mViewModel.uiEvent.observe(this, Observer {
            when (it) {
                CompleteInformationViewModel.UIEvent.FINISH -> finish()
                // Picks one image; onActivityResult uploads it as the avatar.
                CompleteInformationViewModel.UIEvent.EDIT_IMAGE -> Matisse.from(this)
                    .choose(MimeType.ofImage())
                    .maxSelectable(1)
                    .forResult(REQUEST_CODE_CHOOSE)
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // A cancelled picker returns a result code other than RESULT_OK and changes nothing.
        if (requestCode == REQUEST_CODE_CHOOSE && resultCode == Activity.RESULT_OK) {
            val paths = Matisse.obtainResult(data)
            // Only exactly one path is accepted; an empty result leaves the current avatar as it
            // is.
            if (paths.size == 1) {
                // The local image is stored first, so the view shows it before uploadImage runs.
                mViewModel.avatarImage.value = Image.createLocal(paths[0])

                mViewModel.uploadImage()
            }
        }
    }
}
