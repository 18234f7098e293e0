/*
 * Runs the goods centre's scanner with a store, enterprise id and user id read from the launching
 * intent. start asks for the camera permission and launches this activity with those three extras
 * only when it is granted. The bottom bar is built as an icon above a label, and tapping it passes
 * the same values on to InputGoodsCodeAct. Each decoded string goes to ScanHelper.handleQRCode,
 * whose callback either closes the screen or calls restartSpot.
 */
package com.dortano.haoban2.goodsCenter.mvvm.view

import android.Manifest
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.appcompat.app.AppCompatActivity

import com.dortano.haoban.base.biz.ui.CaptureActivity
import com.dortano.haoban.base.entitiy.Store
import com.dortano.haoban.common.extension.ActivityNavigator
import com.dortano.haoban.common.extension.setTint
import com.dortano.haoban2.goodsCenter.R
import com.dortano.haoban2.goodsCenter.mvvm.model.ScanHelper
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
 * 扫描商品码: the camera scanner of the goods centre. A decoded code is looked up as a goods code
 * and opens its detail; the bottom bar opens keyword search instead.
 */
class GoodsCenterScanAct : CaptureActivity() {

    /**
     * Read lazily on first use, after the intent is set; it stays null if the launcher passed no
     * store.
     */
    private val store by lazy { intent.getParcelableExtra<Store>("store") }

    private val enterpriseId by lazy { intent.getStringExtra("enterpriseId") }

    private val userId by lazy { intent.getStringExtra("userId") }

    companion object {
        /**
         * Any of the three values may be null; they are stored as extras under the keys that the
         * lazy properties read back.
         */
        fun start(activity: AppCompatActivity, store: Store?, enterpriseId: String?, userId: String?) {
            // Opens only once the camera permission is granted.
            RxPermissions(activity)
                    .requestEach(Manifest.permission.CAMERA)
                    .subscribe({
                        // A denied request opens nothing, and an error from the permission stream
                        // is only printed.
                        if (it?.granted == true) {
                            activity.startActivity<GoodsCenterScanAct>("store" to store, "enterpriseId" to enterpriseId, "userId" to userId)
                        }
                    }, {
                        it.printStackTrace()
                    })
        }
    }

    override fun initBottomBar(bottomBar: LinearLayout) {
        bottomBar.orientation = LinearLayout.VERTICAL
        bottomBar.gravity = Gravity.CENTER_VERTICAL
        bottomBar.setOnClickListener {
            // The argument order differs from start: here the store comes last.
            InputGoodsCodeAct.start(this@GoodsCenterScanAct, enterpriseId, userId, store)
        }

        with(bottomBar) {
            imageView() {
                setTint(R.color.c9_color)
                imageResource = R.drawable.ic_manual
            }.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                gravity = Gravity.CENTER
            }

            textView {
                textColorResource = R.color.c9_color
                textResource = R.string.input_goods_code
                textSizeDimen = R.dimen.text_t2_13pt
            }.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                gravity = Gravity.CENTER
                topMargin = dimen(R.dimen.size_5)
            }
        }
    }

    override fun handleDecode(result: String) {
        // Without a store the code can't be looked up; the scanner waits for the next one.
        val store = store ?: return restartSpot(2000)
        // Missing ids are sent as empty strings. On success the screen closes; otherwise
        // restartSpot(2000) is called, the same as when the store is missing.
        ScanHelper.handleQRCode(ActivityNavigator(this), result, enterpriseId ?: "", userId ?: "", store) { isSuccess ->
            if (isSuccess) finish() else restartSpot(2000)
        }
    }
}
