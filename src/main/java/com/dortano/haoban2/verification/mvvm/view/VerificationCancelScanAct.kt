/*
 * Opens a camera scan screen for cancelling verifications, and opens it only after the camera
 * permission is granted. The store, enterprise id and user id travel as intent extras from start
 * into the activity. Each decoded code is passed to ScanHelper with those same values. Tapping the
 * bottom bar opens manual code entry with the same values instead of scanning.
 */
package com.dortano.haoban2.verification.mvvm.view

import android.Manifest
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.appcompat.app.AppCompatActivity

import com.dortano.haoban.base.biz.ui.CaptureActivity
import com.dortano.haoban.base.entitiy.Store
import com.dortano.haoban.common.extension.ActivityNavigator
import com.dortano.haoban.common.extension.setTint
import com.dortano.haoban2.verification.R
import com.dortano.haoban2.verification.helper.ScanHelper
import com.tbruyelle.rxpermissions2.RxPermissions

import org.jetbrains.anko.dimen
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.imageView
import org.jetbrains.anko.startActivity
import org.jetbrains.anko.textColorResource
import org.jetbrains.anko.textResource
import org.jetbrains.anko.textSizeDimen
import org.jetbrains.anko.textView

/**
 * 扫描核销退单
 */
class VerificationCancelScanAct : CaptureActivity() {
    /**
     * The extras are read lazily from the intent built in start, so the key strings here must
     * match the ones used there; a missing extra yields null.
     */
    private val store by lazy { intent.getParcelableExtra<Store>("store") }

    private val enterpriseId by lazy { intent.getStringExtra("enterpriseId") }

    private val userId by lazy { intent.getStringExtra("userId") }

    companion object {
        fun start(activity: AppCompatActivity, store: Store?, enterpriseId: String?, userId: String?) {
            // requestEach emits one Permission result per requested permission, so this subscriber
            // runs once for CAMERA; only a granted result opens the screen, a denial does nothing
            // and an error is only printed.
            RxPermissions(activity)
                    .requestEach(Manifest.permission.CAMERA)
                    .subscribe({
                        if (it?.granted == true) {
                            activity.startActivity<VerificationCancelScanAct>("store" to store, "enterpriseId" to enterpriseId, "userId" to userId)
                        }
                    }, {
                        it.printStackTrace()
                    })
        }
    }

    override fun initBottomBar(bottomBar: LinearLayout) {


        bottomBar.orientation = LinearLayout.VERTICAL
        bottomBar.gravity = Gravity.CENTER_VERTICAL
        // The whole bar is one tap target, so the icon and label added below need no listeners of
        // their own.
        bottomBar.setOnClickListener {
            InputCodeAct.start(this@VerificationCancelScanAct, enterpriseId, userId, store)
        }

        with(bottomBar) {
            // In this vertical bar, the CENTER gravity on each child's LayoutParams centres the
            // icon and the label horizontally.
            imageView() {
                setTint(R.color.c9_color)
                imageResource = R.drawable.ic_manual
            }.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                gravity = Gravity.CENTER
            }

            textView {
                textColorResource = R.color.c9_color
                textResource = R.string.manual
                textSizeDimen = R.dimen.text_t2_13pt
            }.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                gravity = Gravity.CENTER
                // The margin puts a gap of the size_5 dimension between the icon and the label.
                topMargin = dimen(R.dimen.size_5)
            }
        }
    }

    override fun handleDecode(result: String) {
        // The trailing lambda, whenever ScanHelper invokes it, calls restartSpot(2000) from the
        // capture base class.
        ScanHelper.handleQRCode(ActivityNavigator(this), result, enterpriseId, store, userId) {
            restartSpot(2000)
        }
    }
}
