/*
 * Base activity for plain screens. It sets the status bar in onCreate, implements IView with one
 * progress dialog and toasts, and routes RESULT_OK activity results to onActivityResultOk. The
 * dialog is created on the first showLoading, reused after that and released in onDestroy.
 */
package com.dortano.haoban.common.ui.act

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import com.dortano.haoban.common.extension.immerseStatusBar
import com.dortano.haoban.common.extension.requestStatusBarMode
import com.dortano.haoban.common.ui.IView
import com.dortano.haoban.common.ui.dialog.ProgressDialog
import com.dortano.haoban.common.ui.dialog.Toast

/**
 * Base of the plain (non-MVVM) screens: a white status bar with dark icons unless
 * [initStatusBar] is overridden, a loading dialog and toasts for [IView].
 */
open class BaseAct : AppCompatActivity(), IView {

    private var progressDialog: ProgressDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs right after super.onCreate, before the rest of a subclass's onCreate, so overriding
        // initStatusBar changes the bar for that screen.
        initStatusBar()
    }

    open fun initStatusBar() {
        immerseStatusBar(Color.WHITE).requestStatusBarMode(true)
    }

    override fun showLoading() {
        if (isFinishing) return
        // Built once and kept; a call while it is already showing does nothing.
        val dialog = progressDialog ?: ProgressDialog(this).also { progressDialog = it }
        if (!dialog.isShowing) dialog.show()
    }

    override fun hideLoading() {
        progressDialog?.dismiss()
    }

    override fun showToastMsg(msg: String) {
        Toast.makeText(this, msg, 0).show()
    }

    override fun showToastMsg(@StringRes resId: Int) {
        showToastMsg(getString(resId))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) onActivityResultOk(requestCode, data)
    }

    /** A result that came back RESULT_OK, whatever screen sent it. */
    open fun onActivityResultOk(requestCode: Int, data: Intent?) {
    }

    override fun onDestroy() {
        // Dismissed before super.onDestroy so the dialog window does not outlive the activity.
        progressDialog?.dismiss()
        progressDialog = null
        super.onDestroy()
    }
}
